package o;

/** The legend writer of the o renderers: a {@link LegendPainter}. */
public class LegendWriter extends LegendPainter {
    public LegendWriter(float textSize) {
        super(textSize);
    }

    public LegendWriter append(String text) {
        text(text);
        return this;
    }

    public LegendWriter appendText(String text) {
        return append(text);
    }

    public LegendWriter withStyle(android.graphics.Paint style) {
        return style(style);
    }

    /** Takes the colour of the given style for what follows. */
    public LegendWriter style(android.graphics.Paint style) {
        color(style.getColor());
        return this;
    }
}
