package common;

/** A key press or key balloon from the keypad view (TransKeyPopOver's name for it). */
public interface KeypadEventListener extends listener.KeypadActionListener {
}
