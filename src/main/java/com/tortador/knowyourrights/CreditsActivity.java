package com.tortador.knowyourrights;

import android.app.Activity;
import android.os.Bundle;

/** Shows the app's name and version. */
public class CreditsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All text on this screen comes from the credits layout; nothing is set at runtime.
		setContentView(R.layout.credits);
	}
}
