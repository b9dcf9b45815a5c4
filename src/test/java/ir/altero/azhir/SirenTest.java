/*
 * Feeds hand-built SMS broadcasts to the app's receivers and drives the azhir screen against
 * Robolectric's fake media player. receiveSms sends the broadcast, runs the main looper so
 * onReceive runs, and returns the activity it started, if any. The fake player plays only data
 * sources it has been told about. The sound asset is therefore registered with its media info
 * before the screen starts.
 */
package ir.altero.azhir;

import static ir.altero.azhir.SetupTest.click;
import static ir.altero.azhir.SetupTest.start;
import static ir.altero.azhir.SetupTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.view.View;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Jobs 6 and 7: an SMS with the siren code opens the siren screen, which sounds until stopped. */
@RunWith(RobolectricTestRunner.class)
public class SirenTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** A 3GPP SMS-DELIVER PDU from 1234 whose text, in the GSM 7-bit alphabet, is the given one. */
	private static byte[] deliverPdu(String text) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		byte[] head = { 0, 0x04, 4, (byte) 0x81, 0x21, 0x43, 0, 0, 0x62, 0x21, 0x61, 0, 0, 0, 0 };
		pdu.write(head, 0, head.length);
		// The user data length counts septets, that is characters, not bytes.
		pdu.write(text.length());
		// bits counts the bits waiting in septets. Each character is placed above them and whole
		// bytes are written low byte first, so eight characters fill exactly seven bytes.
		int bits = 0, septets = 0;
		for (char c : text.toCharArray()) {
			septets |= c << bits;
			for (bits += 7; bits >= 8; bits -= 8, septets >>= 8)
				pdu.write(septets & 0xff);
		}
		// Writes the last partial byte. For azhir-now, nine characters make 63 bits: seven full
		// bytes and then this one, eight in all.
		if (bits > 0)
			pdu.write(septets);
		return pdu.toByteArray();
	}

	private Intent receiveSms(String text) {
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { deliverPdu(text) });
		app.sendBroadcast(sms);
		// sendBroadcast only queues the intent, and idling the main looper delivers it to
		// SmsReceiver before the check.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void smsWithTheSirenCodeOpensTheSirenScreen() {
		// With no code saved, even the right text starts nothing.
		assertNull(receiveSms("azhir-now"));
		app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putString("code", "azhir-now").commit();
		assertNull(receiveSms("hello"));
		Intent siren = receiveSms("azhir-now");
		assertEquals(azhir.class.getName(), siren.getComponent().getClassName());
		assertTrue((siren.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void sirenLoopsSavedSoundUntilPasswordAndStop() throws Exception {
		app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putInt("azhir", 2).putString("ramz", "1234").commit();
		// Fake media is looked up by data source. This transform names a file descriptor by its
		// offset, so the source built here equals the one the screen's player gets from the same
		// asset.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
		AssetFileDescriptor asset = app.getAssets().openFd("sound2.WAV");
		DataSource sound = DataSource.toDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
		asset.close();
		// A duration of 1000 ms and no preparation delay let the fake player prepare and start at
		// once.
		ShadowMediaPlayer.addMediaInfo(sound, new MediaInfo(1000, 0));
		azhir screen = start(azhir.class);
		ShadowMediaPlayer player = shadowOf(screen.mediaPlayer);
		assertEquals(sound, player.getDataSource());
		// The saved azhir 2 makes the screen play sound2.WAV, looping, as soon as it starts.
		assertEquals(State.STARTED, player.getState());
		assertTrue(screen.mediaPlayer.isLooping());
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(manager).getNotification(0);
		assertEquals(NotificationReceiver.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		type(screen, R.id.et_pass, "123");
		click(screen, R.id.pass_taeed);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.lpass).getVisibility());
		assertEquals("رمز وارد شده اشتباه می باشد", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.et_pass, "1234");
		click(screen, R.id.pass_taeed);
		assertEquals(View.GONE, screen.findViewById(R.id.lpass).getVisibility());
		// Once unlocked, stop halts the player and closes the screen.
		click(screen, R.id.stop);
		assertEquals(State.STOPPED, player.getState());
		assertTrue(screen.isFinishing());
		// A second screen left with Back must release its player when destroyed, and END is the
		// state after release().
		ActivityController<azhir> leftWithBack = Robolectric.buildActivity(azhir.class).setup();
		leftWithBack.get().onBackPressed();
		leftWithBack.pause().stop().destroy();
		assertEquals(State.END, shadowOf(leftWithBack.get().mediaPlayer).getState());
	}

	@Test
	public void sirenWithNoSoundSavedClosesAtOnce() {
		// With no azhir saved there is no sound to play, so the player ends up stopped and the
		// screen closes.
		azhir screen = start(azhir.class);
		assertEquals(State.STOPPED, shadowOf(screen.mediaPlayer).getState());
		assertTrue(screen.isFinishing());
	}
}
