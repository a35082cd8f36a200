package o;

/** One cell of a table's header or body: its text, its width (0: the table's own), whether it is a header and whether it holds a number. */
public class TableCell {
    public String text = "";
    public int width;
    public boolean header;
    /** A number column's cells are right-aligned and sort as numbers. */
    public boolean numeric;
}
