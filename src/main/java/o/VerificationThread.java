package o;

import android.content.Context;
import android.os.Handler;

import com.ixvivia.appiron.android.AppIron;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

final class VerificationThread extends Thread {
    private static long longKey;
    private static char charKey;
    private static int counterA;
    private static int counterB;
    private static int counterC;

    final Object target;
    static {
        counterC = 1;
        longKey = -330943750720837599L;
    }

    private VerificationThread(Object target) {
        this.target = target;
    }

    public VerificationThread(Object target, byte unused) {
        this(target);
    }

    @Override
    public final void run() {
        try {
            Throwable error;
            failed: {
                String result;
                resolved: {
                    try {
                        Object localTarget = target;
                        AppIron appIronInstance;
                        try {
                            Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                            Object[] args = new Object[]{localTarget};
                            Object method = checkerClass.getMethod("cancel", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102')).invoke(null, args);
                            appIronInstance = (AppIron) method;
                        } catch (Throwable targetEx) {
                            Throwable cause = targetEx.getCause();
                            if (cause != null) throw cause;
                            throw targetEx;
                        }
                        Object target2 = target;
                        String ironArgument;
                        try {
                            Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                            Object[] args = new Object[]{target2};
                            Object method = checkerClass.getDeclaredMethod("notify", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102')).invoke(null, args);
                            ironArgument = (String) method;
                        } catch (Throwable targetEx) {
                            Throwable cause = targetEx.getCause();
                            if (cause != null) throw cause;
                            throw targetEx;
                        }
                        result = appIronInstance.authenticate(ironArgument);
                        if (!buildString(new char[]{}, '\uf84f', 0, new char[]{}, new char[]{}).intern().equals(result)) {
                            break resolved;
                        }
                    } catch (Exception initialEx) {
                        error = initialEx;
                        break failed;
                    }
                    int nextA = counterA + 109;
                    counterC = nextA % 128;
                    int remainderA = nextA % 2;
                    firstCheck: {
                        try {
                            Object holder = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                            Object context;
                            try {
                                Class<?> holderClass = (Class<?>) ClassResolver.resolve(10, 4304, '\udb3f');
                                context = holderClass.getMethod("INotificationSideChannel").invoke(holder);
                            } catch (Throwable targetEx) {
                                Throwable cause = targetEx.getCause();
                                if (cause != null) throw cause;
                                throw targetEx;
                            }
                            boolean resultFlag;
                            try {
                                Class<?> utilClass = (Class<?>) ClassResolver.resolve(19, 7371, '\u0000');
                                Object[] args = new Object[]{context};
                                Object check = utilClass.getMethod("notify", Context.class).invoke(null, args);
                                boolean intermediate = ((Boolean) check).booleanValue();
                                resultFlag = !intermediate;
                            } catch (Throwable targetEx) {
                                Throwable cause = targetEx.getCause();
                                if (cause != null) throw cause;
                                throw targetEx;
                            }
                            if (resultFlag) {
                                break firstCheck;
                            }
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                        int nextA2 = counterA + 5;
                        counterC = nextA2 % 128;
                        int remainderA2 = nextA2 % 2;
                        try {
                            if (remainderA2 != 0) {
                                result = buildString(new char[]{}, '\u0000', 1069262284, new char[]{}, new char[]{}).intern();
                                break firstCheck;
                            }
                            result = buildString(new char[]{}, '\u0000', 1069262284, new char[]{}, new char[]{}).intern();
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                        try {
                            // Deliberately dereferences null, so this path always ends in the error report
                            ((VerificationThread) null).baseHashCode();
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    }
                    secondCheck: {
                        try {
                            Object holder = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                            Object context;
                            try {
                                Class<?> holderClass = (Class<?>) ClassResolver.resolve(10, 4304, '\udb3f');
                                context = holderClass.getMethod("INotificationSideChannel").invoke(holder);
                            } catch (Throwable targetEx) {
                                Throwable cause = targetEx.getCause();
                                if (cause != null) throw cause;
                                throw targetEx;
                            }
                            boolean resultFlag2;
                            try {
                                Class<?> utilClass = (Class<?>) ClassResolver.resolve(19, 7371, '\u0000');
                                Object[] args = new Object[]{context};
                                Object check = utilClass.getMethod("INotificationSideChannel", Context.class).invoke(null, args);
                                resultFlag2 = ((Boolean) check).booleanValue();
                            } catch (Throwable targetEx) {
                                Throwable cause = targetEx.getCause();
                                if (cause != null) throw cause;
                                throw targetEx;
                            }
                            if (!resultFlag2) {
                                break secondCheck;
                            }
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                        int nextA3 = counterA + 13;
                        counterC = nextA3 % 128;
                        int remainderA3 = nextA3 % 2;
                        try {
                            result = buildString(new char[]{}, '\u597b', -498184147, new char[]{}, new char[]{}).intern();
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    }
                    thirdCheck: {
                        try {
                            Object holder = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                            Object context;
                            try {
                                Class<?> holderClass = (Class<?>) ClassResolver.resolve(10, 4304, '\udb3f');
                                context = holderClass.getMethod("INotificationSideChannel").invoke(holder);
                            } catch (Throwable targetEx) {
                                Throwable cause = targetEx.getCause();
                                if (cause != null) throw cause;
                                throw targetEx;
                            }
                            boolean resultFlag3;
                            try {
                                Class<?> utilClass = (Class<?>) ClassResolver.resolve(19, 7371, '\u0000');
                                Object[] args = new Object[]{context};
                                Object check = utilClass.getMethod("onTransact", Context.class).invoke(null, args);
                                resultFlag3 = ((Boolean) check).booleanValue();
                            } catch (Throwable targetEx) {
                                Throwable cause = targetEx.getCause();
                                if (cause != null) throw cause;
                                throw targetEx;
                            }
                            if (!resultFlag3) {
                                break thirdCheck;
                            }
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                        int nextC = counterC + 87;
                        counterA = nextC % 128;
                        int remainderC = nextC % 2;
                        try {
                            result = buildString(new char[]{}, '\u0000', 1683694058, new char[]{}, new char[]{}).intern();
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    }
                    try {
                        Object holder = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                        Object context;
                        try {
                            Class<?> holderClass = (Class<?>) ClassResolver.resolve(10, 4304, '\udb3f');
                            context = holderClass.getMethod("INotificationSideChannel").invoke(holder);
                        } catch (Throwable targetEx) {
                            Throwable cause = targetEx.getCause();
                            if (cause != null) throw cause;
                            throw targetEx;
                        }
                        boolean hasFlag;
                        try {
                            Class<?> utilClass = (Class<?>) ClassResolver.resolve(19, 7371, '\u0000');
                            Object[] args = new Object[]{context};
                            Object check = utilClass.getMethod("asInterface", Context.class).invoke(null, args);
                            hasFlag = ((Boolean) check).booleanValue();
                        } catch (Throwable targetEx) {
                            Throwable cause = targetEx.getCause();
                            if (cause != null) throw cause;
                            throw targetEx;
                        }
                        if (!hasFlag) {
                            break resolved;
                        }
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    int nextA4 = counterA + 113;
                    counterC = nextA4 % 128;
                    int remainderA4 = nextA4 % 2;
                    try {
                        result = buildString(new char[]{}, '\ud932', 1374800358, new char[]{}, new char[]{}).intern();
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                }
                try {
                    Object targetLocal = target;
                    try {
                        Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                        Object[] args = new Object[]{targetLocal, null};
                        checkerClass.getDeclaredMethod("cancel", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'), VerificationThread.class).invoke(null, args);
                    } catch (Throwable targetEx) {
                        Throwable cause = targetEx.getCause();
                        if (cause != null) throw cause;
                        throw targetEx;
                    }
                    Object target3 = target;
                    Object pendingRunnable;
                    try {
                        Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                        Object[] args = new Object[]{target3};
                        pendingRunnable = checkerClass.getDeclaredMethod("cancelAll", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102')).invoke(null, args);
                    } catch (Throwable targetEx) {
                        Throwable cause = targetEx.getCause();
                        if (cause != null) throw cause;
                        throw targetEx;
                    }
                    if (pendingRunnable != null) {
                        Object target4 = target;
                        Handler handlerInstance;
                        try {
                            Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                            Object[] args = new Object[]{target4};
                            Object method = checkerClass.getDeclaredMethod("INotificationSideChannel$Default", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102')).invoke(null, args);
                            handlerInstance = (Handler) method;
                        } catch (Throwable targetEx) {
                            Throwable cause = targetEx.getCause();
                            if (cause != null) throw cause;
                            throw targetEx;
                        }
                        Object target5 = target;
                        Runnable runnableInstance;
                        try {
                            Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                            Object[] args = new Object[]{target5};
                            Object method = checkerClass.getMethod("cancelAll", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102')).invoke(null, args);
                            runnableInstance = (Runnable) method;
                        } catch (Throwable targetEx) {
                            Throwable cause = targetEx.getCause();
                            if (cause != null) throw cause;
                            throw targetEx;
                        }
                        handlerInstance.removeCallbacks(runnableInstance);
                    }
                } catch (Exception ex) {
                    error = ex;
                    break failed;
                }
                try {
                    Object targetLocal2 = target;
                    boolean sendRequest;
                    try {
                        Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                        Object[] args = new Object[]{targetLocal2, result, false};
                        Object check = checkerClass.getMethod("cancelAll", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'), String.class, boolean.class).invoke(null, args);
                        sendRequest = ((Boolean) check).booleanValue();
                    } catch (Throwable targetEx) {
                        Throwable cause = targetEx.getCause();
                        if (cause != null) throw cause;
                        throw targetEx;
                    }
                    if (sendRequest) {
                        Object target6 = target;
                        AppIron appIronInstance2;
                        try {
                            Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                            Object[] args2 = new Object[]{target6};
                            Object method = checkerClass.getDeclaredMethod("cancel", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102')).invoke(null, args2);
                            appIronInstance2 = (AppIron) method;
                        } catch (Throwable targetEx) {
                            Throwable cause = targetEx.getCause();
                            if (cause != null) throw cause;
                            throw targetEx;
                        }
                        String sessionId = appIronInstance2.getSessionId();
                        Object target7 = target;
                        AppIron appIronInstance3;
                        try {
                            Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                            Object[] args3 = new Object[]{target7};
                            Object method = checkerClass.getMethod("cancel", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102')).invoke(null, args3);
                            appIronInstance3 = (AppIron) method;
                        } catch (Throwable targetEx) {
                            Throwable cause = targetEx.getCause();
                            if (cause != null) throw cause;
                            throw targetEx;
                        }
                        String encodedToken = URLEncoder.encode(appIronInstance3.getToken());

                        Observable<String> observable;
                        try {
                            Class<?> apiClass = (Class<?>) ClassResolver.resolve(15, 4387, '\u337f');
                            Object[] args4 = new Object[]{sessionId, encodedToken};
                            Object obsResult = apiClass.getMethod("notify", String.class, String.class).invoke(null, args4);
                            observable = (Observable<String>) obsResult;
                        } catch (Throwable targetEx) {
                            Throwable cause = targetEx.getCause();
                            if (cause != null) throw cause;
                            throw targetEx;
                        }

                        observable.subscribe(new Observer<String>() {
                            private static int counterA;
                            private static int counterB;
                            private static int[] codes;

                            private String lastPayload;
                            static {
                                counterB = 1;
                                codes = new int[]{};
                            }

                            {
                                this.lastPayload = "";
                            }

                            @Override
                            public final void onSubscribe(Disposable d) {
                                int nextC = counterA + 53;
                                counterB = nextC % 128;
                                int remainder = nextC % 2;
                            }

                            @Override
                            public final void onNext(String responseBody) {
                                try {
                                    int nextC = counterA + 39;
                                    counterB = nextC % 128;
                                    int remainder = nextC % 2;
                                    String tmpText = responseBody;
                                    lastPayload = "";
                                    parsed: {
                                        try {
                                            String[] splitParts = tmpText.split("\\|");
                                            String firstPart = splitParts[0];
                                            String secondPart = splitParts[1];
                                            String thirdPart = splitParts[2];
                                            lastPayload = secondPart;
                                        } catch (Exception ex2) {
                                            break parsed;
                                        }
                                        int nextB = counterB + 85;
                                        counterA = nextB % 128;
                                        int remainderB = nextB % 2;
                                    }
                                    if (!decode(4, new int[]{}).intern().equals(lastPayload)) {
                                        Map<String, Object> updatePayload = new HashMap<>();
                                        String sessionKey = decode(3, new int[]{}).intern();
                                        Object targetInstance = target;
                                        AppIron appInstance2;
                                        try {
                                            Object[] args = new Object[]{targetInstance};
                                            Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                                            Object res1 = checkerClass.getMethod("cancel", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102')).invoke(null, args);
                                            appInstance2 = (AppIron) res1;
                                        } catch (Throwable throwable2) {
                                            Throwable causeIn2 = throwable2.getCause();
                                            if (causeIn2 != null) throw causeIn2;
                                            throw throwable2;
                                        }
                                        String sessionId2 = appInstance2.getSessionId();
                                        updatePayload.put(sessionKey, sessionId2);

                                        String tokenKey = decode(5, new int[]{}).intern();
                                        Object targetInstance3 = target;
                                        AppIron appIron3;
                                        try {
                                            Object[] args = new Object[]{targetInstance3};
                                            Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                                            Object res2 = checkerClass.getMethod("cancel", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102')).invoke(null, args);
                                            appIron3 = (AppIron) res2;
                                        } catch (Throwable targetEx3) {
                                            Throwable cause = targetEx3.getCause();
                                            if (cause != null) throw cause;
                                            throw targetEx3;
                                        }
                                        String encodedToken2 = URLEncoder.encode(appIron3.getToken());
                                        updatePayload.put(tokenKey, encodedToken2);
                                        String extraKey = decode(4, new int[]{}).intern();
                                        Object targetInstance4 = target;
                                        Object payloadObject;
                                        try {
                                            Object[] args = new Object[]{targetInstance4};
                                            Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                                            payloadObject = checkerClass.getMethod("INotificationSideChannel", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102')).invoke(null, args);
                                        } catch (Throwable throwable2) {
                                            Throwable causeIn2 = throwable2.getCause();
                                            if (causeIn2 != null) throw causeIn2;
                                            throw throwable2;
                                        }
                                        updatePayload.put(extraKey, payloadObject);
                                        Object targetInstance5 = target;
                                        String endpoint;
                                        try {
                                            Object[] args = new Object[]{targetInstance5};
                                            Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                                            Object castResult = checkerClass.getMethod("setDefaultImpl", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102')).invoke(null, args);
                                            endpoint = (String) castResult;
                                        } catch (Throwable targetEx) {
                                            Throwable cause = targetEx.getCause();
                                            if (cause != null) throw cause;
                                            throw targetEx;
                                        }
                                        Reporter.send(endpoint, updatePayload);
                                    }
                                    int nextCounter = counterB + 27;
                                    counterA = nextCounter % 128;
                                    if ((nextCounter % 2 != 0 ? 29 : 81) != 81) {
                                        int zero = 89 / 0;
                                        return;
                                    }
                                } catch (Throwable undeclared) {
                                    throw rethrow(undeclared);
                                }
                            }

                            @Override
                            public final void onError(Throwable w) {
                                try {
                                    int nextB = counterB + 31;
                                    counterA = nextB % 128;
                                    int remainder = nextB % 2;
                                    w.printStackTrace();
                                    Object target3 = target;
                                    try {
                                        Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                                        Object[] args3 = new Object[]{target3, null};
                                        checkerClass.getDeclaredMethod("INotificationSideChannel", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'), RequestHandle.class).invoke(null, args3);
                                    } catch (Throwable ex2) {
                                        Throwable innerEx = ex2.getCause();
                                        if (innerEx != null) throw innerEx;
                                        throw ex2;
                                    }
                                    int nextB2 = counterB + 97;
                                    counterA = nextB2 % 128;
                                    int remainder2 = nextB2 % 2;
                                } catch (Throwable undeclared) {
                                    throw rethrow(undeclared);
                                }
                            }

                            @Override
                            public final void onComplete() {
                                try {
                                    int nextBVal = counterB + 85;
                                    counterA = nextBVal % 128;
                                    int remainder = nextBVal % 2;
                                    Object innerTarget = target;
                                    try {
                                        Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                                        Object[] paramsArray = new Object[]{innerTarget, null};
                                        checkerClass.getMethod("INotificationSideChannel",
                                                (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'),
                                                RequestHandle.class).invoke(null, paramsArray);
                                    } catch (Throwable invocationError) {
                                        Throwable cause = invocationError.getCause();
                                        if (cause != null) throw cause;
                                        throw invocationError;
                                    }
                                    Object mainInstance = target;
                                    String localString = lastPayload;

                                    try {
                                        Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                                        Object[] paramArray = new Object[]{mainInstance, localString, true};
                                        Object invokeResult = checkerClass.getMethod("cancelAll",
                                                (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'),
                                                String.class,
                                                boolean.class).invoke(null, paramArray);
                                        ((Boolean) invokeResult).booleanValue();
                                    } catch (Throwable invocationEx) {
                                        Throwable cause = invocationEx.getCause();
                                        if (cause != null) throw cause;
                                        throw invocationEx;
                                    }
                                    int nextMod = counterB + 15;
                                    counterA = nextMod % 128;
                                    nextMod = nextMod % 2;
                                } catch (Throwable undeclared) {
                                    throw rethrow(undeclared);
                                }
                            }

                            // Decodes an obfuscated string of the given length
                            private static String decode(int length, int[] codesArr) {
                                int nextA = counterB + 59;
                                counterA = nextA % 128;
                                int remainder = nextA % 2;
                                char[] buffer = new char[4];
                                char[] resultBuf = new char[codesArr.length << 1];
                                int[] clonedCodes = (int[]) codes.clone();
                                int zero = 0;
                                for (int idx = 0; (idx < codesArr.length ? 94 : 28) != 28; idx += 2) {
                                    int nextB = counterA + 27;
                                    counterB = nextB % 128;
                                    int remainderB = nextB % 2;
                                    buffer[0] = (char) (codesArr[idx] >> 16);
                                    buffer[1] = (char) codesArr[idx];
                                    int next = idx + 1;
                                    buffer[2] = (char) (codesArr[next] >> 16);
                                    buffer[3] = (char) codesArr[next];
                                    BlockCipher.process(buffer, clonedCodes, false);
                                    int v2 = idx << 1;
                                    resultBuf[v2] = buffer[0];
                                    resultBuf[v2 + 1] = buffer[1];
                                    resultBuf[v2 + 2] = buffer[2];
                                    resultBuf[v2 + 3] = buffer[3];
                                }
                                String outStr = new String(resultBuf, 0, length);
                                int nextB2 = counterB + 19;
                                counterA = nextB2 % 128;
                                if ((nextB2 % 2 != 0 ? 1 : zero) != 1) {
                                    return outStr;
                                }
                                int dummy = ((Object[]) null).length;
                                return outStr;
                            }

                            private <T extends Throwable> RuntimeException rethrow(Throwable param1) throws T {
                                throw (T) param1;
                            }
                        });
                        return;
                    }

                    Map<String, Object> paramsMap = new HashMap<>();
                    String sessionKey = buildString(new char[]{}, '\u12e3', 154164052, new char[]{}, new char[]{}).intern();
                    Object targetInstance6 = target;
                    AppIron app6;
                    try {
                        Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                        Object[] methodArgs = new Object[]{targetInstance6};
                        Object res = checkerClass.getMethod("cancel", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102')).invoke(null, methodArgs);
                        app6 = (AppIron) res;
                    } catch (Throwable targetEx) {
                        Throwable cause = targetEx.getCause();
                        if (cause != null) throw cause;
                        throw targetEx;
                    }
                    paramsMap.put(sessionKey, app6.getSessionId());
                    String tokenKey = buildString(new char[]{}, '\u2bd3', 1166185635, new char[]{}, new char[]{}).intern();
                    Object targetInstance7 = target;
                    AppIron app7;
                    try {
                        Object[] methodArgs2 = new Object[]{targetInstance7};
                        Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                        Object resultObj = checkerClass.getMethod("cancel", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102')).invoke(null, methodArgs2);
                        app7 = (AppIron) resultObj;
                    } catch (Throwable targetEx2) {
                        Throwable cause = targetEx2.getCause();
                        if (cause != null) throw cause;
                        throw targetEx2;
                    }
                    String encodedTok = URLEncoder.encode(app7.getToken());
                    paramsMap.put(tokenKey, encodedTok);
                    String extraKey = buildString(new char[]{}, '\u6e14', 0, new char[]{}, new char[]{}).intern();
                    Object targetInstance8 = target;
                    Object extraValue;
                    try {
                        Object[] methodArgs3 = new Object[]{targetInstance8};
                        Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                        extraValue = checkerClass.getDeclaredMethod("INotificationSideChannel", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102')).invoke(null, methodArgs3);
                    } catch (Throwable targetEx3) {
                        Throwable cause = targetEx3.getCause();
                        if (cause != null) throw cause;
                        throw targetEx3;
                    }
                    paramsMap.put(extraKey, extraValue);
                    Object targetInstance9 = target;
                    String endpoint;
                    try {
                        Object[] methodArgs4 = new Object[]{targetInstance9};
                        Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                        Object resultObj3 = checkerClass.getDeclaredMethod("setDefaultImpl", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102')).invoke(null, methodArgs4);
                        endpoint = (String) resultObj3;
                    } catch (Throwable targetEx4) {
                        Throwable cause = targetEx4.getCause();
                        if (cause != null) throw cause;
                        throw targetEx4;
                    }
                    Reporter.send(endpoint, paramsMap);
                    Object innerTarget = target;
                    try {
                        Object[] innerArgs = new Object[]{innerTarget, null};
                        Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                        checkerClass.getMethod("cancel", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'), VerificationThread.class).invoke(null, innerArgs);
                    } catch (Throwable innerEx) {
                        Throwable cause = innerEx.getCause();
                        if (cause != null) throw cause;
                        throw innerEx;
                    }
                    Object targetInstance10 = target;
                    try {
                        Object[] args = new Object[]{targetInstance10, result, true};
                        Class<?> checkerClass = (Class<?>) ClassResolver.resolve(10, 7361, '\ua102');
                        Object invRes = checkerClass.getDeclaredMethod("cancelAll", (Class<?>) ClassResolver.resolve(10, 7361, '\ua102'), String.class, boolean.class).invoke(null, args);
                        ((Boolean) invRes).booleanValue();
                        return;
                    } catch (Throwable cause) {
                        Throwable inner = cause.getCause();
                        if (inner != null) throw inner;
                        throw cause;
                    }
                } catch (Exception ex5) {
                    error = ex5;
                }
            }
            error.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Decodes an obfuscated string
    private static String buildString(char[] mask, char offset, int shift, char[] codes, char[] chars) {
        char[] clonedCodes = (char[]) codes.clone();
        char[] clonedMask = (char[]) mask.clone();
        clonedCodes[0] = (char) (offset ^ clonedCodes[0]);
        clonedMask[2] += (char) shift;

        int length = chars.length;
        char[] resultArr = new char[length];
        int count = 0;
        while ((count < length ? 0 : 1) == 0) {
            int rightLess = counterC + 27;
            counterA = rightLess % 128;
            if ((rightLess % 2 != 0 ? 0 : 1) != 1) {
                KeyStream.advance(clonedCodes, clonedMask, count);
                resultArr[count] = (char) (int) (((chars[count] & clonedCodes[(count >>> 3) / 3]) * longKey | counterB) + charKey);
                count += 117;
                continue;
            }
            KeyStream.advance(clonedCodes, clonedMask, count);
            resultArr[count] = (char) (int) (chars[count] ^ clonedCodes[(count + 3) % 4] ^ longKey ^ counterB ^ charKey);
            count++;
        }
        String outStr = new String(resultArr);
        int next = counterA + 47;
        counterC = next % 128;
        int quotient = next % 2;
        return outStr;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
