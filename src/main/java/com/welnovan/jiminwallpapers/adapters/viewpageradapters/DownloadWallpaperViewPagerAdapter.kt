/*
 * Feeds ViewPager2 one DownloadSingleWallpaperFragment per file name string, in list order, so the
 * pager has exactly data.size pages.
 */
package com.welnovan.jiminwallpapers.adapters.viewpageradapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welnovan.jiminwallpapers.views.fragments.DownloadSingleWallpaperFragment

import java.util.ArrayList

class DownloadWallpaperViewPagerAdapter(
    fa: FragmentActivity?,
    private val activityContext: Context,
    private val data: ArrayList<String>
) :
    FragmentStateAdapter(fa!!) {
    override fun createFragment(position: Int): Fragment {
        return DownloadSingleWallpaperFragment(activityContext, data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
