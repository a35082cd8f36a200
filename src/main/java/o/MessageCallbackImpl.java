/*
 * Receives service events and turns most of them into Bundles that carry an action code under
 * Constants.DX_ACTION. Each Bundle is handed to the MessageHandler, and every handler-based event
 * is dropped when the handler is null. Several URL and notification hooks return null or do
 * nothing. The policy package check looks up a class by name and treats a successful lookup as a
 * match.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import net.melvivio.droidx3.ModuleConstants;
import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.moduleinterface.ServiceCallback;

public final class MessageCallbackImpl implements ServiceCallback {
    private MessageHandler handler;

    @Override
    public final String[] onBEngineHelperInitializeSetUrl() {
        return null;
    }

    @Override
    public final void onActivityNotificationInfoOnCreate(Activity activity, TextView textView, ImageView imageView, ImageButton imageButton) {
    }

    @Override
    public final String onPolicyLoadGetUrlPrefixValue() {
        return null;
    }

    public MessageCallbackImpl(MessageHandler messageHandler) {
        this.handler = messageHandler;
    }

    @Override
    public final void onPolicyUpdatePolicyComplete(String str) {
        // A null handler silently drops the event, here and in every other forwarding callback.
        if (this.handler != null) {
            Bundle bundle = new Bundle();
            // Action code 3 with no other payload.
            bundle.putInt(Constants.DX_ACTION, 3);
            this.handler.sendMessage(bundle);
        }
    }

    @Override
    public final boolean onPolicySPGetPolicyExpiredPackageMachedValue(Context context, boolean z) {
        // A true input is passed back unchanged; only a false input triggers the package checks.
        if (!z) {
            // An exact match with the fixed decoded package name counts as a match without any
            // class lookup.
            if (context.getPackageName().equals(EncodedStrings.decode(""))) {
                return true;
            }
            try {
                // Builds a class name from the app's package name between two decoded pieces, and
                // treats a successful load as a match.
                Class.forName(new StringBuilder()
                        .insert(0, EncodedStrings.decode(""))
                        .append(context.getPackageName())
                        .append(EncodedStrings.decode("")).toString());
                return true;
            } catch (ClassNotFoundException e) {
                // When the class is absent, a warning is logged and the original false is
                // returned.
                DXLog.LOGW(EncodedStrings.decode(""), e.getMessage());
                return z;
            }
        }
        return z;
    }

    @Override
    public final void onPackageInstallReceiverOnReceive(Context context, Bundle bundle) {
        MessageHandler messageHandler = this.handler;
        if (messageHandler != null) {
            // The received Bundle is forwarded as is, and no action code is added here.
            messageHandler.sendMessage(bundle);
        }
    }

    @Override
    public final void onSDCardMountedReceiverOnReceive(Context context, Bundle bundle, String str) {
        if (this.handler != null) {
            Bundle bundle2 = new Bundle();
            // Action code 65 carries the mounted path under Constants.DX_FILE_PATH.
            bundle2.putInt(Constants.DX_ACTION, 65);
            bundle2.putString(Constants.DX_FILE_PATH, str);
            this.handler.sendMessage(bundle2);
        }
    }

    @Override
    public final void onActivityNotificationInfoGetInfo(Context context, String str, String str2, TextView textView) {
        // The shown text is built in three steps: release and build versions with decoded
        // separators, then str, then the engine version.
        String versionInfo = new StringBuilder().insert(0, EncodedStrings.decode(""))
                .append(ModuleConstants.DroidXReleaseVersion)
                .append(EncodedStrings.decode(""))
                .append(ModuleConstants.DroidXBuildVersion)
                .append(EncodedStrings.decode("")).toString();
        String withName = new StringBuilder().insert(0, versionInfo)
                .append(EncodedStrings.decode("")).append(str).toString();
        textView.setText(new StringBuilder().insert(0, withName)
                .append(EncodedStrings.decode(""))
                .append(GlobalValues.getEngineVersion()).toString());
    }

    @Override
    public final void onDialogUninstallRemoveNextAppFinished(boolean z, String str) {
        if (this.handler != null) {
            Bundle bundle = new Bundle();
            // Action code 48 carries the removal flag under Constants.DX_MALWARE_REMOVE_TYPE.
            bundle.putInt(Constants.DX_ACTION, 48);
            bundle.putBoolean(Constants.DX_MALWARE_REMOVE_TYPE, z);
            this.handler.sendMessage(bundle);
        }
    }

    @Override
    public final void onDialogRemoveFileRemoveNextFile(boolean z) {
        if (this.handler != null) {
            Bundle bundle = new Bundle();
            // Action code 49 uses the same flag key as the app-removal callback.
            bundle.putInt(Constants.DX_ACTION, 49);
            bundle.putBoolean(Constants.DX_MALWARE_REMOVE_TYPE, z);
            this.handler.sendMessage(bundle);
        }
    }
}
