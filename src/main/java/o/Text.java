package o;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Text encodings the uploads use. */
public final class Text {
    private Text() {
    }

    /** The name as Base64 of its UTF-8 bytes, on one line. */
    public static String encode(String name) {
        return Base64.encodeToString(name.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
