package chart;

/** The legend writer under the name this package's charts use. */
public class LegendWriter extends app.LegendWriter {
    public LegendWriter(float textSize) {
        super(textSize);
    }

    /** Hidden strings: the code keeps them encoded and this build cannot decode them. */
    public static String decode(String s) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }
}
