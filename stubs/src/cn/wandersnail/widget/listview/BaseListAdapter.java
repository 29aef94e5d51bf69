/*
 * Stand-in for cn.wandersnail.widget (widget-generic, not served): a ListView adapter over a list
 * whose rows are made and bound by a BaseViewHolder (kept in the row view's tag for reuse).
 */
package cn.wandersnail.widget.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected final Context context;
    private final List<T> items;

    public BaseListAdapter(@NonNull Context context, @NonNull List<T> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    protected abstract BaseViewHolder<T> createViewHolder(int position);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<T> holder;
        View row = convertView;
        if (row == null || !(row.getTag() instanceof BaseViewHolder)) {
            holder = createViewHolder(position);
            row = holder.createView();
            row.setTag(holder);
        } else {
            holder = (BaseViewHolder<T>) row.getTag();
        }
        holder.onBind(getItem(position), position);
        return row;
    }
}
