/*
 * Entry activity for a certification deep link. onCreate checks the incoming URI (scheme, host or
 * query parameter, firm key) and looks the firm up in SecurityFirmManager. It then either starts
 * manager initialization, whose outcome comes back through onConnectionResult, or calls
 * requestServerInfo at once. requestServerInfo either jumps to app.MainActivity when targetHost
 * ends with a decoded suffix, or sends a ServerApi request whose answer goes to a
 * CertificationObserver. Most collaborators are reached by reflection: a class from
 * ClassResolver.resolve, a static field as the receiver, then a method call, with the cause of any
 * failure rethrown. The static accessors let the observer and the dialog tasks reach this
 * activity's fields.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;

public class CertificationLinkActivity extends BaseActivity implements SecurityFirmManager.Listener {
    /**
     * This field and the other three decodeC fields are the key values that decode passes to
     * CharPairCipher.decrypt; changing them changes every string decoded in this class.
     */
    private static char decodeC1 = '\u039d';
    /**
     * stateA and stateB are static counters shared by all instances, the dialog tasks that call
     * the accessors, and decode; each update keeps them below 128.
     */
    static int stateA = 1;
    private static char decodeC2 = '\u7d8e';
    private static char decodeC3 = '\u6fa2';
    private static char decodeC4 = '\u421c';
    static int stateB;
    /**
     * Created in onCreate and shown while the firm is initialized or the server is queried. The
     * observer and ShowFailureDialogTask dismiss it.
     */
    LoadingDialog loadingDialog;
    /**
     * Set in onCreate from the URI host or from a query parameter, depending on the scheme.
     * requestServerInfo and CertificationObserver.onNext test its suffix to decide where to
     * navigate.
     */
    String targetHost;
    /**
     * Firm key from the URI query. It selects the entry in SecurityFirmManager.firmInfos and is
     * passed to every initialize call and server request.
     */
    private String firmKey;
    /**
     * Counts failed connection results in onConnectionResult. It is set to zero only here, so it
     * keeps counting across retries for the lifetime of this instance.
     */
    private int retryCount;
    /**
     * Handler() binds to the looper of the constructing thread. The dialog tasks are posted
     * through it, so they run there.
     */
    Handler handler;

    public CertificationLinkActivity() {
        decode(new char[]{}).intern();
        decode(new char[]{}).intern();
        decode(new char[]{}).intern();
        decode(new char[]{}).intern();
        decode(new char[]{}).intern();
        decode(new char[]{}).intern();
        decode(new char[]{}).intern();
        decode(new char[]{}).intern();
        decode(new char[]{}).intern();
        retryCount = 0;
        handler = new Handler();
    }

    /**
     * Package-level accessor that CertificationObserver uses to read targetHost; apart from
     * updating the counters, it returns the field as is, including null.
     */
    static String getTargetHost(CertificationLinkActivity activity) {
        try {
            int current;
            try {
                current = stateA;
            } catch (Exception ex) {
                throw ex;
            }
            int next = current + 37;
            int wrapped = next % 128;
            int marker;
            try {
                stateB = wrapped;
                marker = next % 2 != 0 ? 73 : 70;
            } catch (Exception ex) {
                throw ex;
            }
            String host = activity.targetHost;
            if (marker != 70) {
                try {
                    int trap = 10 / 0;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
            int tail = stateB + 43;
            stateA = tail % 128;
            int tailParity = tail % 2;
            return host;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the stored firm key; the retry buttons of the dialog tasks use it to repeat the
     * request for the same firm.
     */
    static String getFirmKey(CertificationLinkActivity activity) {
        int next = stateB + 71;
        stateA = next % 128;
        int parity = next % 2;
        String key = activity.firmKey;
        int tail = stateA + 61;
        stateB = tail % 128;
        if ((tail % 2 != 0 ? 0 : 1) != 0) {
            return key;
        }
        try {
            ((CertificationLinkActivity) null).superHashCode();
            return key;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    /**
     * Static entry point that the dialog retry buttons use to call the instance method
     * requestServerInfo on a given activity.
     */
    static void requestServerInfoFor(CertificationLinkActivity activity, String key) {
        int next = stateB + 55;
        stateA = next % 128;
        int parity = next % 2;
        activity.requestServerInfo(key);
        int tail = stateA + 105;
        stateB = tail % 128;
        int tailParity = tail % 2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            // super.onCreate must run first; then CertificationManager.init runs before any firm
            // lookup or request in this method.
            super.onCreate(bundle);
            com.torlavia.trading.manager.certification.CertificationManager.init();
            // Created before any early exit, so the later dismiss calls and requestServerInfo find
            // a non-null dialog.
            loadingDialog = new LoadingDialog(this);
            Uri data = getIntent().getData();
            // A launch without a URI shows a long toast (1 is Toast.LENGTH_LONG) and finishes;
            // nothing else runs.
            if ((data == null ? 99 : 38) != 38) {
                int next = stateA + 113;
                stateB = next % 128;
                int parity = next % 2;
                Toast.makeText(this, getString(R.string.stockplus_trade_start_with_gartevik), 1).show();
                finish();
                return;
            }
            // Reflective pattern used throughout: read the static field cancelAll of the resolved
            // class as the receiver, then invoke a method on it.
            Object sdkRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object sdk;
            try {
                sdk = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(sdkRoot, null);
            } catch (Throwable e) {
                // Method.invoke wraps failures in an exception whose cause is the real error;
                // throwing the cause lets the original exception reach the outer handler.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String appName = getString(R.string.stockplus_trade_gartevik_name);
            String appPackageName = getString(R.string.stockplus_trade_gartevik_package_name);
            String appCode = getString(R.string.stockplus_trade_gartevik_app_code);
            // Passes this activity and three app resource strings to the reflectively invoked
            // cancel method.
            try {
                Object[] args = new Object[4];
                args[3] = appCode;
                args[2] = appPackageName;
                args[1] = appName;
                args[0] = this;
                ((Class) ClassResolver.resolve(55, 6085, '\0'))
                        .getMethod("cancel", Context.class, String.class, String.class, String.class).invoke(sdk, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Shows the loading dialog only when it exists and is not already showing, so repeated
            // calls do not stack dialogs.
            if ((loadingDialog != null ? 0 : 1) != 1 && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            String scheme = data.getScheme();
            // The URI scheme picks where targetHost comes from. One decoded scheme takes the URI
            // host, a second takes a query parameter, and any other scheme shows the start toast
            // and finishes.
            if (decode(new char[]{}).intern().equals(scheme)) {
                targetHost = data.getHost();
            } else {
                if ((decode(new char[]{}).intern().equals(scheme) ? 0 : 1) != 0) {
                    Toast.makeText(this, getString(R.string.stockplus_trade_start_with_gartevik), 1).show();
                    loadingDialog.dismiss();
                    finish();
                    return;
                }
                targetHost = data.getQueryParameter(decode(new char[]{}).intern());
            }
            // The firm key is read from one query parameter; if that is empty, a second parameter
            // name is tried.
            if (TextUtils.isEmpty(this.firmKey = data.getQueryParameter(decode(new char[]{}).intern()))) {
                this.firmKey = data.getQueryParameter(decode(new char[]{}).intern());
            }
            // These two extra query values are used only when the manager reports a firm change,
            // where they go to the link and logging calls below.
            String queryParameter = data.getQueryParameter(decode(new char[]{}).intern());
            String secondQueryParameter = data.getQueryParameter(decode(new char[]{}).intern());
            // The SecurityFirmManager instance is obtained reflectively and then used directly for
            // lookups and initialization.
            Object managerRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("setDefaultImpl", null).invoke(managerRoot, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A firm key still empty after both lookups ends the activity with the empty-firm-key
            // toast.
            if ((TextUtils.isEmpty(this.firmKey) ? 5 : 28) != 28) {
                int next = stateA + 77;
                stateB = next % 128;
                int parity = next % 2;
                Toast.makeText(this, getString(R.string.stockplus_trade_empty_stock_firmkey), 1).show();
                loadingDialog.dismiss();
                finish();
                return;
            }
            String firmKey = this.firmKey;
            SecurityFirmManager.FirmInfo firmInfo;
            // The key is known to be non-empty here, so the map lookup always runs; a null result
            // means the firm is unknown to this app.
            if ((TextUtils.isEmpty(firmKey) ? 0 : 1) != 1) {
                int next = stateB + 79;
                stateA = next % 128;
                int parity = next % 2;
                firmInfo = null;
            } else {
                firmInfo = manager.firmInfos.get(firmKey);
            }
            // An unknown firm shows the app-update toast, dismisses the loading dialog and
            // finishes.
            if (firmInfo == null) {
                int next = stateA + 75;
                stateB = next % 128;
                int parity = next % 2;
                Toast.makeText(this, getString(R.string.stockplus_trade_kakao_trade_app_update_message), 1).show();
                loadingDialog.dismiss();
                finish();
                return;
            }
            // Invokes asBinder on the shared receiver, then cancelAll on the object it returns.
            Object trackerRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object tracker;
            try {
                tracker = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("asBinder", null).invoke(trackerRoot, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassResolver.resolve(10, 7361, '\ua102'))
                        .getMethod("cancelAll", null).invoke(tracker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object sessionRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(sessionRoot, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("onConnectionSuspended", null).invoke(session, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object stateRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object stateSession;
            try {
                stateSession = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(stateRoot, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Converts the boolean from the reflective search call into 47 for true and 61 for
            // false; only 47 runs the two extra session calls below.
            int searchResult;
            try {
                searchResult = ((Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("search", null).invoke(stateSession, null)).booleanValue() ? 47 : 61;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (searchResult == 47) {
                int next = stateA + 3;
                stateB = next % 128;
                int parity = next % 2;
                Object resetRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object resetSession;
                try {
                    resetSession = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(resetRoot, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class) ClassResolver.resolve(45, 6140, '\0'))
                            .getMethod("MediaBrowserCompat$ConnectionCallback$StubApi21", null).invoke(resetSession, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object bindRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object bindSession;
                try {
                    bindSession = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(bindRoot, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class) ClassResolver.resolve(45, 6140, '\0'))
                            .getMethod("setInternalConnectionCallback", null).invoke(bindSession, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // When the manager reports a firm change, the link data and logging calls run and the
            // manager is re-initialized. This activity is passed as listener, so the outcome
            // arrives in onConnectionResult.
            if (manager.isFirmChanged(this.firmKey)) {
                Object loggerRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object logger;
                try {
                    logger = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(loggerRoot, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The second extra query value is handed to the logger before the link call.
                    Object[] args = {secondQueryParameter};
                    ((Class) ClassResolver.resolve(16, 7446, '\0'))
                            .getMethod("INotificationSideChannel$Default", String.class).invoke(logger, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object linkRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object link;
                try {
                    link = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(linkRoot, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String linkFirmKey = this.firmKey;
                try {
                    // Argument order for the reflective call is this activity, firm key, first
                    // extra value, second extra value.
                    Object[] args = new Object[4];
                    args[3] = secondQueryParameter;
                    args[2] = queryParameter;
                    args[1] = linkFirmKey;
                    args[0] = this;
                    ((Class) ClassResolver.resolve(55, 6085, '\0'))
                            .getMethod("cancelAll", Context.class, String.class, String.class, String.class)
                            .invoke(link, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object flushRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object flushLogger;
                try {
                    flushLogger = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(flushRoot, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class) ClassResolver.resolve(16, 7446, '\0'))
                            .getMethod("RemoteActionCompatParcelizer", null).invoke(flushLogger, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String initFirmKey = this.firmKey;
                int contextCode;
                try {
                    Object[] args = {this};
                    // Reflective call that returns an int derived from this context; initialize
                    // takes it as its third argument.
                    contextCode = (Integer) ((Class) ClassResolver.resolve(19, 7371, '\0'))
                            .getMethod("asBinder", Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                manager.initialize(this, initFirmKey, contextCode, this);
                // Returning here defers the server request until onConnectionResult reports
                // success.
                return;
            }
            // With no current connection the manager is initialized the same way as above, without
            // the link and logging calls.
            if (manager.getConnection() == null) {
                Object flushRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object flushLogger;
                try {
                    flushLogger = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(flushRoot, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class) ClassResolver.resolve(16, 7446, '\0'))
                            .getMethod("RemoteActionCompatParcelizer", null).invoke(flushLogger, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String initFirmKey = this.firmKey;
                int contextCode;
                try {
                    Object[] args = {this};
                    contextCode = (Integer) ((Class) ClassResolver.resolve(19, 7371, '\0'))
                            .getMethod("asBinder", Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                manager.initialize(this, initFirmKey, contextCode, this);
                return;
            }
            String selectedFirmKey = this.firmKey;
            // Firm unchanged and already connected: mark this firm as current and ask the server
            // directly, skipping initialize.
            manager.currentFirm = manager.firmInfos.get(selectedFirmKey);
            requestServerInfo(this.firmKey);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        try {
            // On every resume this activity is handed to the tracker object through a reflective
            // cancel(Activity) call.
            super.onResume();
            Object trackerRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object tracker;
            try {
                tracker = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("asBinder", null).invoke(trackerRoot, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = {this};
                ((Class) ClassResolver.resolve(10, 7361, '\ua102'))
                        .getMethod("cancel", Activity.class).invoke(tracker, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reads a PendingNotice from another resolved class. Its pending flag decides between
            // cancelling the notice by id and clearing it.
            Object noticeRoot = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel")
                    .get(null);
            PendingNotice notice;
            try {
                notice = (PendingNotice) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getMethod("read", null).invoke(noticeRoot, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A pending notice is cancelled through a reflective cancel(Context, int) call using
            // its id; both counter branches perform the same cancel.
            if ((notice.pending ? 0 : 1) != 1) {
                int next = stateA + 13;
                stateB = next % 128;
                if ((next % 2 != 0 ? 91 : 78) != 78) {
                    Object contextRoot = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getField("cancel").get(null);
                    Object context;
                    try {
                        context = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getMethod("INotificationSideChannel", null).invoke(contextRoot, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int code = notice.id;
                    try {
                        Object[] args = new Object[2];
                        args[1] = code;
                        args[0] = context;
                        ((Class) ClassResolver.resolve(19, 7371, '\0'))
                                .getMethod("cancel", Context.class, int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                Object contextRoot = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getField("cancel").get(null);
                Object context;
                try {
                    context = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getMethod("INotificationSideChannel", null).invoke(contextRoot, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int code = notice.id;
                try {
                    Object[] args = new Object[2];
                    args[1] = code;
                    args[0] = context;
                    ((Class) ClassResolver.resolve(19, 7371, '\0'))
                            .getMethod("cancel", Context.class, int.class).invoke(null, args);
                    return;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // No pending notice: its stored state is cleared instead.
            notice.clear();
            int next = stateB + 105;
            stateA = next % 128;
            if (next % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    final void requestServerInfo(String key) {
        try {
            // Makes sure the loading dialog is visible before any navigation or network work; it
            // stays up until the observer or a failure task dismisses it.
            if (loadingDialog != null) {
                int next = stateB + 11;
                stateA = next % 128;
                int parity = next % 2;
                if ((!loadingDialog.isShowing() ? 84 : 96) == 84) {
                    int inner = stateA + 13;
                    stateB = inner % 128;
                    if ((inner % 2 != 0 ? 0 : 1) != 1) {
                        loadingDialog.show();
                        try {
                            int trap = 75 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        loadingDialog.show();
                    }
                }
            }
            l1: {
                // When targetHost is non-empty and ends with the decoded suffix, no server request
                // is sent; the app opens app.MainActivity instead.
                if (!TextUtils.isEmpty(targetHost)) {
                    int next = stateB + 7;
                    stateA = next % 128;
                    if ((next % 2 == 0 ? 0 : 1) != 0) {
                        if (!targetHost.endsWith(decode(new char[]{}).intern())) {
                            break l1;
                        }
                    } else {
                        boolean endsWith = targetHost.endsWith(decode(new char[]{}).intern());
                        try {
                            int trap = 27 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (!endsWith) {
                            break l1;
                        }
                    }
                    Intent intent = new Intent(getApplicationContext(), app.MainActivity.class);
                    // 268468224 is 0x10008000, that is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
                    // FLAG_ACTIVITY_CLEAR_TASK (0x8000), so MainActivity starts as the only
                    // activity in a new task.
                    intent.addFlags(268468224);
                    startActivity(intent);
                    finish();
                    int tail = stateB + 25;
                    stateA = tail % 128;
                    int tailParity = tail % 2;
                    return;
                }
            }
            String contextValue;
            try {
                Object[] args = {this};
                // Gets a string for this context by reflection and sends it with the firm key; the
                // response is delivered to a new CertificationObserver bound to this activity.
                contextValue = (String) ((Class) ClassResolver.resolve(19, 7371, '\0'))
                        .getMethod("setDefaultImpl", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ServerApi.request(key, contextValue, new CertificationObserver(this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Listener callback from SecurityFirmManager.initialize. Success runs requestServerInfo with
     * the stored firm key; failure goes to the retry logic below.
     */
    @Override
    public void onConnectionResult(boolean success) {
        try {
            int branch;
            try {
                int next = stateB + 103;
                stateA = next % 128;
                branch = next % 2 == 0 ? 48 : 7;
            } catch (Exception ex) {
                throw ex;
            }
            l1: {
                if (branch != 7) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                    if (!success) {
                        break l1;
                    }
                } else if ((!success ? 61 : 45) == 61) {
                    break l1;
                }
                requestServerInfo(this.firmKey);
                int current;
                try {
                    current = stateA;
                } catch (Exception ex) {
                    throw ex;
                }
                int next = current + 41;
                int wrapped = next % 128;
                try {
                    stateB = wrapped;
                } catch (Exception ex) {
                    throw ex;
                }
                if (next % 2 != 0) {
                    try {
                        int trap = 93 / 0;
                        return;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
                return;
            }
            // Retry initialization up to two times before showing the failure dialog.
            if ((++retryCount > 2 ? 1 : 0) != 1) {
                // Worked count: the first failure makes retryCount 1 and re-initializes, the
                // second makes it 2 and re-initializes, and the third makes it 3, which falls
                // through to the dialog.
                Object managerRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                SecurityFirmManager manager;
                try {
                    manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("setDefaultImpl", null).invoke(managerRoot, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object loggerRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object logger;
                try {
                    logger = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(loggerRoot, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class) ClassResolver.resolve(16, 7446, '\0'))
                            .getMethod("RemoteActionCompatParcelizer", null).invoke(logger, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Re-initialization repeats the onCreate sequence: flush the logger, compute the
                // context code, and initialize with this activity as listener.
                String firmKey = this.firmKey;
                int contextCode;
                try {
                    Object[] args = {this};
                    contextCode = (Integer) ((Class) ClassResolver.resolve(19, 7371, '\0'))
                            .getMethod("asBinder", Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                manager.initialize(this, firmKey, contextCode, this);
                return;
            }
            boolean finishing;
            try {
                // A finishing activity gets no dialog, because its window may already be gone.
                finishing = isFinishing();
            } catch (Exception ex) {
                throw ex;
            }
            if (finishing) {
                return;
            }
            // Posting through the handler shows the dialog on the handler's thread, whatever
            // thread delivered this callback.
            handler.post(new ShowFailureDialogTask(this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an encrypted string constant two characters at a time.
    private static String decode(char[] data) {
        // Decodes characters in pairs, so the method reads data[index + 1] for every even index
        // and needs an even-length array.
        int next = stateB + 11;
        stateA = next % 128;
        int parity = next % 2;
        char[] result = new char[data.length];
        char[] pair = new char[2];
        int index = 0;
        while ((index < data.length ? 1 : 0) != 0) {
            pair[0] = data[index];
            int nextIndex = index + 1;
            pair[1] = data[nextIndex];
            CharPairCipher.decrypt(pair, decodeC3, decodeC4, decodeC1, decodeC2);
            result[index] = pair[0];
            result[nextIndex] = pair[1];
            index += 2;
            int step = stateA + 91;
            stateB = step % 128;
            int stepParity = step % 2;
        }
        // The first decoded character holds the string length; the result is the length characters
        // that follow it.
        char length = result[0];
        return new String(result, 1, length);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable is rethrown without being declared.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
