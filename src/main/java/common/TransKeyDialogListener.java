package common;

/** Set on the keypad dialog by its host; the dialog only keeps it. */
public interface TransKeyDialogListener {
}
