/*
 * Extends an image view wrapper with two helpers: replacing its margins from an array, and
 * rotating it around the vertical axis.
 */
package ir.lorlaren.material.x;

import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;

@BA.ShortName("ImageView")
public class ImageView extends com.ixlevia.x.ImageViewFixed {
    public BA ba;
    public ImageView() {
	    
	}
	/**
	 * Expects four values (left, top, right, bottom) and a LinearLayout parent.
	 */
	public void setMargins(int[] Mellalix_Margin) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)getObject().getLayoutParams();
        lp.setMargins(Mellalix_Margin[0],
					  Mellalix_Margin[1],
					  Mellalix_Margin[2],
					  Mellalix_Margin[3]);

		getObject().setLayoutParams(lp);
	}
	public void setRotationY(float Value) {
	    getObject().setRotationY(Value);
	}
	
}
