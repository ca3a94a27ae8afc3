/*
 * Stand-in for Realm's RealmRecyclerViewAdapter (io.realm:android-adapters), written from its
 * subclasses in the app: holds the data and, with autoUpdate, redraws the RecyclerView it is attached
 * to whenever the results change (they must then be RealmResults; other data is shown as it is).
 */
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final boolean autoUpdate;
    private final OrderedRealmCollectionChangeListener<RealmResults<T>> listener;
    private OrderedRealmCollection<T> adapterData;
    private boolean attached;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.adapterData = data;
        this.autoUpdate = autoUpdate;
        this.listener = (results, changeSet) -> notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attached = true;
        listen(adapterData, true);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        attached = false;
        listen(adapterData, false);
    }

    private void listen(OrderedRealmCollection<T> data, boolean on) {
        if (!autoUpdate || !attached || !(data instanceof RealmResults) || !data.isValid()) return;
        RealmResults<T> results = (RealmResults<T>) data;
        if (on) results.addChangeListener(listener);
        else results.removeChangeListener(listener);
    }

    @Override
    public int getItemCount() {
        return isDataValid() ? adapterData.size() : 0;
    }

    /** The item, or null when there is no valid data. */
    public T getItem(int index) {
        return isDataValid() ? adapterData.get(index) : null;
    }

    /** The data, or null. */
    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    public void updateData(OrderedRealmCollection<T> data) {
        listen(adapterData, false);
        listen(data, true);
        adapterData = data;
        notifyDataSetChanged();
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }
}
