/*
 * Launcher screen whose show methods take a View, the signature Android uses for click handlers.
 * Miranda, custodial and advisories first show a title list and open their page screen only after
 * a pick. Directory and feedback open their screens at once. The pick travels through the static
 * MyClasses.resultcode and not through the Intent.
 */
package com.tortador.knowyourrights;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** The launcher menu: opens each screen. */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	public void showMiranda(View view) {
		pickPage(R.array.miranda, ShowMirandaActivity.class);
	}

	public void showCustodial(View view) {
		pickPage(R.array.custodial, ShowCustodialActivity.class);
	}

	public void showAdvisories(View view) {
		pickPage(R.array.advisories, ShowAdvisoriesActivity.class);
	}

	public void showDirectory(View view) {
		startActivity(new Intent(this, SearchActivity.class));
	}

	public void showFeedback(View view) {
		startActivity(new Intent(this, SendSMSActivity.class));
	}

	/**
	 * Lists the page titles; picking position i sets MyClasses.resultcode to i and starts the
	 * page screen.
	 */
	private void pickPage(int titles, final Class<?> screen) {
		// setItems lists the strings of the array resource, and which is the zero-based position
		// of the tapped title.
		new AlertDialog.Builder(this).setItems(titles, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The static is written before startActivity so the value is already set when the
				// new screen is created.
				MyClasses.resultcode = which;
				startActivity(new Intent(MainActivity.this, screen));
			}
		}).show();
	}
}
