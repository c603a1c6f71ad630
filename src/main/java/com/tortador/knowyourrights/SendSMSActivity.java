/*
 * Collects feedback text and sends it as one SMS to a fixed number, or lets the user leave after
 * confirming. onCreate wires two buttons. Send puts a fixed tag in front of the typed text and
 * hands it to the default SmsManager, then shows a dialog that closes the screen on OK. Cancel
 * asks for confirmation before finishing. A failed send keeps the screen open so the user can try
 * again.
 */
package com.tortador.knowyourrights;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class SendSMSActivity extends Activity {
	Button buttonSend;
	EditText textPhoneNo;
	EditText textSMS;
	Button buttonCancel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sendsms);
		buttonSend = (Button) findViewById(R.id.buttonSend);
		buttonCancel = (Button) findViewById(R.id.buttoncancel);
		textSMS = (EditText) findViewById(R.id.editTextSMS);

		buttonSend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String phoneNo = "09000000000";
				String sms = "Feedback(PNPKYR01):" + textSMS.getText().toString();

				try {
					SmsManager smsManager = SmsManager.getDefault();
					// With null sent and delivery intents no result comes back, so the success
					// dialog means only that the platform accepted the message, not that it
					// arrived.
					smsManager.sendTextMessage(phoneNo, null, sms, null, null);
					AlertDialog alertDialog = new AlertDialog.Builder(SendSMSActivity.this).create();
		            // Not cancelable, so OK is the only way out of the dialog, and it always
		            // finishes the activity.
		            alertDialog.setCancelable(false);
		            alertDialog.setMessage("Text Message Sent to HRAO");
		            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		               public void onClick(DialogInterface dialog, int which) {
		                  dialog.dismiss(); 
		                  finish(); 
		               } 
		            }); 
		            alertDialog.show(); 
					
				} catch (Exception e) {
					// Any exception from sending or from building the dialog ends up here; the
					// screen stays open with the typed text still in place.
					Toast.makeText(getApplicationContext(), "SMS failed, please try again later!",
							Toast.LENGTH_LONG).show();

					e.printStackTrace();
				}
			}
		});
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AlertDialog.Builder(SendSMSActivity.this).setTitle("Cancel Sending Feedback")
						.setMessage("Are you sure?").setIcon(android.R.drawable.ic_dialog_alert).setPositiveButton(
								"Yes", new android.content.DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										Toast.makeText(getBaseContext(), " Cancelling Feedback....  ",
												Toast.LENGTH_SHORT).show();

										finish();
									}
								}).setNegativeButton("No", null).show();
			}
		});

	}
}
