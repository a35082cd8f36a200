package keypad;

/** The app dialog's view of the keypad result listener. */
public interface TransKeyListener extends shared.TransKeyListener {
}
