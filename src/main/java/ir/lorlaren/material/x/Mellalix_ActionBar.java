/*
 * Exposes the support action bar of the current AppCompat activity to B4A code under the short
 * name Mellalix_ActionBar. Initialize, or the constructor that takes a bar, must run first. Every
 * other method forwards straight to the held ActionBar through getObject(), with no checks or
 * state of its own. Getters read the bar's live values and setters change it at once.
 */
package ir.lorlaren.material.x;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("Mellalix_ActionBar")
public class Mellalix_ActionBar extends AbsObjectWrapper<ActionBar> {

	public Mellalix_ActionBar() {
	}

	public Mellalix_ActionBar(ActionBar bar) {
		setObject(bar);
	}

	/**
	 * Casts ba.activity to AppCompatActivity, so calling this from any other activity type throws
	 * ClassCastException. getSupportActionBar() returns null when the activity's theme has no
	 * action bar, which leaves the other methods nothing to act on.
	 */
	public void Initialize(BA ba) throws Exception {
		AppCompatActivity activity = (AppCompatActivity) ba.activity;
		setObject(activity.getSupportActionBar());

	}

	public void CloseOptionsMenu() {
		getObject().closeOptionsMenu();
	}

	public void CollapseActionView() {
		getObject().collapseActionView();
	}

	public void DispatchMenuVisibilityChanged(boolean val) {
		getObject().dispatchMenuVisibilityChanged(val);
	}

	public View getCustomView() {
		return getObject().getCustomView();
	}

	public float getElevation() {
		return getObject().getElevation();
	}

	public int getHeight() {
		return getObject().getHeight();
	}

	public int getHideOffset() {
		return getObject().getHideOffset();
	}

	public void setDisplayHomeAsUpEnabled(boolean val) {
		getObject().setDisplayHomeAsUpEnabled(val);
	}

	public void setDefaultDisplayHomeAsUpEnabled(boolean val) {
		getObject().setDefaultDisplayHomeAsUpEnabled(val);
	}

	public void setCustomView(View view) {
		getObject().setCustomView(view);
	}

	public void setDisplayShowTitleEnabled(boolean val) {
		getObject().setDisplayShowTitleEnabled(val);
	}

	public void setBackgroundDrawable(Drawable myDrawable) {
		getObject().setBackgroundDrawable(myDrawable);
	}


	public void setElevation(float val) {
		getObject().setElevation(val);
	}

	public void Hide() {
		getObject().hide();
	}

	/**
	 * Reports the bar's current visibility, which Hide and Show change.
	 */
	public boolean getIsShowing() {
		return getObject().isShowing();
	}

	public void setDisplayShowHomeEnabled(boolean val) {
		getObject().setDisplayShowHomeEnabled(val);
	}

	public void setHomeAsUpIndicator(Drawable val) {
		getObject().setHomeAsUpIndicator(val);
	}

	public void setSplitBackgroundDrawable(Drawable val) {
		getObject().setSplitBackgroundDrawable(val);
	}

	public void Show() {
		getObject().show();
	}

	public void setHomeButtonEnabled(boolean val) {
		getObject().setHomeButtonEnabled(val);
	}

	public void setIcon(Drawable val) {
		getObject().setIcon(val);
	}

}
