/*
 * Starts each screen with SetupTest's helpers and checks, through Robolectric's shadows, which
 * intents its menu items, images and notification targets send. Each started intent is taken off
 * the shadow's list with next, so intents are read in the order they were sent, and one sent
 * during onCreate must be drained first. checkActivities(true) makes startActivity throw when no
 * installed activity can take the intent. The tests use this to check that the screens survive a
 * missing Bazaar or Instagram.
 */
package ir.altero.azhir;

import static ir.altero.azhir.SetupTest.assertBazaar;
import static ir.altero.azhir.SetupTest.assertOpens;
import static ir.altero.azhir.SetupTest.click;
import static ir.altero.azhir.SetupTest.next;
import static ir.altero.azhir.SetupTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** Jobs 5, 8, 9 and 10: the options menus, the about and help screens, the notification targets. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Clicks a share item and unwraps the chooser it starts. The chooser must be ACTION_CHOOSER
	 * wrapping a text/plain ACTION_SEND in EXTRA_INTENT, and that inner intent is returned for its
	 * extras to be checked.
	 */
	private static Intent chosen(Activity screen, int item) {
		shadowOf(screen).clickMenuItem(item);
		Intent chooser = next(screen);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, inner.getAction());
		assertEquals("text/plain", inner.getType());
		return inner;
	}

	/**
	 * Walks every options item of one screen type. helpOpens is false for help2, whose help item
	 * starts nothing.
	 */
	private static void assertMenu(Class<? extends Activity> type, boolean helpOpens) {
		Activity screen = start(type);
		// Drains whatever the screen started while being created, so the next intents read come
		// from the menu.
		next(screen);
		RoboMenu menu = new RoboMenu(screen);
		assertTrue(screen.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.exit));
		// Home must show as up, because clicking android.R.id.home below must finish the screen.
		assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertTrue(chosen(screen, R.id.friends).getStringExtra(Intent.EXTRA_TEXT).contains("cafebazaar.ir/app/"));
		assertEquals("Azhir", chosen(screen, R.id.fdb).getStringExtra(Intent.EXTRA_SUBJECT));
		shadowOf(screen).clickMenuItem(R.id.nazar);
		assertBazaar(next(screen), Intent.ACTION_EDIT, "ir.altero.azhir");
		shadowOf(screen).clickMenuItem(R.id.about_us);
		assertOpens(screen, about_us.class);
		shadowOf(screen).clickMenuItem(R.id.help);
		if (helpOpens)
			assertOpens(screen, help2.class);
		else
			assertNull(next(screen));
		shadowOf(screen).clickMenuItem(android.R.id.home);
		assertTrue(screen.isFinishing());
		// Home finished the first screen, so a fresh one is started for the remaining items.
		screen = start(type);
		// With checks on, the Bazaar edit intent has no handler, so this click passes only if the
		// screen catches the failure. Checks are then turned off again before exit.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(screen).clickMenuItem(R.id.nazar);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		shadowOf(screen).clickMenuItem(R.id.exit);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void optionsMenusOfEachScreen() {
		assertMenu(MainActivity.class, true);
		assertMenu(about_us.class, true);
		assertMenu(help2.class, false);
	}

	@Test
	public void developerImageOpensInstagramAppElseBrowser() {
		about_us screen = start(about_us.class);
		click(screen, R.id.dev);
		Intent inApp = next(screen);
		assertEquals("com.instagram.android", inApp.getPackage());
		// The in-app link uses the _u path form, and the browser fallback below drops it.
		assertEquals(Uri.parse("http://instagram.com/_u/example_user"), inApp.getData());

		// No Instagram app is installed, so with checks on the package intent fails. A fake
		// browser activity that takes http VIEW intents is registered so that the fallback intent
		// resolves.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		shadowOf(screen.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(screen.getPackageManager()).addIntentFilterForActivity(browser, web);
		click(screen, R.id.dev);
		Intent inBrowser = next(screen);
		// No package is set on the fallback, so any http viewer may take it.
		assertNull(inBrowser.getPackage());
		assertEquals(Intent.ACTION_VIEW, inBrowser.getAction());
		assertEquals(Uri.parse("http://instagram.com/example_user"), inBrowser.getData());
	}

	@Test
	public void helpShowsTheHelpText() {
		help2 screen = start(help2.class);
		// The help layout is the first child of the content frame, and its own first child must be
		// a TextView with text.
		ViewGroup help = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(((TextView) help.getChildAt(0)).getText().length() > 0);
	}

	@Test
	public void notificationTargetsOpenBazaarAndClose() {
		// Each notification target sends Bazaar to its own app page and finishes at once, without
		// showing a screen of its own.
		Activity pro = start(NotificationReceiver.class);
		assertBazaar(next(pro), Intent.ACTION_VIEW, "ir.altero.ge");
		assertTrue(pro.isFinishing());
		Activity dia = start(NotificationReceiver2.class);
		assertBazaar(next(dia), Intent.ACTION_VIEW, "ir.altero.diasms");
		assertTrue(dia.isFinishing());
		// With Bazaar absent, both targets must still finish rather than throw.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(start(NotificationReceiver.class).isFinishing());
		assertTrue(start(NotificationReceiver2.class).isFinishing());
	}
}
