package o;

/** The model a RowItem row binds; its layout reads no field of it yet. */
public class RowItem {
}
