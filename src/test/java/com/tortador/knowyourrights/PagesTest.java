/*
 * Tests the three page screens by writing MyClasses.resultcode directly before creating each one,
 * which skips the launcher. It checks that every known code loads its own page from the app's
 * assets and that out-of-range codes load nothing. It also checks when the audio button is shown,
 * that the media player starts and stops, and that showMsg dialogs close only through OK.
 */
package com.tortador.knowyourrights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	/**
	 * The code must be set before setupActivity because the screen reads it while it is being
	 * created.
	 */
	private static <T extends Activity> T open(Class<T> screen, int resultcode) {
		MyClasses.resultcode = resultcode;
		return Robolectric.setupActivity(screen);
	}

	@Test
	public void eachKnownCodeLoadsItsOwnShippedPage() throws IOException {
		Class<?>[] screens = { ShowAdvisoriesActivity.class, ShowCustodialActivity.class,
				ShowMirandaActivity.class };
		// These are page counts per screen: codes 0 to n-1 are valid, and the loop runs from -1 to
		// n to cover both out-of-range neighbours. For custodial, codes -1 and 2 load nothing,
		// while 0 and 1 load pages.
		int[] pages = { 13, 2, 15 };
		for (int s = 0; s < screens.length; s++) {
			Set<String> loaded = new HashSet<String>();
			for (int code = -1; code <= pages[s]; code++) {
				Activity a = open(screens[s].asSubclass(Activity.class), code);
				String url = shadowOf((WebView) a.findViewById(R.id.webView1)).getLastLoadedUrl();
				boolean known = code >= 0 && code < pages[s];
				if (known) {
					// Removing the asset URL prefix gives the asset path, and open throws
					// IOException if that file is not shipped.
					a.getAssets().open(url.replace("file:///android_asset/", "")).close();
					loaded.add(url);
				} else
					assertNull(url);
				// The button is visible only for Miranda codes 12 and up (12, 13 and 14) and
				// invisible everywhere else.
				boolean audio = known && code >= 12 && screens[s] == ShowMirandaActivity.class;
				assertEquals(audio ? View.VISIBLE : View.INVISIBLE, a.findViewById(R.id.button1).getVisibility());
			}
			// A set size equal to the count proves that no two codes load the same page.
			assertEquals(pages[s], loaded.size());
		}
	}

	@Test
	public void mirandaTranslationPlaysAndStops() throws IOException {
		// Every media source reports a duration of 1000 ms, so preparing any asset succeeds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShowMirandaActivity idle = open(ShowMirandaActivity.class, 13);
		// ASSERT makes any player call made in an invalid state fail the test.
		shadowOf(idle.mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		// Pressing back without ever playing must still finish the screen.
		idle.onBackPressed();
		assertTrue(idle.isFinishing());
		ShowMirandaActivity a = open(ShowMirandaActivity.class, 12);
		shadowOf(a.mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		Button play = (Button) a.findViewById(R.id.button1);
		play.performClick();
		assertTrue(a.mp.isPlaying());
		assertEquals("Stop Translation", play.getText().toString());
		play.performClick();
		assertFalse(a.mp.isPlaying());
		assertEquals("Play Translation", play.getText().toString());
		play.performClick();
		// Pressing back while playing must stop playback.
		a.onBackPressed();
		assertFalse(a.mp.isPlaying());
		for (String audio : new String[] { "Korean.mp4", "Japanese.mp4", "Chinese.mp4" })
			try (AssetFileDescriptor fd = a.getAssets().openFd(audio)) {
				assertTrue(fd.getLength() > 0);
			}
	}

	/**
	 * Back is expected to leave the dialog open, and only the positive button dismisses it.
	 */
	private static void assertClosedOnlyByOk(String message) {
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(box).getMessage());
		box.onBackPressed();
		assertTrue(box.isShowing());
		box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(box.isShowing());
	}

	@Test
	public void showMsgWaitsForOk() {
		open(ShowAdvisoriesActivity.class, 0).showMsg("Advisory");
		assertClosedOnlyByOk("Advisory");
		open(ShowCustodialActivity.class, 0).showMsg("Custodial");
		assertClosedOnlyByOk("Custodial");
		open(ShowMirandaActivity.class, 0).showMsg("Miranda");
		assertClosedOnlyByOk("Miranda");
	}
}
