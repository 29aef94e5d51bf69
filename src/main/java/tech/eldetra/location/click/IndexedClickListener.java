/*
 * Click listener that forwards each click to a callback with the position fixed at construction,
 * letting one callback serve many views and tell them apart.
 */
package tech.eldetra.location.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    final IndexClickCallback listener;
    final int position;

    public IndexedClickListener(IndexClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface IndexClickCallback {
        void onItemClick(int position, View view);
    }
}
