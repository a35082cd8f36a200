package o;

/** The data bound to the list panel layout (ListPanelBinding); its bindings read no member of it. */
public class ListPanelData {
}
