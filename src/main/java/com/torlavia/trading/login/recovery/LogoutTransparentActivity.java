/*
 * Runs a logout step behind a window with no title that ignores touches, blurs what is behind it
 * and keeps the screen on. It then works through members found by reflection on classes returned
 * by ClassTable.lookup, stops LoginService, shows a short toast and finishes. The static counter
 * and stateIndex are shared by onCreate and decryptString and rewritten each time either runs. Any
 * throwable, checked ones from reflection included, leaves onCreate through rethrowUnchecked.
 */
package com.torlavia.trading.login.recovery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import common.ClassTable;
import common.KeySchedule;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class LogoutTransparentActivity extends Activity {
    /**
     * counter and stateIndex are static, so what onCreate and decryptString write into them
     * carries over between instances of this activity in the same process.
     */
    private static int                          counter     = 1;
    private static int                          salt;
    private static long                         cipherKey   = 8941894775304389358l;
    private static char                         keyChar;
    private static int                          stateIndex;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        try {
            // stateIndex comes from counter modulo 128; with the starting counter of 1 it becomes
            // (1 + 63) % 128 = 64.
            stateIndex = (counter + 63) % 128;
            // requestWindowFeature must be called before any content is set, so the window setup
            // sits directly after super.onCreate.
            super.onCreate(savedInstanceState);

            requestWindowFeature(Window.FEATURE_NO_TITLE);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                    WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

            WindowManager.LayoutParams params;
            Window mWindow;
            mWindow = getWindow();
            params = mWindow.getAttributes();
            params.width = 0;
            params.height = 0;

            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // getField only finds public fields, and reading it with a null receiver requires
            // cancelAll to be static; its value becomes the receiver of cancel.
            Class klass = (Class) ClassTable.lookup(9, 4295, (char) 32378);
            Field field = klass.getField("cancelAll");
            Object obj1 = field.get(null);
            Object obj2 = null;
            try {
                Class ownerClass = (Class) ClassTable.lookup(9, 4295, (char) 32378);
                Method method1 = ownerClass.getMethod("cancel");
                // A failure inside the called method arrives wrapped in InvocationTargetException,
                // so getCause unwraps it and the original throwable propagates; a reflection
                // failure with no cause is rethrown unchanged.
                obj2 = method1.invoke(obj1);
            } catch (Throwable e) {
                Throwable throwable = e.getCause();
                if (null != throwable) {
                    throw throwable;
                } else {
                    throw e;
                }
            }


            boolean result = false;
            try {
                Class klass1 = (Class) ClassTable.lookup(45, 6140, (char) 0);
                Method method1 = klass1.getMethod("search",
                        new Class[0]);
                // The return value of search is cast to Boolean and unboxed, and it alone decides
                // whether the two later calls run on obj2.
                result = ((Boolean) method1.invoke(obj2)).booleanValue();
            } catch (Throwable e) {
                Throwable throwable = e.getCause();
                if (null != throwable) {
                    throw throwable;
                } else {
                    throw e;
                }
            }


            // The two no-argument methods run on the same obj2, in this order, only when search
            // returned true.
            if (result) {
                try {
                    Class klass1 = (Class) ClassTable.lookup(45, 6140, (char) 0);
                    Method method1 = klass1.getMethod("onConnectionSuspended",
                            new Class[0]);
                    method1.invoke(obj2);
                } catch (Throwable e) {
                    Throwable throwable = e.getCause();

                    if (null != throwable) {
                        throw throwable;
                    } else {
                        throw e;
                    }
                }
                try {
                    Class klass2 = (Class) ClassTable.lookup(45, 6140, (char) 0);
                    Method method2 = klass2.getMethod("MediaBrowserCompat$ConnectionCallback$StubApi21",
                            new Class[0]);
                    method2.invoke(obj2);
                } catch (Throwable e) {
                    Throwable throwable = e.getCause();

                    if (null != throwable) {
                        throw throwable;
                    } else {
                        throw e;
                    }
                }
            }

            Intent intent = new Intent(LogoutTransparentActivity.this, LoginService.class);
            // stopService stops LoginService no matter how many times it was started, and does
            // nothing if it is not running.
            getApplicationContext().stopService(intent);

            // The toast text comes from decryptString and is interned before the toast shows it.
            Toast.makeText(getApplicationContext(),
                    decryptString(new char[]{}, (char) 0, -1828241973, new char[]{}, new char[]{}).intern(),
                    Toast.LENGTH_SHORT).show();
            // The toast is tied to the application context, so it stays on screen after finish
            // closes the activity.
            finish();
            // counter is recomputed from stateIndex, which decryptString has also written, so the
            // new value depends on that call; both stay within 0 to 127 because of the modulo 128.
            counter = (stateIndex + 25) % 128;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, goes through rethrowUnchecked, so onCreate needs no
            // throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds a string of res.length chars by combining each res element with key arrays prepared
     * from msgnVal and operationKey and with the static cipherKey, salt and keyChar fields.
     */
    private static String decryptString(char[] operationKey, char qrySeq, int retVal,
                                        char[] msgnVal,
                                        char[] res) {
        String strRes;
        try {
            stateIndex = (counter + 11) % 128;
            // The arrays are cloned so the caller's arrays stay unchanged; msgnVal needs at least
            // one element and operationKey at least three for the next two writes.
            char[] msgnVal2 = (char[]) msgnVal.clone();
            char[] operationKey2 = (char[]) operationKey.clone();
            msgnVal2[0] = (char) (msgnVal2[0] ^ qrySeq);
            operationKey2[2] += (char) retVal;
            char[] clearTextChars = new char[res.length];
            for (int i = 0; i < clearTextChars.length; ) {
                stateIndex = (counter + 51) % 128;
                // counter is not changed inside the loop, so the parity of counter + 51 is fixed
                // and every pass takes the same branch.
                if ((counter + 51) % 2 != 0) {
                    KeySchedule.advance(msgnVal2, operationKey2, i);
                    clearTextChars[i] = (char) (int) (
                            (((res[i] & msgnVal2[i << 3 >> 3])
                                    +
                                    cipherKey) * salt)
                                    / keyChar
                    );
                    // This branch moves i forward by 123, so it writes only positions 0, 123, 246
                    // and so on, and the other chars stay 0.
                    i += 123;
                } else {
                    try {

                        // KeySchedule.advance receives both key copies and the current position
                        // before each char is produced.
                        KeySchedule.advance(msgnVal2,
                                operationKey2, i);
                        // The char is res[i] XORed with msgnVal2[(i + 3) % 4] and the low 16 bits
                        // of cipherKey, salt and keyChar; at i = 0 it uses msgnVal2[3], so msgnVal
                        // needs at least four elements.
                        char c6 = (char) (
                                (res[i] ^ msgnVal2[(i + 3) % 4]
                                        ^ cipherKey
                                        ^ salt
                                        ^ keyChar
                                )
                        );

                        clearTextChars[i] = c6;
                        i++;
                    } catch (Exception ex) {
                        throw ex;
                    }
                }
                stateIndex = (counter + 81) % 128;
            }

            // Positions the loop did not write stay as char 0 in the result.
            strRes = new String(clearTextChars);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
        return strRes;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged, checked or not,
        // and no RuntimeException is ever returned; callers write throw rethrowUnchecked(...) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
