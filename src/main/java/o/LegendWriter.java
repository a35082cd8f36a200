package o;

/** The legend writer of the o renderers: a {@link LegendPainter}. */
public class LegendWriter extends LegendPainter {
    public LegendWriter(float textSize) {
        super(textSize);
    }

    @Override
    public LegendWriter append(String text) {
        super.append(text);
        return this;
    }

    public LegendWriter appendText(String text) {
        return append(text);
    }

    @Override
    public LegendWriter withStyle(android.graphics.Paint style) {
        return style(style);
    }

    /** Takes the colour of the given style for what follows. */
    @Override
    public LegendWriter style(android.graphics.Paint style) {
        color(style.getColor());
        return this;
    }
}
