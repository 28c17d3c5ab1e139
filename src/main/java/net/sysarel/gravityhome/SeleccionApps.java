/*
 * Lets the user tick up to four installed apps: onCreate starts LoadAppsTask, which fills the apps
 * vector and selectedCount, then populateAppList shows them. Taps on a row or its checkbox go
 * through adjustSelectionCount, which refuses a fifth pick and brings up dialog 2. onPause writes
 * the ticked package names back to preferences as a comma-joined list, the same form LoadAppsTask
 * reads.
 */
package net.sysarel.gravityhome;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import physlaunch.kiio.es.R;

public class SeleccionApps extends ListActivity {
	SharedPreferences prefs;
	int selectedCount;
	/**
	 * Filled by LoadAppsTask; index i matches row i of the list.
	 */
	Vector<AppEntry> apps = new Vector<AppEntry>();


	final void populateAppList() {
		// ajustes por si se busca una app
		getListView().setTextFilterEnabled(true);

		// Each map holds only the label; AppListAdapter reads the icon and checkbox state from
		// apps by position.
		ArrayList listaItems = new ArrayList();
		Map registroItem;

		for (int i = 0; i < apps.size(); i++) {
			registroItem = new HashMap();
			registroItem.put("Name", apps.get(i).getLabel());

			listaItems.add(registroItem);
		}

		AppListAdapter adapter=
			new AppListAdapter(this, this, listaItems, R.layout.list_item,
					new String[] { "Name"}, new int[] { R.id.texto });

		setListAdapter(adapter);
	}

	boolean isLauncherPackage(String packageName) {
		if (packageName.matches("physlaunch.kiio.es")
				|| packageName.matches("physlaunchpro.kiio.es")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Applies one tick or untick to the counter and reports whether it may stand. Example: at 4, a
	 * tick makes 5, which is over the limit, so the counter drops back to 4 and the call returns
	 * false; an untick always passes.
	 */
	boolean adjustSelectionCount(boolean isSelected) {
		boolean allowAdjustment = true;

		if (isSelected) {
			selectedCount++;
		} else {
			selectedCount--;
		}

		Log.d("GravityHome", "CONTADOR: " + selectedCount);

		if (selectedCount > 4) {
			selectedCount--;
			allowAdjustment = false;
		}

		return allowAdjustment;
	}

	/**
	 * Linear scan that returns true on the first element matching the package name, and false for
	 * an empty array.
	 */
	final boolean containsPackage(String[] packages, String packageToTestFor) {
		for (int index = 0; index < packages.length; index++) {
			if (packages[index].matches(packageToTestFor)) {
				return true;
			}
		}

		return false;
	}


	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// Reset before the task runs, because LoadAppsTask only overwrites it when a saved list
		// exists.
		selectedCount = 0;

		setContentView(R.layout.ads);

		new LoadAppsTask(this).execute();
	}

	@Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        AlertDialog.Builder builder = null;

        switch(id) {
            // Shown while the apps load; it cannot be cancelled, so it stays until LoadAppsTask
            // removes it.
            case 1:
                dialog = new ProgressDialog(SeleccionApps.this);
                ((ProgressDialog) dialog).setMessage(getString(R.string.cargando));
                ((ProgressDialog) dialog).setIndeterminate(true);
               ((ProgressDialog) dialog).setCancelable(false); //don't allow user to cancel
                break;

            // Shown when a selection would exceed four apps; the back key finishes the activity.
            case 2:
            	builder = new AlertDialog.Builder(this);

            	//Dialog
            	builder.setCancelable(false).
            	//ICON
            	setIcon(R.drawable.ic_launcher).
            	//TITLE
            	setTitle(R.string.paga_titulo)
            	//MESSAGE
            	.setMessage(R.string.max_app_limite)
            	//Click YES
            	.setPositiveButton(getString(R.string.donate), new OpenProMarketListener(this))
            	//Click NO
            	.setNegativeButton(getString(R.string.nodonate), new NoOpClickListener(this))
            	//Back Key
            	.setOnKeyListener(new FinishOnBackKeyListener(this));

            	dialog = builder.create();
            	break;

            default:
                break;
        }

        return dialog;
    }

	@Override
	protected void onListItemClick(ListView l,View v,int position,long id) {
		boolean allowChanges;
		CheckBox checkbox = (CheckBox) v.findViewById(R.id.checkboxapp);

		if (checkbox != null) {
			// A row click does not toggle the box itself, so the new state is the inverse of the
			// current one.
			boolean isSelected = !checkbox.isChecked();
			allowChanges = adjustSelectionCount(isSelected);
			if (allowChanges) {
				checkbox.setChecked(isSelected);
				apps.get(position).setSelected(isSelected);
			} else {
				checkbox.setChecked(false);
				showDialog(2);
			}
		}
	 }

	@Override
	public void onPause() {
		String appsSeleccionadas = "";

		// calcula la cadena de texto con los paquetes seleccionados
		for (int contador = 0; contador < apps.size(); contador++) {
			if (apps.get(contador).isSelected()) {
				appsSeleccionadas = appsSeleccionadas + apps.get(contador).getPackageName() + ",";
			}
		}

		// An empty selection is saved as "vacio", the value LoadAppsTask treats as no saved list.
		if (appsSeleccionadas.matches("")) {
			appsSeleccionadas = "vacio";
		}

		// Coloca las nuevas aplicaciones seleccionadas en las preferencias
		prefs.edit().putString("apps_seleccionadas", appsSeleccionadas).commit();
		// Sets the switch_settings flag on every pause, whether or not the selection changed.
		prefs.edit().putBoolean("switch_settings", true).commit();

		super.onPause();
	}
}
