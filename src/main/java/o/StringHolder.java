package o;

/** A model with one string value. */
public class StringHolder {
    public String value;
}
