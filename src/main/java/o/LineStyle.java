package o;

/** The look and place of a line tool: the chart mode it shows in, its price, colour and width. */
public class LineStyle {
    public int mode;
    public double price;
    public int color;
    public float lineWidth;

    public LineStyle() {
    }

    public LineStyle(LineStyle other) {
        this.mode = other.mode;
        this.price = other.price;
        this.color = other.color;
        this.lineWidth = other.lineWidth;
    }
}
