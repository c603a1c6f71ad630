/*
 * Shows one of two custodial pages from the app's assets in a WebView, picked by the shared static
 * MyClasses.resultcode, which the activity only reads. onCreate hides the play button and loads
 * the page, and showMsg shows a modal message box.
 */
package com.tortador.knowyourrights;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class ShowCustodialActivity extends Activity {
	WebView myWebView;
	Button buttonplay;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showcustodial);
		WebView myWebView = (WebView) findViewById(R.id.webView1);

		Button buttonplay = (Button) findViewById(R.id.button1);
		buttonplay.setVisibility(View.INVISIBLE);
		// Code 0 or 1 picks a page; any other value loads nothing and leaves the WebView empty.
		if (MyClasses.resultcode == 0)
			myWebView.loadUrl("file:///android_asset/custodial7438.htm");
		if (MyClasses.resultcode == 1)
			myWebView.loadUrl("file:///android_asset/custodial9745.htm");
	};

	/**
	 * ShowMsgDialog. <br>
	 * <br>
	 * ====================================================================
	 * Method for displaying 'messagebox' ui to the user: <br>
	 * 
	 * @param message
	 */
	public void showMsg(String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(ShowCustodialActivity.this)
				.create();
		// Only OK closes the dialog, because back cannot cancel it.
		alertDialog.setCancelable(false);
		alertDialog.setMessage(message);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alertDialog.show();

		return;

	}// end of showMsg

}
