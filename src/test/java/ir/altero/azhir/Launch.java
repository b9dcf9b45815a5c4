/*
 * Runs under Robolectric, so the package manager resolves the launcher intent from the app's
 * manifest. The activity class is then loaded by reflection from that intent's component. Each
 * screen is printed as a depth-first walk of its content view tree.
 */
package ir.altero.azhir;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does what the phone's launcher does. Takes the launcher intent from the package
 * manager, starts that activity, and prints each screen it shows, then the screen it opens next.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup() drives create, start, resume and visible, so views are in place and any activity
		// started during onCreate is already recorded.
		Activity main = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
		print(main);
		// Only the first recorded start is followed. getNextStartedActivity removes it from the
		// shadow's list and gives null when nothing was started.
		Intent next = shadowOf(main).getNextStartedActivity();
		if (next != null)
			print(Robolectric.buildActivity(activityClass(next), next).setup().get());
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			// The component's class must be on the test class path, otherwise the run stops with
			// IllegalStateException.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		// A hidden or gone view is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Empty text falls back to the hint in brackets, so an empty field with hint Password
			// prints [Password]. A TextView with neither text nor hint prints nothing.
			if (text.getText().length() > 0)
				System.out.println(indent + text.getText());
			else if (text.getHint() != null)
				System.out.println(indent + "[" + text.getHint() + "]");
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent);
	}
}
