/*
 * Feeds a banner with RecommendApp entries, one full-size centre-cropped ImageView per page, whose
 * picture Glide loads from the entry's image URL. updateData swaps the contents of the adapter's
 * list in place and redraws every page.
 */
package galbedex.lib.ui.recommendapp;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import galbedex.lib.entity.RecommendApp;

public class ImageAdapter extends BannerAdapter<RecommendApp, ImageHolder> {

  public ImageAdapter(@NonNull List<RecommendApp> mDatas) {
    super(mDatas);
  }

  @Override
  public void onBindView(ImageHolder holder, RecommendApp data, int position, int size) {
    Glide.with(holder.imageView.getContext())
        .load(data.getImageUrl())
        .apply(new RequestOptions().centerCrop())
        .into(holder.imageView);
  }

  @Override
  public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
    ImageView imageView = new ImageView(parent.getContext());
    // -1 is MATCH_PARENT for both width and height, so each image fills its banner page.
    imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    return new ImageHolder(imageView);
  }

  @SuppressLint("NotifyDataSetChanged")
  public void updateData(@NonNull List<RecommendApp> newDatas) {
    // The list given to the constructor is changed in place, so it must be mutable. Passing that
    // same list as newDatas would empty it before the copy.
    mDatas.clear();
    mDatas.addAll(newDatas);
    notifyDataSetChanged();
  }

}
