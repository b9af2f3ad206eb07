/*
 * Builds a vertical list of settings rows inside a CustomLinearLayout and reports taps and switch
 * changes as B4A events. The container is inflated once in _initialize. Its label, sublabel,
 * section label and divider views act as style templates: their colour, typeface, size, gravity
 * and enabled state are copied onto each row when that row is added. Each Add method inflates an
 * LTR or RTL row layout according to the container's item direction, hides the parts it does not
 * use, sizes the row through the shared item height and stamps it with the running pos index.
 * onClick turns a row tap into EventName_click carrying that index, the switch state, the tag and
 * any action view.
 */
package ir.lorlaren.material.x;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.ixlevia.x.CustomLinearLayout;

/**
 * The wrapper is also the single click listener, set on every row except sections.
 */
@BA.ShortName("Mellalix_Settings")
public class Mellalix_Settings extends ViewWrapper<CustomLinearLayout> implements Common.DesignerCustomView, View.OnClickListener {
    /**
     * Kept from _initialize; row inflation, sub lookups and event raising all go through it, so no
     * Add method works before initialization.
     */
    public BA ba;
    /**
     * Exposed so B4A code can pass a direction to Initialize; the Add methods compare the
     * container's item direction against LAYOUT_DIRECTION_LTR to pick the row layout.
     */
    public int LAYOUT_DIRECTION_RTL = View.LAYOUT_DIRECTION_RTL;
    public int LAYOUT_DIRECTION_LTR = View.LAYOUT_DIRECTION_LTR;
    private String EventName;
    /**
     * Running row index handed to each added row and to switch events; added sections consume one
     * too, so it stays the child index used by GetParentByPosition.
     */
    private int pos = 0;
    /**
     * Action view width from SetActionViewMarginEnd, applied only while EndMargin is not -1.
     */
    private int Width;
    /**
     * -1 means no override, so AddCustomActionItem keeps the row layout's own end margin and
     * container width.
     */
    private int EndMargin = -1;

    public void Initialize(BA ba, String EventName, int LAYOUT_DIRECTION) {
        _initialize(ba, null, EventName);
        // Set before any row is added, because each Add method reads the direction at inflation
        // time; rows already added keep their layout.
        getObject().setItemLayoutDirection(LAYOUT_DIRECTION);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        Object direction = props.Get("Direction");
        Object tag = base.getTag();
        boolean enabled = base.getEnabled();
        boolean visible = base.getVisible();
        // Any value other than "RTL" selects LTR.
        boolean rtl = direction.equals("RTL");
        // Tag, visibility and enabled state are copied from the designer base before it is
        // replaced, onto the layout _initialize already set.
        setTag(tag);
        setVisible(visible);
        setEnabled(enabled);

        getObject().setItemLayoutDirection(rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
        // Puts the settings layout in the place the base panel held.
        CustomViewWrapper.replaceBaseWithView2(base, getObject());

    }

    @Override
    public void _initialize(BA ba, Object callFrom, String eventName) {
        this.ba = ba;
        // Lower-cased once, so every event name built from it is lower case.
        this.EventName = eventName.toLowerCase(BA.cul);
        setObject((CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_setting, null));
        getObject().LabelInitialize(ba);
        // Default row height from PerYToCurrent(9.5); the Add methods overwrite this shared value
        // row by row.
        setItemHeight(Common.PerYToCurrent(9.5f, ba));
    }

    /**
     * Sets the height the next row is added with. AddItem and the other Add methods overwrite it
     * for each row, and AddCustomItem uses whatever value the last row left.
     */
    public void setItemHeight(int ItemHeight) {
        getObject().setItemHeight(ItemHeight);
    }

    /**
     * This getter and the next three expose the template views. Their style is copied into a row
     * only when it is added, so changes affect rows added later, not existing ones.
     */
    public LabelWrapper ItemLabel() {
        return getObject().getLabel();
    }

    public LabelWrapper ItemSubLabel() {
        return getObject().getSublabel();
    }

    public LabelWrapper ItemSectionLabel() {
        return getObject().getSectionlabel();
    }

    public ConcreteViewWrapper getDividerView() {
        return getObject().getView();
    }

    /**
     * Copies the title template's colour, typeface, size, enabled state and gravity onto a row's
     * title, then sets its text.
     */
    private void LabelSetting(TextView lbl, CharSequence hint) {
        lbl.setTextColor(getObject().getLabel().getTextColor());
        lbl.setTypeface(getObject().getLabel().getTypeface());
        lbl.setTextSize(getObject().getLabel().getTextSize());
        lbl.setEnabled(getObject().getLabel().getEnabled());
        lbl.setGravity(getObject().getLabel().getGravity());
        lbl.setText(hint);

    }

    private void SubLabelSetting(TextView lbl, CharSequence subtext) {
        lbl.setTextColor(getObject().getSublabel().getTextColor());
        lbl.setTypeface(getObject().getSublabel().getTypeface());
        lbl.setTextSize(getObject().getSublabel().getTextSize());
        lbl.setEnabled(getObject().getSublabel().getEnabled());
        lbl.setGravity(getObject().getSublabel().getGravity());

        lbl.setText(subtext);

    }

    private void SectionSetting(TextView lbl, CharSequence hint) {
        lbl.setTextColor(getObject().getSectionlabel().getTextColor());
        // Bold is forced on the section template's typeface, so a section title is bold whatever
        // style the template has.
        lbl.setTypeface(getObject().getSectionlabel().getTypeface(), Typeface.BOLD);
        lbl.setTextSize(getObject().getSectionlabel().getTextSize());
        lbl.setEnabled(getObject().getSectionlabel().getEnabled());
        lbl.setGravity(getObject().getSectionlabel().getGravity());
        lbl.setText(hint);

    }

    /**
     * Copies the divider template onto a row. A ColorDrawable background is reapplied as a plain
     * colour; any other drawable is set as the same object.
     */
    private void DividerSetting(View lbl) {
        int vis = getObject().getView().getObject().getVisibility();
        Drawable drawable = getObject().getView().getBackground();
        lbl.setVisibility(vis);
        if (drawable instanceof ColorDrawable) {
            lbl.setBackgroundColor(((ColorDrawable) drawable).getColor());
        } else {
            lbl.setBackground(drawable);
        }

        // The template's left position becomes the start margin, its width the end margin and its
        // top the top margin. The cast needs the row's divider to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lbl.getLayoutParams();
        lp.setMarginStart(getObject().getView().getLeft());
        lp.setMarginEnd(getObject().getView().getWidth());
        // A zero template height, e.g. before the template has been laid out, keeps the row
        // layout's own divider height.
        if (!(getObject().getView().getHeight() == 0)) {
            lp.height = getObject().getView().getHeight();
        }
        lp.topMargin = getObject().getView().getTop();
        lbl.setLayoutParams(lp);

    }


    /**
     * Measures how tall the text becomes when wrapped to at most the display width with no height
     * limit. The row's real width plays no part.
     */
    private int getTextViewHeight(TextView textView) {
        WindowManager wm = (WindowManager) textView.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width;
        // Point-based getSize is used from API 13; older versions fall back to getWidth.
        if (Build.VERSION.SDK_INT >= 13) {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        } else {
            width = display.getWidth();
        }
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();
    }

    /**
     * Non-clickable header row that shows only the title. It is given the caller's height and
     * takes a pos index, like every other row.
     */
    public void AddSection(CharSequence Label, int height) {
        CustomLinearLayout lp;
        if (getObject().getItemLayoutDirection() == LAYOUT_DIRECTION_LTR)
            lp = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting, null);
        else
            lp = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting_rtl, null);

        // A section shows only its title; the subtext, icon, switcher and divider are hidden.
        lp.findViewById(R.id.subtext).setVisibility(View.GONE);
        lp.findViewById(R.id.image).setVisibility(View.GONE);
        lp.findViewById(R.id.viewswitcher).setVisibility(View.GONE);
        lp.findViewById(R.id.divider).setVisibility(View.GONE);
        TextView text = lp.findViewById(R.id.text);
        // SectionSetting below sets the typeface again from the section template, so this
        // label-based typeface does not last.
        text.setTypeface(getObject().getLabel().getTypeface(), Typeface.BOLD);
        SectionSetting(text, Label);
        // The caller's height is used, and the shared item height is left unchanged.
        getObject().addView(lp, -1, height);
        pos++;
        // No click listener is set and the row is made non-clickable and non-focusable, so tapping
        // a section raises no event.
        lp.setClickable(false);
        lp.setFocusable(false);
        lp.requestLayout();

    }


    /**
     * Adds a plain tappable row. A null drawable hides the icon, and a null, empty or "null"
     * subtext hides the subtext line.
     */
    public void AddItem(CharSequence hint, CharSequence subtext, Drawable ImageDrawable, boolean hasDivider, Object Tag, boolean Enabled) {
        CustomLinearLayout lp;
        if (getObject().getItemLayoutDirection() == LAYOUT_DIRECTION_LTR)
            lp = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting, null);
        else
            lp = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting_rtl, null);

        ViewSwitcher vs = lp.findViewById(R.id.viewswitcher);
        // Plain rows hide the switcher, which holds both the switch and the action view container.
        vs.setVisibility(View.GONE);

        TextView text = lp.findViewById(R.id.text);
        TextView sub = lp.findViewById(R.id.subtext);

        // The text "null" is treated as no subtext, like null and the empty string.
        if (subtext != null && !subtext.equals("") && !subtext.equals("null")) {
            sub.setText(subtext);
            SubLabelSetting(sub, subtext);
            // Negative top margins pull the title and subtext together: -3 dip on the title and
            // -13 dip on the subtext.
            LinearLayout.LayoutParams paramsText = (LinearLayout.LayoutParams) text.getLayoutParams();
            paramsText.topMargin = -Common.DipToCurrent(3);
            text.setLayoutParams(paramsText);
            LinearLayout.LayoutParams paramsSub = (LinearLayout.LayoutParams) sub.getLayoutParams();
            paramsSub.topMargin = -Common.DipToCurrent(13);
            sub.setLayoutParams(paramsSub);
            // Row height is the measured subtext height plus PerYToCurrent(10), plus the divider
            // template height when a divider is shown. For example, 40 px of subtext, 200 px and a
            // 2 px divider give 242 px.
            int div = hasDivider ? getObject().getView().getHeight() : 0;
            setItemHeight(getTextViewHeight(sub) + (Common.PerYToCurrent(10.0f, ba) + div));
        } else {
            sub.setVisibility(View.GONE);
            // Without subtext the height returns to the default and the text block loses its top
            // margin.
            setItemHeight(Common.PerYToCurrent(9.5f, ba));
            RelativeLayout rl = lp.findViewById(R.id.rl);
            LinearLayout.LayoutParams paramsText = (LinearLayout.LayoutParams) rl.getLayoutParams();
            paramsText.topMargin = 0;
            rl.setLayoutParams(paramsText);

        }
        if (ImageDrawable == null) {
            ImageButton img = lp.findViewById(R.id.image);
            img.setVisibility(View.GONE);
        }
        // With a null drawable the icon is already hidden, and setting null here leaves it empty.
        ImageButton img = lp.findViewById(R.id.image);
        img.setImageDrawable(ImageDrawable);
        LabelSetting(text, hint);

        // Added with the height stored a few lines above through setItemHeight.
        getObject().addView(lp, -1, getObject().getItemHeight());
        lp.setTag(Tag);
        lp.setPosition(pos++);
        // The false flag makes onClick look for an action view instead of reading the switch.
        lp.setSwitchView(false);
        // All rows share this wrapper as listener; onClick tells them apart by their stored
        // position.
        lp.setOnClickListener(this);
        if (!hasDivider) {

            lp.findViewById(R.id.divider).setVisibility(View.GONE);
        } else
            DividerSetting(lp.findViewById(R.id.divider));

        // Disabling greys the title, subtext and icon with fixed colours; SetItemEnable can switch
        // the row on again later.
        if (!Enabled) {
            lp.setClickable(false);
            lp.setFocusable(false);
            lp.setEnabled(false);
            sub.setEnabled(false);
            text.setEnabled(false);
            text.setTextColor(0xFF949494);
            if (sub != null)
                sub.setTextColor(0xFFA6A6A6);
            if (ImageDrawable != null) {
                // The drawable is mutated first, so drawables sharing its state elsewhere keep
                // their colour.
                Drawable drawable = DrawableCompat.wrap(ImageDrawable.mutate());
                DrawableCompat.setTint(drawable, 0xFF949494);
            }

        }

    }

    /**
     * Turns a row on or off by its child index. The index must point at an inflated row, because
     * its title and subtext are used without a null check. Re-enabling applies fixed colours, not
     * the template colours.
     */
    public void SetItemEnable(int View_Position, boolean Enabled) {
        LinearLayout lp = GetParentByPosition(View_Position);
        TextView text = lp.findViewById(R.id.text);
        TextView sub = lp.findViewById(R.id.subtext);
        ImageButton img = lp.findViewById(R.id.image);

        lp.setEnabled(Enabled);
        lp.setClickable(Enabled);
        lp.setFocusable(Enabled);
        sub.setEnabled(Enabled);
        text.setEnabled(Enabled);
        text.setTextColor(Enabled ? 0xFF37474F : 0xFF949494);
        if (sub != null)
            sub.setTextColor(Enabled ? 0xFF999999 : 0xFFA6A6A6);
        // Only switch rows show it, but every inflated row holds one, so this also changes hidden
        // switches.
        SwitchCompat sw = lp.findViewById(R.id.switchcompat);
        if (sw != null)
            sw.setEnabled(Enabled);

        // Disabling tints the current drawable in place through a mutated wrapper.
        if (!Enabled) {
            if (img != null && img.getDrawable() != null) {

                Drawable drawable = img.getDrawable();
                if (drawable != null) {
                    DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), 0xFF949494);
                }
            }
        } else {

            // Clears the ImageView tint list and the tint that disabling set on the drawable itself.
            if (img != null)
                img.setImageTintList(null);
            if (img != null && img.getDrawable() != null)
                DrawableCompat.setTintList(DrawableCompat.wrap(img.getDrawable()), null);
        }

    }


    /**
     * Adds a row whose switch starts in the isCheck state and raises EventName_checkedchange when
     * it changes.
     */
    public void AddItemWithSwitch(CharSequence hint, CharSequence subtext, Drawable ImageDrawable, boolean isCheck, boolean hasDivider, Object Tag, boolean Enabled) {
        CustomLinearLayout lp;
        if (getObject().getItemLayoutDirection() == LAYOUT_DIRECTION_LTR)
            lp = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting, null);
        else
            lp = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting_rtl, null);

        ImageButton img = lp.findViewById(R.id.image);
        img.setImageDrawable(ImageDrawable);

        ViewSwitcher vs = lp.findViewById(R.id.viewswitcher);
        SwitchCompat sw = vs.findViewById(R.id.switchcompat);
        sw.setChecked(isCheck);
        // The index is reserved before the listener is built, so the listener and the row carry
        // the same value.
        int position = pos++;
        // The listener is attached only if the sub exists when the row is added; a sub that
        // appears later is never called for this row.
        if (ba.subExists(EventName + "_checkedchange")) {
            sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Raised with the switch as sender, the row index and the new state.
                    ba.raiseEvent2(sw, false, EventName + ("_checkedchange"), false, position, isChecked);
                }
            });
        }

        TextView text = lp.findViewById(R.id.text);
        TextView sub = lp.findViewById(R.id.subtext);
        if (subtext != null && !subtext.equals("") && !subtext.equals("null")) {
            sub.setText(subtext);
            SubLabelSetting(sub, subtext);
            // Unlike AddItem, the divider space here is a fixed 7 dip on a PerYToCurrent(9.5)
            // base, and the title and subtext margins stay as the layout has them.
            int div = hasDivider ? Common.DipToCurrent(7) : 0;
            setItemHeight(getTextViewHeight(sub) + (Common.PerYToCurrent(9.5f, ba) + div));
        } else {
            sub.setVisibility(View.GONE);
            setItemHeight(Common.PerYToCurrent(9.5f, ba));
            RelativeLayout rl = lp.findViewById(R.id.rl);
            LinearLayout.LayoutParams paramsText = (LinearLayout.LayoutParams) rl.getLayoutParams();
            paramsText.topMargin = 0;
            rl.setLayoutParams(paramsText);

        }

        if (ImageDrawable == null) {
            img = lp.findViewById(R.id.image);
            img.setVisibility(View.GONE);
        }
        img.setImageDrawable(ImageDrawable);
        LabelSetting(text, hint);

        getObject().addView(lp, -1, getObject().getItemHeight());
        lp.setTag(Tag);
        // Uses the index reserved above instead of taking a new one.
        lp.setPosition(position);
        // Marks the row so onClick reads this switch's state.
        lp.setSwitchView(true);
        lp.setOnClickListener(this);
        if (!hasDivider) {
            lp.findViewById(R.id.divider).setVisibility(View.GONE);
        } else
            DividerSetting(lp.findViewById(R.id.divider));

        if (!Enabled) {
            lp.setClickable(false);
            lp.setFocusable(false);
            lp.setEnabled(false);
            sub.setEnabled(false);
            text.setEnabled(false);
            sw.setEnabled(false);
            text.setTextColor(0xFF949494);
            if (sub != null)
                sub.setTextColor(0xFFA6A6A6);
            if (ImageDrawable != null) {
                Drawable drawable = DrawableCompat.wrap(ImageDrawable.mutate());
                DrawableCompat.setTint(drawable, 0xFF949494);
            }
        }

    }

    /**
     * Stores an end margin and a width for the action view container of rows added later by
     * AddCustomActionItem. Both go into the layout params as given, with no dip conversion.
     * Passing -1 as the margin turns the override off again.
     */
    public void SetActionViewMarginEnd(int Dp_Margin, int Dp_ActionViewWidth) {
        EndMargin = Dp_Margin;
        Width = Dp_ActionViewWidth;
    }

    /**
     * Adds a row whose end area shows the caller's view instead of a switch.
     */
    public void AddCustomActionItem(CharSequence hint, CharSequence subtext, Drawable ImageDrawable, ConcreteViewWrapper ActionView, boolean hasDivider, Object Tag, boolean Enabled) {
        CustomLinearLayout lp;
        if (getObject().getItemLayoutDirection() == LAYOUT_DIRECTION_LTR)
            lp = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting, null);
        else
            lp = (CustomLinearLayout) LayoutInflater.from(ba.context).inflate(R.layout.layout_item_setting_rtl, null);

        ViewSwitcher vs = lp.findViewById(R.id.viewswitcher);
        RelativeLayout ActionViewLayout = vs.findViewById(R.id.action_view);
        // Moves the switcher from the switch to the action view container; onClick detects this
        // through the displayed child.
        vs.showNext();
        if (EndMargin != -1) {

            LinearLayout.LayoutParams vsParams = (LinearLayout.LayoutParams) vs.getLayoutParams();
            FrameLayout.LayoutParams aParams = (FrameLayout.LayoutParams) ActionViewLayout.getLayoutParams();
            vsParams.setMarginEnd(EndMargin);
            aParams.width = Width;
            vs.setLayoutParams(vsParams);
            ActionViewLayout.setLayoutParams(aParams);

        }
        // The view must not already have a parent, or addView throws. Once added, its layout
        // params are RelativeLayout params, which the cast below needs.
        ActionViewLayout.addView(ActionView.getObject());
        RelativeLayout.LayoutParams paramsActionView = (RelativeLayout.LayoutParams) ActionView.getObject().getLayoutParams();
        // Centres the caller's view inside the container.
        paramsActionView.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        ActionView.getObject().setLayoutParams(paramsActionView);
        ImageButton img = lp.findViewById(R.id.image);
        img.setImageDrawable(ImageDrawable);

        TextView text = lp.findViewById(R.id.text);
        TextView sub = lp.findViewById(R.id.subtext);
        if (subtext != null && !subtext.equals("") && !subtext.equals("null")) {
            sub.setText(subtext);
            SubLabelSetting(sub, subtext);
            // The divider space here is a fixed 10 dip.
            int div = hasDivider ? Common.DipToCurrent(10) : 0;
            setItemHeight(getTextViewHeight(sub) + (Common.PerYToCurrent(9.5f, ba) + div));
        } else {
            sub.setVisibility(View.GONE);
            setItemHeight(Common.PerYToCurrent(9.5f, ba));
            RelativeLayout rl = lp.findViewById(R.id.rl);
            LinearLayout.LayoutParams paramsText = (LinearLayout.LayoutParams) rl.getLayoutParams();
            paramsText.topMargin = 0;
            rl.setLayoutParams(paramsText);

        }
        if (ImageDrawable == null) {
            img = lp.findViewById(R.id.image);
            img.setVisibility(View.GONE);
        }
        img.setImageDrawable(ImageDrawable);
        LabelSetting(text, hint);

        getObject().addView(lp, -1, getObject().getItemHeight());
        lp.setTag(Tag);
        lp.setPosition(pos++);
        lp.setSwitchView(false);
        lp.setOnClickListener(this);
        if (!hasDivider) {

            lp.findViewById(R.id.divider).setVisibility(View.GONE);
        } else
            DividerSetting(lp.findViewById(R.id.divider));

        if (!Enabled) {
            lp.setClickable(false);
            lp.setFocusable(false);
            lp.setEnabled(false);
            sub.setEnabled(false);
            text.setEnabled(false);
            text.setTextColor(0xFF949494);
            if (sub != null)
                sub.setTextColor(0xFFA6A6A6);
            if (ImageDrawable != null) {
                Drawable drawable = DrawableCompat.wrap(ImageDrawable.mutate());
                DrawableCompat.setTint(drawable, 0xFF949494);
            }

        }

    }

    /**
     * Adds a caller-built view as a row at the current shared item height. Its id is replaced with
     * the running index and its tag is set, because onClick reads both back; any id the view had
     * is lost.
     */
    public void AddCustomItem(ConcreteViewWrapper view, Object Tag) {

        getObject().addView(view.getObject(), -1, getObject().getItemHeight());
        view.setTag(Tag);
        view.getObject().setId(pos++);
        view.getObject().setOnClickListener(this);


    }

    /**
     * Turns a tap on any row into EventName_click with the index, the switch state, the tag and
     * the action view wrapper, which wraps null when the row has no action view.
     */
    @Override
    public void onClick(View v) {
        ViewSwitcher vs = v.findViewById(R.id.viewswitcher);
        int id;
        Object Tag;
        boolean isChecked = false;
        View action_view = null;
        // Any clicked view that is not a CustomLinearLayout came from AddCustomItem.
        if (v instanceof CustomLinearLayout) {

            CustomLinearLayout lp = (CustomLinearLayout) v;
            id = lp.getPosition();
            Tag = lp.getTag();
            // The switch state is only read: a tap on the row reports the current state without
            // toggling it.
            if (lp.isSwitchView()) {
                // Child 0 of the switcher holds the switch as its first child; child 1 holds the
                // action view container.
                RelativeLayout sw = (RelativeLayout) vs.getChildAt(0);
                SwitchCompat s = (SwitchCompat) sw.getChildAt(0);
                isChecked = s.isChecked();
            } else {
                RelativeLayout av = (RelativeLayout) vs.getChildAt(1);

                // The action view is reported only when the switcher shows it, as in rows added by
                // AddCustomActionItem.
                if (vs.getDisplayedChild() == 1) {
                    action_view = av.getChildAt(0);
                }
            }


        } else {
            // A custom item is the clicked view itself, holding its position as id and its tag.
            action_view = v;
            id = action_view.getId();
            Tag = action_view.getTag();

        }
        ConcreteViewWrapper vw = new ConcreteViewWrapper();
        vw.setObject(action_view);

        // Raised with the container as sender; isChecked stays false for any row without a switch.
        ba.raiseEventFromUI(getObject(), EventName + "_click", id, isChecked, Tag, vw);

    }

    /**
     * True for a row added with a switch; every inflated row holds a hidden switch, so the row's
     * own flag decides. A missing switch throws on the call below and gives false, and so does a
     * position out of range.
     */
    public boolean IsCheckable(int ViewPosition) {
        try {
            SwitchCompat sw = GetParentByPosition(ViewPosition).findViewById(R.id.switchcompat);
            sw.isClickable();
            return ((CustomLinearLayout) GetParentByPosition(ViewPosition)).isSwitchView();
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Reads the switch of any inflated row, even one that does not show it. A bad index or a view
     * with no switch gives false.
     */
    public boolean IsChecked(int ViewPosition) {
        try {
            SwitchCompat sw = GetParentByPosition(ViewPosition).findViewById(R.id.switchcompat);
            return sw.isChecked();
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Returns the container child at that index, or null when the index is out of range. A custom
     * view that is not a LinearLayout makes the cast throw.
     */
    public LinearLayout GetParentByPosition(int ViewPosition) {
        return (LinearLayout) getObject().getChildAt(ViewPosition);
    }

    /**
     * Counts every child, including sections and custom items.
     */
    public int getNumberOfViews() {
        return getObject().getChildCount();
    }


}
