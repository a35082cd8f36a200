package common;

/** The keypad dialog's and popover's result listener. */
public interface TransKeyResultListener extends shared.TransKeyListener {
}
