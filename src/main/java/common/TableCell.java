package common;

/** One cell of a TableDialog: its text, and whether it is a header or a number (numbers line up right). */
public final class TableCell {
    public String text = "";
    public boolean header;
    public boolean numeric;
}
