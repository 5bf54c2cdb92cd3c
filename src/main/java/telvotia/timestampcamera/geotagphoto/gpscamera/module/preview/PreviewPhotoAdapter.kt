/*
 * Supplies the pages of the photo preview pager. Each page is a zoomable PhotoView into which
 * Glide loads the photo's URI. The adapter keeps its own copy of the list, so later changes to the
 * caller's list do not show until updatePhotos is called again. That call replaces the whole
 * content and rebinds every page.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.preview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

import g0.m_2
import g0.u_2

import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.PhotoInfo

class PreviewPhotoAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the adapter's own copy, which updatePhotos clears and refills.
     */
    private val photoInfos: ArrayList<PhotoInfo> = ArrayList()

    fun updatePhotos(newPhotoInfoList: ArrayList<PhotoInfo>) {
        photoInfos.clear()
        photoInfos.addAll(newPhotoInfoList)
        // Every page is rebound, because no finer change is reported.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = photoInfos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_preview_photo, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns nothing but PhotoViewHolder instances.
        val viewHolder = holder as PhotoViewHolder
        val photoInfo = photoInfos[position]
        val requestOptions = p0.e().l(m_2.b, u_2(), true)
        // into() on the holder's view replaces any earlier request for that view, so a recycled
        // page does not keep showing the previous photo.
        Glide.with(context)
            .load(photoInfo.photoUri)
            .apply(requestOptions)
            .into(viewHolder.photoView)
    }

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * PhotoView handles pinch zoom on each page by itself.
         */
        val photoView: PhotoView = view.findViewById(R.id.zoom_img_photo)
    }
}
