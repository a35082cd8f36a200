package fcl.garnetec.setting;

/** One setting of an indicator: a period (value), a line (colour and width), a check box, or a choice among modes. */
public class SettingInfo {
    public enum Type { VALUE, VALUE_FLOAT, LINE, VALUE_LINE, CHECK, MODE }

    public String name;
    public Type type;
    public float value;
    public int color;
    /** Line colour in the dark theme; 0 means the same as {@link #color}. */
    public int colorDark;
    public float width;
    public boolean checked;
    public String[] modeList;
    public int modeIndex;

    public SettingInfo(String name, Type type, float value, int color, float width, boolean checked) {
        this(name, type, value, color, 0, width, checked);
    }

    public SettingInfo(String name, Type type, float value, int color, int colorDark, float width, boolean checked) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.color = color;
        this.colorDark = colorDark;
        this.width = width;
        this.checked = checked;
    }

    public SettingInfo(String name, String[] modeList) {
        this.name = name;
        this.type = Type.MODE;
        this.modeList = modeList;
    }

    public SettingInfo(SettingInfo other) {
        this.name = other.name;
        this.type = other.type;
        this.value = other.value;
        this.color = other.color;
        this.colorDark = other.colorDark;
        this.width = other.width;
        this.checked = other.checked;
        this.modeList = other.modeList;
        this.modeIndex = other.modeIndex;
    }

    /** Hidden strings: the code keeps them encoded and this build cannot decode them. */
    public static String decode(String s) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }

    public static String decodeString(String s) {
        return decode(s);
    }

    public static String decodeText(String s) {
        return decode(s);
    }

    public static String l(String s) {
        return decode(s);
    }
}
