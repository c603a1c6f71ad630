/*
 * Tests the feedback screen under Robolectric's SMS shadow. Send must text the prefixed feedback
 * to a fixed number and then show a dialog that closes the screen on OK. Cancel must ask for
 * confirmation before closing.
 */
package com.tortador.knowyourrights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class SendSMSActivityTest {
	private final SendSMSActivity activity = Robolectric.setupActivity(SendSMSActivity.class);

	private AlertDialog click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// This returns the most recent dialog Robolectric recorded, so a click that opens no
		// dialog would still return an earlier one.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void yes(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void sendTextsTheFeedbackThenOkCloses() {
		((EditText) activity.findViewById(R.id.editTextSMS)).setText("Good app");
		AlertDialog sent = click(R.id.buttonSend);
		// The shadow SmsManager records the last text sent instead of sending it.
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("09000000000", sms.getDestinationAddress());
		// The message body is the typed text after a fixed feedback prefix.
		assertEquals("Feedback(PNPKYR01):Good app", sms.getText());
		assertEquals("Text Message Sent to HRAO", shadowOf(sent).getMessage());
		// The screen must stay open until OK is pressed.
		assertFalse(activity.isFinishing());
		yes(sent);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelAsksThenYesCloses() {
		// Cancel never closes directly; it opens a confirmation dialog first.
		AlertDialog ask = click(R.id.buttoncancel);
		assertEquals("Are you sure?", shadowOf(ask).getMessage());
		yes(ask);
		assertTrue(activity.isFinishing());
	}
}
