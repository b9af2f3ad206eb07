package com.sylavio.rv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * B4A adapter whose rows come from the module that initialised it: it asks
 * <eventname>_getitemcount for the count, gives each new row panel to
 * <eventname>_oncreateviewholder(panel, viewType) to fill, gives it again with its position to
 * <eventname>_onbindviewholder(panel, position), and reports a tap on a row to
 * <eventname>_onitemclick(panel, position).
 */
@BA.Author("ExampleAuthor")
@BA.ShortName("Amir_RVAdapter")
@BA.Version(1.0f)
public class Amir_RVAdapter extends AbsObjectWrapper<RecyclerView.Adapter> {

    /** The rows are shown once, from the first to the last. */
    public static final int LOOP_NEVER = 0;

    /**
     * The subs are looked up in ba, so a class passes its own BA and an activity its process BA.
     * loop is the looping mode; LOOP_NEVER is the one mode there is.
     */
    public void Initialize(BA ba, String eventName, int loop) {
        // The name is lowered once here, because every sub lookup uses lower case. The loop
        // argument is not read.
        setObject(new Adapter(ba, eventName.toLowerCase(BA.cul)));
    }

    public AdapterData getAdapterData() {
        // A new wrapper on each call, all of them over the same adapter.
        return new AdapterData(getObject());
    }

    /** The change notices of an adapter, as B4A code calls them. */
    public static class AdapterData {
        final RecyclerView.Adapter adapter;

        public AdapterData(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        public void NotifyDataSetChanged() {
            adapter.notifyDataSetChanged();
        }
    }

    /** A row: its panel and the position it was last bound to. */
    static class Holder extends RecyclerView.ViewHolder {
        final PanelWrapper panel = new PanelWrapper();
        /**
         * Stays -1 until the first bind, and a click is ignored while it is -1.
         */
        int position = -1;

        Holder(ViewGroup view) {
            super(view);
            panel.setObject(view);
        }
    }

    static class Adapter extends RecyclerView.Adapter<Holder> {
        final BA ba;
        final String ev;

        Adapter(BA ba, String ev) {
            this.ba = ba;
            this.ev = ev;
        }

        /** The list asks while it lays out, whatever the state of the activity, so the events are raised even while paused. */
        Object raise(Object sender, String event, Object... params) {
            // Returns the sub's result, or null when the sub does not exist.
            return ba.raiseEvent2(sender, true, ev + event, false, params);
        }

        @Override
        public int getItemCount() {
            Object count = raise(this, "_getitemcount");
            // A missing sub, or one that returns nothing, gives an empty list.
            return count == null ? 0 : (int) BA.ObjectToNumber(count);
        }

        /**
         * The row is an empty B4A panel as wide as the list; the sub sets its size and adds its
         * views.
         */
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            BALayout view = new BALayout(parent.getContext());
            // RecyclerView needs its own LayoutParams type. Width fills the list and height wraps
            // what the sub adds.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final Holder holder = new Holder(view);
            // The listener is attached only when the click sub exists when the row is created; a
            // sub added later gets no clicks from these rows.
            if (ba.subExists(ev + "_onitemclick"))
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position of the row's last bind.
                        if (holder.position >= 0)
                            ba.raiseEvent(v, ev + "_onitemclick", holder.panel, holder.position);
                    }
                });
            // Raised once per new row, always before its first bind.
            raise(view, "_oncreateviewholder", holder.panel, viewType);
            return holder;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.position = position;
            raise(holder.itemView, "_onbindviewholder", holder.panel, position);
        }
    }
}
