package app;

import android.graphics.Typeface;

import java.util.HashMap;

/** The chart's fonts by family name, each created once. */
public final class ChartFonts {
    private static final HashMap<String, Typeface> fonts = new HashMap<>();

    private ChartFonts() {
    }

    public static synchronized Typeface get(String name) {
        Typeface font = fonts.get(name);
        if (font == null) {
            font = Typeface.create(name, Typeface.NORMAL);
            fonts.put(name, font);
        }
        return font;
    }
}
