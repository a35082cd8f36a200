package app;

/**
 * Mutable holder for one public string, which starts as null.
 */
public class TextHolder {
    public String text;
}
