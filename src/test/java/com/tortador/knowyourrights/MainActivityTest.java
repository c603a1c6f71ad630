/*
 * Runs the launcher under Robolectric and presses each menu button in order. For the three page
 * buttons it checks the size of the title dialog, picks the last title and checks the stored code.
 * It then builds the started screen from the returned intent.
 */
package com.tortador.knowyourrights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/** Clicks the launcher's button i and returns the intent it started, picking title pick. */
	private Intent press(int i, int pick) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The first child of the content frame is the menu root, and its children are expected in
		// the same order as the screens array.
		ViewGroup menu = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		menu.getChildAt(i).performClick();
		// Idling the main looper runs the work posted by the click, such as showing the dialog.
		shadowOf(Looper.getMainLooper()).idle();
		if (pick >= 0) {
			AlertDialog titles = ShadowAlertDialog.getLatestAlertDialog();
			// Since pick is the last index, the list holds pick + 1 titles; for example, 14 means
			// 15 Miranda titles.
			assertEquals(pick + 1, titles.getListView().getCount());
			shadowOf(titles).clickOnItem(pick);
			assertEquals(pick, MyClasses.resultcode);
		}
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void eachButtonOpensItsScreen() {
		Class<?>[] screens = { ShowMirandaActivity.class, ShowCustodialActivity.class,
				ShowAdvisoriesActivity.class, SearchActivity.class, SendSMSActivity.class };
		// A value of -1 means no title dialog is expected, as with directory and feedback.
		int[] lastTitle = { 14, 1, 12, -1, -1 };
		for (int i = 0; i < screens.length; i++) {
			Intent intent = press(i, lastTitle[i]);
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent)
					.setup().get();
			// Only the page screens have webView1, and each must have loaded some URL.
			if (lastTitle[i] >= 0)
				assertNotNull(shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl());
		}
	}
}
