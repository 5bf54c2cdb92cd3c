/*
 * Shows the feedback photos in a RecyclerView, where each item is either a picked photo with a
 * delete button or the add slot. Add clicks go out through FeedbackClickHandler and delete clicks
 * through OptionClickListener, and both post to feedbackViewModel. The list itself is replaced and
 * refreshed from outside through items.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.datamodel.FeedbackPhotoInfo
import telvotia.timestampcamera.geotagphoto.gpscamera.tools.RoundedImageView.RoundedImageView

class FeedbackPhotoAdapter(
    val context: Context,
    val feedbackViewModel: FeedbackViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: MutableList<FeedbackPhotoInfo> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FeedbackPhotoViewHolder
        // Guards against a position past the current list, leaving the row as it was.
        if(items.isEmpty() || items.size <= position){
            return
        }
        val feedbackPhotoInfo = items[position]
        val isAdd = feedbackPhotoInfo.isAdd
        val photoLayout = holder.photoLayout
        val addAllLayout = holder.addAllLayout
        if(isAdd){
            addAllLayout.visibility = View.VISIBLE
            val addView = holder.addView
            val addTextView = holder.addTextView
            // At position 0 the add slot shows its text label. At any later position it shows the
            // compact add view instead.
            if(position == 0){
                addTextView.visibility = View.VISIBLE
                addView.visibility = View.GONE
            }else{
                addTextView.visibility = View.GONE
                addView.visibility = View.VISIBLE
            }
            photoLayout.visibility = View.GONE
            // A new listener is set on each bind, replacing the one from whatever item this row
            // showed before.
            addAllLayout.setOnClickListener(FeedbackClickHandler(this, FeedbackClickHandler.HANDLE_ADD))
        }else{
            addAllLayout.visibility = View.GONE
            photoLayout.visibility = View.VISIBLE
            if(null != feedbackPhotoInfo.photoUrl){
                // The corner radius comes from a dimension resource, so it is in pixels for the
                // current screen.
                val addRadius = context.resources.getDimension(R.dimen.feedback_photo_item_add_radius)
                val photoImage = holder.photoImage
                photoImage.cornerRadius = addRadius
                // Glide loads asynchronously and center-crops the photo to fill the rounded view.
                Glide.with(context).asDrawable().load(feedbackPhotoInfo.photoUrl).apply(RequestOptions().centerCrop()).into(photoImage)
            }
            // The position is captured at bind time. It stays correct only because each delete
            // rebinds all rows.
            holder.deleteImage.setOnClickListener(OptionClickListener(this, position, OptionClickListener.MODE_DELETE_PHOTO))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_photo_info_layout, parent, false)
        return FeedbackPhotoViewHolder(itemView)
    }

    /**
     * Looks up each child view once per created row, so binding does no view lookups.
     */
    class FeedbackPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val addTextView: TextView = itemView.findViewById(R.id.tv_feedback_photo_add)
        val addAllLayout: RelativeLayout = itemView.findViewById(R.id.rl_feedback_photo_add_all)
        val addView: View = itemView.findViewById(R.id.view_feedback_photo_add)
        val photoLayout: RelativeLayout = itemView.findViewById(R.id.rl_feedback_photo)
        val deleteImage: ImageView = itemView.findViewById(R.id.img_feedback_photo_del)
        val photoImage: RoundedImageView = itemView.findViewById(R.id.img_feedback_photo)
    }

}
