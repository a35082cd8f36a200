package common;

/** A drawing tool of the chart's tool box: the same as {@link ui.Drawing}. */
public class DrawingTool extends ui.Drawing {
    public DrawingTool(String type) {
        super(type);
    }
}
