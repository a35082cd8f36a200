package shared;

/** A key press or key balloon from the keypad view (TransKeyCtrl's name for it). */
public interface KeypadListener extends common.KeypadActionListener {
}
