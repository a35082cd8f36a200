package o;

/** Writes an indicator's legend left to right ({@link app.LegendWriter}) under the names the o indicators chain. */
public class LegendPainter extends app.LegendWriter {
    public LegendPainter(float textSize) {
        super(textSize);
    }

    @Override
    public LegendPainter color(int color) {
        super.color(color);
        return this;
    }

    @Override
    public LegendPainter textColor(int color) {
        return color(color);
    }

    public LegendPainter title(String text) {
        return text(text);
    }

    @Override
    public LegendPainter text(String text) {
        append(text);
        return this;
    }

    /** Hidden strings: the code keeps them encoded and this build cannot decode them. */
    public static String decode(String s) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }
}
