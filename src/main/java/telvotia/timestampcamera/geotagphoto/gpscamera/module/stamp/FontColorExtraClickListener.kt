/*
 * Handles the two extra font swatches, posting 18 for position 0 and 19 for any other index, the
 * numbers FontColorClickListener never posts.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.view.View

class FontColorExtraClickListener(

    private val fragment: FontColorFragment,

    private val index:Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(index){
            0->{
                fragment.getStampViewMode().fontColorIndex.postValue(18)
            }else ->{
            fragment.getStampViewMode().fontColorIndex.postValue(19)
         }
        }
    }
}
