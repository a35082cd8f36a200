package util;

import android.util.Base64;

// Turns a certificate or key given as text (Base64, PEM armour allowed) into its DER bytes.
public final class CertCodec {
    private CertCodec() {
    }

    public static byte[] decode(String text) {
        return Base64.decode(text.replaceAll("-----[A-Z ]+-----", ""), Base64.DEFAULT);
    }
}
