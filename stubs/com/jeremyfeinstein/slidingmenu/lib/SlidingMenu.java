package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library, which no registry here serves: a small replacement with
 * only the members that MainActivity calls, written from those calls. The menu is a view laid over
 * the activity's content on the chosen side; toggle() shows or hides it and dims the content by the
 * fade degree. Swipes are not followed: the touch mode is only kept.
 */
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;

	private int mode = LEFT;
	private int touchModeAbove;
	private float fadeDegree;
	private int behindOffset;
	private View content;
	private View menu;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setBehindOffset(int offset) {
		behindOffset = offset;
	}

	/** Moves the activity's content view inside this one, which takes its place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		// slideStyle is ignored in this stub, which always moves the content view as the library
		// does for SLIDING_CONTENT. For SLIDING_WINDOW, the library moves the window decor's child
		// instead.
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		content = parent.getChildAt(0);
		parent.removeView(content);
		addView(content);
		parent.addView(this);
	}

	/** Inflates the menu layout, as wide as the screen less the behind offset, hidden. */
	public void setMenu(int layoutId) {
		menu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
		int width = getResources().getDisplayMetrics().widthPixels - behindOffset;
		menu.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT,
				mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT));
		menu.setVisibility(View.GONE);
		addView(menu);
	}

	/** Opens the menu when it is closed, and closes it when it is open. */
	public void toggle() {
		// The menu switches at once with no slide, unlike the library, whose toggle() animates it
		// into view.
		boolean open = menu.getVisibility() != View.VISIBLE;
		menu.setVisibility(open ? View.VISIBLE : View.GONE);
		content.setAlpha(open ? 1 - fadeDegree : 1);
	}
}
