/*
 * Supplies a ViewPager with pages that are ready-made views held in a B4A list, in list order.
 * Initialize must run first because it sets up the list. AddPage, AddPageAt and DeletePage then
 * edit the list and signal the change. instantiateItem attaches the stored view to the pager and
 * returns the view itself as the page key, so isViewFromObject compares identity. destroyItem
 * detaches the view, but the view stays in the list. Because getItemPosition reports every page as
 * gone, each change makes the pager rebuild all its pages from the list.
 */
package com.dortenex.pagerbullet;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

@BA.Author("Jane Doe")
@BA.ShortName("PagerBulletAdapter")
public class PagerBulletAdapter extends PagerAdapter {
    private List pages = new List();
    private BA ba;
    private Context co;
    public int POSITION_UNCHANGED;
    public int POSITION_NONE;
    public void Initialize (BA ba)
    {   this.ba = ba;
        pages.Initialize();
        co = ba.context;

    }

    @Override
    public int getCount() {
        return pages.getSize();
    }



    /**
     * Appends the view at the end; with three pages it becomes index 3 and getCount then reports
     * 4.
     */
    public void AddPage(View v)
    {
        pages.Add(v);
        notifyDataSetChanged();
    }

    public void AddPageAt(View v, int index)
    {
        pages.InsertAt(index, v);
        notifyDataSetChanged();
    }

    /**
     * Removing index 1 of three pages shifts the old index 2 down to 1, and the pager then
     * rebuilds from the shorter list.
     */
    public void DeletePage(int index)
    {
        pages.RemoveAt(index);
        notifyDataSetChanged();

    }


    public  Object GetPageObject (int index)
    {
        return pages.Get(index);
    }
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = (View)pages.Get(position);
        // The new params copy the container's declared width and height, which may be match-parent
        // or wrap-content constants rather than pixel sizes.
        ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
        lp.width =  container.getLayoutParams().width;
        lp.height = container.getLayoutParams().height;
        ((ViewPager)container).addView(
                v, 0, lp);
        v.setLayoutParams(lp);


        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public void notifyDataSetChanged() {
       super.notifyDataSetChanged();

    }

    @Override
    public int getItemPosition(Object object) {
        // force the pager to recreate pages after the list changes
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    /**
     * Returning null means the pager keeps no adapter state across a save and restore, and
     * restoreState ignores whatever it is given.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }
}
