package o;

/** The legend writer of the o renderers: a {@link LegendPainter}. */
public class LegendWriter extends LegendPainter {
    public LegendWriter(float textSize) {
        super(textSize);
    }
}
