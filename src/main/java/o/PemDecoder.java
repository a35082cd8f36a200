/*
 * Decodes PEM-style text to bytes by dropping the first and last lines and Base64-decoding the
 * joined middle lines.
 */
package o;

import com.selvetra.ks.KSBase64;
import com.selvetra.ks.KSException;

import java.util.StringTokenizer;

public final class PemDecoder {

    public static byte[] decode(String data) throws KSException {
        byte[] bytes;
        StringTokenizer tk;
        String bufString;

        if (data == null) {
            throw new KSException("input is null.");
        }

        // Trimming keeps surrounding whitespace from forming its own header or footer token.
        data = data.trim();
        tk = new StringTokenizer(data, "\r\n");
        bufString = "";

        // Empty input has no tokens, so nextToken throws NoSuchElementException.
        tk.nextToken(); //skip head string

        // Join every line except the last (footer) line
        while (tk.countTokens() > 1) {
            bufString += tk.nextToken();
        }

        bytes = KSBase64.decode(bufString);

        return bytes;
    }
}
