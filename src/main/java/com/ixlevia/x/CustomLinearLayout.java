/*
 * LinearLayout that stores the parts and settings of one list item: a label, a sublabel and a
 * section label, an extra plain view, a switch flag, a position, and its own direction and height
 * values. LabelInitialize creates the labels and the view, and their getters return null until it
 * or a setter runs. The class only holds these values; nothing here adds the labels or the view to
 * the layout or applies the direction or height.
 */
package com.ixlevia.x;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout (Context context) {
        super(context);
    }

    public CustomLinearLayout (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public CustomLinearLayout (Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr,  defStyleRes);
    }

    /**
     * An item setting kept apart from the View's own layout direction; its getter and setter touch
     * only this field, which starts at 0.
     */
    private int LayoutDirection = 0;
    /**
     * Item height, which stays 0 until setItemHeight is called.
     */
    private int Height;
    private LabelWrapper label;
    private LabelWrapper sublabel;
    private boolean isSwitchView;
    private int position;
    private LabelWrapper sectionlabel;
    private ConcreteViewWrapper view;
    public LabelWrapper getSectionlabel() {
        return sectionlabel;
    }

    public void setSectionlabel(LabelWrapper sectionlabel) {
        this.sectionlabel = sectionlabel;
    }

    public ConcreteViewWrapper getView() {
        return view;
    }

    public void setView(ConcreteViewWrapper view) {
        this.view = view;
    }

    public LabelWrapper getSublabel() {
        return sublabel;
    }

    public void setSublabel(LabelWrapper sublabel) {
        this.sublabel = sublabel;
    }

    public boolean isSwitchView() {
        return isSwitchView;
    }

    public void setSwitchView(boolean switchView) {
        isSwitchView = switchView;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void LabelInitialize(BA ba)
    {
        label = new LabelWrapper();
        // Each label is initialized with an empty event name.
        label.Initialize(ba, "");
        sublabel = new LabelWrapper();
        sublabel.Initialize(ba, "");
        sectionlabel = new LabelWrapper();
        sectionlabel.Initialize(ba, "");
        view = new ConcreteViewWrapper();
        // A plain View filled opaque gray (0xff999999), held through a ConcreteViewWrapper.
        View v = new View(ba.context);
        v.setBackgroundColor(0xff999999);
         view.setObject(v);

    }

    public int getItemLayoutDirection() {
        return LayoutDirection;
    }

    public void setItemLayoutDirection(int layoutDirection) {
        LayoutDirection = layoutDirection;
    }

    public int getItemHeight() {
        return Height;
    }

    public void setItemHeight(int height) {
        Height = height;
    }
    public LabelWrapper getLabel() {
        return label;
    }

    public void setLabel(LabelWrapper label) {
        this.label = label;
    }


}
