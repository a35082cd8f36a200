package chart;

/** The legend writer under the name this package's indicators use. */
public class LegendBuilder extends app.LegendWriter {
    public LegendBuilder(float textSize) {
        super(textSize);
    }
}
