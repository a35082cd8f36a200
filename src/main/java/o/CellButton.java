package o;

/** How one table cell is drawn: its text, colours, size, backgrounds and alignment (CellButtons fills it). */
public final class CellButton {
    public String text;
    public int textColor;
    public int textSize;
    public int smallTextSize;
    public int[] backgrounds;
    public int lineColor;
    public int width;
    public int height;
    public int gravity;
    public int padding;
    public boolean numeric;
    public char[] separators;
}
