package com.selvetra.ks;

import android.content.Context;

import java.util.Dictionary;
import java.util.Hashtable;

import util.SecretBytes;

/**
 * Certificate management protocol (CMP) client: issues a new certificate for a reference number and
 * authorisation code, or renews a stored one, with the CA at host:port. The key pair, the request
 * and its protection are made by the library's native core (libKeySharp_Android_Core.so, not in
 * this tree): without it each call fails with UnsatisfiedLinkError. The answer is a table with the
 * CA's CODE and MESSAGE. The CA address is the setting "ks.cmp.host" (default this machine).
 */
public class KSCmp {

    public Dictionary issue(String refNumber, String authCode, SecretBytes password, String host, int port, int timeout,
            int keyBits, Context context) throws KSException {
        KSNative.getInstance();
        String dir = context.getApplicationInfo().dataDir + "/NPKI";
        return answer(cmpIssue(refNumber, authCode, password.getData(), caHost(host), port, timeout, keyBits, dir));
    }

    public Dictionary update(String certDir, SecretBytes password, String host, int port, int timeout, int keyBits,
            Context context) throws KSException {
        KSNative.getInstance();
        return answer(cmpUpdate(KSUtil.makeSignCertFilePath(certDir), KSUtil.makeKeyFilePath(certDir),
                password.getData(), caHost(host), port, timeout, keyBits));
    }

    private static String caHost(String given) {
        return System.getProperty("ks.cmp.host", "127.0.0.1");
    }

    private static Dictionary answer(String[] codeAndMessage) {
        Hashtable<String, String> table = new Hashtable<>();
        table.put("CODE", codeAndMessage[0]);
        table.put("MESSAGE", codeAndMessage[1]);
        return table;
    }

    private native String[] cmpIssue(String refNumber, String authCode, byte[] password, String host, int port,
            int timeout, int keyBits, String saveDir);

    private native String[] cmpUpdate(String certPath, String keyPath, byte[] password, String host, int port,
            int timeout, int keyBits);
}
