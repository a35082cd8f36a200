package net.melvivio.droidx3.moduleinterface;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/** What the scan module asks of the app (ServiceCallbackController holds the app's one). */
public interface ServiceCallback {
    String[] onBEngineHelperInitializeSetUrl();

    void onActivityNotificationInfoOnCreate(Activity activity, TextView textView, ImageView imageView, ImageButton imageButton);

    String onPolicyLoadGetUrlPrefixValue();

    void onPolicyUpdatePolicyComplete(String packages);

    boolean onPolicySPGetPolicyExpiredPackageMachedValue(Context context, boolean matched);

    void onPackageInstallReceiverOnReceive(Context context, Bundle bundle);

    void onSDCardMountedReceiverOnReceive(Context context, Bundle bundle, String path);

    void onActivityNotificationInfoGetInfo(Context context, String title, String message, TextView textView);

    void onDialogUninstallRemoveNextAppFinished(boolean removed, String packageName);

    void onDialogRemoveFileRemoveNextFile(boolean removed);
}
