package app;

import android.view.View;
import android.widget.AdapterView;

/**
 * 리스트 항목 클릭을 ListSelector로 전달
 */
final class ListItemClickForwarder implements AdapterView.OnItemClickListener {

	private final ListSelector owner;

	public ListItemClickForwarder(ListSelector owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Only the view and position are passed on; the row id argument is dropped.
		ListSelector.handleItemClick(this.owner, view, position);
	}
}
