package app;

/** What a list panel (ListPanelBinding) is bound to. */
public interface ListPanelModel {
}
