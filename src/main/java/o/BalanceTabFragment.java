package o;

/** A tab of the balance screen: the host asks the shown tab to load again or to empty itself. */
public abstract class BalanceTabFragment extends BaseTradeFragment {
    /** Loads the tab's list again from the first page. */
    public abstract void refresh();

    /** Empties the tab's list without sending a request. */
    public abstract void clear();
}
