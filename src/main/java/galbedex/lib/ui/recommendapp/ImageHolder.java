/*
 * Holds the image view of one page of the recommended-apps banner.
 */
package galbedex.lib.ui.recommendapp;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
  public final ImageView imageView;

  public ImageHolder(@NonNull ImageView imageView) {
    super(imageView);
    this.imageView = imageView;
  }
}
