// Stand-in for robohorse's PagerBullet view (com.robohorse.pagerbullet.PagerBullet, served from JitPack only), written
// from the app's calls: an androidx ViewPager with a row of bullets at its foot, one per page, the current one in
// the active colour; with more pages than the text separator offset the row gives way to a "page/pages" text.
// setTransition picks how the pages move as they are swiped (0 plain; the kinds PagerBulletWrapper names).
package com.robohorse.pagerbullet;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PagerBullet extends FrameLayout {
	private final ViewPager pager;
	private final LinearLayout bullets;
	private final TextView counter;
	private int activeColor = 0xFFFFFFFF, inactiveColor = 0x88FFFFFF, textSeparatorOffset = 8;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			update();
		}
	};

	public PagerBullet(Context context) {
		super(context);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		int pad = dip(8);
		bullets = new LinearLayout(context);
		bullets.setPadding(pad, pad, pad, pad);
		addView(bullets, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		counter = new TextView(context);
		counter.setPadding(pad, pad, pad, pad);
		addView(counter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				update();
			}
		});
		update();
	}

	private int dip(int v) {
		return Math.round(v * getResources().getDisplayMetrics().density);
	}

	public void setAdapter(PagerAdapter adapter) {
		if (pager.getAdapter() != null)
			pager.getAdapter().unregisterDataSetObserver(observer);
		pager.setAdapter(adapter);
		if (adapter != null)
			adapter.registerDataSetObserver(observer);
		update();
	}

	public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pager.addOnPageChangeListener(listener);
	}

	public void setCurrentItem(int item) {
		pager.setCurrentItem(item);
	}

	public void setIndicatorTintColorScheme(int active, int inactive) {
		activeColor = active;
		inactiveColor = inactive;
		update();
	}

	public void setTextSeparatorOffset(int offset) {
		textSeparatorOffset = offset;
		update();
	}

	/** Bullets (or the text) for the adapter's pages, the current one marked selected. */
	private void update() {
		int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount(), current = pager.getCurrentItem();
		boolean text = count > textSeparatorOffset;
		counter.setVisibility(text ? VISIBLE : GONE);
		counter.setText((current + 1) + "/" + count);
		counter.setTextColor(activeColor);
		bullets.setVisibility(text ? GONE : VISIBLE);
		while (bullets.getChildCount() > count)
			bullets.removeViewAt(bullets.getChildCount() - 1);
		while (bullets.getChildCount() < count) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip(8), dip(8));
			lp.setMargins(dip(3), 0, dip(3), 0);
			bullets.addView(new View(getContext()), lp);
		}
		for (int i = 0; i < count; i++) {
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(i == current ? activeColor : inactiveColor);
			bullets.getChildAt(i).setBackground(dot);
			bullets.getChildAt(i).setSelected(i == current);
		}
	}

	public void setTransition(final int kind) {
		pager.setPageTransformer(true, kind == 0 ? null : new ViewPager.PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				move(kind, page, position);
			}
		});
	}

	/** position: 0 the page in place, -1 one page to the left, 1 one page to the right. */
	static void move(int kind, View page, float pos) {
		float w = page.getWidth(), h = page.getHeight(), a = Math.min(1, Math.abs(pos));
		page.setTranslationX(0);
		page.setAlpha(1);
		page.setScaleX(1);
		page.setScaleY(1);
		page.setRotation(0);
		page.setRotationX(0);
		page.setRotationY(0);
		page.setPivotX(w / 2);
		page.setPivotY(h / 2);
		switch (kind) {
		case 1: // FRONT_TO_BACK: the leaving page stays and shrinks away behind the coming one
			if (pos < 0)
				inPlace(page, pos, 1 - a);
			break;
		case 2: // BACK_TO_FRONT: the coming page grows in place from behind
			if (pos > 0)
				inPlace(page, pos, 1 - a);
			break;
		case 3: // CUBE_DOWN: the faces of a cube seen from inside
			page.setPivotX(pos < 0 ? w : 0);
			page.setRotationY(-90 * pos);
			break;
		case 4: // CUBE_OUT: the faces of a cube seen from outside
			page.setPivotX(pos < 0 ? w : 0);
			page.setRotationY(90 * pos);
			break;
		case 5: // DEPTH_PAGE: the coming page rises from below, fading in
			if (pos > 0) {
				inPlace(page, pos, 0.75f + 0.25f * (1 - a));
				page.setAlpha(1 - a);
			}
			break;
		case 6: // FLIP_HORIZONTAL: the pages are the two faces of a card turned about its vertical axis
			page.setTranslationX(-w * pos);
			page.setRotationY(180 * pos);
			page.setAlpha(a < 0.5f ? 1 : 0);
			break;
		case 7: // FLIP_VERTICAL: the same card turned about its horizontal axis
			page.setTranslationX(-w * pos);
			page.setRotationX(-180 * pos);
			page.setAlpha(a < 0.5f ? 1 : 0);
			break;
		case 8: // PARALLAX_PAGE: the pages move at half the finger's speed
			page.setTranslationX(-w * pos / 2);
			break;
		case 9: // ROTATE_DOWN: the pages swing about a point below them
			page.setPivotY(h);
			page.setRotation(20 * pos);
			break;
		case 10: // ROTATE_UP: the pages swing about a point above them
			page.setPivotY(0);
			page.setRotation(-20 * pos);
			break;
		case 11: // STACK: the coming page waits in place under the leaving one
			if (pos > 0)
				page.setTranslationX(-w * pos);
			break;
		case 12: // TABLET: the pages turn like tablets as they slide
			page.setRotationY(-30 * pos);
			break;
		case 13: // ZOOM_IN: the pages stay in place, the leaving one grows and fades, the coming one shrinks into view
			inPlace(page, pos, 1 + a);
			page.setAlpha(1 - a);
			break;
		case 14: // ZOOM_OUT: the pages shrink and dim as they move off
			page.setScaleX(1 - 0.15f * a);
			page.setScaleY(1 - 0.15f * a);
			page.setAlpha(1 - 0.5f * a);
			break;
		case 15: // ZOOM_OUT_SIDE: the pages shrink towards their outer side
			page.setPivotX(pos < 0 ? w : 0);
			page.setScaleX(1 - 0.3f * a);
			page.setScaleY(1 - 0.3f * a);
			break;
		case 16: // ACCORDION: the pages fold towards the edge they leave by
			page.setPivotX(pos < 0 ? 0 : w);
			page.setScaleX(1 - a);
			break;
		}
	}

	private static void inPlace(View page, float pos, float scale) {
		page.setTranslationX(-page.getWidth() * pos);
		page.setScaleX(scale);
		page.setScaleY(scale);
	}
}
