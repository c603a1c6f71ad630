package com.tortador.knowyourrights;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Results are matched by uppercasing both the search text and each line, so matching ignores case
 * in the default locale.
 */
@SuppressLint("DefaultLocale")
public class SearchActivity extends Activity {
	/**
	 * Holds the number taken from the clicked child's tag; "No Number" is the same tag set for
	 * entries whose chief number is 0.
	 */
	String mNumber = "No Number";
	String mOffice = "No Office";
	Button buttonSearch;
	EditText textSearch;
	String MyTextFile;
	String MySearchStr;
	Integer SearchCount = 0;
	TextView Test;
	private ArrayList<ExpandListGroup> ExpListItems;
	private ExpandableListView ExpandList;
	private ExpandListAdapter ExpAdapter;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		buttonSearch = (Button) findViewById(R.id.buttonSearch);
		textSearch = (EditText) findViewById(R.id.editTextSearch);
		Test = (TextView) findViewById(R.id.textView1);
		ExpandList = (ExpandableListView) findViewById(R.id.ExpList);

		textSearch.requestFocus();

		/* on child item click action */
		ExpandList
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						// the tag holds the number to dial, the text the office name
						mNumber = v.findViewById(R.id.tvchildname).getTag().toString();
						mOffice = ((TextView) v.findViewById(R.id.tvchildname))
								.getText().toString();

						// The check compares references, so it holds only when the tag string is
						// that same "No Number" literal set in listResult.
						if (mNumber == "No Number") {
							Toast.makeText(getBaseContext(),
									" No Number to Dial... ", Toast.LENGTH_SHORT)
									.show();
						} else {
							new AlertDialog.Builder(SearchActivity.this)
									.setTitle("Call Telephone Number: ")
									.setMessage(
											mNumber + "\n" + mOffice
													+ "\n Are you sure?")
									.setIcon(
											android.R.drawable.ic_dialog_alert)
									.setPositiveButton("Yes",
											new android.content.DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {

													// mNumber is read again when Yes is pressed, so it
													// reflects the last clicked child, not necessarily
													// the one shown in the dialog.
													if (mNumber == "No Number") {
														Toast.makeText(
																getBaseContext(),
																" No Number to Dial... ",
																Toast.LENGTH_SHORT)
																.show();
													} else {
														Toast.makeText(
																getBaseContext(),
																"Calling number "
																		+ mNumber
																		+ "("
																		+ mOffice
																		+ ")",
																Toast.LENGTH_SHORT)
																.show();
														performDial();
													}
												}
											}).setNegativeButton("No", null)
									.show();
						}
						// Returning false leaves the click unconsumed, so the list's default
						// child-click handling still runs.
						return false;
					}
				});

	}

	/**
	 * Shows the credits screen.
	 * 
	 * @param view
	 */
	public void showInfo(View view) {
		startActivity(new Intent(getApplicationContext(), CreditsActivity.class));
		return;
	}

	/**
	 * Starts a direct CALL for mNumber; failures from startActivity are only printed, with
	 * nothing shown to the user.
	 */
	public void performDial() {
		// starts a CALL action for the selected telephone number
		if (mNumber != null) {
			try {
				startActivity(new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + mNumber)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Rebuilds the result list from the directory asset on each search; an empty keyword shows a
	 * toast and leaves the old list in place.
	 */
	public void listResult(View view) {

		MySearchStr = textSearch.getText().toString();
		/*
		 * CHECK IF TEXTFIELD IS EMPTY IF SO, REJECT SEARCH CRITERIA
		 */
		if (MySearchStr.equals("")) {
			Toast.makeText(getApplicationContext(), "Key Word is Empty!",
					Toast.LENGTH_SHORT).show();
			textSearch.requestFocus();
		} else {

			ArrayList<ExpandListGroup> ExpListItems;
			ArrayList<ExpandListChild> childItem;

			ExpandListChild itemchild;
			ExpandListGroup itemgroup;

			ExpListItems = new ArrayList<ExpandListGroup>();
			childItem = new ArrayList<ExpandListChild>();

			itemgroup = new ExpandListGroup();

			/* Reading the directory from the assets folder */
			InputStream is;
			try {
				is = getAssets().open("TelDirTbl.txt");
				BufferedReader buffreader = new BufferedReader(
						new InputStreamReader(is));
				String toLine;
				// The first group is named "Search Results" and is always added, even when no line
				// matches, so the list never has zero groups.
				String curr_Grpname = "Search Results";
				// Resetting to zero before any other search is made
				SearchCount = 0;

				/* Name of the first group */
				itemgroup.setName(curr_Grpname);
				int counter = 0;
				try {
					while ((toLine = buffreader.readLine()) != null) {
						counter++;
						/* get toLine, split by '  ', save in array of String */
						String[] sToLine = toLine.split("  ");
						// The keyword is read and uppercased again for each line, so the value
						// used matches the final toast text.
						MySearchStr = textSearch.getText().toString()
								.toUpperCase();

						/*
						 * Matching lines, except those whose third field is
						 * "A", are listed
						 */
						if ((toLine.toUpperCase().indexOf(MySearchStr) > -1)
								&& !sToLine[2].equals("A")) {
							/*
							 * Start a new group when the group name changes
							 */
							if (!(curr_Grpname.equals(sToLine[4]))) {
								/* Set child items of the current group */
								itemgroup.setItems(childItem);
								/* Adding to my group item list */
								ExpListItems.add(itemgroup);

								/*
								 * Allocate new list, to prevent the previous
								 * search items from overwritten due to clearing
								 * up of AL
								 */
								childItem = new ArrayList<ExpandListChild>();

								// Groups change only when the fifth field differs from the
								// previous match, so lines of one group must be adjacent to stay
								// together.
								curr_Grpname = sToLine[4];
								itemgroup = new ExpandListGroup();
								/* Set group item name */
								itemgroup.setName(curr_Grpname);
							}

							itemchild = new ExpandListChild();
							itemchild.setName(sToLine[5]);

							// Field 6 is shown as the chief number; "0" becomes the "No Number"
							// tag, any other value is the dial number.
							itemchild.setChiefNumber(sToLine[6]);

							/*
							 * A chief number of 0 means there is no number to
							 * dial
							 */
							if (sToLine[6].equals("0")) {
								itemchild.setTag("No Number");
							} else {
								itemchild.setTag(sToLine[6]);

							}
							/* Adding to the child items of the current group */
							childItem.add(itemchild);
							SearchCount++;
						}
					}
					/* Set child items of the current group */
					itemgroup.setItems(childItem);
					/* Adding to my group item list */
					ExpListItems.add(itemgroup);

					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}

			/* Set group items */

			this.ExpListItems = ExpListItems;

			// The adapter gets the new list each search; if reading fails, it gets whatever groups
			// were built before the error.
			ExpAdapter = new ExpandListAdapter(SearchActivity.this,
					ExpListItems);
			ExpandList.setAdapter(ExpAdapter);

			if (SearchCount == 0) {
				Toast.makeText(getApplicationContext(),
						"Key Word [" + MySearchStr + "] Not Found!",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
