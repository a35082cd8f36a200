/*
 * Launches secure keypad screens for the host activity and turns their results into stored
 * credential data. onAttach keeps the activity as host only when it is a TransKeyHostActivity;
 * without one, every launcher and onKeypadResult return without effect. Each launcher sets
 * host.transKeyShowing and gets a TransKeyManager by invoking "onTransact" on the static
 * "cancelAll" object of a class resolved through ClassResolver. It then either calls showKeypad or
 * builds an Intent that the given fragment starts for a result. onKeypadResult clears the flag,
 * converts the returned secure data through reflected "cancel" and "asBinder" calls, stores the
 * result on the host's loginManager by option and reports to the listener. Reflective failures are
 * unwrapped and rethrown unchecked.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.certification.CertificationLoginManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.quarira.transkey.GarteVikTransKeyDialog;
import com.quarira.transkey.TranskeyResultData;

import java.util.ArrayList;

// TransKey Fragment
public abstract class TransKeyFragment extends Fragment {
    /**
     * Posts to the Looper of the thread that constructed the fragment.
     */
    public Handler                handler;
    /**
     * Null until onAttach sees a TransKeyHostActivity; each launcher and onKeypadResult check it
     * before doing any work.
     */
    public TransKeyHostActivity   host;
    public TransKeyCallback       callback;

    public TransKeyFragment() {
        // new Handler() without a Looper argument binds to the current thread's Looper, so the
        // fragment must be constructed on a thread that has one, normally the main thread.
        handler = new Handler();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // An activity of any other type leaves host unchanged, which is null on the first attach.
        if (activity instanceof TransKeyHostActivity) {
            host = (TransKeyHostActivity) activity;
        }
    }

    /**
     * Returns its argument unchanged, so the call can be chained or assigned.
     */
    public TransKeyCallback setCallback(TransKeyCallback callback) {
        this.callback = callback;
        return callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result clears the host's showing flag, whatever its request or result code;
        // onKeypadResult clears it too, so both paths leave it false.
        if (host != null) {
            host.transKeyShowing = false;
        }
    }

    /**
     * Reads the keypad's secure data from data and, for the option recorded on the host's
     * loginManager, stores the converted object in that option's field and reports the length of
     * its string form. host.loginManager must be set whenever data holds a result, because its
     * secureOption and transKeyOption are read without checks.
     */
    public final void onKeypadResult(Intent data, TransKeyManager.ResultListener listener) {
        try {
            CertificationLoginManager loginManager;
            String secureData = null;
            String decrypted = null;
            boolean encrypt;
            boolean encode;
            // With a host, the showing flag is cleared first, even when data is null or carries no
            // usable secure data.
            if (host != null) {
                host.transKeyShowing = false;
                if (host != null) {
                    loginManager = host.loginManager;
                } else {
                    loginManager = null;
                }
                if (data != null) {
                    // Secure data is taken from the second entry of "mTK_ResultsArray" when it has
                    // two or more entries, from its first entry when it has exactly one, and from
                    // the "mTK_secureData" string when the array is absent. An empty array or a
                    // null secureData returns without calling the listener.
                    ArrayList<TranskeyResultData> resultArray = data.getParcelableArrayListExtra("mTK_ResultsArray");
                    if (resultArray == null) {
                        secureData = data.getStringExtra("mTK_secureData");
                        if (secureData == null) {
                            return;
                        }
                    } else if (resultArray != null && resultArray.size() > 1) {
                        secureData = ((TranskeyResultData) resultArray.get(1)).secureData;
                        if (secureData == null) {
                            return;
                        }
                    } else if (resultArray != null && resultArray.size() > 0) {
                        secureData = ((TranskeyResultData) resultArray.get(0)).secureData;
                        if (secureData == null) {
                            return;
                        }
                    } else {
                        return;
                    }
                    // encrypt and encode come from the login manager's secureOption and are used
                    // only by the two password cases; the PIN case passes false for both.
                    encrypt = loginManager.secureOption.encrypt;
                    encode = loginManager.secureOption.encode;
                    switch (loginManager.transKeyOption) {
                        case ACCOUNT_PASSWORD:
                            try {
                                loginManager.accountPasswordData = ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                                        .getMethod("cancel", String.class, boolean.class, boolean.class)
                                        .invoke(null, new Object[]{secureData, Boolean.valueOf(encrypt), Boolean.valueOf(encode)});
                            } catch (Throwable e) {
                                // Reflection wraps the invoked method's own exception in
                                // InvocationTargetException, so throwing its cause surfaces the
                                // original exception; a failure without a cause, such as a missing
                                // method, is rethrown as is.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                decrypted = (String) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                                        .getMethod("asBinder", (Class<?>[]) null)
                                        .invoke(loginManager.accountPasswordData, new Object[0]);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            break;
                        case CERTIFICATE_PASSWORD:
                            try {
                                loginManager.certificatePasswordData = ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                                        .getMethod("cancel", String.class, boolean.class, boolean.class)
                                        .invoke(null, new Object[]{secureData, Boolean.valueOf(encrypt), Boolean.valueOf(encode)});
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                decrypted = (String) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                                        .getMethod("asBinder", (Class<?>[]) null)
                                        .invoke(loginManager.certificatePasswordData, new Object[0]);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            break;
                        case PIN:
                            try {
                                loginManager.pinData = ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                                        .getMethod("cancel", String.class, boolean.class, boolean.class)
                                        .invoke(null, new Object[]{secureData, Boolean.valueOf(false), Boolean.valueOf(false)});
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                decrypted = (String) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                                        .getMethod("asBinder", (Class<?>[]) null)
                                        .invoke(loginManager.pinData, new Object[0]);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            break;
                        default:
                            break;
                    }
                    // The listener receives the option, true and the length of the converted
                    // string, not the string itself.
                    listener.onTransKeyResult(loginManager.transKeyOption, true, decrypted.length());
                }
            }
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike propagate with their original type and
            // without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Gets the keypad manager the same way the launchers do before showing a
     * GarteVikTransKeyDialog on the host with the constant 5; it does nothing without a host.
     */
    public final void showKakaoDialog(String title, String message, TransKeyManager.DialogListener listener) {
        try {
            if (host != null) {
                Object instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("onTransact", (Class<?>[]) null).invoke(instance, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                new GarteVikTransKeyDialog(host, 5, title, message, listener).show();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same as showKakaoDialog, but it passes maxCount to the dialog's constructor.
     */
    public final void showKakaoDialogWithCount(String title, String message, int maxCount, TransKeyManager.DialogListener listener) {
        try {
            if (host != null) {
                Object instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("onTransact", (Class<?>[]) null).invoke(instance, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                new GarteVikTransKeyDialog(host, 5, title, message, maxCount, listener).show();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the showing flag, then hands everything to TransKeyManager.showKeypad with 100 as its
     * fifth argument; the fragment passed in goes to showKeypad, while host stays the attached
     * activity.
     */
    public final void startKeypad(TransKeyManager.TransKeyOption transKeyOption, Fragment instance, String title, String message, String transkeyType, TransKeyManager.ResultListener listener) {
        try {
            if (host != null) {
                // Set before the manager lookup, so it is true while the keypad opens;
                // onActivityResult or onKeypadResult clears it.
                host.transKeyShowing = true;
                Object manager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                TransKeyManager mgr;
                try {
                    mgr = (TransKeyManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("onTransact", (Class<?>[]) null).invoke(manager, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                mgr.showKeypad(transKeyOption, instance, title, message, 100, transkeyType, listener);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The host parameter shadows the field: it is the fragment that starts the keypad activity and
     * receives its result, while this.host is the attached activity. The manager gets the option,
     * that fragment's activity and no result listener, and str goes in the seventh argument of
     * createKeypadIntent.
     */
    public final void startSecureKeypad(TransKeyManager.TransKeyOption transKeyOption, Fragment host, String title, String message, int maxLength, String str) {
        try {
            if (this.host == null) {
                return;
            }

            this.host.transKeyShowing = true;
            Object manager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            TransKeyManager mgr;
            try {
                mgr = (TransKeyManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("onTransact", (Class<?>[]) null).invoke(manager, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            mgr.transKeyOption = transKeyOption;
            mgr.activity = host.getActivity();
            mgr.resultListener = null;
            Intent intent = mgr.createKeypadIntent(4, 2, title, message, 1, maxLength, str, 2, 20);
            // Every intent-based launcher here uses request code 0, and onActivityResult above
            // does not tell request codes apart.
            host.startActivityForResult(intent, 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Records the caller's option on the host's loginManager, which onKeypadResult later switches
     * on. showKeypad itself is always given CERTIFICATE_PASSWORD, with 100 as its fifth argument.
     */
    public final void startKeypadWithOption(TransKeyManager.TransKeyOption transKeyOption, Fragment host, String title, String message, String transkeyType, TransKeyManager.ResultListener listener) {
        try {
            if (this.host == null) {
                return;
            }

            // loginManager.transKeyOption is set here because onKeypadResult reads it to choose
            // which field receives the converted data.
            this.host.transKeyShowing = true;
            (this.host != null ? this.host.loginManager : null).transKeyOption = transKeyOption;
            Object manager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            TransKeyManager mgr;
            try {
                mgr = (TransKeyManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("onTransact", (Class<?>[]) null).invoke(manager, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            mgr.showKeypad(TransKeyManager.TransKeyOption.CERTIFICATE_PASSWORD, host, title, message, 100, transkeyType, listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Launches an account-password keypad. It records the caller's option on loginManager, sets
     * ACCOUNT_PASSWORD on the manager, and builds the hint from the
     * stockplus_trade_input_max_length_account_password string formatted with maxLength.
     */
    public final void startPasswordKeypad(TransKeyManager.TransKeyOption transKeyOption, Fragment host, String title, String message, int maxLength) {
        try {
            if (this.host == null) {
                return;
            }

            this.host.transKeyShowing = true;
            (this.host != null ? this.host.loginManager : null).transKeyOption = transKeyOption;
            Object manager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            TransKeyManager mgr;
            try {
                mgr = (TransKeyManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("onTransact", (Class<?>[]) null).invoke(manager, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            mgr.transKeyOption = TransKeyManager.TransKeyOption.ACCOUNT_PASSWORD;
            mgr.activity = host.getActivity();
            mgr.resultListener = null;
            String maxLengthMessage = String.format(mgr.activity.getString(R.string.stockplus_trade_input_max_length_account_password), Integer.valueOf(maxLength));
            // The default intent uses 5 as its first argument; below, it is replaced by an
            // otherwise identical one with 4 when the resolved check says so.
            Intent intent = mgr.createKeypadIntent(5, 2, title, message, 1, maxLength, maxLengthMessage, 2, 20);
            // The check invokes "INotificationSideChannel" on the static "cancelAll" object, then
            // "disconnect" on that result through the class that ClassResolver.resolve(16, 7446,
            // '\0') returns; a null result keeps the intent with 5.
            Object manager2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object holder;
            try {
                holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", (Class<?>[]) null).invoke(manager2, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object detail;
            try {
                detail = ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("disconnect", (Class<?>[]) null).invoke(holder, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (detail != null) {
                Object manager3 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object holder2;
                try {
                    holder2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", (Class<?>[]) null).invoke(manager3, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object detail2;
                try {
                    detail2 = ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("disconnect", (Class<?>[]) null).invoke(holder2, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (((Class) ClassResolver.resolve(65, 430, '\uef33')).getField("asBinder").getBoolean(detail2)) {
                    intent = mgr.createKeypadIntent(4, 2, title, message, 1, maxLength, maxLengthMessage, 2, 20);
                }
            }

            // Fragment.startActivityForResult delivers the result to the onActivityResult of the
            // fragment passed in, not necessarily this one.
            host.startActivityForResult(intent, 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Follows the same sequence as startSecureKeypad, but it records the option on loginManager
     * too and passes maxCount in the fifth argument and 13 in the sixth, where the other intents
     * pass 1 and a maximum length.
     */
    public final void startKeypadWithCount(TransKeyManager.TransKeyOption transKeyOption, Fragment host, String title, String message, int maxCount, String transkeyType, TransKeyManager.ResultListener listener) {
        try {
            if (this.host == null) {
                return;
            }

            this.host.transKeyShowing = true;
            (this.host != null ? this.host.loginManager : null).transKeyOption = transKeyOption;
            Object manager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            TransKeyManager mgr;
            try {
                mgr = (TransKeyManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("onTransact", (Class<?>[]) null).invoke(manager, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            mgr.transKeyOption = transKeyOption;
            mgr.activity = host.getActivity();
            // The listener is kept here, whereas startSecureKeypad and startPasswordKeypad leave
            // the manager's result listener null.
            mgr.resultListener = listener;
            Intent intent = mgr.createKeypadIntent(
                5, 2, title, message,
                maxCount, 13, transkeyType, 2,
                20);
            host.startActivityForResult(intent, 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable is
        // thrown; the RuntimeException return type only lets callers write throw rethrow(...) to
        // satisfy the compiler.
        throw (T) thrown;
    }

    public interface TransKeyCallback {
        void onCancel();

        void onResult(TransKeyFragment fragment, String password);
    }
}
