/*
 * Shows one view per PageProvider in a ViewPager. instantiateItem asks the provider at that
 * position for a view, adds it to the container and returns the view itself as the page key.
 * isViewFromObject then matches views to keys by identity, and destroyItem removes them.
 */
package com.github.zalrefen.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BasePagerAdapter extends PagerAdapter {

    /**
     * Kept as passed in, so getCount follows later changes to this list once the pager is
     * notified.
     */
    private List<? extends PageProvider> pages;

    public BasePagerAdapter(@NonNull List<? extends PageProvider> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = pages.get(position).createView();
        container.addView(view);
        return view;
    }

    /**
     * POSITION_NONE makes each notifyDataSetChanged destroy and rebuild every live page.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        //禁用缓存
        return POSITION_NONE;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Called again whenever the page at that position is instantiated, including after it was
     * destroyed.
     */
    public interface PageProvider {
        View createView();
    }
}
