/*
 * Shows one advisory page in a WebView, loaded from the app's bundled assets and chosen by the
 * shared static MyClasses.resultcode. onCreate hides the play button of the shared layout, then
 * compares the code with 0 through 12 and loads the matching HTML page. The code must be set
 * before the activity starts, since nothing here sets it. showMsg offers a modal message box.
 */
package com.tortador.knowyourrights;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class ShowAdvisoriesActivity extends Activity {
	WebView myWebView;
	Button buttonplay;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showadvisory);
		WebView myWebView = (WebView) findViewById(R.id.webView1);

		Button buttonplay = (Button) findViewById(R.id.button1);
		// This screen plays no audio, so the layout's play button stays hidden.
		buttonplay.setVisibility(View.INVISIBLE);
		// The checks are separate ifs on distinct values, so at most one page loads; a code
		// outside 0 to 12, say 13, loads none and leaves the WebView blank.
		if (MyClasses.resultcode == 0)
			myWebView.loadUrl("file:///android_asset/advisorywarrantofarrest.htm");
		if (MyClasses.resultcode == 1)
			myWebView.loadUrl("file:///android_asset/advisorycheckpoint.htm");
		if (MyClasses.resultcode == 2)
			myWebView.loadUrl("file:///android_asset/advisorycdm.htm");
		if (MyClasses.resultcode == 3)
			myWebView.loadUrl("file:///android_asset/advisorycustody.htm");
		if (MyClasses.resultcode == 4)
			myWebView.loadUrl("file:///android_asset/advisorycrowd.htm");
		if (MyClasses.resultcode == 5)
			myWebView.loadUrl("file:///android_asset/advisorycustodial.htm");
		if (MyClasses.resultcode == 6)
			myWebView.loadUrl("file:///android_asset/advisoryelection.htm");
		if (MyClasses.resultcode == 7)
			myWebView.loadUrl("file:///android_asset/advisorysearch.htm");
		if (MyClasses.resultcode == 8)
			myWebView.loadUrl("file:///android_asset/advisoryhraodesk.htm");
		if (MyClasses.resultcode == 9)
			myWebView.loadUrl("file:///android_asset/advisorydemolition.htm");
		if (MyClasses.resultcode == 10)
			myWebView.loadUrl("file:///android_asset/prohibitionofblindfoldingandmediapresentation.htm");
		if (MyClasses.resultcode == 11)
			myWebView.loadUrl("file:///android_asset/ProhibitionOfTortureAndOtherFormsOfCruelInhumanOrDegradingTreatmentOrPunishment.htm");
		if (MyClasses.resultcode == 12)
			myWebView.loadUrl("file:///android_asset/linesfortokhangers.htm");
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
		AlertDialog alertDialog = new AlertDialog.Builder(ShowAdvisoriesActivity.this).create();
		// With cancel off, back and outside taps do not close the box; only OK dismisses it.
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
