package support;

/** TransKeyView's result listener. */
public interface TransKeyActionListener extends shared.TransKeyListener {
}
