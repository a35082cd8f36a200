package common;

/** The fill (체결) details of an order, as its JSON record carries them; no caller reads a field yet. */
public final class MembersSignInfo {
}
