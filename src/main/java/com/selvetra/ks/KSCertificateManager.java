/*
 * Stores, finds, reads and deletes certificate and private-key files on Android storage, checks
 * certificates against a revocation server, and routes password and signing checks to KSPkcs8Util.
 * Signing pairs are saved as signCert.der/signPri.key and key-management pairs as
 * kmCert.der/kmPri.key. They go under NPKI/<issuer>/USER/<creation text>, or under
 * GPKI/Certificate/class2 for government issuers. The root comes from StoragePaths, the app data
 * directory or StorageRoot.ROOT_DIR, chosen by external-storage state. The only shared state is
 * the static InnerNativeLibraryPath, which one of the libInitialize overloads sets before
 * KSNative.getInstance() is first reached. The SecretBytes overloads wipe the caller's password
 * after use, and the transkey overloads wipe the decoded bytes.
 */
package com.selvetra.ks;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.List;

import util.CertCodec;
import util.SecretBytes;
import util.StoragePaths;

/**
 * Static-only facade; it keeps no instance state, and every public method builds paths from its
 * arguments or from a Context.
 */
public class KSCertificateManager implements StorageRoot {
    /**
     * Library file path set by the libInitialize overloads; null after the no-argument variant,
     * and otherwise a full path ending in libKeySharp_Android_Core.so.
     */
    public static String InnerNativeLibraryPath;
    
    // Accepts certificate and key files only
    static final class CertFileFilter implements FilenameFilter {
        private CertFileFilter() {
        }

        /**
         * The byte argument is ignored; this package-visible constructor only gives the outer
         * class a way to reach the private one.
         */
        CertFileFilter(byte b) {
            this();
        }
        
        @Override
        public final boolean accept(File dir, String filename) {
            if (filename.endsWith(".der")) {
                return true;
            }
            if (filename.endsWith(".cer")) {
                return true;
            }
            if (filename.endsWith(".key")) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * Clears the custom path and returns -3701 without checking for any library file.
     */
    public static int libInitialize() {
        InnerNativeLibraryPath = null;
        
        KSNative.getInstance();
        
        return -3701;
    }
    
    /**
     * Looks for the library under the app's data directory. The field is assigned before the
     * existence check, so it stays set even when -3703 is returned and KSNative is not touched.
     */
    public static int libInitialize(Context context) {
        InnerNativeLibraryPath = context.getApplicationInfo().dataDir + "/lib/libKeySharp_Android_Core.so";
        
        if(!new File(InnerNativeLibraryPath).exists()) return -3703;
        
        KSNative.getInstance();
        
        return -3700;
    }
    
    /**
     * Unlike the Context variant, the field keeps its old value when the file is missing, because
     * the assignment comes after the -3703 early return.
     */
    public static int libInitialize(String libPath) {
        String libFile = libPath + "/libKeySharp_Android_Core.so";
        
        if(!new File(libFile).exists()) return -3703;
        
        InnerNativeLibraryPath = libFile;
        
        KSNative.getInstance();
        
        return -3702;
    }
    
    /**
     * Delegates with the certificate's own path; the String overload then runs that path through
     * makeSignCertFilePath.
     */
    public static String crlVerify(KSCertificate cert, String ip, int port) {
        return crlVerify(cert.getCertPath(), ip, port);
    }
    
    /**
     * Runs a fixed exchange: load the certificate file, open a CrlSession, agree keys, send the
     * encrypted certificate, and read one reply. Every failure returns a Korean user message
     * rather than throwing, so callers receive a display string in all cases. Each step depends on
     * the one before: sending needs the keys that ksClient set up in the key exchange.
     */
    public static String crlVerify(String path, String ip, int port) {
        KSClient ksClient = new KSClient();

        String cert_path = KSUtil.makeSignCertFilePath(path);
        byte[] cert = null;
        int ret = 0;
        
        // 1. 인증서 로딩
        try {
            cert = KSUtil.readFile(cert_path);
        } catch (IOException e) {
            return "인증서를 로드할 수 없습니다.";
        }
        
        // 2. 서버와 연결
        CrlSession session = null;
        try {
            session = new CrlSession(ip, port);
        } catch (CrlConnectException e) {
            return "CRL 검증 서버와 연결할 수 없습니다.";
        }
        
        // 3. 키 교환
        try {
            // A result of -100 triggers exactly one more key exchange on the same session; any
            // other negative result, or a negative second result, ends with the failure message
            // carrying that code.
            ret = performKeyExchange(session, ksClient);
            if (ret < 0) {
                // 재시도
                if (ret == -100 && (ret = performKeyExchange(session, ksClient)) < 0) {
                    return "CRL 검증 서버와 키교환을 실패하였습니다.[" + ret + "]";
                }
                
                if (ret < 0) {
                    return "CRL 검증 서버와 키교환을 실패하였습니다.[" + ret + "]";
                }
            }
        } catch (Exception e) {
            return "CRL 검증 서버와 키교환을 실패하였습니다.";
        }
        
        // 4. 인증서 유효성 체크 (2바이트 길이 + 인증서)
        try {
            // Frames the certificate as a 2-byte big-endian length followed by the bytes. For a
            // 300-byte certificate, 300 = 0x012C, so m[0] = 0x01 and m[1] = 0x2C. Only the low 16
            // bits of the length go into the prefix.
            byte[] m = new byte[cert.length + 2];
            m[0] = (byte)(0xff & (cert.length >>> 8)); 
            m[1] = (byte)(0xff & (cert.length));
            System.arraycopy(cert, 0, m, 2, cert.length);
            session.send(ksClient.encrypt(m), (byte) -16);
        } catch (Exception e) {
            return "CRL 검증 서버로 메시지를 전송할 수 없습니다.";
        }

        // 5. 응답 받기
        byte[] response;
        try {
            response = session.receive();
        } catch (Exception e) {
            e.printStackTrace();
            return "CRL 검증 서버로부터 메시지를 수신할 수 없습니다.";
        }

        // Only the null reply is mapped to the invalid message; any non-null reply, whatever its
        // content, produces the valid message.
        if (response == null) {
            return "해당 인증서는 유효하지 않은 인증서입니다.";
        }
        
        return "해당 인증서는 유효한 인증서입니다.";
    }
    
    /**
     * One round trip: send ksClient.keyInit() with type byte 1, then hand the server's reply frame
     * to keyFinal, whose int result is returned unchanged; a negative value means failure to
     * crlVerify.
     */
    private static int performKeyExchange(CrlSession session, KSClient ksClient) throws Exception {
        session.send(ksClient.keyInit(), (byte) 1);
        byte[] s_key_frame = session.receive();
        return ksClient.keyFinal(s_key_frame);
    }
    
    /**
     * Recursively deletes files that pass CertFileFilter. A plain file path is deleted directly,
     * but a directory itself is never removed, only its matching entries. The result is true only
     * if every visited deletion succeeded, and false at once for a path that does not exist.
     */
    public static boolean DeleteCerts(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (!file.isDirectory()) {
            return file.delete();
        }
        String[] names = file.list(new CertFileFilter((byte) 0));
        boolean result = true;
        for (String name : names) {
            // The &= keeps going after a failure, so later entries are still tried even once the
            // result is false.
            result &= DeleteCerts(new File(file, name).getPath());
        }
        return result;
    }
    
    /**
     * Handles three layouts. GPKI paths delete just the sign certificate and key files: -3007 if
     * the certificate can't be deleted (and the key is left alone), -3008 if the key can't be. If
     * either stored path is a directory, the work passes to the String overload using getPath().
     * Otherwise the whole certificate folder is emptied of files and then removed.
     */
    public static int deleteCert(KSCertificate cert) {
        String ss = cert.getPath();

        if(ss.contains("GPKI")){
            String signpath = cert.getCertPath();
            String sigKeypath = cert.getKeyPath();

            signpath = KSUtil.makeSignCertFilePath(signpath);
            sigKeypath = KSUtil.makeKeyFilePath(sigKeypath);

            File certFile = new File(signpath);
            if(!certFile.delete())
                return -3007;

            // 키 파일 삭제
            File KeyFile = new File(sigKeypath);
            if(!KeyFile.delete())
                return -3008;

            return 0;
        }

        File cert_f = new File(cert.getCertPath());
        File key_f = new File(cert.getKeyPath());
        File dir_f = new File(cert.getDirPath());

        if (cert_f.isDirectory() || key_f.isDirectory())
            return deleteCert(ss);

        // deleteFolder removes only regular files, so dir_f.delete() fails, and -3008 is returned,
        // when a subdirectory is left inside.
        if(deleteFolder(dir_f)) {
            if(! dir_f.delete())
                return -3008;
            else
                return 0;

        }

        return -3008;


    }
    
    /**
     * Accepts a folder path or a path ending in /signCert.der or /signPri.key; the suffix is
     * stripped to find the folder that holds the km files. The result starts at -3007, becomes 0
     * when the sign certificate is deleted, and becomes -3008 whenever the key deletion fails,
     * even after a successful certificate deletion. Empty or null input returns -3007 at once.
     */
    public static int deleteCert(String cert_path) {
    	String erkpath = cert_path;
    	String thePath = "";
    	int result = -3007;
    	
		if(cert_path == null || cert_path.equals("")){
            return result;
		}else if(erkpath.contains("/signCert.der")){
    		erkpath = erkpath.replace("/signCert.der", "");
    	} else if(erkpath.contains("/signPri.key")){
    		erkpath = erkpath.replace("/signPri.key", "");
    	}
    	
        // The original cert_path, not the stripped folder, is passed to both path builders, so
        // they get whatever form the caller supplied.
        String signpath = KSUtil.makeSignCertFilePath(cert_path);
        String sigKeypath = KSUtil.makeKeyFilePath(cert_path);
        thePath = erkpath;

        File certFile = new File(signpath);
        if(certFile.delete())
            result = 0;

        // 키 파일 삭제
        File KeyFile = new File(sigKeypath);
        if(!KeyFile.delete())
            result = -3008;

        // 관리자용 인증서, 개인키 파일 삭제
        File kmcertFile = new File(thePath + "/kmCert.der");
        // Key-management files are optional; their deletion results do not affect the returned
        // code.
        if(kmcertFile.exists() == true) {
            kmcertFile.delete();
        }
        File kmcertKeyFile = new File(thePath + "/kmPri.key");
        if(kmcertKeyFile.exists() == true) {
            kmcertKeyFile.delete();
        }
        // GPKI folders are shared by several certificates, so only non-GPKI folders are removed,
        // and File.delete() succeeds only if the folder is already empty.
        if(!cert_path.contains("GPKI")) {
            File folder = new File(thePath);
            if (folder.exists() == true) {
                folder.delete();
            }
        }

        return result;
    }

    
    /**
     * Collects every path under the folder, then deletes only the regular files; folders,
     * including the given one, remain. Returns false only if an exception escapes while deleting.
     */
    public static boolean deleteFolder(File folder){
        LinkedList<String> result = new LinkedList<String>();
        searchFolder(folder, result);
        return deleteFiles(result);
    }

    /**
     * Individual delete() results are ignored, so true means no exception was raised, not that
     * every file is gone.
     */
    public static boolean deleteFiles(List<String> files){
        try{
            for(String file : files){
                File f = new File(file);
                if(f.isFile())
                    f.delete();
            }
        }catch(Exception e){
            return false;
        }
        return true;
    }

    /**
     * Depth-first walk that adds each child after its own subtree, so for a/b/c.der the list holds
     * .../c.der before .../b. Directories that can't be read are still listed but not walked into,
     * and a null listFiles() result adds nothing.
     */
    public static List<String> searchFolder(File folder, List<String> list){
        File[] child = folder.listFiles();
        if(child != null){
            for(File f : child){
                if(f.isDirectory() && f.canRead()){
                    list = searchFolder(f, list);
                }
                list.add(f.getAbsolutePath());
            }
        }
        return list;
    }
    
    /**
     * The "mounted" state asks StoragePaths for the shared-storage root, with "/" passed as its
     * separator argument.
     */
    public static boolean saveCertAndKeytoSDCard(byte[] cert, byte[] key, Context c) throws IOException {
        return saveCertAndKey(StoragePaths.getStorageRoot("mounted", "/", c), cert, key, c);
    }

    /**
     * Appends certPath as an extra subfolder of the app root, so the NPKI/GPKI tree is built under
     * <app root>/<certPath>/.
     */
    public static boolean saveCertAndKeytoApp(String certPath, byte[] cert, byte[] key, Context c) throws IOException {
        String path = StoragePaths.getStorageRoot("app", "/", c);

        if(!path.endsWith("/")) path += "/";
        path += certPath + "/";

        return saveCertAndKey(path, cert, key, c);
    }

    public static boolean saveCertAndKeytoApp(byte[] cert, byte[] key, Context c) throws IOException {
        return saveCertAndKey(StoragePaths.getStorageRoot("app", "/", c), cert, key, c);
    }

    /**
     * && short-circuits, so the key-management pair is written only after the signing pair saves
     * successfully.
     */
    public static boolean saveCertAndKeytoSDCard(byte[] cert, byte[] key, byte[] kmCert, byte[] kmKey,  Context c) throws IOException {
        return (saveCertAndKey(StoragePaths.getStorageRoot("mounted", "/", c), cert, key, c)
                && savekmCertAndKey(StoragePaths.getStorageRoot("mounted", "/", c), kmCert, kmKey, c));
    }

    public static boolean saveCertAndKeytoApp(byte[] cert, byte[] key, byte[] kmCert, byte[] kmKey,  Context c) throws IOException {
        return (saveCertAndKey(StoragePaths.getStorageRoot("app", "/", c), cert, key, c)
                && savekmCertAndKey(StoragePaths.getStorageRoot("app", "/", c), kmCert, kmKey, c));
    }

    /**
     * Passes the live external-storage state, so when it equals Environment.MEDIA_MOUNTED
     * ("mounted") this behaves like saveCertAndKeytoSDCard.
     */
    public static boolean saveCertAndKey(byte[] cert, byte[] key, Context c) throws IOException {
        String path = StoragePaths.getStorageRoot(Environment.getExternalStorageState(), "/", c);
        
        return saveCertAndKey(path, cert, key, c);
    }

    /**
     * Uses StoragePaths.getRootPath rather than getStorageRoot, and skips the km pair if the
     * signing pair fails.
     */
    public static boolean saveCertAndKey(byte[] cert, byte[] key, byte[] kmCert, byte[] kmKey, Context c) throws IOException {
        return (saveCertAndKey(StoragePaths.getRootPath(c), cert, key, c)
                && savekmCertAndKey(StoragePaths.getRootPath(c), kmCert, kmKey, c));
    }

    /**
     * Stores the text-encoded pair under <root>/VCard.
     */
    public static boolean saveCertAndKey_ISP(String cert, String key, Context c) throws IOException {
        String path = StoragePaths.getRootPath(c);
        path += "/VCard";
        
        return saveCertAndKey_ISP(cert, key, path, c);
    }
    
    /**
     * Names the files from the certificate's creation text. The code takes the MD5 hex string (32
     * characters), keeps its last 8, and reverses the byte order: a tail "a1b2c3d4" becomes the
     * file name "d4c3b2a1". That name gets .cert and .priv files. Any exception, including a
     * decode failure, returns false.
     */
    public static boolean saveCertAndKey_ISP(String cert, String key, String path, Context c) throws IOException {
        try {
            String hash = md5Hex(new KSX509Util(CertCodec.decode(cert)).getCreatedText());
            hash = hash.substring(24);
            String filename = "" + hash.substring(6, 8) + hash.substring(4, 6)
            + hash.substring(2, 4) + hash.substring(0, 2);
            
            
            File original = new File(path);
            if(!original.exists())original.mkdirs();
            // The check catches a path that exists as a regular file; writing into it would fail.
            if(original.isDirectory() == false) return false;
            
            // 인증서 저장
            KSUtil.saveFileAppend(path+"/"+filename+".cert", cert.getBytes(), false);
            
            // 개인키 저장
            KSUtil.saveFileAppend(path+"/"+filename+".priv", key.getBytes(), false);
            
        } catch (Exception e) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Parses the certificate to pick the layout. Government certificates are written flat as
     * <personalId>_sig.cer/_sig.key in GPKI/Certificate/class2, and others as
     * signCert.der/signPri.key in NPKI/<issuer>/USER/<creation text>. The certificate is written
     * before the key, so a failure on the key leaves the certificate on disk. All exceptions give
     * false.
     */
    public static boolean saveCertAndKey(String path, byte[] cert, byte[] key, Context c) {
        if (path == null) return false;
        try {
            // The trailing slash is guaranteed here, so path+"/GPKI" below forms a double slash,
            // which the file system treats as one separator.
            if (!path.endsWith("/")) path += "/";
            
            KSX509Util ksx509 = new KSX509Util(cert);
            String filePath = null;
            
            if(ksx509.isKoreanGovernmentCert()){
            	String filename = new String(ksx509.extensions.getPersonalId());
            	
            	new File(path + "/GPKI/Certificate/class2/").mkdirs();
            	
                // 인증서 저장
                KSUtil.saveFileAppend(path+"/GPKI/Certificate/class2/"+filename+"_sig.cer", cert, false);
                
                filePath = path+"/GPKI/Certificate/class2/"+filename+"_sig.key";
                
            }else{
                // 인증서 저장
                String issuer = new String(ksx509.extensions.getIssuerName());
                String createDate = ksx509.getCreatedText();

                StoragePaths.ensureDirectory(path);

                // Creation text is the per-certificate folder name, so two certificates from one
                // issuer with the same creation text share, and overwrite, one folder.
                path = getUserCertPath(path+"NPKI/" + issuer, createDate);

                new File(path).mkdirs();
                
                KSUtil.saveFileAppend(path+"/signCert.der", cert, false);
                
                filePath = path+"/signPri.key";
            }
            // 개인키 저장
            KSUtil.saveFileAppend(filePath, key, false);
            
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        
        return true;
    }

    /**
     * Saves only the key-management pair. The folder comes from the certificate's issuer and
     * creation text, in the app data directory when external storage isn't mounted and under
     * ROOT_DIR when it is. An unparsable certificate returns false, while write errors are
     * rethrown as a bare IOException.
     */
    public static boolean saveCertAndKey_Km(byte[] Kmcert, byte[] Kmkey, Context c) throws IOException {
        KSX509Util ksx509 = null;
        try {
            ksx509 = new KSX509Util(Kmcert);
        } catch (KSException e) {
            e.printStackTrace();
            return false;
        }
        String issuer = new String(ksx509.extensions.getIssuerName());
        String createdate = ksx509.getCreatedText();

        // The two branches are complements, so exactly one runs for any storage state.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) == false){
            try {
                StoragePaths.ensureDirectory(c.getApplicationInfo().dataDir);
                
                String resDir = getCaDirInApp(issuer, createdate, c);

                KSUtil.saveFileAppend(resDir+"/kmCert.der", Kmcert, false);
                KSUtil.saveFileAppend(resDir+"/kmPri.key", Kmkey, false);
            } catch (Exception e) {
                e.printStackTrace();
                throw new IOException();
            }
        }else if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) == true){
            try {
                StoragePaths.ensureDirectory(StorageRoot.ROOT_DIR);

                String resDir = getCaDirInStorage(issuer, createdate, c);

                KSUtil.saveFileAppend(resDir+"/kmCert.der", Kmcert, false);
                KSUtil.saveFileAppend(resDir+"/kmPri.key", Kmkey, false);
            } catch (Exception e) {
                e.printStackTrace();
                throw new IOException();
            }
        }

        return true;
    }

    /**
     * Same flow as saveCertAndKey_Km, but the folder is chosen from the signing certificate and
     * all four files go into it. A government issuer name sends them to the flat GPKI class2
     * folder, where fixed file names replace any earlier set.
     */
    public static boolean saveCertAndKey_Sign_Km(byte[] ICert, byte[] IKey, byte[] Kmcert, byte[] Kmkey, Context c) throws IOException {
        KSX509Util ksx509 = null;
        try {
            ksx509 = new KSX509Util(ICert);
        } catch (KSException e) {
            e.printStackTrace();
            return false;
        }
        String issuer = new String(ksx509.extensions.getIssuerName());
        String createdate = ksx509.getCreatedText();

        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) == false){
            try {
                StoragePaths.ensureDirectory(c.getApplicationInfo().dataDir);

                String resDir = getCaDirInApp(issuer, createdate, c);

                KSUtil.saveFileAppend(resDir+"/signCert.der", ICert, false);
                KSUtil.saveFileAppend(resDir+"/signPri.key", IKey, false);

                KSUtil.saveFileAppend(resDir+"/kmCert.der", Kmcert, false);
                KSUtil.saveFileAppend(resDir+"/kmPri.key", Kmkey, false);
            } catch (Exception e) {
                e.printStackTrace();
                throw new IOException();
            }
        }else if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) == true){
            try {
                StoragePaths.ensureDirectory(StorageRoot.ROOT_DIR);

                String resDir = getCaDirInStorage(issuer, createdate, c);

                KSUtil.saveFileAppend(resDir+"/signCert.der", ICert, false);
                KSUtil.saveFileAppend(resDir+"/signPri.key", IKey, false);

                KSUtil.saveFileAppend(resDir+"/kmCert.der", Kmcert, false);
                KSUtil.saveFileAppend(resDir+"/kmPri.key", Kmkey, false);
            } catch (Exception e) {
                e.printStackTrace();
                throw new IOException();
            }
        }

        return true;
    }

    /**
     * Mirrors the non-government branch of saveCertAndKey with km file names. It has no GPKI case,
     * so every issuer, government or not, lands under NPKI/<issuer>/USER/<creation text>.
     */
    public static boolean savekmCertAndKey(String path, byte[] cert, byte[] key, Context c) {
        if (path == null) return false;
        try {
            if (!path.endsWith("/")) path += "/";

            KSX509Util ksx509 = new KSX509Util(cert);
            String issuer = new String(ksx509.extensions.getIssuerName());
            String createdate = ksx509.getCreatedText();

            StoragePaths.ensureDirectory(path);

            path = getUserCertPath(path+"NPKI/" + issuer, createdate);

            String thePath = path;

            new File(thePath).mkdirs();

            // 관리자 인증서 저장
            KSUtil.saveFileAppend(thePath+"/kmCert.der", cert, false);

            //개인키 저장
            KSUtil.saveFileAppend(thePath+"/kmPri.key", key, false);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }
    
    /**
     * Converts both strings with the platform default charset and routes through changeBytePwd.
     */
    @Deprecated
    public static int changePwd(KSCertificate cert, String oldPwd, String newPwd) {
        return changeBytePwd(cert, oldPwd.getBytes(), newPwd.getBytes());
    }
    
    @Deprecated
    public static int changePwd(String certPath, String oldPwd, String newPwd) {
        // The key path is derived with makeKeyFilePath, so certPath may be a folder or file path
        // as that helper accepts.
        return new KSPkcs8Util().changePwd(KSUtil.makeKeyFilePath(certPath), oldPwd, newPwd);
    }
    
    /**
     * Both SecretBytes are cleared in finally, so they are wiped whether the change succeeds,
     * returns an error code, or a KSException is turned into its errorCode.
     */
    public static int changePwd(KSCertificate cert, SecretBytes oldPwd, SecretBytes newPwd) {
        try {
            return changePwd(cert, oldPwd.getData(), newPwd.getData());
        } catch (KSException e) {
            return e.errorCode;
        } finally {
            oldPwd.clear();
            newPwd.clear();
        }
    }
    
    @Deprecated
    public static int changePwd(KSCertificate cert, byte[] oldPwd, byte[] newPwd) {
        return new KSPkcs8Util().changeBytePwd(cert.getKeyPath(), oldPwd, newPwd);
    }
    
    /**
     * Only forwards to the byte[] changePwd, which does the work through
     * KSPkcs8Util.changeBytePwd.
     */
    @Deprecated
    public static int changeBytePwd(KSCertificate cert, byte[] oldPwd, byte[] newPwd) {
        return changePwd(cert, oldPwd, newPwd);
    }
    
    /**
     * Returns the raw key file contents, or null when it can't be read.
     */
    public static byte[] getPri(KSCertificate cert) {
        String keyPath = cert.getKeyPath();
        byte[] pri = null;
        try {
            pri = KSUtil.readFile(keyPath);
        } catch (IOException e) {
            return null;
        }
        return pri;
    }

    /**
     * The km key sits beside the signing certificate, in the directory reported by getDirPath().
     */
    public static byte[] getKmPri(KSCertificate cert) {
        String path = cert.getDirPath();

        byte[] kmpri = null;
        try {
            kmpri = KSUtil.readFile(path + "/kmPri.key");
        } catch (IOException e) {
            return null;
        }
        return kmpri;
    }
    
    public static byte[] getKmPri(String dirPath) {
        byte[] kmpri = null;
        try {
            kmpri = KSUtil.readFile(dirPath +"/kmPri.key");
        } catch (IOException e) {
            return null;
        }
        return kmpri;
    }

    public static byte[] getPri(String certName) {
        String keyPath = KSUtil.makeKeyFilePath(certName);
        byte[] pri = null;
        try {
            pri = KSUtil.readFile(keyPath);
        } catch (IOException e) {
            return null;
        }
        return pri;
    }
    
    public static byte[] getCert(KSCertificate cert) {
        String path = cert.getCertPath();
        
        byte[] signCert = null;
        try {
            signCert = KSUtil.readFile(path);
        } catch (IOException e) {
            return null;
        }
        return signCert;
    }

    /**
     * Returns null when the file can't be read; otherwise the bytes from readFile, null included.
     */
    public static byte[] getKmCert(KSCertificate cert) {
        String path = cert.getDirPath();

        byte[] signCert = null;
        try {
            signCert = KSUtil.readFile(path + "/kmCert.der");
        } catch (IOException e) {
            return null;
        }
        if (signCert == null) return null;

        return signCert;
    }

    public static byte[] getKmCert(String dirPath) {
        byte[] signCert = null;
        try {
            signCert = KSUtil.readFile(dirPath + "/kmCert.der");
        } catch (IOException e) {
            return null;
        }
        if (signCert == null) return null;

        return signCert;
    }
    
    /**
     * The path goes through makeSignCertFilePath first, the same builder crlVerify and deleteCert
     * use.
     */
    public static byte[] getCert(String path) {
        path = KSUtil.makeSignCertFilePath(path);
        
        byte[] signCert = null;
        try {
            signCert = KSUtil.readFile(path);
        } catch (IOException e) {
            return null;
        }
        return signCert;
    }
    
    @Deprecated
    public static byte[] getRandom(KSCertificate cert, String password) {
        return getRandom(cert, password.getBytes());
    }
    
    @Deprecated
    public static byte[] getRandom(String path, String password) {
        return new KSPkcs8Util().getRandom(KSUtil.makeKeyFilePath(path), password);
    }
    
    /**
     * Returns null on a KSException and always clears the password in finally.
     */
    @Nullable
    public static byte[] getRandom(KSCertificate cert, SecretBytes password) {
        try {
            return getRandom(cert, password.getData());
        } catch (KSException e) {
            return null;
        } finally {
            password.clear();
        }
    }
    
    @Deprecated
    public static byte[] getRandom(KSCertificate cert, byte[] password) {
        return new KSPkcs8Util().getRandom(cert.getKeyPath(), password);
    }
    
    /**
     * The password is decoded from the transkey-encrypted data and key, used once, then wiped in
     * finally even if getRandom throws; a decode failure returns null.
     */
    @Deprecated
    public static byte[] getRandom_T(KSCertificate cert, byte[] encData, byte[] encKey) {
        byte[] passwd = null;
        try {
            passwd = KSUtil.getPasswdFromTranskeyEncData(encData, encKey);
        } catch (KSException e) {
            return null;
        }
        
        try
        {
            return getRandom(cert, passwd);
        } finally {
            KSUtil.removeBytes(passwd);
        }
    }

    /**
     * Returns <app data dir>/NPKI/<CA> when external storage isn't mounted, else
     * ROOT_DIR/NPKI/<CA>. Each named case builds the same string as the fallback, and unlike the
     * save helpers no USER subfolder is added.
     */
    public static String getCaCertPath(String CA, Context c) {
        String path = null;
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) == false) {
            if(CA.equals("yessign")) {
                path = c.getApplicationInfo().dataDir + "/NPKI/yessign";
            } else if(CA.equals("DalroNia")) {
                path = c.getApplicationInfo().dataDir + "/NPKI/DalroNia";
            } else if(CA.equals("KICA")) {
                path = c.getApplicationInfo().dataDir + "/NPKI/KICA";
            } else if(CA.equals("CrossCert")) {
                path = c.getApplicationInfo().dataDir + "/NPKI/CrossCert";
            } else if(CA.equals("TradeSign")) {
                path = c.getApplicationInfo().dataDir + "/NPKI/TradeSign";
            } else if(CA.equals("NCASign")) {
                path = c.getApplicationInfo().dataDir + "/NPKI/NCASign";
            } else if(CA.equals("INIPASS")) {
                path = c.getApplicationInfo().dataDir + "/NPKI/INIPASS";
            }else{
                path = c.getApplicationInfo().dataDir + "/NPKI/" + CA;
            }
        } else {
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) == false) {
                return null;
            }

            if(CA.equals("yessign")) {
                path = StorageRoot.ROOT_DIR + "/NPKI/yessign";
            } else if(CA.equals("DalroNia")) {
                path = StorageRoot.ROOT_DIR + "/NPKI/DalroNia";
            } else if(CA.equals("KICA")) {
                path = StorageRoot.ROOT_DIR + "/NPKI/KICA";
            } else if(CA.equals("CrossCert")) {
                path = StorageRoot.ROOT_DIR + "/NPKI/CrossCert";
            } else if(CA.equals("TradeSign")) {
                path = StorageRoot.ROOT_DIR + "/NPKI/TradeSign";
            } else if(CA.equals("NCASign")) {
                path = StorageRoot.ROOT_DIR + "/NPKI/NCASign";
            } else if(CA.equals("INIPASS")) {
                path = StorageRoot.ROOT_DIR + "/NPKI/INIPASS";
            } else{
                path = StorageRoot.ROOT_DIR + "/NPKI/"+CA;
            }
        }
        
        return path;
    }
    
    /**
     * Both passwords are decoded before any change is tried; a decode failure returns -3501,
     * otherwise the changePwd result is returned and both buffers are wiped.
     */
    @Deprecated
    public static int changePwd_T(KSCertificate cert, byte[] OldEncData, byte[] OldEncKey
            , byte[] newEncData, byte[] newEncKey) {
        byte[] oldPw = null;
        byte[] newPw = null;
        try {
            oldPw = KSUtil.getPasswdFromTranskeyEncData(OldEncData, OldEncKey);
            newPw = KSUtil.getPasswdFromTranskeyEncData(newEncData, newEncKey);
        } catch (KSException e) {
            return -3501;
        }
        
        try
        {
            return changePwd(cert, oldPw, newPw);
        } finally {
            KSUtil.removeBytes(oldPw);
            KSUtil.removeBytes(newPw);
        }
    }
    
    @Deprecated
    public static int changeBytePwd_T(KSCertificate cert, byte[] OldEncData, byte[] OldEncKey, byte[] newEncData, byte[] newEncKey) {
        return changePwd_T(cert, OldEncData, OldEncKey, newEncData, newEncKey);
    }
    
    /**
     * Decodes both passwords, then runs KSUtil.isValidPassword on the new one before changing
     * anything. A rule violation comes back as that KSException's errorCode, so the key file is
     * left untouched.
     */
    @Deprecated
    public static int changeBytePwdWithComplexity_T(KSCertificate cert, byte[] OldEncData, byte[] OldEncKey
            , byte[] newEncData, byte[] newEncKey)
    {
        byte[] oldPw = null;
        byte[] newPw = null;
        try {
            oldPw = KSUtil.getPasswdFromTranskeyEncData(OldEncData, OldEncKey);
            newPw = KSUtil.getPasswdFromTranskeyEncData(newEncData, newEncKey);
        } catch (KSException e) {
            return -3501;
        }
        
        try
        {
            KSUtil.isValidPassword(newPw);
            
            return changeBytePwd(cert, oldPw, newPw);
        } catch (KSException e) {
            return e.errorCode;
        } finally {
            KSUtil.removeBytes(oldPw);
            KSUtil.removeBytes(newPw);
        }
    }
    
    /**
     * Returns false both for a transkey decode failure and for a wrong password, so callers can't
     * tell the two apart.
     */
    @Deprecated
    public static boolean checkPwd_T(KSCertificate cert, byte[] pwd, byte[] key) {
        byte[] passwd = null;
        try {
            passwd = KSUtil.getPasswdFromTranskeyEncData(pwd, key);
        } catch (KSException e) {
            return false;
        }
        
        try
        {
            return checkPwd(cert, passwd);
        } finally {
            KSUtil.removeBytes(passwd);
        }
    }
    
    @Deprecated
    public static boolean checkPwd(KSCertificate cert, String pwd) {
        return checkPwd(cert, pwd.getBytes());
    }
    
    /**
     * Any KSException counts as a failed check, and the password is cleared in every case.
     */
    public static boolean checkPwd(KSCertificate cert, SecretBytes pwd) {
        try {
            return checkPwd(cert, pwd.getData());
        } catch (KSException e) {
            return false;
        } finally {
            pwd.clear();
        }
    }
    
    @Deprecated
    public static boolean checkPwd(KSCertificate cert, byte[] pwd) {
        return new KSPkcs8Util().checkBytePwd(cert.getKeyPath(), pwd);
    }
    
    @Deprecated
    public static boolean checkPwd(String path, String pwd) {
        return new KSPkcs8Util().checkPwd(KSUtil.makeKeyFilePath(path), pwd);
    }
    
    @Deprecated
    public static boolean checkBytePwd_T(KSCertificate cert, byte[] pwd, byte[] key) {
        return checkPwd_T(cert, pwd, key);
    }
    
    @Deprecated
    public static boolean checkBytePwd(KSCertificate cert, byte[] pwd) {
        return checkPwd(cert, pwd);
    }
    
    /**
     * Returns -3501 when the transkey data can't be decoded, otherwise the userVerify result; the
     * decoded password is wiped afterwards.
     */
    @Deprecated
    public static int userVerify_T(KSCertificate cert, byte[] userdata, byte[] pwd, byte[] key) {
        byte[] passwd = null;
        try {
            passwd = KSUtil.getPasswdFromTranskeyEncData(pwd, key);
        } catch (KSException e) {
            return -3501;
        }
        
        try
        {
            return userVerify(cert, userdata, passwd);
        } finally {
            KSUtil.removeBytes(passwd);
        }
    }
    
    @Deprecated
    public static int userVerify(KSCertificate cert, String userData, String pwd) {
        return userByteVerify(cert, userData.getBytes(), pwd.getBytes());
    }
    
    /**
     * Signs-and-verifies through the byte[] overload, maps KSException to its errorCode, and
     * clears the password in every case.
     */
    public static int userVerify(KSCertificate cert, byte[] userData, SecretBytes pwd) {
        try {
            return userVerify(cert, userData, pwd.getData());
        } catch (KSException e) {
            return e.errorCode;
        } finally {
            pwd.clear();
        }
    }
    
    @Deprecated
    public static int userVerify(KSCertificate cert, byte[] userData, byte[] pwd) {
        // Self-check that uses both the certificate and key paths, so both files must be present.
        return new KSPkcs8Util().selfUserByteVerify(cert.getCertPath(), cert.getKeyPath(), userData, pwd);
    }
    
    @Deprecated
    public static int userVerify(String certPath, String userData, String pwd) {
        // Both file paths come from the one certPath through the two path builders.
        return new KSPkcs8Util().selfUserVerify(KSUtil.makeSignCertFilePath(certPath), KSUtil.makeKeyFilePath(certPath), userData, pwd);
    }
    
    @Deprecated
    public static int userByteVerify_T(KSCertificate cert, byte[] userdata, byte[] pwd, byte[] key) {
        byte[] passwd = null;
        try {
            passwd = KSUtil.getPasswdFromTranskeyEncData(pwd, key);
        } catch (KSException e) {
            return -3501;
        }
        
        try
        {
            return userByteVerify(cert, userdata, passwd);
        } finally {
            KSUtil.removeBytes(passwd);
        }
    }
    
    @Deprecated
    public static int userByteVerify(KSCertificate cert, byte[] userData, byte[] pwd) {
        return userVerify(cert, userData, pwd);
    }
    
    /**
     * Passes each array with its length to the native verifier and returns its int result
     * unchanged.
     */
    public static int verifyChainCert(byte[] chainCert, byte[] trustedPathData)
    {
    	int result = KSNative.getInstance().KSVerifyChain(chainCert, chainCert.length, trustedPathData, trustedPathData.length);
        return result;
    }
    
    /**
     * Thin alias kept so save helpers and CA-folder helpers resolve the USER folder the same way.
     */
    private static String getUserCertPath(String baseDir, String refNum) {
        return getUserCertDir(baseDir, refNum);
    }
    
    // Resolves baseDir/USER/refNum, creating the USER folder when missing
    private static String getUserCertDir(String baseDir, String refNum) {
    	StringBuffer resDir = new StringBuffer();

        Boolean result = Boolean.FALSE;

        resDir.append(baseDir);
        if (!baseDir.endsWith(File.separator)) {
            resDir.append(File.separator);
        }
        File directory = new File(resDir.toString());
        if (directory.exists() && directory.isDirectory()){
            String[] folder_list = directory.list();
            if(folder_list!=null){
                for (String name : folder_list) {
                    // The check finds a matching name only, without testing that the entry is a
                    // directory.
                    if (name.equalsIgnoreCase("USER")) {
                        result = Boolean.TRUE;
                        resDir.append(name);
                        break;
                    }
                }
            }
        }
        if(result == false) {
            resDir.append("USER");
            new File(resDir.toString()).mkdirs();
        }

        resDir.append(File.separator);

        resDir.append(refNum);

        return resDir.toString();
    }

    /**
     * Builds ROOT_DIR/NPKI/<CA>/USER/<refNum> and creates it. The four government issuer names
     * return early with the flat GPKI class2 folder, so certificates sharing that folder overwrite
     * one another's fixed file names.
     */
    private static String getCaDirInStorage(String CA, String refNum, Context c) {
        String path = null;
        if (CA.equals("yessign")) {
            path = StorageRoot.ROOT_DIR + "/NPKI/yessign";
        } else if (CA.equals("DalroNia")) {
            path = StorageRoot.ROOT_DIR + "/NPKI/DalroNia";
        } else if (CA.equals("KICA")) {
            path = StorageRoot.ROOT_DIR + "/NPKI/KICA";
        } else if (CA.equals("CrossCert")) {
            path = StorageRoot.ROOT_DIR + "/NPKI/CrossCert";
        } else if (CA.equals("TradeSign")) {
            path = StorageRoot.ROOT_DIR + "/NPKI/TradeSign";
        } else if (CA.equals("NCASign")) {
            path = StorageRoot.ROOT_DIR + "/NPKI/NCASign";
        } else if (CA.equals("INIPASS")) {
            path = StorageRoot.ROOT_DIR + "/NPKI/INIPASS";
        } else if (CA.equals("Government of Korea") || "Republic of Korea".equals(CA)
                || "Public of Korea".equals(CA) || "Private of Korea".equals(CA)) {
            // government certificates are not kept per user
            path = StorageRoot.ROOT_DIR + "/GPKI/Certificate" + "/class2";
            new File(path).mkdirs();
            return path;
        } else {
            path = StorageRoot.ROOT_DIR + "/NPKI/" + CA;
        }

        path = getUserCertDir(path, refNum);

        new File(path).mkdirs();

        return path;
    }

    /**
     * Formats each digest byte as two lowercase hex digits. Adding 0x100 forces a third digit that
     * substring(1) drops, so byte 0x0a gives 266, "10a", then "0a". The string is hashed with the
     * platform default charset, and null is returned if MD5 is unavailable.
     */
    private static String md5Hex(String $salt) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        md5.update($salt.getBytes());

        byte[] digest = md5.digest();
        StringBuffer output = new StringBuffer();
        for(int i = 0; i < digest.length; i++) {
            output.append(Integer.toString(( digest[i] & 0xff ) + 0x100, 16).substring(1));
        }
        return output.toString();
    }

    /**
     * App-storage twin of getCaDirInStorage: the same issuer cases and USER resolution, rooted at
     * the app data directory instead of ROOT_DIR.
     */
    private static String getCaDirInApp(String CA, String refNum, Context c) {
        String path = null;

        if(CA.equals("yessign")) {
            path = c.getApplicationInfo().dataDir + "/NPKI/yessign";
        } else if(CA.equals("DalroNia")) {
            path = c.getApplicationInfo().dataDir + "/NPKI/DalroNia";
        } else if(CA.equals("KICA")) {
            path = c.getApplicationInfo().dataDir + "/NPKI/KICA";
        } else if(CA.equals("CrossCert")) {
            path = c.getApplicationInfo().dataDir + "/NPKI/CrossCert";
        } else if(CA.equals("TradeSign")) {
            path =  c.getApplicationInfo().dataDir + "/NPKI/TradeSign";
        } else if(CA.equals("INIPASS")) {
            path =  c.getApplicationInfo().dataDir + "/NPKI/INIPASS";
        } else if(CA.equals("NCASign")) {
            path =  c.getApplicationInfo().dataDir + "/NPKI/NCASign";
        } else if(CA.equals("Government of Korea") || "Republic of Korea".equals(CA)
                || "Public of Korea".equals(CA) || "Private of Korea".equals(CA)) {
            // government certificates are not kept per user
            path = c.getApplicationInfo().dataDir + "/GPKI/Certificate" + "/class2";
            new File(path).mkdirs();
            return path;
        } else{
            path =  c.getApplicationInfo().dataDir + "/NPKI/" + CA;
        }
        path = getUserCertDir(path, refNum);

        new File(path).mkdirs();

        return path;
    }
    
}
