/*
 * Lists the feedback pictures plus one trailing add cell, so the item count is the picture count
 * plus one. Each delete button stores its position in its tag. Delete clicks pass that position to
 * the view model, and an image click asks to pick an image only when the tag equals the picture
 * count, which marks the add cell.
 */
package tech.eldetra.location.ui.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.ImageUtils
import tech.eldetra.location.R

class FeedbackPictureRecyclerAdapter(private val viewModel: FeedbackViewModel) :
    RecyclerView.Adapter<FeedbackPictureRecyclerAdapter.ViewHolder>() {

    inner  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv)
        val deleteBtn: ImageView = itemView.findViewById(R.id.ivDel)

        init {
            deleteBtn.setOnClickListener {
                viewModel.removeImage(it.tag as Int)
            }
            image.setOnClickListener {
                // With 2 pictures, positions 0 and 1 show images and position 2 is the add cell,
                // so only a tap at position 2 starts a pick.
                if (deleteBtn.tag as Int == viewModel.getImageCount()) {
                    viewModel.onAddImageClick()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.deleteBtn.visibility = if (position == viewModel.getImageCount()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        holder.deleteBtn.tag = position
        // Bitmaps are decoded at the image view's layout size, and a null path becomes an empty
        // string.
        if (position < viewModel.getImageCount()) {
            val lp = holder.image.layoutParams
            val bmp =
                ImageUtils.getBitmap(viewModel.getPath(position) ?: "", lp.width, lp.height)
            holder.image.setImageBitmap(bmp)
        } else {
            holder.image.setImageResource(R.drawable.add)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_recyclerview_pic, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return viewModel.getImageCount() + 1
    }
}
