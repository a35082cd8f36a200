package com.torlavia.trading.manager.certification;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSCertificateManager;
import com.selvetra.ks.KSException;
import com.selvetra.ks.KSNative;
import com.selvetra.ks.KSUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import common.ReflectHelper;
import o.CertificateHandle;
import o.CertificateInfo;
import o.CertificateItem;
import util.SecretBytes;
import util.StoragePaths;

/**
 * The certificates on the device (the NPKI folders of external storage and of the app), the
 * certificate chosen last, and the signing, random and password checks over them. Renewal and
 * export run on their own threads ($3, $4) and report to the listener on the main thread.
 */
public class CertificationManager {

    public enum CertificationResult {
        SUCCESS, FAILURE, READY, UNSUPPORTED
    }

    public interface CertificationCallback {
        void onCertificationResult(CertificationResult result, String title, String message);
    }

    public interface Listener extends CertificationCallback {
    }

    public interface CertificationListener extends CertificationCallback {
    }

    /** KS error code of a wrong certificate password. */
    public static final int WRONG_PASSWORD = -1001;

    private static CertificationManager instance;

    public CertificationCallback listener;
    /** The screen that showMessage shows its dialog on. */
    public Context callback;
    /** The certificate chosen on the selection screen, for the login waiting on it. */
    public CertificateItem selected;
    /** The relay server's info for the export (a hidden class); the certificate centre hands it on. */
    public Object transkeyContextHolder;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized CertificationManager getInstance() {
        if (instance == null) {
            instance = new CertificationManager();
        }
        return instance;
    }

    public static CertificationManager current() {
        return getInstance();
    }

    static Handler getHandler(CertificationManager manager) {
        return manager.handler;
    }

    /** Loads the certificate library's native core once (its absence shows at the first native call). */
    public static void ensureLoaded() {
        KSNative.getInstance();
    }

    public static void init() {
        getInstance();
        ensureLoaded();
    }

    /** Every certificate folder (signCert.der with signPri.key) under the NPKI folders. */
    public List<CertificateItem> loadCertificates(Context context) {
        List<CertificateItem> items = new ArrayList<>();
        collect(new File(StoragePaths.getStorageRoot(android.os.Environment.MEDIA_MOUNTED, "/", context) + "NPKI"), items);
        collect(new File(StoragePaths.getStorageRoot("app", "/", context) + "NPKI"), items);
        return items;
    }

    private static void collect(File dir, List<CertificateItem> items) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        String path = dir.getPath();
        File cert = new File(KSUtil.makeSignCertFilePath(path));
        File key = new File(KSUtil.makeKeyFilePath(path));
        if (cert.isFile() && key.isFile()) {
            try {
                items.add(new CertificateItem(new KSCertificate(KSUtil.readFile(cert.getPath()), path, cert.getPath(), key.getPath())));
            } catch (IOException e) {
                // an unreadable folder is left out of the list
            }
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, items);
            }
        }
    }

    /** The certificate as the certificate screens show it; file is its folder. */
    public static CertificateInfo toInfo(CertificateItem item) {
        CertificateInfo info = new CertificateInfo();
        info.alias = item.name;
        info.ownerName = item.name;
        info.ownerType = item.type;
        info.ownerOrganization = item.owner;
        info.issuer = item.issuer;
        info.serialNumber = item.serial;
        info.date = item.formattedDate();
        if (item.certificate != null) {
            info.file = new File(item.certificate.getPath());
            info.cert = item.certificate;
        }
        return info;
    }

    /** Whether the password opens the private key of the certificate in info's folder. */
    public static boolean verifyPassword(CertificateInfo info, SecretBytes password) {
        String dir = info.file.getPath();
        try {
            KSCertificate certificate = new KSCertificate(KSUtil.readFile(KSUtil.makeSignCertFilePath(dir)), dir,
                    KSUtil.makeSignCertFilePath(dir), KSUtil.makeKeyFilePath(dir));
            return KSCertificateManager.checkPwd(certificate, password);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Changes the chosen certificate's key password to the new one that the keypad took. The
     * keypad's entries are kept by the keypad manager, reached as ChangePasswordFragment reaches it,
     * through the hidden lookup (9, 4295).
     */
    public boolean changePassword(Context context, CertificateItem item) {
        try {
            Object app = ((Class) ReflectHelper.lookupClass(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            ((Class) ReflectHelper.lookupClass(9, 4295, '\u7e7a')).getMethod("onTransact", (Class[]) null).invoke(app, (Object[]) null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("the keypad manager's entries and the change made with them are not in the tree");
    }

    /** A new certificate password and its confirmation: not empty, and the same. */
    public boolean checkCertPassword(Object item, Object password, Object confirm) {
        return isSamePassword(password, confirm);
    }

    public boolean checkTradePassword(Object password, Object confirm) {
        return isSamePassword(password, confirm);
    }

    /** Both keypad entries hold the same, non-empty text. */
    public boolean isSamePassword(Object password, Object confirm) {
        String first = secureText(password);
        return first != null && !first.isEmpty() && first.equals(secureText(confirm));
    }

    /** Signs data with the certificate's key and the handle's password; Base64 without wrapping. */
    public static String sign(CertificateHandle handle, byte[] data) throws KSException {
        return signData(handle, data, handle.password);
    }

    public static String signData(CertificateHandle handle, byte[] data, Object password) throws KSException {
        return signData(handle.certificate, data, password);
    }

    static String signData(CertificateItem item, byte[] data, Object password) throws KSException {
        return signData(item.certificate, data, password);
    }

    private static String signData(KSCertificate certificate, byte[] data, Object password) throws KSException {
        byte[] key;
        try {
            key = KSUtil.readFile(certificate.getKeyPath());
        } catch (IOException e) {
            throw new KSException(-3001);
        }
        SecretBytes secret = (SecretBytes) password;
        try {
            byte[] signature = KSNative.getInstance().KSPkcs8Sign(key, secret.getData(), data);
            if (signature == null) {
                throw new KSException(WRONG_PASSWORD);
            }
            return Base64.encodeToString(signature, Base64.NO_WRAP);
        } finally {
            KSUtil.removeBytes(key);
        }
    }

    /** The random value (VID) of the certificate's private key. */
    public static byte[] getRandom(CertificateHandle handle) {
        return KSCertificateManager.getRandom(handle.certificate, handle.password);
    }

    public static byte[] getCertificateBytes(CertificateHandle handle) {
        return handle.certificate.getCert();
    }

    /** Shows an outcome to the user on the screen set as callback. */
    public void showMessage(String title, String message) {
        new AlertDialog.Builder(callback).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Reads a keypad value through the secure-data class, which is looked up by number. */
    static String secureText(Object data) {
        if (data == null) {
            return null;
        }
        try {
            return (String) ((Class) ReflectHelper.lookupClass(23, 7338, '\ue2ef')).getMethod("asBinder").invoke(data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A hidden string of this class: its table is not in this build. */
    public static String decryptInts(int length, int[] data) {
        throw new IllegalStateException("hidden string: not decoded in this build");
    }
}
