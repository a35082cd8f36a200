package o;

/**
 * The order option that the quantity input has selected (QuantityInput opens the option dialog
 * while one is set); its value is the form the JSON mapper reads it in.
 */
public class OptionItem {

    /** An option as it comes in the server's JSON. */
    public static class Value {
    }
}
