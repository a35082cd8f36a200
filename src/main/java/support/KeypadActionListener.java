package support;

/** A key press or key balloon from the keypad view (TransKeyView's name for it). */
public interface KeypadActionListener extends common.KeypadActionListener {
}
