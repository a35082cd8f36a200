package app;

/** The account option list of the trade home; ItemListener hears its picks. */
public final class OptionListView {
    public interface ItemListener {
    }

    private OptionListView() {
    }
}
