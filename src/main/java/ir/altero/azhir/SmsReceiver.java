/*
 * Reads the saved code once per broadcast and decodes each PDU in the SMS_RECEIVED extras in turn.
 * It starts azhir for the first message whose body matches, and stops there, so later PDUs in the
 * same broadcast are never checked.
 */
package ir.altero.azhir;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

/**
 * Sets off the siren: an incoming SMS whose text equals the siren code saved as "code" in
 * "myPrefs" opens azhir. Any other SMS, or no code saved, does nothing.
 */
public class SmsReceiver extends BroadcastReceiver {

	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {
		String code = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("code", null);
		if (code == null)
			return;
		for (Object pdu : (Object[]) intent.getExtras().get("pdus")) {
			SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);
			// Each PDU is compared on its own and the match is exact, so a trailing space or a
			// code split across parts does not match.
			if (sms != null && code.equals(sms.getMessageBody())) {
				// A receiver has no activity of its own, so the siren opens in a new task.
				Intent siren = new Intent(context, azhir.class);
				siren.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(siren);
				return;
			}
		}
	}
}
