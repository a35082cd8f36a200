package o;

/** An entry of the menu an account sync API offers; nothing in the tree reads one. */
public interface MenuEntry {
}
