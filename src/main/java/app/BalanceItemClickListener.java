package app;

/** The balance table's row listener; what a tapped row opens is not in this tree. */
final class BalanceItemClickListener implements TableRowView.Listener<Object> {
    private final BalanceFragment fragment;

    BalanceItemClickListener(BalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRowClick(int row, Object item) {
    }
}
