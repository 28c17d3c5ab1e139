/*
 * Handles a tap on a row's checkbox: the box has already toggled, so its new state is checked
 * against the selection limit. The state is then stored in the matching AppEntry, or the box is
 * reverted and the limit dialog is shown.
 */
package net.sysarel.gravityhome;

import android.view.View;
import android.widget.CheckBox;

class AppCheckBoxClickListener implements View.OnClickListener {
	final AppListAdapter adapter;

	private final CheckBox checkbox;
	private final int position;

	AppCheckBoxClickListener(AppListAdapter appListAdapter,
			CheckBox checkbox, int position) {
		this.adapter = appListAdapter;
		this.checkbox = checkbox;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		boolean isSelected = checkbox.isChecked();

		boolean allowChanges = adapter.apps.adjustSelectionCount(isSelected);
		if (allowChanges) {
			adapter.apps.apps.get(position)
				.setSelected(isSelected);
		} else {
			// Only a newly ticked box can be refused, so unticking it restores the state it had
			// before the tap.
			checkbox.setChecked(false);
			adapter.apps.showDialog(2);
		}
	}
}
