/*
 * Wraps a Material Snackbar for B4A. Initialize builds it from a view, a text and a duration, and
 * most setters return the wrapper, so calls can be chained before Show. The label, action button
 * and content animations all reach into the snackbar's layout and treat its first child as the
 * content layout. setView inserts a caller view at that first index, using padding stored earlier
 * by setViewPadding.
 */
package ir.lorlaren.material.x;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

@BA.ShortName("Mellalix_Snackbar")
public class Mellalix_Snackbar extends AbsObjectWrapper<Snackbar> {
    /**
     * Duration constants passed through for B4A code; Initialize and SetDuration take one of these
     * or a length in milliseconds.
     */
    public int LENGTH_INDEFINITE=Snackbar.LENGTH_INDEFINITE;
    public int LENGTH_SHORT=Snackbar.LENGTH_SHORT;
    public int LENGTH_LONG=Snackbar.LENGTH_LONG;
    /**
     * Padding used by setView, in the order left, top, right, bottom; it stays zero unless
     * setViewPadding is called first.
     */
    private int[] Padding=new int[]{0,0,0,0};
    public Mellalix_Snackbar() {
    }

    public Mellalix_Snackbar(Snackbar snack) {
        this.setObject(snack);
    }

    /**
     * Snackbar.make looks upward from the given view for a parent to attach to; the wrapper is
     * returned for chaining.
     */
    public Mellalix_Snackbar Initialize(ConcreteViewWrapper View, CharSequence Text,int Duration){
        setObject(Snackbar.make(View.getObject(), Text, Duration));
        return this;
    }

    public void Show(){
        getObject().show();
    }
    public void Dismiss(){
        getObject().dismiss();
    }
    public boolean getIsShown(){
        return getObject().isShown();
    }
    public int getDuration(){
        return getObject().getDuration();
    }
    public ConcreteViewWrapper getView(){
        ConcreteViewWrapper view=new ConcreteViewWrapper();
        view.setObject(getObject().getView());
        return view;
    }
    public LabelWrapper getLabel(){
        LabelWrapper label=new LabelWrapper();
        // Child 0 of the snackbar layout is taken as the content layout that holds the message
        // view.
        label.setObject(((SnackbarContentLayout)((Snackbar.SnackbarLayout)getObject().getView()).getChildAt(0)).getMessageView());
        return label;
    }
    public ButtonWrapper getActionViewButton(){
        ButtonWrapper button=new ButtonWrapper();
        button.setObject(((SnackbarContentLayout)((Snackbar.SnackbarLayout)getObject().getView()).getChildAt(0)).getActionView());
        return button;
    }
    public void AnimateContentIn(int Delay, int Duration){
        ((SnackbarContentLayout)((Snackbar.SnackbarLayout)getObject().getView()).getChildAt(0)).animateContentIn(Delay, Duration);
    }
    public void AnimateContentOut(int Delay, int Duration){
        ((SnackbarContentLayout)((Snackbar.SnackbarLayout)getObject().getView()).getChildAt(0)).animateContentOut(Delay, Duration);
    }
    /**
     * The array reference is stored as is and must hold at least four values; it takes effect only
     * on the next setView.
     */
    public void setViewPadding(int[] Padding){
      this.Padding=Padding;
    }
    public void setView(ConcreteViewWrapper View){
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) getObject().getView();
        layout.setPadding(Padding[0],Padding[1],Padding[2],Padding[3]);
        // Index 0 puts the view ahead of the existing content layout, which then is no longer
        // child 0 for the accessors above.
        layout.addView(View.getObject(), 0);
    }
    public Mellalix_Snackbar SetDuration(int Ms){
        getObject().setDuration(Ms);
        return this;
    }
    public Mellalix_Snackbar SetText(CharSequence Text){
        getObject().setText(Text);
        return this;
    }
    public Mellalix_Snackbar SetActionTextColor(int ARGB_Color){
        getObject().setActionTextColor(ARGB_Color);
        return this;
    }
    public Mellalix_Snackbar SetAction(BA ba,String EventName, CharSequence Text){
        getObject().setAction(Text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event name is lower-cased at click time, and the event is raised with the
                // snackbar as sender and no arguments.
                ba.raiseEventFromUI(getObject(), EventName.toLowerCase(BA.cul) + "_actionclick");
            }
        });
        return this;
    }

}
