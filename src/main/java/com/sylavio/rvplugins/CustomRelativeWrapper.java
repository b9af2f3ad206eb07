package com.sylavio.rvplugins;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

/** The frame of a parallax header: when clipping, the part of the header under the list's first item (clipY pixels at the bottom) is not drawn. */
public class CustomRelativeWrapper extends RelativeLayout {

    boolean shouldClip;
    int clipY;

    public CustomRelativeWrapper(Context context, boolean shouldClip) {
        super(context);
        this.shouldClip = shouldClip;
    }

    public void setShouldClip(boolean value) {
        shouldClip = value;
        invalidate();
    }

    public void setClipY(int value) {
        clipY = value;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (shouldClip)
            canvas.clipRect(0, 0, getWidth(), Math.max(0, getHeight() - clipY));
        super.dispatchDraw(canvas);
    }
}
