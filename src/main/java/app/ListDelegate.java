package app;

/** What the button list layout (ButtonListLayoutBinding) is bound to. */
public interface ListDelegate {
}
