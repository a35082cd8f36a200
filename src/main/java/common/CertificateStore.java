/*
 * Finds certificate files on device storage and loads them as KSCertificate objects, creating the
 * expected folder layout first. loadAllCertificates drives the work. It calls ensureDirs on a base
 * directory, then uses ensureUserDir on each entry there to reach or create a USER subfolder.
 * loadCertificates reads that subfolder's child folders as signCert.der/signPri.key pairs. Last,
 * loadCertificatesInDir scans GPKI/Certificate/class2. When external storage is mounted, the tree
 * based on c.a is scanned before the app's private data directory. Read failures on single entries
 * are swallowed, so one bad file does not stop the scan.
 */
package common;

import android.content.Context;
import android.os.Environment;

import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSException;
import com.selvetra.ks.KSUtil;
import com.selvetra.ks.c;

import java.io.File;
import java.util.Vector;

public final class CertificateStore implements c {
    /**
     * Returns a slash-joined path built from c.a when external storage reports mounted, and the
     * app's private data directory otherwise.
     */
    public static String getStoragePath(Context context) {
        if (isExternalMounted()) {
            String[] dirs = {c.a};
            String path = "";
            for (int idx = 0; idx <= 0; idx++) {
                String dir = dirs[0];
                if (!path.endsWith("/")) path = path + "/";
                path = path + dir;
            }
            return path;
        } else {
            return context.getApplicationInfo().dataDir;
        }
    }

    /**
     * Scans the files directly inside path, pairs each accepted name with a key path derived from
     * it, and reads the certificate bytes. A missing directory gives an empty vector.
     */
    private static Vector<KSCertificate> loadCertificatesInDir(String path) throws Exception {
        File file = new File(path);
        Vector<KSCertificate> certs = new Vector<>();
        if (file.exists()) {
            String[] files = file.list();
            // File.list returns null when the path is not a directory or cannot be read, and that
            // case is reported as an exception.
            if (files == null) {
                throw new Exception();
            }
            int i = 0;
            int count = files.length;
            while (true) {
                if (i >= count) {
                    break;
                }
                if (files[i].indexOf("") != -1) {
                    String certPath = path + "/" + files[i];
                    String keyPath = certPath.replace("", "");
                    // A file that fails to read or parse is skipped, so the rest still load.
                    try {
                        byte[] certData = KSUtil.readFile(certPath);
                        certs.addElement(new KSCertificate(certData, path, certPath, keyPath));
                    } catch (Exception e) {
                    }
                }
                i++;
            }
        }
        return certs;
    }


    private static boolean isExternalMounted() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Returns path, then a separator, then the name of a child that matches USER in any case,
     * creating USER when no such child exists. If path is missing or is not a directory, only the
     * separator is appended.
     */
    private static String ensureUserDir(String path) {
        String USERDIR_NAME = "USER";
        File dir;
        String[] files;
        StringBuffer buffer = new StringBuffer();
        Boolean isExist = false;
        buffer.append(path);

        if (!path.endsWith(File.separator)) buffer.append(File.separator);

        dir = new File(buffer.toString());

        if (dir.exists()) {
            if (dir.isDirectory()) {
                files = dir.list();
                if (files != null) {
                    for (String file : files) {
                        // The case-insensitive match keeps an existing folder's own casing, so
                        // "/base/KICA" holding "user" yields "/base/KICA/user" rather than a
                        // second folder.
                        if (file.equalsIgnoreCase(USERDIR_NAME)) {
                            isExist = true;
                            buffer.append(file);
                            break;
                        }
                    }
                }
                if (!isExist) {
                    buffer.append(USERDIR_NAME);
                    dir = new File(buffer.toString());
                    dir.mkdirs();
                }
            }
        }
        return buffer.toString();
    }


    /**
     * Normalizes parent to start and end with "/", so "certs" becomes "/certs/". It then roots the
     * result at external storage when child equals "mounted", and at the app data directory
     * otherwise.
     */
    public static String buildPath(String child, String parent, Context context) {
        if (!parent.endsWith("/")) parent = parent + "/";
        if (!parent.startsWith("/")) parent = "/" + parent;

        return ("mounted".equals(child) ? Environment.getExternalStorageDirectory().getPath() : context.getApplicationInfo().dataDir) + parent;
    }


    /**
     * Creates the base directory, one folder per certificate name, and GPKI/Certificate/class1 and
     * class2. mkdirs also creates missing parents, and existing folders are left as they are.
     */
    public static void ensureDirs(String context) {
        String[] certNames = {"KISA", "yessign", "DalroNia", "KICA", "CrossCert", "TradeSign", "", "INIPASS"};

        File f = new File(context + "");
        if (!f.exists())
            f.mkdirs();

        for (String certName : certNames) {
            f = new File(context + "" + certName);
            if (!f.exists())
                f.mkdirs();
        }

        f = new File(context + "");
        if (!f.exists())
            f.mkdirs();

        f = new File(context + "/GPKI/Certificate");
        if (!f.exists())
            f.mkdirs();

        f = new File(context + "/GPKI/Certificate" + "/class1");
        if (!f.exists())
            f.mkdirs();

        f = new File(context + "/GPKI/Certificate" + "/class2");
        if (!f.exists())
            f.mkdirs();
    }

    /**
     * Treats every child of certHome as one certificate folder holding signCert.der and
     * signPri.key. Only the certificate is read here; the key path is just recorded.
     */
    private static Vector<KSCertificate> loadCertificates(String certHome) throws Exception {
        File certHomeFile = new File(certHome);
        Vector<KSCertificate> certs = new Vector<>();
        if (certHomeFile.exists() && certHomeFile.isDirectory()) {
            String[] folder = certHomeFile.list();
            if (folder == null) {
                throw new Exception();
            }
            for (int i = 0; i < folder.length; i++) {
                String certDir = certHome + "/" + folder[i];
                try {
                    String signCertPath = certDir + "/" + "signCert.der";
                    String signPriKeyPath = certDir + "/" + "signPri.key";
                    // A folder without a readable signCert.der throws here and is skipped by the
                    // catch below.
                    byte[] certData = KSUtil.readFile(signCertPath);
                    certs.addElement(new KSCertificate(certData, certDir, signCertPath, signPriKeyPath));
                } catch (Exception e) {
                }
            }
        }
        return certs;
    }


    public static Vector<KSCertificate> loadAllCertificates(Context context) throws KSException {
        Vector<KSCertificate> v = new Vector<>();
        Vector<KSCertificate> _v = new Vector<>();

        // When external storage is not mounted, only the private data directory is prepared and
        // scanned.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            //외장 메모리가 마운트 되지 않았다면..
            ensureDirs(context.getApplicationInfo().dataDir);
            String[] folder = (new File(context.getApplicationInfo().dataDir + "")).list();
            int i;
            for (i = 0; i < folder.length; i++) {
                try {
                    // ensureUserDir may create a USER folder inside each entry before the entry is
                    // scanned.
                    String certHome = ensureUserDir(context.getApplicationInfo().dataDir + "" + folder[i]);
                    _v = loadCertificates(certHome);
                    for (int j = 0; j < _v.size(); j++) v.addElement(_v.elementAt(j));
                } catch (Exception e) {
                    _v = new Vector<>();
                }
            }

            try {
                // GPKI certificates sit as flat files in class2, so they use the per-file scanner
                // instead of the per-folder one.
                _v = loadCertificatesInDir(context.getApplicationInfo().dataDir + "/GPKI/Certificate" + "/class2");
                for (i = 0; i < _v.size(); i++) v.addElement(_v.elementAt(i));
            } catch (Exception e) {
                _v = new Vector<>();
            }

        } else {
            //외장메모리가 마운트 되어 있다면..
            if (!Environment.getExternalStorageState().equals("mounted"))
                throw new KSException("Error : No Certificate Saving Place");

            // The external tree is prepared and scanned first and the private data directory
            // second, so external certificates come first in the result.
            ensureDirs(c.a);
            String[] folder = (new File(c.a + "")).list();
            int i;
            for (i = 0; i < folder.length; i++) {
                try {
                    String certHome = ensureUserDir(c.a + "" + folder[i]);
                    _v = loadCertificates(certHome);
                    for (int j = 0; j < _v.size(); j++) v.addElement(_v.elementAt(j));
                } catch (Exception e) {
                    _v = new Vector<>();
                }
            }
            try {
                _v = loadCertificatesInDir(c.a + "/GPKI/Certificate" + "/class2");
                for (i = 0; i < _v.size(); i++) v.addElement(_v.elementAt(i));
            } catch (Exception e) {
                _v = new Vector<>();
            }

            //내부메모리에 있는 인증서 로딩...
            File exec = new File(context.getApplicationInfo().dataDir + "");
            // Internal storage is also searched when external storage is mounted, so certificates
            // from either place are returned.
            if (exec.exists()) {
                ensureDirs(context.getApplicationInfo().dataDir);
                String[] exFolder = exec.list();
                for (i = 0; i < exFolder.length; i++) {
                    try {
                        String certHome = ensureUserDir(context.getApplicationInfo().dataDir + "" + exFolder[i]);
                        _v = loadCertificates(certHome);
                        for (int j = 0; j < _v.size(); j++) v.addElement(_v.elementAt(j));
                    } catch (Exception e) {
                        _v = new Vector<>();
                    }
                }
            }

            File execGpki = new File(context.getApplicationInfo().dataDir + "/GPKI/Certificate" + "/class2");
            // The class2 folder is scanned only if it exists; ensureDirs above creates it when the
            // data directory exists.
            if (execGpki.exists()) {
                try {
                    _v = loadCertificatesInDir(context.getApplicationInfo().dataDir + "/GPKI/Certificate" + "/class2");
                    for (i = 0; i < _v.size(); i++) v.addElement(_v.elementAt(i));
                } catch (Exception e) {
                    _v = new Vector<>();
                }
            }
        }
        return v;
    }
}
