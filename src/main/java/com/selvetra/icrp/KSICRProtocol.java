package com.selvetra.icrp;

import com.selvetra.ks.KSException;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Relay of a certificate between this phone and a PC through the relay server at host:port (ICRP).
 * The one-time index, session key and IV come from the library's native core (icrpcore), and so
 * does the exchange with the relay: without libKeySharp_Android_Core.so each call stops there with
 * UnsatisfiedLinkError. The certificate and key go out SEED-encrypted under the session key. Each
 * answer is a table with the relay's CODE and MESSAGE; import1 adds DATA, the number to type on the
 * PC, and import2 adds CERT and KEY, what the PC sent for that number.
 */
public class KSICRProtocol extends IcrpPacketCodec {
    private final String host;
    private final int port;
    private final byte[] key;
    private Hashtable<String, Object> importKeys;

    public KSICRProtocol(String host, int port) {
        this(host, port, null);
    }

    public KSICRProtocol(String host, int port, byte[] key) {
        this.host = host;
        this.port = port;
        this.key = key;
    }

    /** Waits for a certificate that the PC sends; the index to type on the PC is in the answer. */
    public Dictionary import1() {
        Hashtable<String, Object> keys = generateKeyTable();
        importKeys = keys;
        return answer(relay(host, port, key, getIndex(keys), (String) keys.get("USERRANDOMVALUE"), null));
    }

    /** Fetches what the PC sent for import1's number: DATA is the certificate and key, encrypted. */
    public Dictionary import2() {
        Hashtable<String, Object> keys = importKeys;
        if (keys == null) {
            return answer(new String[]{CODE_ERR_NULL_INDEX, null, null});
        }
        String[] reply = relay(host, port, key, getIndex(keys), (String) keys.get("USERRANDOMVALUE"), null);
        Dictionary table = answer(new String[]{reply[0], reply[1], null});
        if (reply[2] != null) {
            try {
                byte[] body = decryptData(com.selvetra.ks.KSBase64.decode(reply[2]),
                        (byte[]) keys.get("SEED_IV"), (byte[]) keys.get("SEED_SECRETKEY"));
                table.put("CERT", readFirstField(body));
                table.put("KEY", getSecondField(body));
            } catch (KSICRProtocolException e) {
                return answer(new String[]{e.getMessage(), null, null});
            } catch (KSException e) {
                return answer(new String[]{CODE_ERR_PT_DECRYPTION, e.getMessage(), null});
            }
        }
        return table;
    }

    /** Sends the certificate and its private key, encrypted, with the user's data. */
    public Dictionary export1(byte[] cert, byte[] priKey, String data) {
        Hashtable<String, Object> keys = generateKeyTable();
        byte[] body;
        try {
            body = encryptData(packTwoFields(cert, priKey), (byte[]) keys.get("SEED_IV"), (byte[]) keys.get("SEED_SECRETKEY"));
        } catch (KSICRProtocolException e) {
            return answer(new String[]{e.getMessage(), null, null});
        } catch (KSException e) {
            return answer(new String[]{CODE_ERR_PT_ENCRYPTION, e.getMessage(), null});
        }
        return answer(relay(host, port, key, getIndex(keys), data, body));
    }

    private static Dictionary answer(String[] codeMessageData) {
        Hashtable<String, Object> table = new Hashtable<>();
        String[] names = {"CODE", "MESSAGE", "DATA"};
        for (int i = 0; i < names.length; i++) {
            if (codeMessageData[i] != null) {
                table.put(names[i], codeMessageData[i]);
            }
        }
        return table;
    }

    private native String[] relay(String host, int port, byte[] key, byte[] index, String userData, byte[] body);
}
