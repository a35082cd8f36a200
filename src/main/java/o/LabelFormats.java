package o;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * The formats that chart labels write their text through, one per pattern ({0} is the label's
 * text), made once and shared.
 */
public final class LabelFormats {
    private static final Map<String, MessageFormat> FORMATS = new HashMap<>();

    private LabelFormats() {
    }

    public static synchronized MessageFormat get(String pattern) {
        MessageFormat format = FORMATS.get(pattern);
        if (format == null) {
            format = new MessageFormat(pattern);
            FORMATS.put(pattern, format);
        }
        return format;
    }
}
