/*
 * Shows the rights statement in a language chosen by the shared static MyClasses.resultcode and,
 * for three of the languages, plays a spoken translation. onCreate loads one of fifteen asset
 * pages, for codes 0 to 14, into the WebView and reveals the play button only for codes 12 to 14.
 * The button toggles one MediaPlayer kept for the activity's life: if it is playing it stops,
 * otherwise the clip for the code is loaded from assets and started. Back stops playback, and
 * onDestroy releases the player.
 */
package com.tortador.knowyourrights;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import java.io.IOException;

public class ShowMirandaActivity extends Activity {
	WebView myWebView;
	Button buttonplay;
	/**
	 * One player is created with the activity, reused for each play through reset() and released
	 * at destroy.
	 */
	final MediaPlayer mp = new MediaPlayer();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the advisory layout; its play button is hidden first and shown again only for the
		// codes that have audio.
		setContentView(R.layout.showadvisory);
		WebView myWebView = (WebView) findViewById(R.id.webView1);

		Button buttonplay = (Button) findViewById(R.id.button1);
		buttonplay.setVisibility(View.INVISIBLE);
		if (MyClasses.resultcode == 0)
			myWebView.loadUrl("file:///android_asset/MirandaFilipino.htm");
		if (MyClasses.resultcode == 1)
			myWebView.loadUrl("file:///android_asset/MirandaIlokano.htm");
		if (MyClasses.resultcode == 2)
			myWebView.loadUrl("file:///android_asset/Mirandakapampangan.htm");
		if (MyClasses.resultcode == 3)
			myWebView.loadUrl("file:///android_asset/MirandaBikol.htm");
		if (MyClasses.resultcode == 4)
			myWebView.loadUrl("file:///android_asset/MirandaHiligaynon.htm");
		if (MyClasses.resultcode == 5)
			myWebView.loadUrl("file:///android_asset/MirandaWaray.htm");
		if (MyClasses.resultcode == 6)
			myWebView.loadUrl("file:///android_asset/Mirandasebwano.htm");
		if (MyClasses.resultcode == 7)
			myWebView.loadUrl("file:///android_asset/Mirandatausug.htm");
		if (MyClasses.resultcode == 8)
			myWebView.loadUrl("file:///android_asset/Mirandameranaw.htm");
		if (MyClasses.resultcode == 9)
			myWebView.loadUrl("file:///android_asset/Mirandachabacano.htm");
		if (MyClasses.resultcode == 10)
			myWebView.loadUrl("file:///android_asset/Mirandaenglish.htm");
		if (MyClasses.resultcode == 11)
			myWebView.loadUrl("file:///android_asset/MirandaTaiwanese.htm");
		// Only codes 12, 13 and 14 have an audio clip, so only they make the button visible.
		if (MyClasses.resultcode == 12) {
			myWebView.loadUrl("file:///android_asset/MirandaKorean.htm");
			buttonplay.setVisibility(View.VISIBLE);
		}
		if (MyClasses.resultcode == 13) {
			myWebView.loadUrl("file:///android_asset/MirandaJapanese.htm");
			buttonplay.setVisibility(View.VISIBLE);
		}
		if (MyClasses.resultcode == 14) {
			myWebView.loadUrl("file:///android_asset/MirandaChinese.htm");
			buttonplay.setVisibility(View.VISIBLE);
		}

		buttonplay.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// A stopped player needs reset before it can take new data, so the else branch
				// always resets first. Once a clip ends by itself, isPlaying is false, and the
				// next click plays it again from the start.
				if (mp.isPlaying()) {
					mp.stop();
					buttonplay.setText("Play Translation");
				} else
					try {

						mp.reset();
						AssetFileDescriptor afd = null;
						if (MyClasses.resultcode == 12)
							afd = getAssets().openFd("Korean.mp4");
						if (MyClasses.resultcode == 13)
							afd = getAssets().openFd("Japanese.mp4");
						if (MyClasses.resultcode == 14)
							afd = getAssets().openFd("Chinese.mp4");
						// Korean.mp4 is the default, so afd is never null when setDataSource runs.
						if (afd == null)
							afd = getAssets().openFd("Korean.mp4");

						// Assets are packed inside the app, so the clip is addressed by its
						// descriptor plus a start offset and a length; the descriptor is closed
						// right after setDataSource.
						mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
						afd.close();
						// prepare() blocks until the clip is ready; on an error the label keeps
						// its old text and the exception is only printed.
						mp.prepare();
						mp.start();
						buttonplay.setText("Stop Translation");

					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();

					}
			}
		});
	};

	@Override
	public void onBackPressed() {
		// Stops playback on back, if any; stop() is not valid on an idle player.
		if (mp.isPlaying()) {
			mp.stop();
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// After release the player cannot be used again, so this must stay the last use of mp.
		mp.release();
		super.onDestroy();
	}

	/**
	 * ShowMsgDialog. <br>
	 * <br>
	 * ====================================================================
	 * Method for displaying 'messagebox' ui to the user: <br>
	 * 
	 * @param message
	 */
	public void showMsg(String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(ShowMirandaActivity.this).create();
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
