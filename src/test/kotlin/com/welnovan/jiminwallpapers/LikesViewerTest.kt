package com.welnovan.jiminwallpapers

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welnovan.jiminwallpapers.dao.SqliteLikesDb
import com.welnovan.jiminwallpapers.models.WallpaperInfo
import com.welnovan.jiminwallpapers.views.LikeActivity
import com.welnovan.jiminwallpapers.views.MainActivity
import com.welnovan.jiminwallpapers.views.SingleWallpaperActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWallpaperManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LikesViewerTest {
    @Before
    fun setUp() = TestApi.reset()

    private val app get() = TestApi.app
    private fun img(n: String) = System.getProperty("wallpaper.api.url") + "img/$n.png"
    private fun like(id: String) = SqliteLikesDb(app).InsertData(id, img("p$id"), img(id), "No")
    private fun liked(col: String = "WallID") = SqliteLikesDb(app).readableDatabase
        .rawQuery("SELECT $col FROM LIKES_TABLE_1", null)
        .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun <T : View> View.v(id: Int) = findViewById<T>(id)

    private fun recentRow(main: MainActivity): View {
        val list = main.findViewById<RecyclerView>(R.id.wallpapers_list)
        TestApi.waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        return list.findViewHolderForAdapterPosition(1)!!.itemView
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun open(intent: Intent) =
        Robolectric.buildActivity(SingleWallpaperActivity::class.java, intent).setup().get()

    private fun viewer(id: String, large: String = img(id)): SingleWallpaperActivity {
        val wall = WallpaperInfo().apply { this.id = id; large_Url = large; preview_Url = img("p$id") }
        val bundle = Bundle().apply { putSerializable("data", arrayListOf(wall)) }
        return open(Intent(app, SingleWallpaperActivity::class.java).putExtra("bundle", bundle))
    }

    private fun page(a: FragmentActivity, n: Int = 0): View {
        TestApi.waitUntil { a.supportFragmentManager.findFragmentByTag("f$n")?.view != null }
        return a.supportFragmentManager.findFragmentByTag("f$n")!!.requireView()
    }

    private fun loaded(page: View) = page.also {
        TestApi.waitUntil { it.v<View>(R.id.progress_bar_layout).visibility == View.INVISIBLE }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun ids(intent: Intent) =
        (intent.getBundleExtra("bundle")!!.getSerializable("data") as List<WallpaperInfo>).map { it.id }

    @Test
    fun listHeartsStoreAndRemoveLikes() {
        like("2")
        val row = recentRow(main())
        val (h1, h2) = listOf(row.v<ImageView>(R.id.like_wallpaper1), row.v<ImageView>(R.id.like_wallpaper2))
        assertFalse(h1.isSelected)
        assertTrue(h2.isSelected)
        h1.performClick()
        h2.performClick()
        assertTrue(h1.isSelected)
        assertFalse(h2.isSelected)
        assertEquals(listOf("1"), liked())
        assertEquals(listOf(img("p1")), liked("Preview"))
        assertEquals(listOf(img("1")), liked("Large"))
    }

    @Test
    fun listHeartBreaksTiesWithTheTable() {
        val heart = recentRow(main()).v<ImageView>(R.id.like_wallpaper1)
        like("1")
        heart.performClick()
        assertEquals("Already Liked", toast())
        assertTrue(heart.isSelected)
        assertEquals(listOf("1"), liked())

        SqliteLikesDb(app).DeleteData("1")
        heart.performClick()
        assertEquals("Already Remove Liked", toast())
        assertFalse(heart.isSelected)
        assertEquals(emptyList<String>(), liked())
    }

    @Test
    fun recentWallpaperOpensViewerWithSwipeHintOnceAndBackFinishes() {
        val main = main()
        recentRow(main).v<View>(R.id.wallpaper2).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SingleWallpaperActivity::class.java.name, intent.component!!.className)
        assertEquals((1..40).map { "$it" }, ids(intent))
        assertEquals(1, intent.getIntExtra("position", -1))

        val start = SystemClock.uptimeMillis()
        val controller = Robolectric.buildActivity(SingleWallpaperActivity::class.java, intent).create()
        val hint = controller.get().findViewById<View>(R.id.swipe_layout)
        assertEquals(View.VISIBLE, hint.visibility)
        val viewer = controller.start().postCreate(null).resume().visible().get()
        assertEquals(1, viewer.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        TestApi.waitUntil { hint.visibility == View.GONE }
        assertTrue(SystemClock.uptimeMillis() - start >= 2500)
        val prefs = app.getSharedPreferences("Simple Wallpaper", 0)
        assertEquals("Old", prefs.getString("Swipe Animation", null))

        page(viewer, 1).v<View>(R.id.back_btn).performClick()
        assertTrue(viewer.isFinishing)
        assertEquals(View.GONE, open(intent).findViewById<View>(R.id.swipe_layout).visibility)
    }

    @Test
    fun setWallpaperGoesToHomeLockOrBoth() {
        val page = loaded(page(viewer("1")))
        val wm = shadowOf(WallpaperManager.getInstance(app))
        fun choose(option: Int): List<Boolean> {
            ShadowWallpaperManager.reset()
            page.v<View>(R.id.set_wallpaper).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(option).performClick()
            assertFalse(dialog.isShowing)
            assertEquals("Wallpaper changed successfully.", toast())
            return listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK).map { wm.getBitmap(it) != null }
        }
        assertEquals(listOf(true, false), choose(R.id.home_layout))
        assertEquals(listOf(false, true), choose(R.id.lock_layout))
        assertEquals(listOf(true, true), choose(R.id.both_layout))
    }

    @Test
    fun viewerHeartLikesAndUnlikes() {
        like("1")
        val heart = page(viewer("1")).v<ImageView>(R.id.like_wallpaper)
        val icon = { (heart.background as LayerDrawable).run { shadowOf(getDrawable(numberOfLayers - 1)).createdFromResId } }
        assertEquals(R.drawable.favorite_red_icon_float_menu, icon())
        heart.performClick()
        assertEquals(emptyList<String>(), liked())
        assertEquals(R.drawable.favorite_icon_float_menu, icon())
        heart.performClick()
        assertEquals(listOf("1"), liked())
        assertEquals(listOf(img("1")), liked("Large"))
        assertEquals(R.drawable.favorite_red_icon_float_menu, icon())
    }

    @Test
    fun shareSendsTempJpgThroughTheFileProvider() {
        val viewer = viewer("1")
        loaded(page(viewer)).v<View>(R.id.share_wallpaper).performClick()
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.welnovan.jiminwallpapers/cache/temp.jpg", uri.toString())
        val jpg = File(viewer.cacheDir, "temp.jpg").readBytes()
        assertTrue(jpg.isNotEmpty())
        assertArrayEquals(jpg, viewer.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }

    @Test
    fun unloadedWallpaperRefusesActionsAndReloadNeedsNetwork() {
        val viewer = viewer("1", File(app.cacheDir, "none.png").toURI().toString())
        val page = page(viewer)
        val failed = page.v<View>(R.id.failed_to_load)
        TestApi.waitUntil { failed.visibility == View.VISIBLE }
        for (action in listOf(R.id.set_wallpaper, R.id.download_wallpaper, R.id.share_wallpaper)) {
            ShadowToast.reset()
            page.v<View>(action).performClick()
            assertEquals("Wallpaper is not loaded...", toast())
        }

        val manager = viewer.getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setActiveNetworkInfo(null)
        page.v<View>(R.id.reload_btn).performClick()
        assertEquals("No internet available...", toast())
        assertEquals(View.VISIBLE, failed.visibility)
    }

    @Test
    fun likeButtonOpensFavouritesGridThatOpensTheLikedList() {
        like("3")
        like("7")
        val main = main()
        main.findViewById<View>(R.id.like_main_btn).performClick()
        val toLikes = shadowOf(main).nextStartedActivity
        assertEquals(LikeActivity::class.java.name, toLikes.component!!.className)
        val likes = Robolectric.buildActivity(LikeActivity::class.java, toLikes).setup().get()
        val grid = likes.findViewById<RecyclerView>(R.id.liked_wallpapers_list)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals(View.INVISIBLE, likes.findViewById<View>(R.id.no_item_found).visibility)

        TestApi.waitUntil { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(likes).nextStartedActivity
        assertEquals(SingleWallpaperActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf("3", "7"), ids(intent))
        assertEquals(1, open(intent).findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun emptyFavouritesShowNoItemFound() {
        val likes = Robolectric.buildActivity(LikeActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, likes.findViewById<View>(R.id.no_item_found).visibility)
        assertEquals(View.INVISIBLE, likes.findViewById<View>(R.id.liked_wallpapers_list).visibility)
    }
}
