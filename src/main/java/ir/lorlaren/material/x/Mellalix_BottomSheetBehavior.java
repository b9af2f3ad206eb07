/*
 * Wraps a Material BottomSheetBehavior for B4A and forwards state and sizing calls to it. The
 * behavior is either a fresh one from Initialize or the one attached to a view, obtained through
 * From. The public int fields copy the library's state and peek-height constants, so B4A code can
 * pass them to setState and setPeekHeight or compare them with getState. SetUpListener turns the
 * behavior's callbacks into B4A events.
 */
package ir.lorlaren.material.x;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

@BA.ShortName("Mellalix_BottomSheetBehavior")
public class Mellalix_BottomSheetBehavior extends AbsObjectWrapper<BottomSheetBehavior> {
    public int STATE_DRAGGING = BottomSheetBehavior.STATE_DRAGGING;
    public int STATE_SETTLING = BottomSheetBehavior.STATE_SETTLING;
    public int STATE_EXPANDED = BottomSheetBehavior.STATE_EXPANDED;
    public int STATE_COLLAPSED = BottomSheetBehavior.STATE_COLLAPSED;
    public int STATE_HIDDEN = BottomSheetBehavior.STATE_HIDDEN;
    public int STATE_HALF_EXPANDED   = BottomSheetBehavior.STATE_HALF_EXPANDED;
    public int PEEK_HEIGHT_AUTO =BottomSheetBehavior.PEEK_HEIGHT_AUTO;
    public Mellalix_BottomSheetBehavior() {}

    public Mellalix_BottomSheetBehavior(BottomSheetBehavior behavior) {
        setObject(behavior);
    }
    /**
     * The behavior made here is attached to no view; From returns the one already set on a view
     * instead.
     */
    public void Initialize(final BA ba) {
        setObject(new BottomSheetBehavior());
    }
    public void SetUpListener(final BA ba,final String EventName) {
        // setBottomSheetCallback replaces any callback set before, so calling this again keeps
        // only the newest event name. With the name "Sheet", the events are sheet_statechanged,
        // carrying the new state int, and sheet_slide, carrying the float offset.
        getObject().setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int newState) {
                ba.raiseEventFromDifferentThread(getObject(), null,0, EventName.toLowerCase(BA.cul) + "_statechanged",false,new Object[]{newState});
            }

            @Override
            public void onSlide(View view, float slideOffset) {
                ba.raiseEventFromDifferentThread(getObject(), null,0, EventName.toLowerCase(BA.cul) + "_slide",false,new Object[]{slideOffset});
            }
        });
    }
    public void setState(int mState) {
        getObject().setState(mState);
    }
    public void setFitToContents(boolean mFit) {
        getObject().setFitToContents(mFit);
    }
    public void setHideable(boolean mBool) {
        getObject().setHideable(mBool);
    }
    public void setPeekHeight(int mHeight) {getObject().setPeekHeight(mHeight);}
    public void setSkipCollapsed(boolean mBool) {getObject().setSkipCollapsed(mBool);}
    public int getPeekHeight() {return getObject().getPeekHeight();}
    public int getState() {return getObject().getState();}
    public boolean getSkipCollapsed() {return getObject().getSkipCollapsed();}
    public boolean getIsFitToContents() {return getObject().isFitToContents();}
    public Mellalix_BottomSheetBehavior From(View mView) {
        return new Mellalix_BottomSheetBehavior(BottomSheetBehavior.from(mView));
    }
}
