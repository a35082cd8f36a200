package fcl.garnetec;

/** One line of the crosshair box: a title (the bar's time, an indicator's name) or a label with its value. */
public class CrosshairInfo {
    public enum Type { HEADER, CAPTION, VALUE, INDICATOR, DEFAULT, SELECTED, UNSELECTED, notify }

    public final String title;
    public final String value;
    public final Type type;
    /** The value's change as text (a line's distance from the last close), or null. */
    public final String change;
    /** Drawn stronger: the line the user picked. */
    public boolean highlighted;

    public CrosshairInfo(String title) {
        this(title, null, Type.HEADER);
    }

    public CrosshairInfo(String title, String value) {
        this(title, value, Type.VALUE);
    }

    public CrosshairInfo(String title, String value, Type type) {
        this(title, value, null, type);
    }

    public CrosshairInfo(String title, String value, String change, Type type) {
        this.title = title;
        this.value = value;
        this.change = change;
        this.type = type;
    }

    /** Hidden strings: the code keeps them encoded and this build cannot decode them. */
    public static String decodeString(String s) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }

    public static String placeholder(String s) {
        return decodeString(s);
    }

    public static String decodeText(String s) {
        return decodeString(s);
    }
}
