/*
 * Builds a signed copy of an incoming request with a certificate handle, then sends it through
 * SignRequestSender. Classes are found through ClassTable.lookup and their fields and methods are
 * reached by reflection: an account comes from a static session, and a new request object is
 * filled with the account key and three fields copied from the incoming request. The Base64
 * payload is signed with CertificationManager. On a KSException or other Exception, an error
 * result with code 9999 goes to the callback and nothing is sent. On success a random value, and
 * optionally the encoded certificate, are added before sending.
 */
package app;

import android.util.Base64;

import com.torlavia.trading.manager.certification.CertificationManager;
import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSCertificateManager;
import com.selvetra.ks.KSException;

import o.CertificateHandle;
import util.SecretBytes;

public final class CertificateSigner {
    public static void sign(final String str, final SignRequest request, final CertificateHandle handle, final Object passwordHolder, final SignCallback result) {
        try {
            // The session is read from a static field, so get is given null as the receiver.
            Object session = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object account;
            try {
                // Each reflective call rethrows the cause when there is one, so the caller sees
                // the underlying exception rather than the reflection wrapper.
                account = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(session, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            SignRequest signedRequest;
            try {
                // The outgoing request starts as a fresh instance from the no-argument constructor
                // and is filled field by field below.
                signedRequest = (SignRequest) ((Class) ClassTable.lookup(13, 764, '\0')).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Object accountKey;
            try {
                accountKey = ((Class) ClassTable.lookup(16, 7446, '\0')).getMethod("getDefaultImpl", null).invoke(account, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            ((Class) ClassTable.lookup(13, 764, '\0')).getField("cancelAll").set(signedRequest, accountKey);
            // Three values are copied from the incoming request into the outgoing one, and the
            // payload field copied here is the one signed below.
            Object requestValue = ((Class) ClassTable.lookup(11, 753, '\u87e4')).getField("notify").get(request);
            ((Class) ClassTable.lookup(13, 764, '\0')).getField("cancel").set(signedRequest, requestValue);
            Object payload = ((Class) ClassTable.lookup(11, 753, '\u87e4')).getField("INotificationSideChannel$Default").get(request);
            ((Class) ClassTable.lookup(13, 764, '\0')).getField("INotificationSideChannel$Default").set(signedRequest, payload);
            Object requestExtra = ((Class) ClassTable.lookup(11, 753, '\u87e4')).getField("cancel").get(request);
            ((Class) ClassTable.lookup(13, 764, '\0')).getField("setDefaultImpl").set(signedRequest, requestExtra);
            try {
                CertificationManager.ensureLoaded();
                // Flag 2 is Base64.NO_WRAP, so the payload is decoded as a single unbroken string
                // before signing with the handle and password holder.
                String signature = CertificationManager.signData(handle, Base64.decode((String) ((Class) ClassTable.lookup(11, 753, '\u87e4')).getField("INotificationSideChannel$Default").get(request), 2), passwordHolder);
                ((Class) ClassTable.lookup(13, 764, '\0')).getField("INotificationSideChannel").set(signedRequest, signature);
            } catch (KSException e2) {
                // Error code -1001 gets its own fixed message. Every other KSException code gets a
                // generic message that includes that code's text.
                if (e2.errorCode == -1001) {
                    Object errorResult;
                    try {
                        Object[] args = new Object[2];
                        args[1] = "\uacf5\ub3d9\uc778\uc99d\uc11c \ube44\ubc00\ubc88\ud638\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.";
                        // The error result is built by a static reflective call taking the int
                        // 9999 and the message, and it is returned through the callback instead of
                        // sending.
                        args[0] = 9999;
                        errorResult = ((Class) ClassTable.lookup(16, 2193, '\u566e')).getMethod("notify", int.class, String.class).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    result.onResult(errorResult);
                    return;
                }
                // The message is the fixed text followed by the message of a new KSException for
                // the same code, in parentheses.
                String message = new StringBuilder("\uacf5\ub3d9\uc778\uc99d\uc11c\uc5d0\uc11c \ubb38\uc81c\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \uacf5\ub3d9\uc778\uc99d\uc11c\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694. (").append(new KSException(e2.errorCode).getMessage()).append(")").toString();
                Object errorResult;
                try {
                    Object[] args = new Object[2];
                    args[1] = message;
                    args[0] = 9999;
                    errorResult = ((Class) ClassTable.lookup(16, 2193, '\u566e')).getMethod("notify", int.class, String.class).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                result.onResult(errorResult);
                return;
            } catch (Exception e3) {
                // When the exception carries no message, a fixed fallback text is used instead.
                String message = e3.getMessage() == null ? "\ud480\uc11c\uba85 \uc911 \uc54c \uc218 \uc5c6\ub294 \uc624\ub958 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.\n\uace0\uac1d\uc13c\ud130\uc5d0 \ubb38\uc758\ud558\uc138\uc694." : e3.getMessage();
                Object errorResult;
                try {
                    Object[] args = new Object[2];
                    args[1] = message;
                    args[0] = 9999;
                    errorResult = ((Class) ClassTable.lookup(16, 2193, '\u566e')).getMethod("notify", int.class, String.class).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                result.onResult(errorResult);
                return;
            }
            KSCertificate certificate = handle.certificate;
            SecretBytes password;
            try {
                // The password object is taken from the holder and is needed together with the
                // certificate to produce the random value.
                password = (SecretBytes) ((Class) ClassTable.lookup(23, 7338, '\ue2ef')).getMethod("asInterface", null).invoke(passwordHolder, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The random bytes are encoded with NO_WRAP, so the stored value has no line breaks.
            String random = Base64.encodeToString(KSCertificateManager.getRandom(certificate, password), 2);
            ((Class) ClassTable.lookup(13, 764, '\0')).getField("notify").set(signedRequest, random);
            // This call on the password holder comes only after the password has been used for the
            // random value, so moving it earlier would change what getRandom receives.
            try {
                ((Class) ClassTable.lookup(23, 7338, '\ue2ef')).getMethod("setDefaultImpl", null).invoke(passwordHolder, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Object accountState;
            try {
                accountState = ((Class) ClassTable.lookup(16, 7446, '\0')).getMethod("disconnect", null).invoke(account, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The encoded certificate is attached only when a boolean field of the account state
            // is true. Otherwise that field is left as the new instance had it.
            if (((Class) ClassTable.lookup(65, 430, '\uef33')).getField("onTransact").getBoolean(accountState)) {
                CertificationManager.ensureLoaded();
                String encodedCertificate = Base64.encodeToString(CertificationManager.getCertificateBytes(handle), 2);
                ((Class) ClassTable.lookup(13, 764, '\0')).getField("asBinder").set(signedRequest, encodedCertificate);
            }
            // Sending is reached only when signing succeeded, because each error path returns
            // early.
            SignRequestSender.send(str, signedRequest, result);
        } catch (Throwable th3) {
            // Any checked or unchecked throwable from above leaves this method unchanged, without
            // a throws clause.
            throw sneakyThrow(th3);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is not checked at runtime, so the original throwable is
        // thrown as is. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
