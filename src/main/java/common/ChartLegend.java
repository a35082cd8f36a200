package common;

/** The legend writer under the name this package's indicators use. */
public class ChartLegend extends app.LegendWriter {
    public ChartLegend(float textSize) {
        super(textSize);
    }
}
