/*
 * Supplies grid and linear RecyclerView layout managers with a public RTL field that can force
 * right-to-left layout. When the field is false, both defer to the inherited isLayoutRTL check, so
 * the view's own layout direction still applies.
 */
package com.sylavio.layoutmanagers;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class AmirLayout {

    public static class AmirGridLayout extends GridLayoutManager {

        /**
         * True forces right-to-left. False does not force left-to-right; it only restores the
         * inherited answer.
         */
        public boolean RTL = false;

        public AmirGridLayout(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        protected boolean isLayoutRTL() {
            if (RTL) {
                return true;
            }
            return super.isLayoutRTL();
        }
    }

    public static class AmirLinearLayout extends LinearLayoutManager {

        /**
         * Same rule as the grid manager's field: true forces right-to-left, false leaves the
         * choice to LinearLayoutManager.
         */
        public boolean RTL = false;

        public AmirLinearLayout(Context context) {
            super(context);
        }

        @Override
        protected boolean isLayoutRTL() {
            if (RTL) {
                return true;
            }
            return super.isLayoutRTL();
        }
    }
}
