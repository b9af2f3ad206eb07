/*
 * Wraps an Android Toast so B4A code can build, configure, show and cancel it. Initialize or the
 * Toast constructor must set the object first, since every other method passes its call on to that
 * object.
 */
package ir.lorlaren.material.x;

import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("Mellalix_Toast")
public class Mellalix_Toast extends AbsObjectWrapper<Toast> 
{
	/**
	 * Copies of the Toast duration constants, for passing to setDuration.
	 */
	public int LENGTH_SHORT = Toast.LENGTH_SHORT,LENGTH_LONG = Toast.LENGTH_LONG;
	
	public Mellalix_Toast() {
	    
	}
	public Mellalix_Toast(Toast toast) {
	    
		setObject(toast);
	}
	public void Initialize() {
	    
		// Uses the application context with empty text and the short duration; setText and
		// setDuration change these before Show.
		setObject(Toast.makeText(anywheresoftware.b4a.BA.applicationContext, "", Toast.LENGTH_SHORT));
	}
	public void Cancel() {
	    
		getObject().cancel();
	}
	public int getDuration() {
	    
		return getObject().getDuration();
	}
	public int getGravity() {
	    
		return getObject().getGravity();
	}
	public int getXOffset() {
	    
		return getObject().getXOffset();
	}
	public float getHorizontalMargin() {
	    
		return getObject().getHorizontalMargin();
	}
	public float getVerticalMargin() {
	    
		return getObject().getVerticalMargin();
	}
	public anywheresoftware.b4a.objects.ConcreteViewWrapper getView() {
	    
		// Each call makes a new wrapper around the toast's current view.
		anywheresoftware.b4a.objects.ConcreteViewWrapper v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
		v.setObject(getObject().getView());
		return v;
	}
	public void setDuration(int duration) {
	    
		getObject().setDuration(duration);
	}
	public void setText(CharSequence text) {
	    
		getObject().setText(text);
	}
	public void setView(anywheresoftware.b4a.objects.ConcreteViewWrapper view) {
	    
		getObject().setView(view.getObject());
	}
	public void setMargin(float horizontalMargin, float verticalMargin) {
	    
		getObject().setMargin(horizontalMargin, verticalMargin);
	}
	/**
	 * Gravity places the toast, and the offsets shift it from that position in pixels.
	 */
	public void setGravity(int gravity, int xOffset, int yOffset) {
	    
		getObject().setGravity(gravity, xOffset, yOffset);
	}
	public void Show() {
	    
		getObject().show();
	}
}
