/*
 * Drives MainActivity under Robolectric through its tabs, drawer items, exit dialog and ad
 * placements. It checks the intents started, the toasts, the dialogs, and the AdHiddenTime
 * timestamp that paces interstitials. Helpers scroll the wallpaper list until a given adapter
 * position has a view holder, and open the single-wallpaper viewer from the list's second row.
 */
package com.welnovan.jiminwallpapers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.welnovan.jiminwallpapers.services.ViewerActivityInterstitialAd
import com.welnovan.jiminwallpapers.utils.AppUtils
import com.welnovan.jiminwallpapers.views.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DrawerAdsTest {
    @Before
    fun setUp() = TestApi.reset()

    /**
     * showAds is static, shared by every test. Resetting it keeps the ads-off test from leaving
     * ads off for the tests that run after it.
     */
    @After
    fun tearDown() { AppUtils.showAds = true }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * performIdentifierAction runs the drawer's item handling for the id, as a tap would.
     */
    private fun MainActivity.pick(id: Int) = findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
    private fun opened(a: Activity): Intent = shadowOf(a).nextStartedActivity
    private fun idle(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))
    /**
     * Mode 0 is MODE_PRIVATE. This file holds the "timestamp" that isAdDisplayReached checks.
     */
    private fun stamp(c: Context) = c.getSharedPreferences("AdHiddenTime", 0)
    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.wallpapers_list)
    /**
     * True only when the banner frame holds exactly one child and that child is a MaxAdView.
     */
    private fun banner(a: Activity) = a.findViewById<FrameLayout>(R.id.adView).run { childCount == 1 && getChildAt(0) is MaxAdView }

    private fun adSlot(list: RecyclerView, pos: Int): FrameLayout {
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, 0)
        TestApi.waitUntil { list.findViewHolderForAdapterPosition(pos) != null }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(R.id.ad_layout)
    }

    private fun scrollToSecondPage(list: RecyclerView) {
        // The first page has 9 items. A long scroll loads the next 9, making 18.
        TestApi.waitUntil { list.adapter?.itemCount == 9 }
        list.smoothScrollBy(0, 100_000)
        TestApi.waitUntil { list.adapter!!.itemCount == 18 }
    }

    private fun openViewer(main: MainActivity): SingleWallpaperActivity {
        val list = list(main)
        TestApi.waitUntil { list.adapter != null }
        list.scrollToPosition(1)
        TestApi.waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        // The viewer is built from the intent that this click starts.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.wallpaper2).performClick()
        return Robolectric.buildActivity(SingleWallpaperActivity::class.java, opened(main)).setup().get()
    }

    @Test
    fun selectingATabMarksItAndRevertsTheOthers() {
        val main = start()
        val tabs = main.findViewById<TabLayout>(R.id.main_tabs)
        tabs.getTabAt(2)!!.view.performClick()
        val active = listOf(R.drawable.recent_ative_icon, R.drawable.populat_active_icon, R.drawable.random_active_icon)
        val inactive = listOf(R.drawable.recent_inactive_icon, R.drawable.popular_inactive_icon, R.drawable.random_inactive_icon)
        for (i in 0..2) {
            val tab = tabs.getTabAt(i)!!.customView!!
            val color = if (i == 2) R.color.color_primary else R.color.color_accent
            assertEquals(ContextCompat.getColor(main, color), tab.findViewById<TextView>(R.id.nav_label).currentTextColor)
            // createdFromResId tells which drawable resource the icon was loaded from.
            val icon = shadowOf(tab.findViewById<ImageView>(R.id.nav_icon).drawable).createdFromResId
            assertEquals((if (i == 2) active else inactive)[i], icon)
        }
    }

    @Test
    fun drawerItemsOpenTheirScreensAndLinks() {
        val main = start()
        val screens = mapOf(R.id.Liked to LikeActivity::class, R.id.Downloads to DownloadActivity::class, R.id.auto_wallpaper to AutoWallpaperActivity::class)
        screens.forEach { (id, screen) ->
            main.pick(id)
            assertEquals(screen.java.name, opened(main).component!!.className)
        }
        val links = mapOf(
            R.id.privacy_policy to "https://app-publisher.example/BTSWallpapers/JiminPrivacyPolicy",
            R.id.Rate_us to "market://details?id=${main.packageName}",
            R.id.More to "market://search?q=apppublisher&c=apps",
        )
        // Each link item must start ACTION_VIEW with exactly the mapped data string.
        links.forEach { (id, link) ->
            main.pick(id)
            val intent = opened(main)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(link, intent.dataString)
        }
        main.pick(R.id.Share)
        val chooser = opened(main)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the end of the shared text is fixed: it must finish with the store page for this
        // package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("play.google.com/store/apps/details?id=${main.packageName}"))
    }

    @Test
    fun linksFallBackWhenNothingHandlesThem() {
        val main = start()
        // With activity checking on, starting an intent that nothing resolves fails as it would on
        // a device. Only the two web addresses get a resolver.
        shadowOf(main.application).checkActivities(true)
        val web = listOf(
            "https://play.google.com/store/apps/details?id=${main.packageName}",
            "https://play.google.com/store/search?q=apppublisher&c=apps",
        )
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "web"; name = "Web" } }
        web.forEach { shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it)), browser) }

        // The privacy item has no web fallback here, so it ends in the error toast.
        main.pick(R.id.privacy_policy)
        assertEquals("Unable to open link", ShadowToast.getTextOfLatestToast())
        // The market URI resolves to nothing, so the app falls back to the matching web address.
        main.pick(R.id.Rate_us)
        assertEquals(web[0], opened(main).dataString)
        main.pick(R.id.More)
        assertEquals(web[1], opened(main).dataString)
    }

    @Test
    fun exitAndBackAskFirstNoStaysYesFinishes() {
        val main = start()
        main.pick(R.id.Exit)
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure you want to Exit?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // In this dialog the positive button keeps the app open and the negative one finishes it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The button's listener runs from a posted message, so the looper is idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)

        main.onBackPressed()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun adsFillBannersListSlotsAndInterstitials() {
        val main = start()
        assertTrue(banner(main))
        val list = list(main)
        scrollToSecondPage(list)
        // Position 0 has no ad, so its slot is GONE. Position 9, the first item of the second
        // page, shows a native ad.
        assertEquals(View.GONE, adSlot(list, 0).visibility)
        val slot = adSlot(list, 9)
        assertEquals(View.VISIBLE, slot.visibility)
        assertTrue(slot.getChildAt(0) is MaxNativeAdView)
        // a recycled holder that binds the same slot takes its ad view over
        val adapter = list.adapter!!
        // The holder is created and bound directly, so no layout pass or recycling is involved.
        val other = adapter.createViewHolder(list, adapter.getItemViewType(9)).also { adapter.bindViewHolder(it, 9) }
        assertTrue(other.itemView.findViewById<FrameLayout>(R.id.ad_layout).getChildAt(0) is MaxNativeAdView)

        // The viewer, liked and downloads screens each carry a banner as well.
        assertTrue(banner(openViewer(main)))
        assertTrue(banner(Robolectric.buildActivity(LikeActivity::class.java).setup().get()))
        assertTrue(banner(Robolectric.buildActivity(DownloadActivity::class.java).setup().get()))
    }

    @Test
    fun drawerShowsADueInterstitialOnlyOnceLoadedAndThenWaits() {
        val main = start()
        main.pick(R.id.Liked)
        assertEquals(LikeActivity::class.java.name, opened(main).component!!.className)
        assertFalse(stamp(main).contains("timestamp"))

        idle(11)
        val before = System.currentTimeMillis()
        main.pick(R.id.Downloads)
        assertEquals(DownloadActivity::class.java.name, opened(main).component!!.className)
        val next = stamp(main).getLong("timestamp", 0)
        // The stamp is the show time plus 60,000 ms, so it falls between the clock readings taken
        // before and after the pick, each plus 60,000.
        assertTrue(next in before + 60_000..System.currentTimeMillis() + 60_000)

        idle(11)
        main.pick(R.id.Liked)
        assertEquals(LikeActivity::class.java.name, opened(main).component!!.className)
        // The unchanged stamp shows that no second ad was shown while the first one's delay was
        // still pending.
        assertEquals(next, stamp(main).getLong("timestamp", 0))
    }

    @Test
    fun viewerShowsAReadyInterstitialOnAPageChangeOnceDue() {
        // Clears the static "instance" field by reflection, so the viewer's interstitial object
        // starts fresh instead of reusing one from an earlier test.
        ViewerActivityInterstitialAd::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val viewer = openViewer(start())
        idle(11)
        val prefs = stamp(viewer)
        assertFalse(prefs.contains("timestamp"))

        val pager = viewer.findViewById<ViewPager2>(R.id.view_pager)
        // A stamp an hour ahead is not due, so the page change must leave it unchanged.
        val later = System.currentTimeMillis() + 3_600_000
        prefs.edit().putLong("timestamp", later).commit()
        pager.setCurrentItem(2, false)
        assertEquals(later, prefs.getLong("timestamp", 0))

        // A stamp of 0 is long past, so the next page change shows the ready ad and stamps a time
        // in the future.
        prefs.edit().putLong("timestamp", 0).commit()
        pager.setCurrentItem(3, false)
        assertTrue(prefs.getLong("timestamp", 0) > System.currentTimeMillis())
    }

    @Test
    fun adTimeIsDueFirstThenSixtySecondsAfterAnAd() {
        val app = TestApi.app
        val prefs = stamp(app)
        // shift subtracts ms from the stored stamp, the same as letting that much time pass.
        fun shift(ms: Long) = prefs.edit().putLong("timestamp", prefs.getLong("timestamp", 0) - ms).commit()
        assertTrue(AppUtils.isAdDisplayReached(app))
        // setAdDelay stamps now plus 60 s. Moving the stamp back 50 s is still early, and another
        // 10 s reaches it.
        AppUtils.setAdDelay(app)
        assertFalse(AppUtils.isAdDisplayReached(app))
        shift(50_000)
        assertFalse(AppUtils.isAdDisplayReached(app))
        shift(10_000)
        assertTrue(AppUtils.isAdDisplayReached(app))
    }

    @Test
    fun adsOffAsksForNoAdAndHidesTheFrames() {
        // With showAds false, the banner frame is GONE and empty, the list ad slots stay empty,
        // and a drawer pick after the loading time stamps nothing.
        AppUtils.showAds = false
        val main = start()
        assertEquals(View.GONE, main.findViewById<View>(R.id.adViewLayout).visibility)
        assertEquals(0, main.findViewById<FrameLayout>(R.id.adView).childCount)
        val list = list(main)
        scrollToSecondPage(list)
        adSlot(list, 9).run { assertEquals(View.GONE, visibility); assertEquals(0, childCount) }

        idle(11)
        main.pick(R.id.Liked)
        val like = Robolectric.buildActivity(LikeActivity::class.java, opened(main)).setup().get()
        assertFalse(stamp(main).contains("timestamp"))
        assertEquals(View.GONE, like.findViewById<View>(R.id.adViewLayout).visibility)
    }
}
