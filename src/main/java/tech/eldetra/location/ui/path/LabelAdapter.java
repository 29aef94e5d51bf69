package tech.eldetra.location.ui.path;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.wandersnail.commons.util.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import tech.eldetra.location.R;

/**
 * Binds LabelItem entries to fixed-width text labels for a list. Selected items are drawn bold in
 * selectedTextColor and unselected ones in normalTextColor, each with its own optional dp size.
 * The setters only change fields that convert reads, so the data must be rebound for the changes
 * to show.
 */
public class LabelAdapter extends BaseQuickAdapter<LabelAdapter.LabelItem, BaseViewHolder> {
    /**
     * ARGB colors; the 0x4c alpha of the normal color makes it about 30% opaque (76/255).
     */
    private int selectedTextColor = 0xff181818;
    /**
     * A value of 0 or less means convert never sets a size, so the size from the layout stays in
     * use.
     */
    private int selectedTextSize;
    private int normalTextColor = 0x4c353535;
    private int textSize;

    public LabelAdapter(@Nullable List<LabelItem> data) {
        super(R.layout.selectable_label, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LabelItem item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.text);
        // Keeps the item on the view under labelTag, so code that holds only the view can read its
        // item back.
        tv.setTag(R.id.labelTag, item);
        if (item.selected) {
            tv.setTextColor(selectedTextColor);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // A non-positive size skips the size call, so the view keeps whatever text size it
            // already has.
            if (selectedTextSize <= 0) {
                return;
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSize);
        } else {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextColor(normalTextColor);
            if (textSize <= 0) {
                return;
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setSelectedTextSize(int selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Each label is a fixed fraction of the screen width, so about 4.6 fit across; e.g. a 1080
        // px screen gives 1080 / 4.6 = 234.78, truncated to 234 px.
        viewHolder.getView(R.id.tv).getLayoutParams().width = (int) (UiUtils.getDisplayScreenWidth() / 4.6);
        return viewHolder;
    }

    /**
     * A plain mutable holder; convert reads only text and selected.
     */
    public static class LabelItem {
        public String text;
        public boolean selected;
        public long timestamp;
    }
}
