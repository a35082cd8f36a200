package listener;

/** A key press or key balloon from the popover keypad view. */
public interface KeypadActionListener extends common.KeypadActionListener {
}
