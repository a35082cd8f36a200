/*
 * Builds a signing request from an incoming SignRequest and passes it to SignRequestSender, adding
 * either a local certificate signature or an AutoSign signature depending on the current
 * certificate type. sign reads a shared instance from the static field "cancelAll" of a class
 * resolved through ClassResolver, and gets a session-info object and a certificate context from
 * it. It copies three fields of the incoming data into a freshly constructed SignRequest and then
 * branches on the certificate type reported by that context. Each failure builds an error object
 * through a reflective static "notify"(int, String), hands it to the callback's onFailure and
 * returns without sending. decode builds the short suffix strings used in some of those error
 * messages, and the static counters it shares with sign are rewritten on most paths.
 */
package o;

import app.SignCallback;
import app.SignRequest;
import app.SignRequestSender;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.certification.CertificationManager;
import com.torlavia.trading.manager.login.LoginManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melvozo.cert.sdk.autosign.AutoSign;
import com.melvozo.cert.sdk.utils.SharedPrefUtil;
import com.selvetra.ks.KSException;

/**
 * Holds only static members; the counters and the decode settings below are shared by every call
 * to sign and decode and are read and written without synchronization.
 */
public final class CertificationSigner {

    /**
     * counterB and counter are each recomputed from the other modulo 128, so after their first
     * update both stay in 0..127; counterB starts at 1, and its parity later picks which of two
     * equivalent branches sign runs.
     */
    private static int counterB = 1;
    private static int counter = 0;
    /**
     * Table indexed by decode; the index decode computes (input value plus num, or minus num) must
     * land on one of these three entries or an ArrayIndexOutOfBoundsException results.
     */
    private static char[] ALPHABET = {0x124, 0x125, 0x123};


    /**
     * Chooses the chardata path in decode, but only once useBytes is false.
     */
    private static boolean flag = true;
    /**
     * Subtracted from every table entry decode reads, turning the table value into the output
     * character.
     */
    private static int offset = 243;
    /**
     * While true, decode takes the byte-array path and ignores its xored and chardata arguments,
     * which is why sign can pass null for both.
     */
    private static boolean useBytes = true;

    // Reflective calls unwrap the cause of a failed invocation and rethrow it.
    public static void sign(
            Context context,
            String targetId,
            SignRequest iAuthDepositSignData,
            SignCallback iAuthDepositSignSubmit
    ) {
        // Every Throwable raised in this body, including the unwrapped causes rethrown below, ends
        // at the outer catch and leaves through sneakyThrow, so sign declares no checked
        // exceptions.
        try {
            // Reads the static field "cancelAll" with a null receiver, so it is a static field
            // holding a shared instance; the same field is read again before each later use
            // instead of being kept in one local.
            Object session = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object sessionInfo;
            try {
                // The session-info object obtained here is used twice later: getDefaultImpl
                // supplies the account data copied into the request, and disconnect supplies the
                // options whose boolean flag decides whether a random value is attached.
                sessionInfo = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel").invoke(session);
            } catch (Throwable e) {
                // A failed Method.invoke wraps the real exception as its cause; rethrowing that
                // cause lets the outer handler and callers see the original exception instead of
                // the reflection wrapper, and the wrapper itself is thrown only when it has no
                // cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            Object session2 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object certContext;
            try {
                // The certificate context returned by "cancel" provides the certificate handle,
                // the certificate type and the transaction id used further down.
                certContext = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(session2);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            CertificateHandle button;
            try {
                // The handle is the key material passed to CertificationManager.sign and
                // CertificationManager.getRandom on the local certificate path.
                button = (CertificateHandle) ((Class<?>) ClassResolver.resolve(55, 6085, '\0')).getMethod("onTransact").invoke(certContext);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            SignRequest request;
            try {
                // Creates the outgoing request through the resolved class's no-argument
                // constructor and casts it to SignRequest; every later reflective field set with
                // class (15, 646) writes into this object.
                request = (SignRequest) ((Class<?>) ClassResolver.resolve(15, 646, '\ua0de')).getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            Object accountData;
            try {
                // The account data from getDefaultImpl is stored in the request's
                // "INotificationSideChannel" field before any signing is attempted.
                accountData = ((Class<?>) ClassResolver.resolve(16, 7446, '\0')).getMethod("getDefaultImpl").invoke(sessionInfo);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class<?>) ClassResolver.resolve(15, 646, '\ua0de')).getField("INotificationSideChannel").set(request, accountData);

            // Copies the incoming request's "cancelAll" value into the outgoing request's
            // "INotificationSideChannel$Default" field unchanged.
            Object payloadValue = ((Class<?>) ClassResolver.resolve(13, 633, '\u3278')).getField("cancelAll").get(iAuthDepositSignData);
            ((Class<?>) ClassResolver.resolve(15, 646, '\ua0de')).getField("INotificationSideChannel$Default").set(request, payloadValue);

            // The incoming "notify" field is copied into the outgoing "cancelAll" field as is; the
            // signing paths read the same field again, cast it to String and Base64-decode it, so
            // it must hold a Base64 string for signing to succeed.
            Object originData = ((Class<?>) ClassResolver.resolve(13, 633, '\u3278')).getField("notify").get(iAuthDepositSignData);
            ((Class<?>) ClassResolver.resolve(15, 646, '\ua0de')).getField("cancelAll").set(request, originData);

            // The certificate context is fetched again here instead of reusing certContext, so the
            // type compared below comes from the context current at this point.
            Object session3 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object certContext2;
            try {
                certContext2 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(session3);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object certType;
            try {
                certType = ((Class<?>) ClassResolver.resolve(55, 6085, '\0')).getMethod("cancel").invoke(certContext2);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Enum constants are singletons, so the identity comparison below is enough to match
            // the type; i is 1 and is used only in the parity test inside the KSException handler.
            LoginManager.CertType type = LoginManager.CertType.PUBLIC_CERT;
            int i = 1;
            if (certType == type) {
                // With counterB still at its initial 1, counter becomes (1 + 53) % 128 = 54; the
                // parity computed next is never read.
                int step1 = counterB + 53;
                counter = step1 % 128;
                int parity1 = step1 % 2;
                try {
                    // init is called before each CertificationManager call on this path; the
                    // payload is decoded with flag 2 (Base64.NO_WRAP) and the resulting signature
                    // string goes into the request's "cancel" field.
                    CertificationManager.init();
                    String sign = CertificationManager.sign(button,
                            Base64.decode((String) ((Class<?>) ClassResolver.resolve(13, 633, '\u3278')).getField("notify").get(iAuthDepositSignData), 2));
                    ((Class<?>) ClassResolver.resolve(15, 646, '\ua0de')).getField("cancel").set(request, sign);
                } catch (KSException e) {
                    // Error code -1001 gets the wrong-password message; every other KSException
                    // code falls through to the generic message that embeds that code's
                    // KSException text.
                    if (e.errorCode == -1001) {
                        String format = context.getString(com.torlavia.trading.R.string.stockplus_trade_certification_wrong_password);
                        Object error;
                        try {
                            // Invoked with a null receiver, so "notify" is a static factory; 9999
                            // is the code passed with every error object built in this method.
                            error = ((Class<?>) ClassResolver.resolve(16, 2193, '\u566e')).getMethod("notify", Integer.TYPE, String.class).invoke(null, 9999, format);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        iAuthDepositSignSubmit.onFailure(error);
                        return;
                    }
                    // The %s in the resource string is filled with the message of a new
                    // KSException built from the same error code.
                    String format = String.format(context.getString(com.torlavia.trading.R.string.stockplus_trade_certification_has_problem_confirm_file),
                            new KSException(e.errorCode).getMessage());
                    Object error;
                    try {
                        error = ((Class<?>) ClassResolver.resolve(16, 2193, '\u566e')).getMethod("notify", Integer.TYPE, String.class).invoke(null, 9999, format);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    // After onFailure the request is never sent; the counter update below and the
                    // return end this path.
                    iAuthDepositSignSubmit.onFailure(error);
                    int step2 = counterB + 125;
                    counter = step2 % 128;
                    if ((step2 % 2 == 0 ? 0 : i) != 0) {
                        try {
                            int trap = 96 / 0;
                            return;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                    return;
                }
                // Both branches below do the same work: read the options flag and, when it is set,
                // attach the random value. With counterB at 1, step3 is 84, which is even, so the
                // ternary yields 61, which is not 13, and the first branch runs.
                int step3 = counterB + 83;
                counter = step3 % 128;
                String sign;
                if ((step3 % 2 != 0 ? 13 : 61) != 13) {
                    Object accountOptions;
                    try {
                        // The options object comes from the session info's "disconnect" method,
                        // not from the certificate context.
                        accountOptions = ((Class<?>) ClassResolver.resolve(16, 7446, '\0')).getMethod("disconnect").invoke(sessionInfo);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Only when the options' boolean "onTransact" is true is a random value
                    // generated; otherwise the request's "notify" field stays as the new request
                    // had it, and the request is still sent.
                    if (((Class<?>) ClassResolver.resolve(65, 430, '\uef33')).getField("onTransact").getBoolean(accountOptions)) {
                        CertificationManager.init();
                        // getRandom's bytes are Base64-encoded with NO_WRAP (flag 2) so the stored
                        // string has no line breaks.
                        sign = Base64.encodeToString(CertificationManager.getRandom(button), 2);
                        ((Class<?>) ClassResolver.resolve(15, 646, '\ua0de')).getField("notify").set(request, sign);
                    }
                } else {
                    Object accountOptions;
                    try {
                        accountOptions = ((Class<?>) ClassResolver.resolve(16, 7446, '\0')).getMethod("disconnect").invoke(sessionInfo);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Same lookup as the other branch, but the flag is read into a local before it
                    // is tested.
                    boolean enabled = ((Class<?>) ClassResolver.resolve(65, 430, '\uef33')).getField("onTransact").getBoolean(accountOptions);
                    try {
                        int trap = 36 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    // Same attachment as the other branch: a NO_WRAP Base64 string of
                    // getRandom(button) in the request's "notify" field.
                    if (enabled) {
                        CertificationManager.init();
                        sign = Base64.encodeToString(CertificationManager.getRandom(button), 2);
                        ((Class<?>) ClassResolver.resolve(15, 646, '\ua0de')).getField("notify").set(request, sign);
                    }
                }
            } else {
                // Runs when the type is not PUBLIC_CERT; the type is read again from a fresh
                // certificate context and compared with the second type this method handles, while
                // any other type skips signing and goes straight to sending the request.
                Object session4 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object certContext3;
                try {
                    certContext3 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(session4);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object certType2;
                try {
                    certType2 = ((Class<?>) ClassResolver.resolve(55, 6085, '\0')).getMethod("cancel").invoke(certContext3);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (certType2 == LoginManager.CertType.KAKAO_PAY) {
                    // counterB becomes (counter + 41) % 128; with counter at 0 that is 41, and the
                    // parity computed next is never read.
                    int step1 = counter + 41;
                    counterB = step1 % 128;
                    int parity1 = step1 % 2;
                    try {
                        // The payload is decoded before any checks; a malformed Base64 string
                        // throws IllegalArgumentException, which the catch (Exception) below turns
                        // into a failure callback.
                        byte[] bytes = Base64.decode((String) ((Class<?>) ClassResolver.resolve(13, 633, '\u3278')).getField("notify").get(iAuthDepositSignData), 2);
                        // The application Context comes from the static field "cancel" and method
                        // "INotificationSideChannel" of another resolved class, not from the
                        // context argument.
                        Object appHolder = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                        Context appContext;
                        try {
                            appContext = (Context) ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("INotificationSideChannel").invoke(appHolder);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Called only for its effect; the returned instance is not kept.
                        SharedPrefUtil.getInstance(appContext);

                        Object session5 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        Object certContext4;
                        try {
                            certContext4 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(session5);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        CharSequence txId;
                        try {
                            // The transaction id from getInterfaceDescriptor is checked here and
                            // then read again just before signing.
                            txId = (CharSequence) ((Class<?>) ClassResolver.resolve(55, 6085, '\0')).getMethod("getInterfaceDescriptor").invoke(certContext4);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        // Checks run in this order: empty transaction id, null payload, empty
                        // payload, then an empty signature; each reports a different suffix in the
                        // message so the cause can be told apart, and each ends with onFailure and
                        // a return.
                        if (TextUtils.isEmpty(txId)) {
                            Object session6 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            Object certContext5;
                            try {
                                certContext5 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(session6);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Before each failure report on this path,
                            // "setInternalConnectionCallback" is invoked on a freshly fetched
                            // certificate context.
                            try {
                                ((Class<?>) ClassResolver.resolve(45, 6140, '\0')).getMethod("setInternalConnectionCallback").invoke(certContext5);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Each failure case records its own message to Crashlytics before the
                            // user-facing error is built.
                            FirebaseCrashlytics.getInstance().recordException(new Throwable("API_Cosign01 txid is null"));
                            // The message is formed as the resource text followed by a code in
                            // parentheses; this case's code comes from decode.
                            String format = String.format("%s(%s)",
                                    context.getString(com.torlavia.trading.R.string.stockplus_trade_kakaopay_sign_has_problem_call),
                                    decode(new byte[]{-127}, 127, null, null).intern());
                            Object error;
                            try {
                                error = ((Class<?>) ClassResolver.resolve(16, 2193, '\u566e')).getMethod("notify", Integer.TYPE, String.class).invoke(null, 9999, format);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            iAuthDepositSignSubmit.onFailure(error);
                            return;
                        }
                        // Second check: the decoded payload is null.
                        if (bytes == null) {
                            Object session6 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            Object certContext5;
                            try {
                                certContext5 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(session6);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                ((Class<?>) ClassResolver.resolve(45, 6140, '\0')).getMethod("setInternalConnectionCallback").invoke(certContext5);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            FirebaseCrashlytics.getInstance().recordException(new Throwable("API_Cosign01 originData is null"));
                            String format = String.format("%s(%s)",
                                    context.getString(com.torlavia.trading.R.string.stockplus_trade_kakaopay_sign_has_problem_call),
                                    decode(new byte[]{-126}, 127, null, null).intern());
                            Object error;
                            try {
                                error = ((Class<?>) ClassResolver.resolve(16, 2193, '\u566e')).getMethod("notify", Integer.TYPE, String.class).invoke(null, 9999, format);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            iAuthDepositSignSubmit.onFailure(error);
                            return;
                        }
                        // Third check: a decoded payload of length zero, reported with the literal
                        // suffix "3".
                        if (bytes.length == 0) {
                            Object session6 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            Object certContext5;
                            try {
                                certContext5 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(session6);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                ((Class<?>) ClassResolver.resolve(45, 6140, '\0')).getMethod("setInternalConnectionCallback").invoke(certContext5);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            FirebaseCrashlytics.getInstance().recordException(new Throwable("API_Cosign01 originData size is zero"));
                            String format = String.format("%s(%s)",
                                    context.getString(com.torlavia.trading.R.string.stockplus_trade_kakaopay_sign_has_problem_call),
                                    "3");
                            Object error;
                            try {
                                error = ((Class<?>) ClassResolver.resolve(16, 2193, '\u566e')).getMethod("notify", Integer.TYPE, String.class).invoke(null, 9999, format);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            iAuthDepositSignSubmit.onFailure(error);
                            return;
                        }
                        // Configure AutoSign with the firm's keys when it has none yet
                        if (TextUtils.isEmpty(AutoSign.getInstance().getAppKey())
                                || TextUtils.isEmpty(AutoSign.getInstance().getClientCode())) {
                            // The firm manager is fetched twice through "setDefaultImpl", once for
                            // appKey and once for clientCode, and both values are passed to
                            // onResume together.
                            AutoSign autoSign = AutoSign.getInstance();
                            Object session6 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            SecurityFirmManager firmManager;
                            try {
                                firmManager = (SecurityFirmManager) ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl").invoke(session6);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String appKey = firmManager.autoSignKeys.appKey;
                            Object session7 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            SecurityFirmManager firmManager2;
                            try {
                                firmManager2 = (SecurityFirmManager) ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl").invoke(session7);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            autoSign.onResume(appKey, firmManager2.autoSignKeys.clientCode);
                        }
                        // AutoSign is reached only after the transaction id and payload have
                        // passed every check above.
                        AutoSign autoSign = AutoSign.getInstance();
                        Object session6 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        Object certContext5;
                        try {
                            certContext5 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(session6);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        String transactionId;
                        try {
                            transactionId = (String) ((Class<?>) ClassResolver.resolve(55, 6085, '\0')).getMethod("getInterfaceDescriptor").invoke(certContext5);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The signature is stored in the request's "cancel" field, the same field
                        // the local certificate path fills.
                        String signature = autoSign.signData(transactionId, bytes);
                        ((Class<?>) ClassResolver.resolve(15, 646, '\ua0de')).getField("cancel").set(request, signature);
                        // Reads back the field just written; a null or empty signature is the
                        // fourth failure case, reported with suffix "3"'s successor literal "4".
                        if (TextUtils.isEmpty((CharSequence) ((Class<?>) ClassResolver.resolve(15, 646, '\ua0de')).getField("cancel").get(request))) {
                            Object session7 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            Object certContext6;
                            try {
                                certContext6 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(session7);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                ((Class<?>) ClassResolver.resolve(45, 6140, '\0')).getMethod("setInternalConnectionCallback").invoke(certContext6);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            FirebaseCrashlytics.getInstance().recordException(new Throwable("API_Cosign01 signData is null"));
                            String format = String.format("%s(%s)",
                                    context.getString(com.torlavia.trading.R.string.stockplus_trade_kakaopay_sign_has_problem_call),
                                    "4");
                            Object error;
                            try {
                                error = ((Class<?>) ClassResolver.resolve(16, 2193, '\u566e')).getMethod("notify", Integer.TYPE, String.class).invoke(null, 9999, format);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            iAuthDepositSignSubmit.onFailure(error);
                            return;
                        }
                    } catch (Exception e) {
                        String format = String.format("%s(%s)",
                                context.getString(com.torlavia.trading.R.string.stockplus_trade_kakaopay_sign_has_problem_call),
                                decode(new byte[]{-125}, 127, null, null).intern());
                        Object error;
                        try {
                            error = ((Class<?>) ClassResolver.resolve(16, 2193, '\u566e')).getMethod("notify", Integer.TYPE, String.class).invoke(null, 9999, format);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        iAuthDepositSignSubmit.onFailure(error);
                        return;
                    }
                    // Reached only after a non-empty signature; counter becomes (counterB + 107) %
                    // 128, and the parity is never read.
                    int step3 = counterB + 107;
                    counter = step3 % 128;
                    int parity3 = step3 % 2;
                }
            }

            // Reached after a successful local or AutoSign signature and for any other certificate
            // type; every failure path has already returned before this point.
            SignRequestSender.send(targetId, request, iAuthDepositSignSubmit);

        } catch(Throwable t) {
            // sneakyThrow never returns normally, so this throw only tells the compiler the path
            // ends here.
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a string one character per input element, walking the input from last to first, so
     * output position i comes from input position len - 1 - i; for a two-element input, output[0]
     * comes from input[1]. Each character is a table entry minus offset.
     */
    private static String decode(byte[] bytes, int num, int[] xored, char[] chardata) {
        int step1 = counter + 117;
        counterB = step1 % 128;
        int parity1 = step1 % 2;
        // Static settings are copied into locals once, so a change during the loop does not affect
        // this call.
        char[] alphabet = ALPHABET;

        int offset = CertificationSigner.offset;


        boolean useBytes = CertificationSigner.useBytes;

        if (useBytes) {
            int step2 = counter + 105;
            counterB = step2 % 128;
            int parity2 = step2 % 2;
            // Each callable from sign passes a one-element byte array, so the result is a
            // one-character string and the loop runs once.
            int len = bytes.length;
            char[] modified = new char[len];
            for (int i = 0; i < len; i++) {
                int step3 = counterB + 31;
                counter = step3 % 128;
                int parity3 = step3 % 2;
                // The table index is the byte plus num, so with num 127 only the bytes -127, -126
                // and -125 stay within the three table entries.
                modified[i] = (char) (alphabet[bytes[len - 1 - i] + num] - offset);
            }
            return new String(modified);
        }

        if (flag) {
            int step2 = counterB + 43;
            counter = step2 % 128;
            int parity2 = step2 % 2;

            // Same reversal as the byte path, but the index is the character minus num, so the
            // characters must lie in num..num+2.
            int len = chardata.length;
            char[] modified = new char[len];
            for (int i = 0; i < len; i++) {
                modified[i] = (char) (alphabet[chardata[len - 1 - i] - num] - offset);
            }
            return new String(modified);
        }

        // Reached only when both useBytes and flag are false; xored must then be non-null.
        int len = xored.length;
        char[] modified = new char[len];
        int i = 0;
        while (i < len) {
            int step2 = counter + 9;
            counterB = step2 % 128;

            if (step2 % 2 == 0) {
                modified[i] = (char) (alphabet[xored[len - 1 << i] % num] - offset);
                i += 122;
                continue;
            }
            // Odd step2 values take this path, which reverses the input and subtracts num the same
            // way as the chardata path.
            modified[i] = (char) (alphabet[xored[len - 1 - i] - num] - offset);
            i++;
        }

        return new String(modified);
    }

    /**
     * Java infers T as RuntimeException at the call site, so callers need no throws clause, while
     * the unchecked cast is erased at runtime and the original Throwable is thrown unchanged,
     * whatever its type.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
