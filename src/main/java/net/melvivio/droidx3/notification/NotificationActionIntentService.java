/*
 * Handles notification button intents on a background worker, parsing a package name and a target
 * path out of the intent's action string. One action prefix records the item in the malware store
 * and opens a removal or uninstall dialog; another records it and only notifies the shared service
 * callback. Either way the item's own notification is cancelled and the group summary is checked.
 * A separate exact-match action reports a finished uninstall with this app's package name.
 */
package net.melvivio.droidx3.notification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;
import net.melvivio.droidx3.view.DialogRemoveFile;
import net.melvivio.droidx3.view.DialogUnInstall;

public class NotificationActionIntentService extends IntentService{
    private final static String TAG = RootingResult.decrypt("");

    /**
     * IntentService needs a worker thread name; onHandleIntent then runs each queued intent on
     * that thread, one at a time.
     */
    public NotificationActionIntentService(){
        super(DroidXState.decodeString(""));
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if(intent!=null){
            Context mContext = getApplicationContext();
            NotificationManager notificationManager = (NotificationManager)mContext.getSystemService(DroidXState.decodeString(""));

            String action = intent.getAction();
            // The action must contain both markers before the substring offsets below are taken
            // from them.
            if(action != null && action.contains(RootingResult.decrypt(""))
                    && action.contains(DroidXState.decodeString(""))){
                // The package name runs from three characters past the first marker up to the
                // second marker; with the first marker at index 10, it starts at index 13.
                String packageName = action.substring(action.indexOf(RootingResult.decrypt("")) + 3, action.indexOf(DroidXState.decodeString("")));
                // The target path starts at the same offset but runs to the end of the action.
                String targetPath = action.substring(action.indexOf(RootingResult.decrypt("")) + 3);

                ScanResult rr = new ScanResult();

                rr.setPackageName(packageName);
                rr.setTargetPath(targetPath);

                DXLog.LOGD(DroidXState.decodeString(""),RootingResult.decrypt("") + packageName + DroidXState.decodeString("") + targetPath);

                // This prefix opens a confirmation dialog; the else-if prefix below records the
                // item and skips the dialog.
                if(action.startsWith(RootingResult.decrypt(""))){
                    // Names with this prefix are stored as kind 4 and go through file removal; all
                    // others are stored as kind 3 and go through uninstall.
                    if(packageName.startsWith(DroidXState.decodeString(""))){
                        GlobalValues.setMalwareStore(rr, 4);

                        try {
                            Intent i = new Intent(mContext, DialogRemoveFile.class);
                            i.setFlags(276824064);
                            // The dialog receives the target path as its intent action.
                            i.setAction(targetPath);
                            i.putExtra(RootingResult.decrypt(""), true);

                            startActivity(i);
                        } catch (Exception e) {
                            DXLog.LOGE(DroidXState.decodeString(""),RootingResult.decrypt(""));
                            if(ServiceCallbackController.getServiceCallback()!=null) {
                                ServiceCallbackController.getServiceCallback().onDialogRemoveFileRemoveNextFile(true);
                            }
                        }
                    }else{
                        GlobalValues.setMalwareStore(rr, 3);

                        try {
                            Intent i = new Intent(mContext, DialogUnInstall.class);
                            i.setFlags(276824064);
                            // Here the dialog receives the package name, not the path, as its
                            // action.
                            i.setAction(packageName);
                            i.putExtra(DroidXState.decodeString(""), false);

                            startActivity(i);
                        } catch (Exception e) {
                            DXLog.LOGE(RootingResult.decrypt(""),DroidXState.decodeString(""));

                            if(ServiceCallbackController.getServiceCallback()!=null) {
                                ServiceCallbackController.getServiceCallback().onDialogUninstallRemoveNextAppFinished(false, null);
                            }
                        }
                    }

                    if(notificationManager!=null) {
                        // Cancels the item's own notification, which uses the package name's hash
                        // code as its id.
                        notificationManager.cancel(packageName.hashCode());
                    }
                }else if(action.startsWith(RootingResult.decrypt(""))){
                    if(packageName.startsWith(DroidXState.decodeString(""))){
                        GlobalValues.setMalwareStore(rr, 4);

                        if(ServiceCallbackController.getServiceCallback()!=null) {
                            ServiceCallbackController.getServiceCallback().onDialogRemoveFileRemoveNextFile(true);
                        }
                    }else{
                        GlobalValues.setMalwareStore(rr, 3);

                        if(ServiceCallbackController.getServiceCallback()!=null) {
                            ServiceCallbackController.getServiceCallback().onDialogUninstallRemoveNextAppFinished(false, null);
                        }
                    }

                    if(notificationManager!=null) {
                        notificationManager.cancel(packageName.hashCode());
                    }
                }

                // The call itself cancels the summary with this id when fewer than three
                // notifications remain, and it always returns false.
                if(NotificationUtil.IsLeftGroupNotification(mContext, -15584170)) {
                    if(notificationManager!=null) {
                        notificationManager.cancel(-15584170);
                    }
                }
            } else if(action != null && action.equals(RootingResult.decrypt(""))){
                if (ServiceCallbackController.getServiceCallback() != null) {
                    ServiceCallbackController.getServiceCallback().onDialogUninstallRemoveNextAppFinished(true, getPackageName());
                }
            }
        }
    }
}
