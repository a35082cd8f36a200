package o;

/** One cell of a table model's header or body: its text, its width (0: the table's own) and whether it holds a number. */
public class TableCell {
    public String text = "";
    public int width;
    /** A number column's cells are right-aligned and sort as numbers. */
    public boolean numeric;
}
