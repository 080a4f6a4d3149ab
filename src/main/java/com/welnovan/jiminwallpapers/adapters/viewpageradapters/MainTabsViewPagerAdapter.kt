/*
 * Backs the main ViewPager2 with three TabsFragment pages, each given the activity context and a
 * fixed category key.
 */
package com.welnovan.jiminwallpapers.adapters.viewpageradapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welnovan.jiminwallpapers.views.fragments.TabsFragment

class MainTabsViewPagerAdapter(fa: FragmentActivity, private val activityContext: Context) :
    FragmentStateAdapter(fa) {

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {

        // Page order is fixed: 0 recent, 1 popular, 2 random. getItemCount returns 3, so the pager
        // only asks for these; any other position throws.
        return when (position) {
            0 -> TabsFragment(activityContext, "recent")
            1 -> TabsFragment(activityContext, "popular")
            2 -> TabsFragment(activityContext, "random")
            else -> {
                throw NullPointerException()
            }
        }
    }
}
