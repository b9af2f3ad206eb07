/*
 * Wraps an AndroidX SearchView and forwards its query, focus and click callbacks to B4A subs named
 * after the lowercased event prefix. Initialize builds the view from the toolbar's action bar
 * context and then registers the listeners, so each sub check in setListener happens once, at that
 * moment. The remaining methods pass settings such as width, input type, iconified state, query,
 * hint and the submit button straight to the widget.
 */
package ir.lorlaren.material.x;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.SearchView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("Mellalix_SearchView")
public class Mellalix_SearchView extends AbsObjectWrapper<SearchView> {
	private String EventName;
	public BA ba;

	public static int INPUT_TYPE_NONE = EditorInfo.TYPE_NULL, INPUT_TYPE_TEXT = EditorInfo.TYPE_CLASS_TEXT;
	public static int INPUT_TYPE_PHONE = EditorInfo.TYPE_CLASS_PHONE, INPUT_TYPE_NUMBERS = EditorInfo.TYPE_CLASS_NUMBER;
	public static int MAX_VALUE = Integer.MAX_VALUE;

	public Mellalix_SearchView() {
	}

	public Mellalix_SearchView(SearchView searchView) {
		setObject(searchView);
	}

	public void Initialize(BA ba, String EventName, Mellalix_Toolbar toolbar) {
		this.ba = ba;
		this.EventName = EventName.toLowerCase(BA.cul);
		// The toolbar must already provide an action bar here, and its themed context gives the
		// search view the toolbar's styling.
		setObject(new SearchView(toolbar.getActionBar().getObject().getThemedContext()));
		setListener();
	}

	private void setListener() {
		getObject().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning true tells SearchView the submit was handled. With no matching sub it
				// returns false, so the widget's default action runs.
				if (ba.subExists(EventName + "_querysubmitted")) {
					ba.raiseEventFromUI(getObject(), EventName + "_querysubmitted", query);
					return true;
				} else {
					return false;
				}
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				if (ba.subExists(EventName + "_querychanged")) {
					ba.raiseEventFromUI(getObject(), EventName + "_querychanged", newText);
					return true;
				} else {
					return false;
				}
			}
		});

		// Focus and click listeners are attached only if the sub exists at this point. Without the
		// sub, no listener is set.
		if (ba.subExists(EventName + "_focuschange")) {
			getObject().setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View view, boolean hasFocus) {
					ba.raiseEvent(getObject(), EventName + "_focuschange", hasFocus);
				}
			});
		}

		if (ba.subExists(EventName + "_click")) {
			getObject().setOnSearchClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ba.raiseEvent(getObject(), EventName + "_click");
				}
			});
		}
	}

	public void setMaxWidth(int maxWidth) {
		getObject().setMaxWidth(maxWidth);
	}

	public int getMaxWidth() {
		return getObject().getMaxWidth();
	}

	public void ClearFocus() {
		getObject().clearFocus();
	}

	public void setInputType(int InputType) {
		// Accepts codes 0 to 3, which equal the INPUT_TYPE_* constants above. Any other value
		// leaves the input type unchanged.
		switch (InputType) {
			case 0:
				getObject().setInputType(EditorInfo.TYPE_NULL);
				break;
			case 1:
				getObject().setInputType(EditorInfo.TYPE_CLASS_TEXT);
				break;
			case 2:
				getObject().setInputType(EditorInfo.TYPE_CLASS_NUMBER);
				break;
			case 3:
				getObject().setInputType(EditorInfo.TYPE_CLASS_PHONE);
				break;
		}
	}

	public void setIconifiedByDefault(boolean Iconifiedbydefault) {
		getObject().setIconifiedByDefault(Iconifiedbydefault);
	}

	public boolean getIconifiedByDefault() {
		return getObject().isIconfiedByDefault();
	}

	public void setIconfied(boolean Iconfied) {
		getObject().setIconified(Iconfied);
	}

	public boolean getIconfied() {
		return getObject().isIconified();
	}

	public void Submit() {
		// Setting the current text again with submit set to true sends it through the widget's
		// submit path, which can end in onQueryTextSubmit above.
		getObject().setQuery(getObject().getQuery(), true);
	}

	public void setQuery(CharSequence query) {
		getObject().setQuery(query, false);
	}

	public String getQuery() {
		return String.valueOf(getObject().getQuery());
	}

	public void setQueryHint(CharSequence hint) {
		getObject().setQueryHint(hint);
	}

	public String getQueryHint() {
		return String.valueOf(getObject().getQueryHint());
	}

	public void setSubmitButtonEnabled(boolean enable) {
		getObject().setSubmitButtonEnabled(enable);
	}

	public boolean getSubmitButtonEnabled() {
		return getObject().isSubmitButtonEnabled();
	}
}
