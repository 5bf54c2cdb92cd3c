/*
 * Feeds a ViewPager2 from a fixed, caller-built list of fragments, one page per entry.
 * createFragment hands back the existing instance at that position instead of building a new one.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class StampViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    val fragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment = fragmentList[position]

    override fun getItemCount(): Int = fragmentList.size
}
