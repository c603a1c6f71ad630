/*
 * Tests the directory search screen: matching regardless of case, how results are grouped, toasts
 * for empty or unknown keywords, dialling from an entry, and the info button. Each test types a
 * word, clicks search and then idles the looper. Entry clicks go through the list's flat positions
 * the same way a touch would.
 */
package com.tortador.knowyourrights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	/**
	 * JUnit builds a fresh instance for each test method, so each test gets its own activity and
	 * list.
	 */
	private final SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
	private final ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.ExpList);

	private void search(String word) {
		((EditText) activity.findViewById(R.id.editTextSearch)).setText(word);
		activity.findViewById(R.id.buttonSearch).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String entry(int group, int child) {
		return ((ExpandListChild) list.getExpandableListAdapter().getChild(group, child)).getName();
	}

	private void clickEntry(int group, int child) {
		list.expandGroup(group);
		shadowOf(Looper.getMainLooper()).idle();
		// The flat position counts group rows plus the children of expanded groups, which is why
		// the group is expanded first.
		int pos = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		// a touch clicks only enabled rows
		assertTrue(list.getAdapter().isEnabled(pos));
		// getChildAt takes an index among the visible rows, so the first visible position is
		// subtracted from the flat position.
		list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, list.getItemIdAtPosition(pos));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void searchListsMatchesByOfficeButNotKindA() {
		// Mixed case checks that matching ignores case.
		search("oFFiceR");
		ExpandableListAdapter groups = list.getExpandableListAdapter();
		// The check covers three groups, and entries are asserted only for groups 1 and 2.
		assertEquals(3, groups.getGroupCount());
		assertEquals("Legal Office", ((ExpandListGroup) groups.getGroup(1)).getName());
		assertEquals(1, groups.getChildrenCount(1));
		assertEquals("Chief Legal Officer", entry(1, 0));
		assertEquals("Human Rights Office", ((ExpandListGroup) groups.getGroup(2)).getName());
		assertEquals("Human Rights Officer", entry(2, 0));
		// A successful search must show no toast.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyOrUnknownKeyWordSaysSo() {
		search("");
		assertEquals("Key Word is Empty!", ShadowToast.getTextOfLatestToast());
		search("zzz");
		// The keyword is echoed in upper case inside brackets.
		assertEquals("Key Word [ZZZ] Not Found!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clickingAnEntryCallsItsNumber() {
		search("desk");
		assertEquals("Legal Desk", entry(1, 0));
		clickEntry(1, 0);
		// An entry with no number shows a toast and opens no confirm dialog.
		assertEquals(" No Number to Dial... ", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		assertEquals("Records Desk", entry(2, 0));
		clickEntry(2, 0);
		// An entry with a number first asks for confirmation, and the call starts only after the
		// positive button.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Calling number 09000000003(Records Desk)", ShadowToast.getTextOfLatestToast());
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call uses ACTION_CALL with a tel URI built from the entry's number.
		assertEquals("tel:09000000003", call.getDataString());
	}

	@Test
	public void infoOpensCredits() {
		((ViewGroup) activity.findViewById(R.id.buttonSearch).getParent()).getChildAt(1).performClick();
		Intent credits = shadowOf(activity).getNextStartedActivity();
		assertEquals(CreditsActivity.class.getName(), credits.getComponent().getClassName());
		CreditsActivity screen = Robolectric.buildActivity(CreditsActivity.class, credits).setup().get();
		TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		// The credits layout's first content child is a single TextView that holds the app name
		// and version.
		assertEquals("Rights Guide\nVersion 1.0", text.getText().toString());
	}
}
