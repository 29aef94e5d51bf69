/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, only 3.x+ served): a
 * RecyclerView adapter over a list, every item inflated from one layout and bound by convert();
 * an item click listener gets the adapter, the item view and its position.
 *
 * The holder type K must be BaseViewHolder itself (onCreateViewHolder makes a BaseViewHolder).
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private final int layoutResId;
    private List<T> data;
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Binds the item to the holder's views.
     */
    protected abstract void convert(@NonNull K helper, T item);

    @NonNull
    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the list (null: empty) and redraws.
     */
    public void setNewData(@Nullable List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, data.get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
