package util;

import com.selvetra.ks.KSException;

import java.util.Arrays;

// A password held as bytes that the certificate calls wipe once used.
public final class SecretBytes {
    private byte[] data;

    public SecretBytes(byte[] data) {
        this.data = data;
    }

    public byte[] getData() throws KSException {
        if (data == null) {
            throw new KSException("password cleared");
        }
        return data;
    }

    public void clear() {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
            data = null;
        }
    }
}
