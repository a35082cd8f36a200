/*
 * Walks the user through uninstalling a list of packages, one confirmation dialog at a time,
 * inside an otherwise invisible activity. onCreate builds the list from the intent or a malware
 * store in GlobalValues, and then shows the first dialog. Each dialog ends in pruneAndAdvance,
 * either directly from the No button or a missing package, or through onActivityResult after the
 * system uninstall screen returns. pruneAndAdvance moves the shared index to the next package.
 * After the last one, it drops store entries whose packages are no longer installed, notifies the
 * service callback and finishes.
 */
package net.melvivio.droidx3.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

/**
 * The index and list fields are shared between onCreate, the button listeners and
 * onActivityResult, so the index must only be advanced in pruneAndAdvance or onCreate.
 */
public class DialogUnInstall extends Activity
{
    private final String TAG = DialogUnInstall.class.getSimpleName();
    private List<String> mPackageNames = null;
    /**
     * Starts at -1 so the first advance, which increments before showing, lands on element 0.
     */
    private int mCurrentRemoveIndex = -1;
    /**
     * Holds the last valid index of mPackageNames; it is -1 for an empty list, which makes the
     * first advance check fail and the activity finish at once.
     */
    private int mMaxIndex = 0;
    private String sTitle = null;
    private String sMessage = null;
    private String sAlertYes = null;
    private String sAlertNo = null;

    /**
     * Chooses the source list: true reads malware store 1, false reads store 3 or the intent
     * action. It also picks which store is pruned at the end.
     */
    private boolean bType = true;

    /**
     * Carried unchanged from the intent or saved state and handed back to the service callback
     * when the sequence ends.
     */
    private String sInvoke = null;


    private Dialog popupDlg = null;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // No title bar and a transparent background leave only the AlertDialog visible over
        // whatever is behind this activity.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        // On recreation the index comes from onSaveInstanceState, which stored it one lower, so
        // the increment below shows the same package again.
        if(savedInstanceState != null)
        {
            bType = savedInstanceState.getBoolean( ServiceCallbackController.decodeXorString("") );
            sInvoke = savedInstanceState.getString( DroidXState.decodeString("") );
            mCurrentRemoveIndex = savedInstanceState.getInt( ServiceCallbackController.decodeXorString("") );
            mMaxIndex = savedInstanceState.getInt( DroidXState.decodeString("") );
        }
        else
        {
            bType = getIntent().getBooleanExtra( ServiceCallbackController.decodeXorString(""), false);
            sInvoke = getIntent().getStringExtra( DroidXState.decodeString("") );
        }

        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        ViewGroup mLayout = new LinearLayout(this);
        addContentView(mLayout, new LinearLayout.LayoutParams(width, height));

        mPackageNames = new ArrayList<String>();

        if(getIntent().getAction()!=null)
        {
            DXLog.LOGD(TAG, ServiceCallbackController.decodeXorString("") + getIntent().getAction());
            DXLog.LOGD(TAG, DroidXState.decodeString("") + bType);
            DXLog.LOGD(TAG, ServiceCallbackController.decodeXorString("") + sInvoke);

            // With an action present and bType false, the action string itself is treated as the
            // single package name to uninstall.
            if(bType)
                for(Map.Entry<String, ScanResult> e:GlobalValues.getMalwareStore(1).entrySet())
                    mPackageNames.add( ((ScanResult)e.getValue()).getPackageName() );
            else
                mPackageNames.add(getIntent().getAction());
        }
        else
        {
            if(bType)
                for(Map.Entry<String, ScanResult> e:GlobalValues.getMalwareStore(1).entrySet())
                    mPackageNames.add( ((ScanResult)e.getValue()).getPackageName() );
            else
                for(Map.Entry<String, ScanResult> e:GlobalValues.getMalwareStore(3).entrySet())
                    mPackageNames.add( ((ScanResult)e.getValue()).getPackageName() );
        }

        mMaxIndex = mPackageNames.size() - 1;

        // The same advance test as in pruneAndAdvance. With three packages, mMaxIndex is 2 and the
        // index goes -1→0. A null entry also ends the walk.
        if (mCurrentRemoveIndex < mMaxIndex && mPackageNames.get(mCurrentRemoveIndex + 1) != null)
        {
            mCurrentRemoveIndex++;
            showUninstallDialog(mPackageNames.get(mCurrentRemoveIndex));
        }
        else {
            finishDialog();
        }
    }

    /**
     * Packages that cannot be resolved are skipped through pruneAndAdvance, so the sequence keeps
     * moving instead of stalling on a stale entry.
     */
    private void showUninstallDialog(String sPackageName)
    {
        PackageItemInfo info;
        try {
            info = getPackageManager().getApplicationInfo(sPackageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            pruneAndAdvance();
            return;
        }

        if(info != null)
        {
            String appName = info.loadLabel(getPackageManager()).toString();
            loadDialogTexts(appName);

            // Skips building the dialog if the activity is already closing, because showing a
            // dialog on a finishing activity can fail.
            if(!isFinishing())
            {
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setTitle(sTitle);
                ad.setMessage(sMessage);

                ad.setPositiveButton(sAlertYes, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        PackageItemInfo info;
                        try
                        {
                            // Rechecks that the package is still installed at click time, since it
                            // may have been removed while the dialog was open.
                            info = getPackageManager().getApplicationInfo(sPackageName, 0);
                        }
                        catch (PackageManager.NameNotFoundException e)
                        {
                            pruneAndAdvance();
                            return;
                        }

                        if(info!=null)
                        {
                            info.loadLabel(getPackageManager());

                            Intent intent = new Intent(ServiceCallbackController.decodeXorString(""));
                            intent.setData(Uri.fromParts(RootingResult.decrypt(""), sPackageName, null));
                            // Request code 1 routes the return from the system screen to
                            // onActivityResult, which advances to the next package.
                            startActivityForResult(intent,1);
                        }
                        else {
                            pruneAndAdvance();
                        }
                    }});

                ad.setNegativeButton(sAlertNo, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        pruneAndAdvance();
                    }});

                // Non-cancelable, so back presses cannot dismiss the dialog without advancing.
                // Each path out goes through a button and reaches pruneAndAdvance.
                ad.setCancelable(false);
                popupDlg = ad.create();
                popupDlg.show();
            }
        }
        else {
            pruneAndAdvance();
        }
    }

    private void finishDialog()
    {
        finish();
        // Called after finish() with zero animations so the invisible activity closes without a
        // visible transition.
        overridePendingTransition(0,0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        DXLog.LOGD(TAG, ServiceCallbackController.decodeXorString("")+ resultCode);

        // Advances whatever resultCode is, so a cancelled uninstall moves on just like a completed
        // one. Unresolved packages are dropped later by the pruning step.
        if (requestCode == 1) {
            pruneAndAdvance();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each string is looked up by resource name. An unknown name gives identifier 0, and getString
     * then throws, so the catch sets an empty string and the fallback below applies.
     */
    private void loadDialogTexts(String appName)
    {
        try
        {
            sTitle = getString(getResources().getIdentifier( DroidXState.decodeString(""), ServiceCallbackController.decodeXorString(""), getPackageName()));
        }
        catch(Exception e)
        {
            sTitle ="";
        }
        try
        {
            sMessage = getString(getResources().getIdentifier( DroidXState.decodeString(""), ServiceCallbackController.decodeXorString(""), getPackageName()));
        }
        catch(Exception e)
        {
            sMessage ="";
        }
        try
        {
            sAlertYes = getString(getResources().getIdentifier( DroidXState.decodeString(""), ServiceCallbackController.decodeXorString(""), getPackageName()));
        }
        catch(Exception e)
        {
            sAlertYes ="";
        }
        try
        {
            sAlertNo = getString(getResources().getIdentifier( DroidXState.decodeString(""), ServiceCallbackController.decodeXorString(""), getPackageName()));
        }
        catch(Exception e)
        {
            sAlertNo ="";
        }

        if(sTitle==null || sTitle.trim().equals("")) sTitle= DroidXState.decodeString("");
        if(sMessage==null || sMessage.trim().equals("")) sMessage= ServiceCallbackController.decodeXorString("");
        if(sAlertYes==null || sAlertYes.trim().equals("")) sAlertYes= DroidXState.decodeString("");
        if(sAlertNo==null || sAlertNo.trim().equals("")) sAlertNo= ServiceCallbackController.decodeXorString("");

        // Replaces a placeholder token in the message with the app's display label from
        // showUninstallDialog.
        sMessage = sMessage.replace(DroidXState.decodeString(""), appName);
    }

    /**
     * Either shows the next package's dialog or, once past the last index, runs the cleanup and
     * closes the activity.
     */
    private void pruneAndAdvance()
    {
        if(mCurrentRemoveIndex < mMaxIndex && mPackageNames.get(mCurrentRemoveIndex + 1) != null)
        {
            mCurrentRemoveIndex++;
            showUninstallDialog(mPackageNames.get(mCurrentRemoveIndex));
        }
        else
        {
            // Keys and package names are copied into parallel lists first, so entries are removed
            // from the store only after iteration. Removing during the entrySet loop would risk a
            // ConcurrentModificationException.
            List<String> pkgname= new ArrayList<String>();
            List<String> key = new ArrayList<String>();
            if(bType)
            {
                for(Map.Entry<String, ScanResult> e:GlobalValues.getMalwareStore(1).entrySet())
                {
                    pkgname.add(((ScanResult)e.getValue()).getPackageName());
                    key.add(e.getKey());
                }
                // Index i pairs pkgname.get(i) with key.get(i), both filled in the same loop
                // order.
                for(int i=0; key.size()>i; i++)
                {
                    String packageString = pkgname.get(i);
                    try
                    {
                        getApplicationContext().getPackageManager().getPackageInfo(packageString, 0);
                    }
                    catch(PackageManager.NameNotFoundException e)
                    { // 설치된 패키지가 아니라면 리스트에서 제외
                        GlobalValues.getMalwareStore(1).remove(key.get(i));
                    }
                }
            }
            else
            {
                for(Map.Entry<String, ScanResult> e:GlobalValues.getMalwareStore(3).entrySet())
                {
                    pkgname.add(((ScanResult)e.getValue()).getPackageName());
                    key.add(e.getKey());
                }
                for(int i=0; key.size()>i; i++)
                {
                    String packageString = pkgname.get(i);
                    try
                    {
                        getApplicationContext().getPackageManager().getPackageInfo(packageString, 0);
                    }
                    catch(PackageManager.NameNotFoundException e)
                    { // 설치된 패키지가 아니라면 리스트에서 제외
                        GlobalValues.getMalwareStore(3).remove(key.get(i));
                    }
                }
            }

            // The callback is optional; without one, the activity still finishes.
            if ( ServiceCallbackController.getServiceCallback() != null)
                ServiceCallbackController.getServiceCallback().onDialogUninstallRemoveNextAppFinished(bType, sInvoke);

            finishDialog();
        }
    }

    /**
     * Returns the most recently created dialog, or null before the first one is shown or when
     * every package was skipped.
     */
    public Dialog getDialog()
    {
        return popupDlg;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Stores the index minus one because onCreate increments before showing. A saved index of
        // 2 is written as 1 and becomes 2 again on restore.
        outState.putInt(ServiceCallbackController.decodeXorString(""), mCurrentRemoveIndex - 1);
        outState.putInt(DroidXState.decodeString(""), mMaxIndex);
        outState.putBoolean(ServiceCallbackController.decodeXorString(""), bType);
        outState.putString(DroidXState.decodeString(""), sInvoke);
    }

}
