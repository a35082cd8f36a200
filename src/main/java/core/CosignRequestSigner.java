package core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.certification.CertificationManager;
import com.torlavia.trading.manager.login.LoginManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melvozo.cert.sdk.autosign.AutoSign;
import com.melvozo.cert.sdk.utils.SharedPrefUtil;
import com.selvetra.ks.KSException;

import app.SignCallback;
import o.CertificateHandle;

public final class CosignRequestSigner {

    // Counters that only steer the parity branches below
    private static int stateA = 1, stateB = 0;
    private static char[] alphabet = new char[]{'_', 'i', 24};

    public static void handleCertification(Context context, String str, SignRequest request, SignCallback callback) {
        try {
            Object state = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(state, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            Object stateForCert = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object loginInfo;
            try {
                loginInfo = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(stateForCert, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            CertificateHandle certificate;
            try {
                certificate = (CertificateHandle) ((Class) ClassResolver.resolve(55, 6085, '\0')).getMethod("onTransact", null).invoke(loginInfo, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            SignRequest data;
            try {
                data = (SignRequest) ((Class) ClassResolver.resolve(10, 677, '\0')).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            Object sessionValue;
            try {
                sessionValue = ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("getDefaultImpl", null).invoke(session, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            ((Class) ClassResolver.resolve(10, 677, '\0')).getField("cancelAll").set(data, sessionValue);
            Object requestValue = ((Class) ClassResolver.resolve(16, 661, '\ufc33')).getField("INotificationSideChannel").get(request);
            ((Class) ClassResolver.resolve(10, 677, '\0')).getField("INotificationSideChannel$Default").set(data, requestValue);
            Object encodedData = ((Class) ClassResolver.resolve(16, 661, '\ufc33')).getField("cancel").get(request);
            ((Class) ClassResolver.resolve(10, 677, '\0')).getField("cancel").set(data, encodedData);
            Object stateForType = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object loginInfoForType;
            try {
                loginInfoForType = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(stateForType, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            Object certType;
            try {
                certType = ((Class) ClassResolver.resolve(55, 6085, '\0')).getMethod("cancel", null).invoke(loginInfoForType, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            signed: {
                if (certType == LoginManager.CertType.PUBLIC_CERTIFICATE) {
                    int counter = stateA + 121;
                    stateB = counter % 128;
                    int parity = counter % 2;
                    try {
                        CertificationManager.getInstance();
                        String signature = CertificationManager.sign(certificate, Base64.decode((String) ((Class) ClassResolver.resolve(16, 661, '\ufc33')).getField("cancel").get(request), 2));
                        ((Class) ClassResolver.resolve(10, 677, '\0')).getField("INotificationSideChannel").set(data, signature);
                    } catch (KSException e) {
                        if (e.errorCode == -1001) {
                            String message = context.getString(R.string.stockplus_trade_certification_wrong_password);
                            Object result;
                            try {
                                result = ((Class) ClassResolver.resolve(16, 2193, '\u566e')).getMethod("notify", int.class, String.class).invoke(null, 9999, message);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            callback.onResult(result);
                            return;
                        }
                        String message = String.format(context.getString(R.string.stockplus_trade_certification_has_problem_confirm_file), new KSException(e.errorCode).getMessage());
                        Object result;
                        try {
                            result = ((Class) ClassResolver.resolve(16, 2193, '\u566e')).getMethod("notify", int.class, String.class).invoke(null, 9999, message);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        callback.onResult(result);
                        return;
                    }
                    int nextCounter = stateA + 23;
                    stateB = nextCounter % 128;
                    String random;
                    if (nextCounter % 2 != 0) {
                        Object sessionStatus;
                        try {
                            sessionStatus = ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("disconnect", null).invoke(session, null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        boolean randomRequired = ((Class) ClassResolver.resolve(65, 430, '\uef33')).getField("onTransact").getBoolean(sessionStatus);
                        // Always throws NullPointerException
                        ((CosignRequestSigner) null).superHashCode();
                        if (randomRequired) {
                            CertificationManager.getInstance();
                            random = Base64.encodeToString(CertificationManager.getRandom(certificate), 2);
                            ((Class) ClassResolver.resolve(10, 677, '\0')).getField("notify").set(data, random);
                        }
                    } else {
                        Object sessionStatus;
                        try {
                            sessionStatus = ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("disconnect", null).invoke(session, null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        if (((Class) ClassResolver.resolve(65, 430, '\uef33')).getField("onTransact").getBoolean(sessionStatus)) {
                            CertificationManager.getInstance();
                            random = Base64.encodeToString(CertificationManager.getRandom(certificate), 2);
                            ((Class) ClassResolver.resolve(10, 677, '\0')).getField("notify").set(data, random);
                        }
                    }
                } else {
                    Object stateForKakao = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object kakaoLoginInfo;
                    try {
                        kakaoLoginInfo = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(stateForKakao, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    Object kakaoCertType;
                    try {
                        kakaoCertType = ((Class) ClassResolver.resolve(55, 6085, '\0')).getMethod("cancel", null).invoke(kakaoLoginInfo, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    if (kakaoCertType == LoginManager.CertType.KAKAO_PAY) {
                        aborted: {
                            failed: {
                                byte[] originData;
                                Exception error;
                                keysReady: {
                                    registerKeys: {
                                        try {
                                            originData = Base64.decode((String) ((Class) ClassResolver.resolve(16, 661, '\ufc33')).getField("cancel").get(request), 2);
                                            Object appHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                                            Context appContext;
                                            try {
                                                appContext = (Context) ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("INotificationSideChannel", null).invoke(appHolder, null);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            SharedPrefUtil.getInstance(appContext);
                                            Object txidHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                            Object txidLoginInfo;
                                            try {
                                                txidLoginInfo = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(txidHolder, null);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            CharSequence txid;
                                            try {
                                                txid = (CharSequence) ((Class) ClassResolver.resolve(55, 6085, '\0')).getMethod("getInterfaceDescriptor", null).invoke(txidLoginInfo, null);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            if (TextUtils.isEmpty(txid)) {
                                                Object resetHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                                Object resetLoginInfo;
                                                try {
                                                    resetLoginInfo = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(resetHolder, null);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                                try {
                                                    ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("setInternalConnectionCallback", null).invoke(resetLoginInfo, null);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                                FirebaseCrashlytics.getInstance().recordException(new Throwable("API_Cosign02 txid is null"));
                                                String message = String.format("%s(%s)", context.getString(R.string.stockplus_trade_kakaopay_sign_has_problem_call), decode(false, new byte[]{1}, new int[]{0, 1, 142, 0}).intern());
                                                Object result;
                                                try {
                                                    result = ((Class) ClassResolver.resolve(16, 2193, '\u566e')).getMethod("notify", int.class, String.class).invoke(null, 9999, message);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                                callback.onResult(result);
                                                return;
                                            }
                                            if (originData == null) {
                                                Object resetHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                                Object resetLoginInfo;
                                                try {
                                                    resetLoginInfo = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(resetHolder, null);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                                try {
                                                    ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("setInternalConnectionCallback", null).invoke(resetLoginInfo, null);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                                FirebaseCrashlytics.getInstance().recordException(new Throwable("API_Cosign02 originData is null"));
                                                String message = String.format("%s(%s)", context.getString(R.string.stockplus_trade_kakaopay_sign_has_problem_call), decode(false, new byte[]{1}, new int[]{1, 1, 161, 0}).intern());
                                                Object result;
                                                try {
                                                    result = ((Class) ClassResolver.resolve(16, 2193, '\u566e')).getMethod("notify", int.class, String.class).invoke(null, 9999, message);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                                callback.onResult(result);
                                                return;
                                            }
                                            if (originData.length == 0) {
                                                Object resetHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                                Object resetLoginInfo;
                                                try {
                                                    resetLoginInfo = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(resetHolder, null);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                                try {
                                                    ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("setInternalConnectionCallback", null).invoke(resetLoginInfo, null);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                                FirebaseCrashlytics.getInstance().recordException(new Throwable("API_Cosign02 originData size is zero"));
                                                String message = String.format("%s(%s)", context.getString(R.string.stockplus_trade_kakaopay_sign_has_problem_call), "3");
                                                Object result;
                                                try {
                                                    result = ((Class) ClassResolver.resolve(16, 2193, '\u566e')).getMethod("notify", int.class, String.class).invoke(null, 9999, message);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                                callback.onResult(result);
                                                break aborted;
                                            }
                                            if (TextUtils.isEmpty(AutoSign.getInstance().getAppKey())) {
                                                break registerKeys;
                                            }
                                        } catch (Exception caught) {
                                            error = caught;
                                            break failed;
                                        }
                                        int counter = stateB + 123;
                                        stateA = counter % 128;
                                        int parity = counter % 2;
                                        boolean empty;
                                        try {
                                            if (parity != 0) {
                                                if (TextUtils.isEmpty(AutoSign.getInstance().getClientCode())) {
                                                    break registerKeys;
                                                }
                                                break keysReady;
                                            }
                                            empty = TextUtils.isEmpty(AutoSign.getInstance().getClientCode());
                                        } catch (Exception caught) {
                                            error = caught;
                                            break failed;
                                        }
                                        try {
                                            // Always throws NullPointerException
                                            ((CosignRequestSigner) null).superHashCode();
                                        } catch (Exception caught) {
                                            error = caught;
                                            break failed;
                                        }
                                        if (!empty) {
                                            break keysReady;
                                        }
                                    }
                                    try {
                                        AutoSign autoSign = AutoSign.getInstance();
                                        Object keysHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                        SecurityFirmManager firmManager;
                                        try {
                                            firmManager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(keysHolder, null);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                        String appKey = firmManager.kakaoPayKeys.appKey;
                                        Object keysHolder2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                        SecurityFirmManager firmManager2;
                                        try {
                                            firmManager2 = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(keysHolder2, null);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                        autoSign.onResume(appKey, firmManager2.kakaoPayKeys.clientCode);
                                    } catch (Exception caught) {
                                        error = caught;
                                        break failed;
                                    }
                                }
                                try {
                                    AutoSign autoSign = AutoSign.getInstance();
                                    Object signHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                    Object signLoginInfo;
                                    try {
                                        signLoginInfo = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(signHolder, null);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    String txid;
                                    try {
                                        txid = (String) ((Class) ClassResolver.resolve(55, 6085, '\0')).getMethod("getInterfaceDescriptor", null).invoke(signLoginInfo, null);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    String signature = autoSign.signData(txid, originData);
                                    ((Class) ClassResolver.resolve(10, 677, '\0')).getField("INotificationSideChannel").set(data, signature);
                                    if (TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(10, 677, '\0')).getField("INotificationSideChannel").get(data))) {
                                        Object resetHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                        Object resetLoginInfo;
                                        try {
                                            resetLoginInfo = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(resetHolder, null);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                        try {
                                            ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("setInternalConnectionCallback", null).invoke(resetLoginInfo, null);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                        FirebaseCrashlytics.getInstance().recordException(new Throwable("API_Cosign02 signData is null"));
                                        String message = String.format("%s(%s)", context.getString(R.string.stockplus_trade_kakaopay_sign_has_problem_call), "4");
                                        Object result;
                                        try {
                                            result = ((Class) ClassResolver.resolve(16, 2193, '\u566e')).getMethod("notify", int.class, String.class).invoke(null, 9999, message);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                        callback.onResult(result);
                                        return;
                                    }
                                    break signed;
                                } catch (Exception caught) {
                                    error = caught;
                                }
                            }
                            String message = String.format("%s(%s)", context.getString(R.string.stockplus_trade_kakaopay_sign_has_problem_call), decode(true, new byte[]{0}, new int[]{2, 1, 0, 0}).intern());
                            Object result;
                            try {
                                result = ((Class) ClassResolver.resolve(16, 2193, '\u566e')).getMethod("notify", int.class, String.class).invoke(null, 9999, message);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            callback.onResult(result);
                            return;
                        }
                        int counter = stateA + 35;
                        stateB = counter % 128;
                        int parity = counter % 2;
                        return;
                    }
                }
            }
            CosignApi.request(str, data, callback);
            int counter = stateA + 1;
            stateB = counter % 128;
            int parity = counter % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a string from the character table using the given bit pattern and offsets
    private static String decode(boolean reverse, byte[] bits, int[] params) {
        int index = 0;
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = alphabet;
        char[] chars = new char[length];
        System.arraycopy(source, start, chars, 0, length);
        if (bits != null) {
            int counter = stateB + 117;
            stateA = counter % 128;
            char[] unpacked;
            char previous;
            if (counter % 2 == 0) {
                unpacked = new char[length];
                previous = '\u0001';
            } else {
                unpacked = new char[length];
                previous = '\u0000';
            }
            int counter2 = stateA + 75;
            stateB = counter2 % 128;
            int parity = counter2 % 2;
            for (int i = 0; i < length; i++) {
                int loopCounter = stateB + 35;
                stateA = loopCounter % 128;
                int loopParity = loopCounter % 2;
                if (bits[i] == 1) {
                    unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    unpacked[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = unpacked[i];
            }
            chars = unpacked;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int offset = length - rotation;
            System.arraycopy(copy, 0, chars, offset, rotation);
            System.arraycopy(copy, rotation, chars, 0, offset);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            int counter = stateA + 49;
            stateB = counter % 128;
            int parity = counter % 2;
            chars = reversed;
        }
        if (shift > 0) {
            int counter = stateB + 49;
            stateA = counter % 128;
            if (counter % 2 == 0) {
                index = 1;
            }
            for (; index < length; index++) {
                chars[index] -= params[2];
            }
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
