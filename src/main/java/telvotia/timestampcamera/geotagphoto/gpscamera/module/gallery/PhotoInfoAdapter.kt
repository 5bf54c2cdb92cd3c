/*
 * RecyclerView adapter whose item count, holder creation and binding each throw
 * NullPointerException. The constructor of its view holder also throws, because it evaluates
 * null!! before calling the superclass.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.components.AppUtils

class PhotoInfoAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class PhotoInfoViewHolder protected constructor() : RecyclerView.ViewHolder(
        null!!
    )


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        AppUtils.getScreenWidth(parent.context)
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PhotoInfoViewHolder
        throw NullPointerException()
    }
}
