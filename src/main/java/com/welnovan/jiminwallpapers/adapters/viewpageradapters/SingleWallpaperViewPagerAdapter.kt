/*
 * Pages through WallpaperInfo records in ViewPager2, building one CommonSingleWallpaperFragment
 * per record at the same index.
 */
package com.welnovan.jiminwallpapers.adapters.viewpageradapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welnovan.jiminwallpapers.models.WallpaperInfo
import com.welnovan.jiminwallpapers.views.fragments.CommonSingleWallpaperFragment

import java.util.ArrayList

class SingleWallpaperViewPagerAdapter(
    fa: FragmentActivity?,
    private val activityContext: Context,
    private val data: ArrayList<WallpaperInfo>
) :
    FragmentStateAdapter(fa!!) {
    override fun createFragment(position: Int): Fragment {
        return CommonSingleWallpaperFragment(activityContext, data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
