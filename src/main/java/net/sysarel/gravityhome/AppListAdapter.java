/*
 * Binds the app list rows: SimpleAdapter fills each row's label from the "Name" map, then getView
 * adds the icon and checkbox state from the AppEntry at the same index and attaches a fresh click
 * listener. populateAppList builds the maps from the apps vector in order, so position n in both
 * refers to the same app.
 */
package net.sysarel.gravityhome;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

import physlaunch.kiio.es.R;

class AppListAdapter extends SimpleAdapter{
	final SeleccionApps apps;

	AppListAdapter(SeleccionApps seleccionApps,
			Context context, List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		apps = seleccionApps;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		ImageView imagenvista = (ImageView) v.findViewById(R.id.imagen_lista_simple);
		CheckBox checkbox = (CheckBox) v.findViewById(R.id.checkboxapp);

		// Rows missing either view come back exactly as SimpleAdapter bound them.
		if (imagenvista != null && checkbox != null) {
			Drawable iconoapp = apps.apps.get(position).getIcon();

			if (iconoapp != null) {
				imagenvista.setImageDrawable(iconoapp);
			}

			checkbox.setChecked(apps.apps.get(position).isSelected());

			// A new listener on each bind, because a recycled view would otherwise keep the
			// position of the row it last showed.
			checkbox.setOnClickListener(new AppCheckBoxClickListener(
					this, checkbox, position));
		}

		return v;
	}
}
