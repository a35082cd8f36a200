/*
 * Copies login and certificate extras from a received broadcast into a payload object and decides
 * from them whether to start a login. onReceive fills the payload, then shouldNotify checks the
 * payload's firm code against the SecurityFirmManager and routes the AUTO_SIGN code to
 * checkCertificate and the STANDARD code to handleCancelAll. Each of those returns true once it
 * has started a login or sent an event. When none does, onReceive runs a fixed series of
 * controller and session calls and sends a message. The payload, controllers and sessions are
 * reached only by reflection through ClassResolver, and every extra key and message text comes
 * from decode.
 */
package core;

import o.MessageSender;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.login.LoginManager;
import com.torlavia.trading.manager.order.OrderTypeOption;
import com.melvozo.cert.sdk.autosign.AutoSign;
import com.melvozo.cert.sdk.utils.SharedPrefUtil;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * As a BroadcastReceiver, onReceive is called by the platform for each delivered broadcast. Every
 * other member here is static, so the helpers share nothing with onReceive but the payload
 * argument, the two counters and the decode table.
 */
public class CertBroadcastReceiver extends BroadcastReceiver {
    // State for the opaque branch predicates
    private static int branchSeed = 1;
    /**
     * Every update takes a positive sum modulo 128, so once written both counters stay within
     * 0..127. They are read only to compute the next step or to pick one of two branches by the
     * parity of that step.
     */
    private static int branchCounter;
    // Encoded character table used by decode()
    private static char[] encodedChars;
    /**
     * decode multiplies this by each character's position, so the character at position 0 of any
     * slice is affected only by the per-call key.
     */
    private static long decodeKey;

    static {
        try {
            // The table size of 533 matches the end of the last slice decode reads, which is 74
            // characters starting at offset 459.
            char[] chars = new char[533];
            // ISO-8859-1 turns each char of the literal into exactly one byte, and asCharBuffer
            // joins those bytes in big-endian pairs, so the table holds one char for every two
            // bytes. get copies exactly 533 chars from that view.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 533);
            encodedChars = chars;
            decodeKey = -7520137660764446849L;
        } catch (Throwable thrown) {
            // A Throwable raised in a static initializer does not escape as is: the JVM reports it
            // as ExceptionInInitializerError, and that makes the class unusable for the rest of
            // the process.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // sneakyThrow at the end rethrows any Throwable unchanged, including checked ones from
        // reflection. Because of that, a failure at any step ends the broadcast with the original
        // exception instead of a wrapper.
        try {
            Object payload;
            try {
                // A new payload is built through the resolved class's no-argument constructor. If
                // that constructor throws, reflection wraps the exception in
                // InvocationTargetException, and the catch rethrows the cause so callers see the
                // constructor's own exception. The same unwrap pattern guards every reflective
                // call below.
                payload = ((Class) ClassResolver.resolve(14, 6057, '\0'))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The intent must carry an extras bundle. Bundle.getBoolean yields false for a missing
            // key, so an absent flag behaves like false in every later check of the payload's
            // cancel field.
            boolean flagExtra = intent.getExtras().getBoolean(decode(16, '\u7d8b', 0).intern());
            ((Class) ClassResolver.resolve(14, 6057, '\0')).getField("cancel")
                    .setBoolean(payload, flagExtra);
            // Each following pair reads one string extra into a public payload field. A missing
            // key stores null, which the later TextUtils.isEmpty checks treat like an empty
            // string. The keys are consecutive slices of the decode table: this one is 13 chars at
            // offset 16, which is exactly where the first 16-char key ended. Each slice begins
            // where the previous one ends.
            String extra = intent.getExtras().getString(decode(13, '\0', 16).intern());
            ((Class) ClassResolver.resolve(14, 6057, '\0'))
                    .getField("INotificationSideChannel").set(payload, extra);
            extra = intent.getExtras().getString(decode(13, '\0', 29).intern());
            ((Class) ClassResolver.resolve(14, 6057, '\0')).getField("notify")
                    .set(payload, extra);
            extra = intent.getExtras().getString(decode(18, '\0', 42).intern());
            ((Class) ClassResolver.resolve(14, 6057, '\0')).getField("cancelAll")
                    .set(payload, extra);
            extra = intent.getExtras().getString(decode(18, '\0', 60).intern());
            ((Class) ClassResolver.resolve(14, 6057, '\0')).getField("asBinder")
                    .set(payload, extra);
            extra = intent.getExtras().getString(decode(21, '\0', 78).intern());
            ((Class) ClassResolver.resolve(14, 6057, '\0'))
                    .getField("INotificationSideChannel$Stub").set(payload, extra);
            extra = intent.getExtras().getString(decode(25, '\u503c', 99).intern());
            ((Class) ClassResolver.resolve(14, 6057, '\0')).getField("onTransact")
                    .set(payload, extra);
            extra = intent.getExtras().getString(decode(26, '\u7a31', 124).intern());
            ((Class) ClassResolver.resolve(14, 6057, '\0'))
                    .getField("INotificationSideChannel$Default").set(payload, extra);
            extra = intent.getExtras().getString(decode(23, '\0', 150).intern());
            ((Class) ClassResolver.resolve(14, 6057, '\0')).getField("asInterface")
                    .set(payload, extra);
            extra = intent.getExtras().getString(decode(13, '\0', 173).intern());
            ((Class) ClassResolver.resolve(14, 6057, '\0')).getField("getInterfaceDescriptor")
                    .set(payload, extra);
            extra = intent.getExtras().getString(decode(9, '\0', 186).intern());
            ((Class) ClassResolver.resolve(14, 6057, '\0')).getField("read").set(payload, extra);
            extra = intent.getExtras().getString(decode(14, '\0', 195).intern());
            ((Class) ClassResolver.resolve(14, 6057, '\0'))
                    .getField("RemoteActionCompatParcelizer").set(payload, extra);
            extra = intent.getExtras().getString(decode(20, '\ufdde', 209).intern());
            ((Class) ClassResolver.resolve(14, 6057, '\0')).getField("MediaBrowserCompat")
                    .set(payload, extra);

            // The static cancelAll field of a second resolved class supplies the object on which
            // cancel is invoked. Its result, controller, receives the getItem, search, onResult
            // and onConnectionSuspended calls below.
            Object store = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object controller;
            try {
                controller = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(store, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // A true result means a helper has already started a login or sent its event. In that
            // case the whole reset sequence below is skipped and only the final counter step runs.
            if (!shouldNotify(context, payload)) {
                boolean isBusy;
                try {
                    // If getItem reports true, onReceive returns at once. This path makes no
                    // further controller call, sends no message and skips the final counter step.
                    isBusy = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                            .getMethod("getItem", null).invoke(controller, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (isBusy) {
                    return;
                }
                // The two labeled blocks split the outcome. break handled means the calls finished
                // normally. break failed means a ConcurrentModificationException was stored in
                // error, and it is printed before execution continues at the controller lookup
                // below.
                handled:
                {
                    Throwable error;
                    failed:
                    {
                        boolean hasOrder;
                        try {
                            // The result of search only decides whether onResult runs.
                            // onConnectionSuspended and the session calls run in both cases.
                            hasOrder = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                    .getMethod("search", null).invoke(controller, null);
                        } catch (Throwable e) {
                            try {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            } catch (ConcurrentModificationException cme) {
                                error = cme;
                                break failed;
                            }
                        }
                        if (hasOrder) {
                            int next = branchSeed + 59;
                            branchCounter = next % 128;
                            try {
                                ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                        .getMethod("onResult", null).invoke(controller, null);
                            } catch (Throwable e) {
                                try {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                } catch (ConcurrentModificationException cme) {
                                    error = cme;
                                    break failed;
                                }
                            }
                        }
                        // This call is made whether search returned true or false.
                        try {
                            ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                    .getMethod("onConnectionSuspended", null).invoke(controller, null);
                        } catch (Throwable e) {
                            try {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            } catch (ConcurrentModificationException cme) {
                                error = cme;
                                break failed;
                            }
                        }
                        Object activeSession;
                        try {
                            // cancel is invoked with a null receiver, so it must be a static
                            // method of the resolved class. A null result means there is no
                            // session, and the handled block ends without any session call.
                            activeSession = ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
                                    .getMethod("cancel", null).invoke(null, null);
                        } catch (Throwable e) {
                            try {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            } catch (ConcurrentModificationException cme) {
                                error = cme;
                                break failed;
                            }
                        }
                        if (activeSession == null) {
                            break handled;
                        }
                        // Both parity arms fetch the session again through the same static cancel
                        // method and invoke INotificationSideChannel$Stub on it. The fresh value
                        // is used, not activeSession.
                        int next = branchCounter + 33;
                        branchSeed = next % 128;
                        if (next % 2 != 0) {
                            Object session;
                            try {
                                session = ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
                                        .getMethod("cancel", null).invoke(null, null);
                            } catch (Throwable e) {
                                try {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                } catch (ConcurrentModificationException cme) {
                                    error = cme;
                                    break failed;
                                }
                            }
                            try {
                                ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
                                        .getMethod("INotificationSideChannel$Stub", null).invoke(session, null);
                                // This break is reached only when the invoke returns normally, so
                                // printStackTrace is skipped on success.
                                break handled;
                            } catch (Throwable e) {
                                try {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                } catch (ConcurrentModificationException cme) {
                                    // There is no break here, so control falls out of the failed
                                    // block into printStackTrace with this exception.
                                    error = cme;
                                }
                            }
                        } else {
                            Object session;
                            try {
                                session = ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
                                        .getMethod("cancel", null).invoke(null, null);
                            } catch (Throwable e) {
                                try {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                } catch (ConcurrentModificationException cme) {
                                    error = cme;
                                    break failed;
                                }
                            }
                            try {
                                ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
                                        .getMethod("INotificationSideChannel$Stub", null).invoke(session, null);
                            } catch (Throwable e) {
                                try {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                } catch (ConcurrentModificationException cme) {
                                    error = cme;
                                    break failed;
                                }
                            }
                            try {
                                ((CertBroadcastReceiver) null).baseHashCode();
                                break handled;
                            } catch (ConcurrentModificationException cme) {
                                error = cme;
                            }
                        }
                    }
                    // error is always assigned at this point. The failed block is left either by
                    // break failed right after an assignment or by falling out of one of the catch
                    // blocks that assign it. For example, if onConnectionSuspended throws
                    // ConcurrentModificationException, the trace is printed and the method goes on
                    // to the next step instead of stopping.
                    error.printStackTrace();
                }
                // The store field and its controller are read again here rather than reusing
                // controller. setInternalConnectionCallback is then invoked on the new instance.
                Object currentStore = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object currentController;
                try {
                    currentController = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(currentStore, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class) ClassResolver.resolve(45, 6140, '\0'))
                            .getMethod("setInternalConnectionCallback", null).invoke(currentController, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The message text is the 32-char slice at offset 229. It is sent only when
                // shouldNotify returned false and getItem returned false, whether or not a
                // ConcurrentModificationException was printed above.
                MessageSender.sendMessage(decode(32, '\uf74f', 229).intern());
            }
            // This step runs after the message or directly after shouldNotify returned true. It
            // does not run on the early return for getItem.
            int next = branchCounter + 111;
            branchSeed = next % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true only when the routed helper returns true. Along the way it may select the
     * current firm on the SecurityFirmManager, even when the certificate-type code is unknown and
     * false is returned.
     */
    private static boolean shouldNotify(Context context, Object payload) {
        try {
            // An empty or missing firm code declines the payload before the SecurityFirmManager is
            // touched.
            if (TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(14, 6057,
                    '\0')).getField("INotificationSideChannel$Default").get(payload))) {
                return false;
            }
            // The read field carries the certificate-type code used for routing at the end.
            // Without it the payload is declined.
            if (TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(14, 6057,
                    '\0')).getField("read").get(payload))) {
                int next = branchSeed + 47;
                branchCounter = next % 128;
                return false;
            }
            Object store = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                // The manager comes from invoking setDefaultImpl on the store object held in the
                // resolved class's static cancelAll field. The same lookup is repeated in each
                // branch below instead of reusing manager.
                manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295,
                        '\u7e7a')).getMethod("setDefaultImpl", null).invoke(store, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SecurityFirmManager.Firm selectedFirm = manager.selectedFirm;
            // With a firm already selected, the payload must name that same firm. With none
            // selected, the payload's firm is selected and processing continues.
            if (selectedFirm != null) {
                Object firmCode = ((Class) ClassResolver.resolve(14, 6057, '\0'))
                        .getField("INotificationSideChannel$Default").get(payload);
                Object currentStore = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                SecurityFirmManager currentManager;
                try {
                    currentManager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9,
                            4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(currentStore, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // firmCode cannot be null here because the first check rejected an empty or null
                // value. For example, a selected firm with code "A" and a payload carrying "B" is
                // declined, and neither helper runs.
                if (!firmCode.equals(currentManager.selectedFirm.code)) {
                    int next = branchSeed + 123;
                    branchCounter = next % 128;
                    return false;
                }
            } else {
                Object currentStore = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                SecurityFirmManager currentManager;
                try {
                    currentManager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295,
                            '\u7e7a')).getMethod("setDefaultImpl", null).invoke(currentStore, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object firmCode = ((Class) ClassResolver.resolve(14, 6057, '\0'))
                        .getField("INotificationSideChannel$Default").get(payload);
                // The firm is looked up in firms by the payload's code, and the result is made
                // current before the certificate type is checked.
                currentManager.setCurrentFirm(currentManager.firms.get(firmCode));
            }
            // Calling equals on the constant's code keeps the comparison null-safe on the payload
            // side. The field was already found non-empty above.
            if (LoginManager.CertType.AUTO_SIGN.getCode()
                    .equals(((Class) ClassResolver.resolve(14, 6057, '\0')).getField("read")
                    .get(payload))) {
                int next = branchCounter + 97;
                branchSeed = next % 128;
                if (next % 2 == 0) {
                    boolean result = checkCertificate(context, payload);
                    int length = ((Object[]) null).length;
                    return result;
                }
                // AUTO_SIGN payloads are handled entirely by checkCertificate, and its result
                // becomes the result of this method.
                return checkCertificate(context, payload);
            }
            if (LoginManager.CertType.STANDARD.getCode()
                    .equals(((Class) ClassResolver.resolve(14, 6057, '\0')).getField("read")
                    .get(payload))) {
                // STANDARD payloads go to handleCancelAll. Because of this routing, read always
                // holds the STANDARD code inside that method.
                return handleCancelAll(context, payload);
            }
            // Any other certificate-type code is declined without a helper call.
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Handles STANDARD payloads in three stages. First it may call a static method with a decoded
     * message when the controller lacks two texts. Then it tries the sign-factory path, which
     * sends an event. Finally it starts a login once the account fields and the login info are
     * complete. It returns true only when the event was sent or the login was started.
     */
    private static boolean handleCancelAll(Context context, Object payload) {
        try {
            Object controller;
            boolean isSubscribed;
            Object store = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            try {
                controller = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(store, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The static cancel field of the settings class supplies the object whose asBinder
            // returns the OrderTypeOption. Its subscription state controls both the message check
            // here and the sign-factory path later.
            Object orderSettings = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                    .getField("cancel").get(null);
            OrderTypeOption option;
            try {
                option = (OrderTypeOption) ((Class) ClassResolver.resolve(10, 4304,
                        '\udb3f')).getMethod("asBinder", null).invoke(orderSettings, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            isSubscribed = option.isSubscribed();

            check:
            {
                // The text check runs only when the option is not subscribed and the payload flag
                // is false. A true flag from the broadcast skips it entirely.
                if (!isSubscribed && !((Class) ClassResolver.resolve(14, 6057, '\0'))
                        .getField("cancel").getBoolean(payload)) {
                    CharSequence primaryText;
                    try {
                        primaryText = (CharSequence) ((Class) ClassResolver.resolve(55, 6085,
                                '\0')).getMethod("INotificationSideChannel$Stub", null).invoke(controller, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (!TextUtils.isEmpty(primaryText)) {
                        CharSequence secondaryText;
                        try {
                            secondaryText = (CharSequence) ((Class) ClassResolver.resolve(45,
                                    6140, '\0')).getMethod("subscribe", null).invoke(controller, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Both texts must be non-empty to skip the message. An empty first text
                        // goes straight to the message without reading the second.
                        if (!TextUtils.isEmpty(secondaryText)) {
                            break check;
                        }
                    }
                    // This message is the 86-char slice at offset 261. It is passed to a static
                    // method of the resolved class, so no receiver is needed.
                    String message = decode(86, '\ua255', 261).intern();
                    try {
                        Object[] args = {message};
                        ((Class) ClassResolver.resolve(19, 7371, '\0'))
                                .getMethod("INotificationSideChannel", String.class).invoke(null, args);
                        // Marking isSubscribed after the message means the sign-factory path below
                        // is skipped later in this call. That path requires isSubscribed to be
                        // false.
                        isSubscribed = true;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            Object signerStore = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object orderRequester;
            try {
                // orderRequester comes from the same store class as the controller, through its
                // INotificationSideChannel method.
                orderRequester = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", null).invoke(signerStore, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object pub_val = ((Class) ClassResolver.resolve(14, 6057, '\0')).getField("onTransact")
                    .get(payload);
            Object orderSignFactory;
            try {
                Object[] args = {pub_val};
                // The factory is looked up by the payload's onTransact string. A null result later
                // blocks the sign-factory path, but nothing else.
                orderSignFactory = ((Class) ClassResolver.resolve(16, 7446, '\0'))
                        .getMethod("cancel", String.class).invoke(orderRequester, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean hasOrder;
            try {
                hasOrder = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("search", null).invoke(controller, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            checkSigner:
            {
                // The event path needs all of these: search is true, a transaction and its owner
                // exist, the option is not subscribed, a factory was found, and the default
                // session reports true. If any check fails, control continues with the account
                // checks below.
                if (hasOrder) {
                    Object transaction;
                    try {
                        transaction = ((Class) ClassResolver.resolve(55, 6085, '\0'))
                                .getMethod("onTransact", null).invoke(controller, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (transaction != null) {
                        int next = branchCounter + 1;
                        branchSeed = next % 128;
                        if (next % 2 != 0) {
                            Object transactionOwner;
                            try {
                                transactionOwner = ((Class) ClassResolver.resolve(55, 6085, '\0'))
                                        .getMethod("asInterface", null).invoke(controller, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // break checkSigner leaves only this block. Execution goes on to the
                            // account checks rather than returning.
                            if (transactionOwner == null) {
                                break checkSigner;
                            }
                        } else {
                            Object transactionOwner;
                            try {
                                transactionOwner = ((Class) ClassResolver.resolve(55, 6085, '\0'))
                                        .getMethod("asInterface", null).invoke(controller, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            ((CertBroadcastReceiver) null).baseHashCode();
                            if (transactionOwner == null) {
                                break checkSigner;
                            }
                        }
                        if (!isSubscribed) {
                            int step = branchSeed + 15;
                            branchCounter = step % 128;
                            if (orderSignFactory != null) {
                                Object currentSettings = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                        .getField("cancel").get(null);
                                Object defaultSession;
                                try {
                                    defaultSession = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                            .getMethod("getDefaultImpl", null).invoke(currentSettings, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                boolean isActive;
                                try {
                                    isActive = (Boolean) ((Class) ClassResolver.resolve(16,
                                            7462, '\uf28b')).getMethod("INotificationSideChannel", null)
                                            .invoke(defaultSession, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // The event is the 26-char slice at offset 347 and is sent with no
                                // data. The method returns true without handing the payload to the
                                // controller or starting a login.
                                if (isActive) {
                                    MessageSender.sendEvent(decode(26, '\0', 347).intern(), null);
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            // Without an account value this method falls through to the final return false.
            boolean hasAccount = !TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(14, 6057,
                    '\0')).getField("cancelAll").get(payload));
            if (hasAccount) {
                int next = branchCounter + 115;
                branchSeed = next % 128;
                if (next % 2 == 0) {
                    boolean empty = TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(14,
                            6057, '\0')).getField("asBinder").get(payload));
                    ((CertBroadcastReceiver) null).baseHashCode();
                    if (empty) {
                        return false;
                    }
                } else if (TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(14,
                        6057, '\0')).getField("asBinder").get(payload))) {
                    // A payload with an account but an empty asBinder value is declined here,
                    // before any controller call.
                    return false;
                }
                // When the payload flag is false, both INotificationSideChannel and notify must be
                // present. For example, flag false with notify null leads to the message and
                // false, while flag true with notify null continues to the login steps.
                if (!((Class) ClassResolver.resolve(14, 6057, '\0')).getField("cancel")
                        .getBoolean(payload)
                        && (TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(14,
                        6057, '\0')).getField("INotificationSideChannel").get(payload))
                        || TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(14,
                        6057, '\0')).getField("notify").get(payload)))) {
                    // This message is the 86-char slice at offset 373. It is shown through the
                    // same static method as the earlier message, and the method then returns
                    // false.
                    String message = decode(86, '\ua4d0', 373).intern();
                    try {
                        Object[] args = {message};
                        ((Class) ClassResolver.resolve(19, 7371, '\0'))
                                .getMethod("INotificationSideChannel", String.class).invoke(null, args);
                        return false;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The payload is handed to the controller before the session call and the login,
                // so it holds these values even if the later login-info check declines.
                try {
                    Object[] args = {payload};
                    ((Class) ClassResolver.resolve(45, 6140, '\0'))
                            .getMethod("cancel",
                            (Class) ClassResolver.resolve(14, 6057, '\0')).invoke(controller, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object activeSession;
                try {
                    activeSession = ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
                            .getMethod("cancel", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The static cancel method is called twice: once to test for a session and once to
                // get the session that receives INotificationSideChannel$Stub.
                if (activeSession != null) {
                    Object session;
                    try {
                        session = ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
                                .getMethod("cancel", null).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
                                .getMethod("INotificationSideChannel$Stub", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                Object managerStore = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                SecurityFirmManager manager;
                try {
                    manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295,
                            '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerStore, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A login starts only when the login info exists and its notify list is non-null
                // and has at least one entry. Otherwise the method returns false after the
                // controller already holds the payload.
                Object loginInfo = manager.getLoginInfo();
                if (loginInfo != null && ((Class) ClassResolver.resolve(24, 5489, '\u89d6'))
                        .getField("notify").get(loginInfo) != null) {
                    int step = branchCounter + 97;
                    branchSeed = step % 128;
                    if (step % 2 == 0) {
                        int size = ((List) ((Class) ClassResolver.resolve(24, 5489, '\u89d6'))
                                .getField("notify").get(loginInfo)).size();
                        int length = ((Object[]) null).length;
                        if (size <= 0) {
                            return false;
                        }
                    } else if (((List) ((Class) ClassResolver.resolve(24, 5489, '\u89d6'))
                            .getField("notify").get(loginInfo)).size() <= 0) {
                        return false;
                    }
                    // This is the last table slice, 74 chars at offset 459, ending exactly at the
                    // table size of 533. It goes to the static cancelAll method of the same class
                    // that showed the earlier messages.
                    String message = decode(74, '\ubb68', 459).intern();
                    try {
                        Object[] args = {message};
                        ((Class) ClassResolver.resolve(19, 7371, '\0'))
                                .getMethod("cancelAll", String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The login arguments are read again from the payload fields filled in
                    // onReceive. isHashAuth is the same boolean flag that relaxed the checks
                    // above.
                    Object userId = ((Class) ClassResolver.resolve(14, 6057, '\0'))
                            .getField("INotificationSideChannel").get(payload);
                    boolean isHashAuth = ((Class) ClassResolver.resolve(14, 6057, '\0'))
                            .getField("cancel").getBoolean(payload);
                    Object account = ((Class) ClassResolver.resolve(14, 6057, '\0'))
                            .getField("cancelAll").get(payload);
                    // On this path read holds the STANDARD code, because shouldNotify routes only
                    // that code here.
                    LoginManager.CertType type = LoginManager.CertType.fromCode((String) ((Class) ClassResolver.resolve(14,
                            6057, '\0')).getField("read").get(payload));
                    try {
                        Object[] args = {context, userId, isHashAuth, account, type, null};
                        ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                .getMethod("cancel", Context.class, String.class, boolean.class, String.class,
                                LoginManager.CertType.class, LoginManager.LoginCallback.class).invoke(controller, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int last = branchCounter + 5;
                    branchSeed = last % 128;
                    // True tells onReceive that the payload was consumed, so it skips its reset
                    // sequence and message.
                    return true;
                }
            }
            // Reached when there is no account value or the sign-factory path did not apply and no
            // login was started.
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Handles AUTO_SIGN payloads. It requires API level 19 or higher, a key identifier in the
     * payload, an AutoSign certificate that ExpiryCheck accepts, and a readable public key. It
     * then takes either the sign-factory path or a login through the controller. It returns true
     * only when one of them acted.
     */
    private static boolean checkCertificate(Context context, Object payload) {
        try {
            // KITKAT is API level 19. Older devices decline every AUTO_SIGN payload before any
            // reflective call.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return false;
            }
            Object store = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll")
                    .get(null);
            Object controller;
            try {
                controller = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(store, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Without the RemoteActionCompatParcelizer value, the controller receives
            // setInternalConnectionCallback and the payload is declined.
            if (TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(14, 6057,
                    '\0')).getField("RemoteActionCompatParcelizer").get(payload))) {
                try {
                    ((Class) ClassResolver.resolve(45, 6140, '\0'))
                            .getMethod("setInternalConnectionCallback", null).invoke(controller, null);
                    return false;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            Object orderSettings = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel")
                    .get(null);
            Context appContext;
            try {
                // The settings object supplies the Context that SharedPrefUtil is given before any
                // AutoSign call in this method.
                appContext = (Context) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getMethod("INotificationSideChannel", null).invoke(orderSettings, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SharedPrefUtil.getInstance(appContext);
            // longValue unboxes the expiry date returned by AutoSign. When ExpiryCheck rejects it,
            // the AutoSign instance is disposed before declining.
            if (!ExpiryCheck.isValid(AutoSign.getInstance()
                    .getExpireDateOfCertificate().longValue())) {
                AutoSign.getInstance().dispose();
                return false;
            }
            byte[] publicKey = null;
            try {
                // Any Exception from getPublicKey leaves publicKey null. That leads to the dispose
                // at the end of the method and a false result.
                publicKey = AutoSign.getInstance().getPublicKey();
            } catch (Exception e) {
                // a missing key is handled below
            }
            if (publicKey != null) {
                Object currentSettings = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getField("cancel").get(null);
                OrderTypeOption orderType;
                try {
                    orderType = (OrderTypeOption) ((Class) ClassResolver.resolve(10, 4304,
                            '\udb3f')).getMethod("asBinder", null).invoke(currentSettings, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean isSubscribe = orderType.isSubscribed();
                Object signerStore = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object orderRequester;
                try {
                    orderRequester = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(signerStore, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object signMethod = ((Class) ClassResolver.resolve(14, 6057, '\0'))
                        .getField("onTransact").get(payload);
                Object orderSignFactory;
                try {
                    Object[] args = {signMethod};
                    orderSignFactory = ((Class) ClassResolver.resolve(16, 7446, '\0'))
                            .getMethod("cancel", String.class).invoke(orderRequester, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean hasOrder;
                try {
                    hasOrder = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                            .getMethod("search", null).invoke(controller, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // This is the same sign-factory test as in handleCancelAll. Here, though, the
                // payload flag and text checks do not apply, and an inactive session starts a
                // login instead of just failing the test.
                if (hasOrder) {
                    int next = branchSeed + 31;
                    branchCounter = next % 128;
                    if (!isSubscribe && orderSignFactory != null) {
                        int step = branchCounter + 31;
                        branchSeed = step % 128;
                        Object sessionSettings = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getField("cancel").get(null);
                        Object defaultSession;
                        try {
                            defaultSession = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                    .getMethod("getDefaultImpl", null).invoke(sessionSettings, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        boolean isActive;
                        try {
                            isActive = (Boolean) ((Class) ClassResolver.resolve(16, 7462,
                                    '\uf28b')).getMethod("INotificationSideChannel", null).invoke(defaultSession, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Inactive default session: the payload goes to the controller and a login
                        // starts. Active: the event from slice 347 is sent, the same one
                        // handleCancelAll uses. Both outcomes return true.
                        if (!isActive) {
                            try {
                                Object[] args = {payload};
                                ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                        .getMethod("cancel",
                                        (Class) ClassResolver.resolve(14, 6057, '\0'))
                                        .invoke(controller, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Object userId = ((Class) ClassResolver.resolve(14, 6057, '\0'))
                                    .getField("INotificationSideChannel").get(payload);
                            boolean isHashAuth = ((Class) ClassResolver.resolve(14, 6057, '\0'))
                                    .getField("cancel").getBoolean(payload);
                            Object account = ((Class) ClassResolver.resolve(14, 6057, '\0'))
                                    .getField("cancelAll").get(payload);
                            LoginManager.CertType key = LoginManager.CertType.fromCode((String) ((Class) ClassResolver.resolve(14,
                                    6057, '\0')).getField("read").get(payload));
                            try {
                                Object[] args = {context, userId, isHashAuth, account, key, null};
                                ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                        .getMethod("cancel", Context.class, String.class, boolean.class, String.class,
                                        LoginManager.CertType.class, LoginManager.LoginCallback.class).invoke(controller, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } else {
                            MessageSender.sendEvent(decode(26, '\0', 347).intern(), null);
                        }
                        return true;
                    }
                }
                // This fallback runs when the sign-factory conditions do not all hold. It repeats
                // the non-empty check made on the same field at entry.
                CharSequence keySKI = (CharSequence) ((Class) ClassResolver.resolve(14, 6057, '\0'))
                        .getField("RemoteActionCompatParcelizer").get(payload);
                if (!TextUtils.isEmpty(keySKI)) {
                    try {
                        Object[] args = {payload};
                        ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                .getMethod("cancel",
                                (Class) ClassResolver.resolve(14, 6057, '\0')).invoke(controller, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean hasActiveSession;
                    try {
                        hasActiveSession = ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
                                .getMethod("cancel", null).invoke(null, null) != null;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The session is fetched a second time for the INotificationSideChannel$Stub
                    // call, as in handleCancelAll.
                    if (hasActiveSession) {
                        Object session;
                        try {
                            session = ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
                                    .getMethod("cancel", null).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
                                    .getMethod("INotificationSideChannel$Stub", null).invoke(session, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    Object managerStore = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    SecurityFirmManager manager;
                    try {
                        manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9,
                                4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerStore, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object loginInfo = manager.getLoginInfo();
                    // Unlike handleCancelAll, this path starts the login without a preceding
                    // message. It still needs the login info's notify list to have at least one
                    // entry.
                    if (loginInfo != null) {
                        int next = branchSeed + 53;
                        branchCounter = next % 128;
                        if (((Class) ClassResolver.resolve(24, 5489, '\u89d6'))
                                .getField("notify").get(loginInfo) != null) {
                            int step = branchCounter + 121;
                            branchSeed = step % 128;
                            if (((List) ((Class) ClassResolver.resolve(24, 5489, '\u89d6'))
                                    .getField("notify").get(loginInfo)).size() > 0) {
                                Object userId = ((Class) ClassResolver.resolve(14, 6057, '\0'))
                                        .getField("INotificationSideChannel").get(payload);
                                boolean isHashAuth = ((Class) ClassResolver.resolve(14, 6057, '\0'))
                                        .getField("cancel").getBoolean(payload);
                                Object account = ((Class) ClassResolver.resolve(14, 6057, '\0'))
                                        .getField("cancelAll").get(payload);
                                LoginManager.CertType key = LoginManager.CertType.fromCode((String) ((Class) ClassResolver.resolve(14,
                                        6057, '\0')).getField("read").get(payload));
                                try {
                                    Object[] args = {context, userId, isHashAuth, account, key, null};
                                    ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                            .getMethod("cancel", Context.class, String.class, boolean.class,
                                            String.class, LoginManager.CertType.class, LoginManager.LoginCallback.class)
                                            .invoke(controller, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                int last = branchSeed + 57;
                                branchCounter = last % 128;
                                if (last % 2 == 0) {
                                    return true;
                                }
                                ((CertBroadcastReceiver) null).baseHashCode();
                                return true;
                            }
                        }
                    }
                }
                // Reached with a valid public key when no login was started. AutoSign is not
                // disposed on this path.
                return false;
            }
            try {
                // A missing public key disposes the AutoSign instance before declining.
                AutoSign.getInstance().dispose();
            } catch (Exception e) {
                // disposing is best effort
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from the encoded character table.
    private static String decode(int length, char key, int offset) {
        int next = branchCounter + 113;
        branchSeed = next % 128;
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            long encoded = encodedChars[offset + index];
            long position = index;
            // Multiplication binds tighter than XOR, so each char is table value XOR (position
            // times decodeKey) XOR key, computed in long and cut to its low 16 bits by the char
            // cast. At position 0 the product is 0, leaving just the table char XOR key. At
            // position 1 the whole decodeKey takes part before truncation.
            result[index] = (char) (int) (encoded ^ position * decodeKey ^ key);
            index++;
            int step = branchSeed + 67;
            branchCounter = step % 128;
        }
        return new String(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        // Calls the hashCode inherited from the superclass directly, bypassing virtual dispatch on
        // this class.
        return super.hashCode();
    }
}
