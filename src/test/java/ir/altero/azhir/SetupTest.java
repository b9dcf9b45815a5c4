/*
 * Drives the setup and settings screens as a user would, then reads back the shared preferences
 * they write. myPrefs holds code, ramz and azhir, and MyPrefsFile holds my_first_time. Robolectric
 * gives each test a fresh application with empty preferences, so a test sees saved settings only
 * after saveSettings. The static helpers here are also used by ScreensTest and SirenTest.
 */
package ir.altero.azhir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 4: the start, first-time setup, settings with the lock, and the side menu. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {
	/**
	 * This is the running test's application, so its preferences are the same ones the screens
	 * read and write.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * setup() runs create, start, resume and visible, so the returned screen has its views and has
	 * already done whatever its onCreate starts.
	 */
	static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/**
	 * Each call removes the intent it returns and gives null when none is left, so two calls read
	 * two different starts.
	 */
	static Intent next(Activity screen) {
		return shadowOf(screen).getNextStartedActivity();
	}

	/**
	 * If nothing was started, next gives null and this throws NullPointerException instead of
	 * failing an assertion.
	 */
	static void assertOpens(Activity screen, Class<?> target) {
		assertEquals(target.getName(), next(screen).getComponent().getClassName());
	}

	static void assertBazaar(Intent intent, String action, String id) {
		assertEquals(action, intent.getAction());
		assertEquals(Uri.parse("bazaar://details?id=" + id), intent.getData());
	}

	private SharedPreferences prefs(String name) {
		return app.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Writes the state a finished first run leaves: not first time, code azhir-now, password 1234
	 * and azhir 2, which SirenTest pairs with sound2.WAV.
	 */
	private void saveSettings() {
		// commit writes synchronously, so the values are stored before the screen started next
		// reads them.
		prefs("MyPrefsFile").edit().putBoolean("my_first_time", false).commit();
		prefs("myPrefs").edit().putString("code", "azhir-now").putString("ramz", "1234").putInt("azhir", 2).commit();
	}

	@Test
	public void launcherPostsNotificationAndOpensFirstOnFreshInstall() {
		// The launcher intent is resolved from the manifest, and the check below proves it names
		// MainActivity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// A fresh install must post notification id 0, and tapping it must open
		// NotificationReceiver2.
		Notification n = shadowOf(manager).getNotification(0);
		assertEquals("دیا اس ام اس", shadowOf(n).getContentTitle());
		assertEquals(NotificationReceiver2.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// With no my_first_time entry saved, the main screen sends the user on to first.
		assertOpens(main, first.class);
	}

	@Test
	public void firstSavesSirenCodeAndPassword() {
		first screen = start(first.class);
		// Choosing s_1 and then s_3 leaves only the third choice marked: c3 shows and c1 is gone.
		// The later save stores azhir as 3.
		click(screen, R.id.s_1);
		click(screen, R.id.s_3);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.c3).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.c1).getVisibility());
		type(screen, R.id.code, "azhir-now");
		type(screen, R.id.pass1, "1234");
		type(screen, R.id.pass2, "1234");
		// taeed checks the password pair and the code and confirms with a toast. finish then
		// stores everything and closes the screen.
		click(screen, R.id.taeed);
		assertEquals("رمز با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast());
		click(screen, R.id.finish);
		assertTrue(screen.isFinishing());
		assertEquals("azhir-now", prefs("myPrefs").getString("code", null));
		assertEquals("1234", prefs("myPrefs").getString("ramz", null));
		assertEquals(3, prefs("myPrefs").getInt("azhir", 0));
		assertFalse(prefs("MyPrefsFile").getBoolean("my_first_time", true));
		// Views still answer clicks after finish is called, since the screen is not destroyed
		// here.
		click(screen, R.id.button1);
		assertOpens(screen, help2.class);
	}

	@Test
	public void settingsUnlockRefillAndSave() {
		saveSettings();
		MainActivity screen = start(MainActivity.class);
		// The saved code and password are filled back into the fields while the lpass lock still
		// covers them.
		assertEquals("azhir-now", ((EditText) screen.findViewById(R.id.code)).getText().toString());
		assertEquals("1234", ((EditText) screen.findViewById(R.id.pass1)).getText().toString());
		// The exact saved password hides lpass.
		type(screen, R.id.et_pass, "1234");
		click(screen, R.id.pass_taeed);
		assertEquals(View.GONE, screen.findViewById(R.id.lpass).getVisibility());
		click(screen, R.id.s_4);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.c4).getVisibility());
		type(screen, R.id.code, "new-code");
		// pass1 still holds the refilled 1234, so only pass2 needs typing for the pair to match.
		type(screen, R.id.pass2, "1234");
		click(screen, R.id.taeed);
		click(screen, R.id.finish);
		assertTrue(screen.isFinishing());
		// Choosing s_4 saves azhir as 4 alongside the new code.
		assertEquals("new-code", prefs("myPrefs").getString("code", null));
		assertEquals(4, prefs("myPrefs").getInt("azhir", 0));
		click(screen, R.id.button1);
		assertOpens(screen, help2.class);
	}

	@Test
	public void lockOpensOnlyForTheExactPassword() {
		saveSettings();
		MainActivity screen = start(MainActivity.class);
		// A trailing space alone must fail, so the typed password is compared without trimming.
		type(screen, R.id.et_pass, "1234 ");
		click(screen, R.id.pass_taeed);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.lpass).getVisibility());
		assertEquals("رمز وارد شده اشتباه می باشد", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void passChecksEmptyThenSameThenCode() {
		// first and MainActivity validate in the same order, so one table runs against each.
		for (Activity screen : new Activity[] { start(first.class), start(MainActivity.class) }) {
			// Each row holds pass1, pass2, code and the expected toast. An empty password is
			// reported first even when a code is given, then a mismatch, then an empty code with
			// matching passwords.
			String[][] steps = { { "", "1", "c", "لطفا رمز خود را وارد کنید" },
					{ "1", "2", "", "رمز های وارد شده مثل یکدیگر نمی باشند" },
					{ "1", "1", "", "رمز آژیر خالی می باشد" } };
			for (String[] step : steps) {
				type(screen, R.id.pass1, step[0]);
				type(screen, R.id.pass2, step[1]);
				type(screen, R.id.code, step[2]);
				click(screen, R.id.taeed);
				assertEquals(step[3], ShadowToast.getTextOfLatestToast());
			}
			// After only failed confirms, finish must refuse and keep the screen open.
			click(screen, R.id.finish);
			assertFalse(screen.isFinishing());
		}
	}

	@Test
	public void finishNamesEachMissingStep() {
		for (Activity screen : new Activity[] { start(first.class), start(MainActivity.class) }) {
			// Clears toasts left by the previous screen, so showedToast sees only this screen's.
			ShadowToast.reset();
			click(screen, R.id.finish);
			// With no sound chosen and nothing confirmed, one click on finish reports both missing
			// steps.
			assertTrue(ShadowToast.showedToast("لطفا آژیر خود را انتخاب کنید"));
			assertTrue(ShadowToast.showedToast("لطفا رمز خود را وارد کنید"));
			ShadowToast.reset();
			click(screen, R.id.s_2);
			click(screen, R.id.finish);
			// Once a sound is chosen, only the password toast remains.
			assertEquals(1, ShadowToast.shownToastCount());
			assertEquals("لطفا رمز خود را وارد کنید", ShadowToast.getTextOfLatestToast());
			type(screen, R.id.code, "c");
			type(screen, R.id.pass1, "1");
			type(screen, R.id.pass2, "1");
			click(screen, R.id.taeed);
			// Clearing pass1 after a successful confirm must again block finish with the password
			// toast.
			type(screen, R.id.pass1, "");
			click(screen, R.id.finish);
			assertEquals("لطفا رمز خود را وارد کنید", ShadowToast.getTextOfLatestToast());
			assertFalse(screen.isFinishing());
		}
		// Refused finishes must leave myPrefs with no entries at all.
		assertTrue(prefs("myPrefs").getAll().isEmpty());
	}

	@Test
	public void sideMenuTogglesAndOpensBazaarPages() {
		MainActivity screen = start(MainActivity.class);
		// The menu view is reached as the parent of its javan button.
		View menu = (View) screen.findViewById(R.id.javan).getParent();
		assertEquals(View.GONE, menu.getVisibility());
		shadowOf(screen).clickMenuItem(R.id.slide);
		assertEquals(View.VISIBLE, menu.getVisibility());
		// Drains the start of first from this fresh install, so the reads below see only the
		// menu's Bazaar pages.
		next(screen);
		click(screen, R.id.javan);
		assertBazaar(next(screen), Intent.ACTION_VIEW, "ir.altero.mag_app3");
		click(screen, R.id.dia);
		assertBazaar(next(screen), Intent.ACTION_VIEW, "ir.altero.diasms");
		click(screen, R.id.pro);
		assertBazaar(next(screen), Intent.ACTION_VIEW, "ir.altero.ge");
		shadowOf(screen).clickMenuItem(R.id.slide);
		assertEquals(View.GONE, menu.getVisibility());
		// With checks on, the Bazaar intents cannot resolve, and the screen must neither crash nor
		// close.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(screen, R.id.javan);
		click(screen, R.id.dia);
		click(screen, R.id.pro);
		assertFalse(screen.isFinishing());
	}
}
