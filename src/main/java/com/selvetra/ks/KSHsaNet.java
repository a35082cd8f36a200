package com.selvetra.ks;

import android.content.Context;

/**
 * Import of a certificate from a PC through the relay server (primary address, then the second one):
 * the relay hands out the auth number (cnum) the user types on the PC, then the certificate the PC
 * sends. The exchange runs in the library's native core (libKeySharp_Android_Core.so, not part of this
 * tree): without it each call fails with UnsatisfiedLinkError.
 */
public class KSHsaNet {
    private final String host;
    private final String ip;
    private final int port;
    private final String ip2;
    private final int port2;
    private final Context context;
    private long handle;
    private byte[] cert;

    public KSHsaNet(String host, String ip, int port, String ip2, int port2, Context context) {
        this.host = host;
        this.ip = ip;
        this.port = port;
        this.ip2 = ip2;
        this.port2 = port2;
        this.context = context;
        KSNative.getInstance();
    }

    public KSHsaNet(String ip, int port, String ip2, int port2, Context context) throws KSException {
        this(null, ip, port, ip2, port2, context);
    }

    /** Connects to the relay and returns the auth number to type on the PC. */
    public String getCnum() throws KSException {
        handle = connect(host, ip, port, ip2, port2);
        if (handle == 0) {
            throw new KSException(-1);
        }
        return authNumber(handle);
    }

    /** Waits for the PC's certificate; 0 when it came, else the relay's status. */
    public int getCertificate() throws KSException {
        int status = receive(handle);
        cert = status == 0 ? receivedCert(handle) : null;
        return status;
    }

    /** The certificate that getCertificate received, or null. */
    public byte[] getCert() {
        return cert;
    }

    public void close() {
        if (handle != 0) {
            disconnect(handle);
            handle = 0;
        }
    }

    private native long connect(String host, String ip, int port, String ip2, int port2);

    private native String authNumber(long handle);

    private native int receive(long handle);

    private native byte[] receivedCert(long handle);

    private native void disconnect(long handle);
}
