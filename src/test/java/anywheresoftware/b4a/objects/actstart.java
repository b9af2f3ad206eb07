/*
 * A B4A-style activity that writes each event sub it runs into the static events list. onCreate
 * builds the process-wide processBA once, installs a BALayout and polls with WaitForLayout every 5
 * ms until the layout has a width. Only then does afterFirstLayout create activityBA and _activity
 * and raise activity_create followed by activity_resume. Later pauses and resumes go through
 * onPause and onResume. The static subs reach the live screen only through mostCurrent.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.KeyCodes;

import java.util.ArrayList;

/** A test activity module with the start sequence of the app's activities (actcomplex), recording its events. */
public class actstart extends Activity implements B4AActivity {
	/**
	 * Set in onCreate and onResume and cleared in onPause; WaitForLayout and the static subs act
	 * on whichever instance it holds.
	 */
	public static actstart mostCurrent;
	public static BA processBA;
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create raised in the process, since afterFirstLayout clears
	 * it right after.
	 */
	static boolean isFirst = true;
	/**
	 * Never cleared here, so entries pile up across activity instances in one process.
	 */
	public static final ArrayList<String> events = new ArrayList<String>();
	public BA activityBA;
	public ActivityWrapper _activity;
	BALayout layout;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.belvilia", "anywheresoftware.b4a.objects.actstart");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getResources().getDisplayMetrics().density);
		}
		// Stays paused until afterFirstLayout has raised activity_create.
		processBA.setActivityPaused(true);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The 5 ms layout poll is posted here only when startFromActivity returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}

	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.belvilia", "anywheresoftware.b4a.objects.actstart");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create sub may have led to onPause, which clears mostCurrent; in that case resume is
		// not raised.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
	}

	public void addMenuItem(B4AMenuItem item) {
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (keyCode == KeyCodes.KEYCODE_BACK && processBA.subExists("activity_keypress")) {
			BA.handler.post(new Runnable() {
				public void run() {
					Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, KeyCodes.KEYCODE_BACK);
					// Only an explicit false finishes the activity; _activity_keypress here always
					// returns false, so back records its keypress entry and then closes.
					if (res != null && !res)
						finish();
				}
			});
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Skips a pause that comes before the first layout or that reaches an instance no longer
		// current.
		if (_activity == null || this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// activityBA is null until the first layout, so the first resume comes from
		// afterFirstLayout and not from here.
		if (activityBA != null)
			BA.handler.post(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					processBA.raiseEvent(_activity, "activity_resume");
				}
			});
	}

	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means no layout pass yet; the runnable re-posts itself every 5 ms until
			// there has been one.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before the create sub loads views into
			// the layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	public LabelWrapper _lbltitle = null;
	public LabelWrapper _lblpm = null;

	public static String _activity_create(boolean firstTime) throws Exception {
		events.add("create " + firstTime);
		// The title is set after LoadLayout, relying on the loaded layout to fill _lbltitle.
		mostCurrent._activity.LoadLayout("btmSheetDialog", mostCurrent.activityBA);
		mostCurrent._lbltitle.setText("title");
		return "";
	}

	public static String _activity_resume() {
		events.add("resume");
		return "";
	}

	public static String _activity_pause(boolean userClosed) {
		events.add("pause " + userClosed);
		return "";
	}

	public static boolean _activity_keypress(int keyCode) {
		events.add("keypress " + keyCode);
		return false;
	}

	public static String _btnyes_click() {
		events.add("btnyes_click " + ((android.widget.TextView) anywheresoftware.b4a.keywords.Common.Sender(processBA)).getText());
		return "";
	}
}
