package com.welnovan.jiminwallpapers

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welnovan.jiminwallpapers.views.MainActivity
import com.welnovan.jiminwallpapers.views.SingleWallpaperActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TabsTest {
    @Before
    fun setUp() = TestApi.reset()

    private fun recentList(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.wallpapers_list)

    @Test
    fun recentTabLoadsEightRowsAndEightMoreAtTheEnd() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = recentList(activity)
        // 8 rows behind the hidden slot 0
        TestApi.waitUntil { list.adapter?.itemCount == 9 }
        list.smoothScrollBy(0, 100_000)
        // 16 rows, one native ad slot and slot 0
        TestApi.waitUntil { list.adapter!!.itemCount == 18 }

        // a recreated view gets the data again from page one, and paging goes on from there
        val tabs = activity.supportFragmentManager
        val tab = tabs.findFragmentByTag("f0")!!
        tabs.beginTransaction().detach(tab).commitNow()
        tabs.beginTransaction().attach(tab).commitNow()
        val pager = activity.findViewById<ViewPager2>(R.id.main_tabs_view_pager)
        pager.setCurrentItem(1, false)
        TestApi.waitUntil { tabs.findFragmentByTag("f1")?.view != null }
        pager.setCurrentItem(0, false)
        val again = tab.requireView().findViewById<RecyclerView>(R.id.wallpapers_list)
        TestApi.waitUntil { recentList(activity) === again && again.adapter?.itemCount == 9 }
        again.smoothScrollBy(0, 100_000)
        TestApi.waitUntil { again.adapter!!.itemCount == 18 }
    }

    @Test
    fun failedLoadShowsFailedViewAndReloadAsksAgain() {
        TestApi.failing = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val failed = activity.findViewById<View>(R.id.failed_to_load)
        TestApi.waitUntil { failed.visibility == View.VISIBLE }
        assertEquals("Check your internet connection.", ShadowToast.getTextOfLatestToast())

        TestApi.failing = false
        activity.findViewById<View>(R.id.reload_btn).performClick()
        TestApi.waitUntil { recentList(activity).adapter?.itemCount == 9 }
        assertEquals(View.GONE, failed.visibility)
    }

    @Test
    fun openingAWallpaperCountsAClickAndDownloadingCountsADownload() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = recentList(main)
        TestApi.waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.wallpaper2).performClick()

        val opened = shadowOf(main).nextStartedActivity
        val viewer = Robolectric.buildActivity(SingleWallpaperActivity::class.java, opened).setup().get()
        val click = "POST /api/AppWallpaperApi/AddClicksCount?id=2"
        TestApi.waitUntil { click in TestApi.counts }

        val page = viewer.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        page.findViewById<View>(R.id.download_wallpaper).performClick()
        TestApi.waitUntil { "POST /api/AppWallpaperApi/AddDownloadsCount?id=2" in TestApi.counts }
    }
}
