/*
 * Stand-in for cn.wandersnail.widget (widget-generic, not served): the item view of a
 * BaseListAdapter row: made once by createView, then bound to each item shown in it.
 */
package cn.wandersnail.widget.listview;

import android.view.View;

import androidx.annotation.NonNull;

public interface BaseViewHolder<T> {
    @NonNull
    View createView();

    void onBind(T item, int position);
}
