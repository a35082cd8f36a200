/*
 * Forwards each list item click to the static SyncBalanceActivity.restoreSelection, passing the
 * owning activity, the clicked row view and its position. The adapter view and row id are dropped.
 */
package app;

import android.view.View;
import android.widget.AdapterView;

import o.SyncBalanceActivity;

/**
 * 리스트 항목 클릭을 SyncBalanceActivity로 전달
 */
public final class ListItemClickForwarder implements AdapterView.OnItemClickListener {

	private final SyncBalanceActivity owner;

	public ListItemClickForwarder(SyncBalanceActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		SyncBalanceActivity.restoreSelection(this.owner, view, position);
	}
}
