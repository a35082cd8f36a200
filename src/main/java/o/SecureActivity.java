/*
 * Base activity for secured screens. onCreate parses an optional JSON intent extra into result,
 * finds the current firm (restoring it from preferences and finishing if none is set), and builds
 * a CertificationLoginManager and a loading dialog. Later lifecycle callbacks drive that manager:
 * onPause pauses a running session unless skipLogin is set, onResume resumes a paused one, and
 * onDestroy marks it destroyed, clears its references and sends it two messages. Registered with
 * HgStateMonitor, it shows and hides the loading dialog. The static counters are shared by every
 * instance and by decode.
 */
package o;

import android.os.Bundle;

import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.certification.CertificationLoginManager;
import com.google.gson.internal.Primitives;

import common.HgStateMonitor;

import java.io.StringReader;

public abstract class SecureActivity extends BaseActivity implements HgStateMonitor.Listener {

    // Branch counters; some of the branches they select throw on purpose.
    private static int sFlowSeed = 1;
    /**
     * Each update takes the other counter plus a constant modulo 128, so values stay in 0..127;
     * the parity of the sum before the modulo picks a branch.
     */
    private static int sFlowState;
    /**
     * Each decode call clones this table, so changes made by CharCipher.transform stay local to
     * that call.
     */
    private static int[] sKeys = {};

    /**
     * Set at the end of onCreate; the lifecycle methods below dereference it without a null check.
     */
    public CertificationLoginManager loginManager;
    /**
     * Stays null when the extra is missing or reading it fails.
     */
    public Object result;
    /**
     * When true, onPause leaves the login session's status alone.
     */
    public boolean skipLogin;
    /**
     * The HG callbacks check it for null before use.
     */
    private LoadingDialog loadingDialog;

    public SecureActivity() {
        skipLogin = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            try {
                // Any exception from reading or parsing the extra is caught below and only
                // printed, leaving result as it was.
                String extra = getIntent().getStringExtra(decode(getResources().getString(2131820602).substring(0, 14).codePointAt(3) - 48154, new int[]{}).intern());
                JsonConverter converter = JsonProvider.get();
                Class resultClass = (Class) ReflectionHelper.loadClass(10, 4537, '\ucba6');
                Object parsed;
                if (extra == null) {
                    parsed = null;
                } else {
                    parsed = converter.fromJson(new StringReader(extra), resultClass);
                    sFlowState = (sFlowSeed + 85) % 128;
                }
                // Primitives.wrap gives the boxed type for a primitive class and the class itself
                // otherwise; Class.cast passes null through, so a missing extra stores null.
                result = Primitives.wrap(resultClass).cast(parsed);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Calling get with null reads a static field of the reflectively loaded class.
            Object holder = ((Class) ReflectionHelper.loadClass(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class) ReflectionHelper.loadClass(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(holder, null);
            } catch (Throwable e) {
                // Unwrap the failure of the reflective call
                Throwable cause = e.getCause();
                // When the failure carries a cause, as InvocationTargetException does, that cause
                // is thrown instead of the wrapper.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SecurityFirmManager.Firm firm = manager.currentFirm;
            String firmCode;
            // With no current firm, the firm code saved in preferences is used instead.
            if (firm == null) {
                sFlowState = (sFlowSeed + 77) % 128;
                Object prefsSource = ((Class) ReflectionHelper.loadClass(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                PrefsHolder prefsHolder;
                try {
                    prefsHolder = (PrefsHolder) ((Class) ReflectionHelper.loadClass(9, 4295, '\u7e7a')).getMethod("cancelAll", null).invoke(prefsSource, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String key = decode(getPackageName().codePointAt(9) - 79, new int[]{}).intern();
                // A missing preference entry leaves firmCode null.
                firmCode = prefsHolder.prefs.getString(key, null);
                Object managerSource = ((Class) ReflectionHelper.loadClass(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager restoredManager;
                try {
                    restoredManager = (SecurityFirmManager) ((Class) ReflectionHelper.loadClass(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerSource, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Restore the firm saved in preferences and close this screen
                restoredManager.setCurrentFirm(restoredManager.firms.get(firmCode));
                // finish only schedules closing; onCreate continues, so loginManager and
                // loadingDialog are still built with the restored code.
                finish();
            } else {
                firmCode = firm.code;
            }
            this.loginManager = new CertificationLoginManager(this, firmCode);
            this.loadingDialog = new LoadingDialog(this);
        } catch (Throwable throwable) {
            // Checked reflective exceptions escape onCreate unchanged through this rethrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onResume() {
        // Worked case: with sFlowSeed at 1, i is 86, which is even, so the first branch runs and
        // sFlowState becomes 86.
        int i = sFlowSeed + 85;
        sFlowState = i % 128;
        if (i % 2 == 0) {
            super.onResume();
            CertificationLoginManager certificationLoginManager = this.loginManager;
            // Only a PAUSED manager is resumed; other statuses are left as they are.
            if (certificationLoginManager.status == CertificationLoginManager.Status.PAUSED) {
                certificationLoginManager.resume();
            }
        } else {
            super.onResume();
            CertificationLoginManager certificationLoginManager2 = this.loginManager;
            CertificationLoginManager.Status status = certificationLoginManager2.status;
            ((SecureActivity) null).superHashCode();
            if (status == CertificationLoginManager.Status.PAUSED) {
                certificationLoginManager2.resume();
            }
        }
        // Registration lets onHGShow and onHGHide reach this activity; onDestroy removes it.
        HgStateMonitor.register(this);
        NavItemSelectedListener.INotificationSideChannel$Default(this);
        sFlowState = (sFlowSeed + 31) % 128;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission request's code, names and results are not read here.
        int i = sFlowState + 33;
        sFlowSeed = i % 128;
        NavItemSelectedListener.INotificationSideChannel$Default(this);
        if (i % 2 == 0) {
            ((SecureActivity) null).superHashCode();
        }
        int j = sFlowSeed + 7;
        sFlowState = j % 128;
        if (j % 2 == 0) {
            return;
        }
        // Throws ArithmeticException
        int quotient = 58 / 0;
    }

    @Override
    public void onPause() {
        sFlowState = (sFlowSeed + 3) % 128;
        super.onPause();
        // With skipLogin set, the session keeps its status across pause.
        if (!this.skipLogin) {
            sFlowState = (sFlowSeed + 1) % 128;
            // Only RUNNING moves to PAUSED, the one status onResume resumes.
            if (this.loginManager.status == CertificationLoginManager.Status.RUNNING) {
                sFlowState = (sFlowSeed + 19) % 128;
                this.loginManager.setStatus(CertificationLoginManager.Status.PAUSED);
            }
        }
        // This static dialog is dismissed on pause only when it is non-null and showing.
        if (NavItemSelectedListener.cancel != null) {
            int i = sFlowSeed + 21;
            sFlowState = i % 128;
            if (i % 2 != 0) {
                boolean showing = NavItemSelectedListener.cancel.isShowing();
                ((SecureActivity) null).superHashCode();
                if (!showing) {
                    return;
                }
            } else if (!NavItemSelectedListener.cancel.isShowing()) {
                return;
            }
            int j = sFlowState + 111;
            sFlowSeed = j % 128;
            if (j % 2 == 0) {
                NavItemSelectedListener.cancel.dismiss();
                int length = ((Object[]) null).length;
            } else {
                NavItemSelectedListener.cancel.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        sFlowSeed = (sFlowState + 83) % 128;
        super.onDestroy();
        // The status is set to DESTROYED before the context and the other references are nulled
        // and the retry count is reset, so the manager no longer holds this activity.
        this.loginManager.setStatus(CertificationLoginManager.Status.DESTROYED);
        this.loginManager.context = null;
        this.loginManager.listener = null;
        this.loginManager.callback = null;
        this.loginManager.certificate = null;
        this.loginManager.certificate = null;
        this.loginManager.session = null;
        this.loginManager.retryCount = 0;
        // Two messages follow the clearing; the second one's text comes from decodeString.
        MessageSender.send(this.loginManager, "SESSION_OUT");
        MessageSender.send(this.loginManager, CertificationLoginManager.decodeString((byte) 21, 37, new char[]{}).intern());
        HgStateMonitor.unregister(this);
        sFlowState = (sFlowSeed + 113) % 128;
    }

    @Override
    public void onHGShow() {
        // The null check covers an HG event arriving before onCreate builds the dialog; a dialog
        // already showing is not shown again.
        if (this.loadingDialog != null) {
            int i = sFlowSeed + 113;
            sFlowState = i % 128;
            if (i % 2 != 0) {
                boolean showing = this.loadingDialog.isShowing();
                ((SecureActivity) null).superHashCode();
                if (showing) {
                    sFlowSeed = (sFlowState + 25) % 128;
                    return;
                }
            } else if (this.loadingDialog.isShowing()) {
                sFlowSeed = (sFlowState + 25) % 128;
                return;
            }
            sFlowState = (sFlowSeed + 79) % 128;
            this.loadingDialog.show();
            sFlowSeed = (sFlowState + 25) % 128;
            return;
        }
        sFlowSeed = (sFlowState + 25) % 128;
    }

    @Override
    public void onHGHide() {
        sFlowSeed = (sFlowState + 73) % 128;
        // Mirror of onHGShow: only a non-null, showing dialog is dismissed.
        if (this.loadingDialog != null) {
            int i = sFlowSeed + 73;
            sFlowState = i % 128;
            if (i % 2 != 0) {
                boolean showing = this.loadingDialog.isShowing();
                ((SecureActivity) null).superHashCode();
                if (!showing) {
                    sFlowState = (sFlowSeed + 65) % 128;
                    return;
                }
            } else if (!this.loadingDialog.isShowing()) {
                sFlowState = (sFlowSeed + 65) % 128;
                return;
            }
            sFlowState = (sFlowSeed + 113) % 128;
            this.loadingDialog.dismiss();
            sFlowState = (sFlowSeed + 65) % 128;
            return;
        }
        sFlowState = (sFlowSeed + 65) % 128;
    }

    /**
     * Unpacks each pair of ints into four chars, high then low 16 bits of each int, runs
     * CharCipher.transform on that block with the cloned keys, and returns the first length chars.
     * For example, an int 0x00410042 gives chars 0x0041 and 0x0042 before the transform. data must
     * hold an even count, since each step reads data[i + 1].
     */
    private static String decode(int length, int[] data) {
        char[] block = new char[4];
        char[] output = new char[data.length << 1];
        int[] keys = (int[]) sKeys.clone();
        int i = 0;
        while (i < data.length) {
            sFlowState = (sFlowSeed + 17) % 128;
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            CharCipher.transform(block, keys, false);
            // Each int yields two chars, so output index is 2i; because i steps by 2, offset steps
            // by 4.
            int offset = i << 1;
            output[offset] = block[0];
            output[offset + 1] = block[1];
            output[offset + 2] = block[2];
            output[offset + 3] = block[3];
            i += 2;
            sFlowSeed = (sFlowState + 61) % 128;
        }
        // A length above twice data.length throws StringIndexOutOfBoundsException; a smaller one
        // drops trailing chars.
        return new String(output, 0, length);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode directly, ignoring any override further down.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
