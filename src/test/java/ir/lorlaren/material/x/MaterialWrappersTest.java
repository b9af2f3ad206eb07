/*
 * Robolectric tests of the Mellalix material wrappers in an AppCompat activity: toolbar, search
 * view, tab layout, bottom navigation, floating action button, snackbar, settings list and toast.
 * Each test builds its widget with an event prefix whose _prefix_event sub below records a line in
 * events. It then drives the widget and compares the recorded list. setUp clears the list and
 * rebuilds the BA pair, and idle() runs 500 ms of posted work before an assert.
 */
package ir.lorlaren.material.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import ir.lorlaren.material.x.others.Hi_MenuItem;
import ir.lorlaren.material.x.others.Hi_Tab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The material wrappers in an AppCompat activity; this class is also the module whose subs get their events. */
@RunWith(RobolectricTestRunner.class)
public class MaterialWrappersTest {
	public static BA processBA;
	/**
	 * Cleared in setUp, so each test compares only its own events.
	 */
	static final ArrayList<String> events = new ArrayList<String>();

	public static String _tb_menuitemclick(Hi_MenuItem item) {
		return log("menu " + item.getObject().getTitle());
	}

	public static String _search_querysubmitted(String query) {
		return log("search " + query);
	}

	public static String _tabs_tabselected(Hi_Tab tab) {
		return log("selected " + tab.getObject().getText());
	}

	public static String _tabs_tabunselected(Hi_Tab tab) {
		return log("unselected " + tab.getObject().getText());
	}

	public static String _nav_navigationitemselected(Hi_MenuItem item) {
		return log("nav " + item.getObject().getTitle());
	}

	public static String _fab_click() {
		return log("fab");
	}

	public static String _snack_actionclick() {
		return log("undo");
	}

	/**
	 * Records the row position, the checked state and the row tag; the action view is not used.
	 */
	public static String _set_click(int position, boolean checked, Object tag, ConcreteViewWrapper actionView) {
		return log("row " + position + " " + checked + " " + tag);
	}

	public static String _set_checkedchange(int position, boolean checked) {
		return log("switch " + position + " " + checked);
	}

	/**
	 * Adds one line per raised event and returns "" as each sub does.
	 */
	static String log(String event) {
		events.add(event);
		return "";
	}

	AppCompatActivity activity;
	BALayout root;
	BA activityBA;

	@Before
	public void setUp() {
		events.clear();
		processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.belvilia", MaterialWrappersTest.class.getName());
		processBA.loadHtSubs(MaterialWrappersTest.class);
		activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		root = new BALayout(activity);
		activity.setContentView(root);
		activityBA = new BA(activity, root, processBA, "com.belvilia", MaterialWrappersTest.class.getName());
	}

	static void idle() {
		// 500 ms of simulated time lets posted event deliveries and animations run before an
		// assert.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/**
	 * Puts a 480 by 112 toolbar at the top of root and makes it the activity's action bar before
	 * returning.
	 */
	Mellalix_Toolbar toolbar() {
		Mellalix_Toolbar tb = new Mellalix_Toolbar();
		tb.Initialize(activityBA, "tb");
		root.addView(tb.getObject(), new BALayout.LayoutParams(0, 0, 480, 112));
		tb.SetSupportActionBar();
		idle();
		return tb;
	}

	@Test
	public void toolbarShowsItsTitleAndRaisesMenuItemClicks() {
		Mellalix_Toolbar tb = toolbar();
		tb.setTitle("Menu");
		// The menu item has id 7 and title "Basket", so performIdentifierAction(7) should raise
		// "menu Basket".
		tb.getMenu().getObject().add(Menu.NONE, 7, Menu.NONE, "Basket");
		boolean shown = false;
		// The title is found as a TextView child of the toolbar, not read back from the wrapper.
		for (int i = 0; i < tb.getObject().getChildCount(); i++) {
			View v = tb.getObject().getChildAt(i);
			shown |= v instanceof TextView && ((TextView) v).getText().toString().equals("Menu");
		}
		assertTrue(shown);
		assertTrue(tb.getMenu().getObject().performIdentifierAction(7, 0));
		idle();
		assertEquals(Arrays.asList("menu Basket"), events);
	}

	@Test
	public void searchViewOnTheToolbarRaisesItsSubmittedQuery() {
		Mellalix_SearchView search = new Mellalix_SearchView();
		// The search view is attached to a fresh toolbar. Setting the query and submitting it
		// raises one "search pizza" event.
		search.Initialize(activityBA, "search", toolbar());
		search.setQuery("pizza");
		search.Submit();
		idle();
		assertEquals(Arrays.asList("search pizza"), events);
	}

	@Test
	public void rightToLeftToolbarTakesASearchViewWithItsTextTurnedBack() {
		Mellalix_Toolbar tb = new Mellalix_Toolbar();
		tb.Initialize(activityBA, "tb");
		// Right-to-left is set before the SearchView is added, and its text field ends up rotated
		// 180 degrees around Y.
		tb.SetTheme(tb.THEME_LIGHT, Mellalix_Toolbar.LAYOUT_DIRECTION_RTL);
		SearchView search = new SearchView(activity);
		tb.getObject().addView(search);
		assertEquals(180f, search.findViewById(androidx.appcompat.R.id.search_src_text).getRotationY(), 0f);
	}

	@Test
	public void tabLayoutRaisesTabSelection() {
		Mellalix_TabLayout tabs = new Mellalix_TabLayout();
		tabs.Initialize(activityBA, "tabs");
		for (String title : new String[] {"Foods", "Shops", "Offers"}) {
			Hi_Tab tab = tabs.getNewTab();
			tab.getObject().setText(title);
			tabs.AddTab(tab);
		}
		// The first added tab is selected on its own, giving "selected Foods". Selecting index 2
		// then gives the unselect and select pair.
		tabs.GetTabAt(2).getObject().select();
		assertEquals(3, tabs.getTabCount());
		assertEquals(Arrays.asList("selected Foods", "unselected Foods", "selected Offers"), events);
	}

	@Test
	public void bottomNavigationRaisesTheTappedItem() {
		Mellalix_BottomNavigationView nav = new Mellalix_BottomNavigationView();
		nav.Initialize(activityBA, "nav");
		Menu menu = nav.getMenu().getObject();
		menu.add(Menu.NONE, 1, Menu.NONE, "Home");
		menu.add(Menu.NONE, 2, Menu.NONE, "Orders");
		menu.add(Menu.NONE, 3, Menu.NONE, "Profile");
		assertEquals(3, nav.getNumberOfViews());
		// Item view index 1 is "Orders", whose id is 2.
		nav.GetItemView(1).getObject().performClick();
		assertEquals(Arrays.asList("nav Orders"), events);
		assertEquals(2, nav.getSelectedItemId());
		// false turns item labels off (unlabeled mode).
		nav.setLabelVisibilityMode(false);
		assertEquals(LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED, nav.getObject().getLabelVisibilityMode());
	}

	@Test
	public void floatingActionButtonRaisesItsClick() {
		Mellalix_FloatingActionButton fab = new Mellalix_FloatingActionButton();
		fab.Initialize(activityBA, "fab");
		root.addView(fab.getObject(), new BALayout.LayoutParams(300, 600, 112, 112));
		fab.getObject().performClick();
		assertEquals(Arrays.asList("fab"), events);
		// The colour is applied as the background tint.
		fab.setBackgroundColor(Color.RED);
		assertEquals(Color.RED, fab.getObject().getBackgroundTintList().getDefaultColor());
	}

	@Test
	public void snackbarShowsItsTextAndRaisesItsAction() {
		ConcreteViewWrapper parent = new ConcreteViewWrapper();
		parent.setObject(root);
		Mellalix_Snackbar snack = new Mellalix_Snackbar();
		// An indefinite length keeps the bar shown until idle() ends. The action's click goes to
		// the "snack" prefix.
		snack.Initialize(parent, "Added to the basket", snack.LENGTH_INDEFINITE).SetAction(activityBA, "snack", "Undo").Show();
		idle();
		assertTrue(snack.getIsShown());
		assertEquals("Added to the basket", snack.getLabel().getText());
		snack.getActionViewButton().getObject().performClick();
		idle();
		assertEquals(Arrays.asList("undo"), events);
	}

	@Test
	public void settingsListRaisesRowClicksAndSwitchChanges() {
		Mellalix_Settings settings = new Mellalix_Settings();
		settings.Initialize(activityBA, "set", settings.LAYOUT_DIRECTION_LTR);
		root.addView(settings.getObject(), new BALayout.LayoutParams(0, 0, 480, 800));
		// Rows are positions 0 to 3: the section, "Addresses", "Notifications" (with a switch) and
		// the custom view, 4 views in all.
		settings.AddSection("Account", 60);
		settings.AddItem("Addresses", "Places you order to", null, true, "addresses", true);
		settings.AddItemWithSwitch("Notifications", "", null, false, false, "notifications", true);
		ConcreteViewWrapper custom = new ConcreteViewWrapper();
		custom.setObject(new BALayout(activity));
		settings.AddCustomItem(custom, "custom");
		assertEquals(4, settings.getNumberOfViews());
		// Only the switch row is checkable.
		assertTrue(!settings.IsCheckable(1) && settings.IsCheckable(2));
		ViewGroup row = settings.GetParentByPosition(1);
		assertEquals("Addresses", ((TextView) row.findViewById(R.id.text)).getText().toString());
		// The first row is clicked before the switch. The expected list still starts with the
		// switch change, so row clicks are only seen in events after idle().
		row.performClick();
		SwitchCompat sw = settings.GetParentByPosition(2).findViewById(R.id.switchcompat);
		sw.performClick();
		assertTrue(settings.IsChecked(2));
		// Clicking the switch row reports its checked state, true after the switch was turned on.
		settings.GetParentByPosition(2).performClick();
		custom.getObject().performClick();
		idle();
		// positions count the section too, so a click's position finds its row
		assertEquals(Arrays.asList("switch 2 true", "row 1 false addresses", "row 2 true notifications", "row 3 false custom"), events);
	}

	@Test
	public void toastTakesThePlatformDurations() {
		Mellalix_Toast toast = new Mellalix_Toast();
		toast.Initialize();
		// The wrapper's duration constants must map onto the platform's Toast constants.
		toast.setDuration(toast.LENGTH_LONG);
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
		toast.setDuration(toast.LENGTH_SHORT);
		assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
	}
}
