/*
 * Feeds ViewPager2 one AutoSingleWallpaperFragment per wallpaper string, in list order, so the
 * pager has exactly data.size pages.
 */
package com.welnovan.jiminwallpapers.adapters.viewpageradapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welnovan.jiminwallpapers.views.fragments.AutoSingleWallpaperFragment

import java.util.ArrayList

class AutoWallpaperViewPagerAdapter(
    fa: FragmentActivity?,
    private val activityContext: Context,
    private val data: ArrayList<String>
) :
    FragmentStateAdapter(fa!!) {
    override fun createFragment(position: Int): Fragment {
        return AutoSingleWallpaperFragment(activityContext, data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
