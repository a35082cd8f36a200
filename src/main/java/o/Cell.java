package o;

/**
 * One cell of a SortableTableAdapter grid: its text and how it is drawn, sized (in dp) and
 * sorted.
 */
public class Cell {
    public String text;
    public int width;
    public int height;
    public int paddingDp;
    public int gravity;
    public int textColor;
    public float textSize;
    /** The size the text drops to when it is wider than the column. */
    public float minTextSize;
    public int backgroundColor;
    /** Backgrounds that body rows cycle through; the header uses the first. Null: backgroundColor. */
    public int[] backgroundResIds;
    /** Whether the column sorts by number. */
    public boolean sortable;
    /** Characters taken out of the text before it is read as a number. */
    public char[] stripChars;
}
