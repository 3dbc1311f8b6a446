// Stand-in for io.realm:android-adapters (not served here): a RecyclerView adapter over a Realm
// collection. With autoUpdate it redraws every row after each commit while it is attached to a
// RecyclerView; finer change sets are not computed, so updateOnModification changes nothing.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {
    private final boolean mAutoUpdate;
    private final OrderedRealmCollection<T> mData;
    private final Runnable mListener = this::notifyDataSetChanged;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this(data, autoUpdate, true);
    }

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate, boolean updateOnModification) {
        // Realm's adapter throws IllegalStateException when given an unmanaged collection; this
        // stub accepts any data, unmanaged lists included.
        mData = data;
        mAutoUpdate = autoUpdate;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mAutoUpdate) {
            Realm.addCommitListener(mListener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        Realm.removeCommitListener(mListener);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /** The item at index, or null without data or past its end. */
    public T getItem(int index) {
        return mData != null && index < mData.size() ? mData.get(index) : null;
    }

    public OrderedRealmCollection<T> getData() {
        return mData;
    }
}
