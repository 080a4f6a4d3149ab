/*
 * Tests the downloads list, its single-image viewer and the auto wallpaper flow under Robolectric
 * with native graphics. Most tests seed the app's private imageDir with solid-colour JPEGs named
 * the way the app names its downloads. They then check adapter counts, toasts, dialogs, started
 * intents and shared preferences. The live wallpaper engine is driven directly against the Screen
 * stub: the last posted pixel shows which image was drawn, and idling the main looper's clock
 * makes the engine rotate.
 */
package com.welnovan.jiminwallpapers

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welnovan.jiminwallpapers.models.WallpaperInfo
import com.welnovan.jiminwallpapers.services.AutoWallpaperService
import com.welnovan.jiminwallpapers.views.AutoWallpaperActivity
import com.welnovan.jiminwallpapers.views.DownloadActivity
import com.welnovan.jiminwallpapers.views.SingleDownloadWallpaperActivity
import com.welnovan.jiminwallpapers.views.SingleWallpaperActivity
import com.welnovan.jiminwallpapers.views.fragments.AutoSingleWallpaperFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadsAutoTest {
    private val app get() = TestApi.app
    /**
     * getDir creates the directory if it is missing. The download test finds the app's saved file
     * here, so this is the folder the app lists and reads.
     */
    private val imageDir get() = app.getDir("imageDir", Context.MODE_PRIVATE)
    /**
     * Indexed by image number minus one: IMG_999_1 is red, IMG_999_2 green and IMG_999_3 blue.
     */
    private val colours = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)

    @Before
    fun setUp() = TestApi.reset()

    /** Saves images as the app's download does, one colour each, oldest first. */
    private fun saveImages(count: Int) = (0 until count).forEach {
        // 40x60 matches the Screen bitmap, so a whole image fills the sampled area.
        val image = BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB)
        image.graphics.apply { color = java.awt.Color(colours[it]); fillRect(0, 0, 40, 60) }
        // Names count from 1, so index 0 writes IMG_999_1.jpg. JPEG shifts the colours slightly,
        // which is why sameColour allows a margin.
        ImageIO.write(image, "jpg", File(imageDir, "IMG_999_${it + 1}.jpg"))
    }

    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun downloadedWallpaperIsListedInDownloadsOnce() {
        val wallpaper = WallpaperInfo().apply {
            // The image URL comes from a system property set for the test run. The id 7 is what
            // names the saved file IMG_999_7.jpg.
            id = "7"; large_Url = "${System.getProperty("wallpaper.api.url")}img/7.png"
        }
        val intent = Intent(app, SingleWallpaperActivity::class.java)
            .putExtra("bundle", android.os.Bundle().apply { putSerializable("data", arrayListOf(wallpaper)) })
        val viewer = Robolectric.buildActivity(SingleWallpaperActivity::class.java, intent).setup().get()
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so f0 is
        // the first page.
        val page = viewer.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        TestApi.waitUntil { page.findViewById<View>(R.id.progress_bar_layout).visibility == View.INVISIBLE }
        page.findViewById<View>(R.id.download_wallpaper).performClick()
        assertEquals("Wallpaper Downloaded", ShadowToast.getTextOfLatestToast())
        // The second tap must not save a duplicate. The item count of 1 below confirms this.
        page.findViewById<View>(R.id.download_wallpaper).performClick()
        assertEquals("Already Downloaded...", ShadowToast.getTextOfLatestToast())

        val downloads = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
        assertEquals(1, downloads.findViewById<RecyclerView>(R.id.download_wallpapers_list).adapter!!.itemCount)
        assertEquals(View.INVISIBLE, downloads.findViewById<View>(R.id.no_item_found).visibility)
        assertTrue(File(imageDir, "IMG_999_7.jpg").exists())
    }

    @Test
    fun emptyFolderShowsNoItemFound() {
        val downloads = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, downloads.findViewById<View>(R.id.no_item_found).visibility)

        val auto = Robolectric.buildActivity(AutoWallpaperActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, auto.findViewById<View>(R.id.no_item_found).visibility)
        auto.findViewById<View>(R.id.done_btn).performClick()
        assertEquals("No Wallpapers found", ShadowToast.getTextOfLatestToast())

        // IMG_999_9.jpg is never written, so the viewer page has no image and refuses to set one.
        val missing = Intent(app, SingleDownloadWallpaperActivity::class.java).putExtra("data", arrayListOf("IMG_999_9.jpg"))
        val viewer = Robolectric.buildActivity(SingleDownloadWallpaperActivity::class.java, missing).setup().get()
        viewer.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<View>(R.id.set_wallpaper).performClick()
        assertEquals("Wallpaper is not loaded...", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadsViewerSetsSharesAndCloses() {
        saveImages(2)
        val downloads = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
        val list = downloads.findViewById<RecyclerView>(R.id.download_wallpapers_list)
        // Position 1 must be laid out before it has a view holder that can be clicked.
        TestApi.waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The click's intent is captured without running it. It is then used to build the viewer
        // by hand.
        val opened = shadowOf(downloads).nextStartedActivity
        assertEquals(1, opened.getIntExtra("position", -1))

        val viewer = Robolectric.buildActivity(SingleDownloadWallpaperActivity::class.java, opened).setup().get()
        assertEquals(1, viewer.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        // The page is f1 because the pager opened at item 1.
        val page = viewer.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        // Waits until the image is shown. Before that, set_wallpaper gives "Wallpaper is not
        // loaded...", as in emptyFolderShowsNoItemFound.
        TestApi.waitUntil { page.findViewById<android.widget.ImageView>(R.id.wallpaperId).drawable != null }

        val manager = shadowOf(WallpaperManager.getInstance(app))
        // Each pass reopens the target dialog, picks home or lock, and checks that the shadow
        // WallpaperManager stored a bitmap under the matching flag.
        for ((choice, flag) in listOf(R.id.home_layout to WallpaperManager.FLAG_SYSTEM, R.id.lock_layout to WallpaperManager.FLAG_LOCK)) {
            page.findViewById<View>(R.id.set_wallpaper).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(choice).performClick()
            assertNotNull(manager.getBitmap(flag))
        }
        // Only the latest toast is checked, the one from the lock pass.
        assertEquals("Wallpaper changed successfully.", ShadowToast.getTextOfLatestToast())

        page.findViewById<View>(R.id.share_wallpaper).performClick()
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the actual ACTION_SEND.
        val chooser = shadowOf(viewer).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream must be a content URI whose authority is the package name.
        assertEquals("content://com.welnovan.jiminwallpapers", "${uri.scheme}://${uri.authority}")

        page.findViewById<View>(R.id.back_btn).performClick()
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun autoWallpaperAppliesIntervalAndStartsTheLiveWallpaper() {
        saveImages(3)
        val auto = Robolectric.buildActivity(AutoWallpaperActivity::class.java).setup().get()
        val pager = auto.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.itemCount)

        auto.findViewById<View>(R.id.setting_btn).performClick()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // With no interval stored yet, button1 is the preselected choice.
        assertTrue(dialog.findViewById<RadioButton>(R.id.button1)!!.isChecked)
        dialog.findViewById<RadioButton>(R.id.button4)!!.performClick()
        // In this dialog the negative button applies the choice: button4 saves 30.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Dialog button listeners run from a message posted to the main looper, so the looper is
        // idled before prefs are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(30, prefs("WallpaperPosition").getInt("interval", 0))
        auto.findViewById<View>(R.id.setting_btn).performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Reopening shows the saved choice checked.
        assertTrue(dialog.findViewById<RadioButton>(R.id.button4)!!.isChecked)
        // a choice left by Cancel is not what a later Apply saves
        dialog.findViewById<RadioButton>(R.id.button2)!!.performClick()
        // The positive button dismisses without saving. The next open starts again from the saved
        // 30, so applying it keeps 30.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        auto.findViewById<View>(R.id.setting_btn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(30, prefs("WallpaperPosition").getInt("interval", 0))

        // Page 2 of the three becomes the stored start position.
        pager.currentItem = 2
        auto.findViewById<View>(R.id.done_btn).performClick()
        assertEquals(2, prefs("WallpaperPosition").getInt("position", -1))
        // "Is Preview" set to Yes marks the next engine as a preview.
        // liveWallpaperDrawsTheStoredImageThenRotatesEveryInterval shows that engine switching it
        // to No.
        assertEquals("Yes", prefs("Set Wallpaper").getString("Is Preview", null))
        // The wallpaper is not set directly. The started intent asks the system to show
        // AutoWallpaperService in its picker.
        val picker = shadowOf(auto).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(
            ComponentName(auto, AutoWallpaperService::class.java),
            picker.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
    }

    @Test
    fun autoPageRestoredOffScreenKeepsItsNameWhenSavedAgain() {
        saveImages(1)
        val fragments = Robolectric.buildActivity(AutoWallpaperActivity::class.java).setup().get().supportFragmentManager
        val shown = AutoSingleWallpaperFragment(TestApi.app, "IMG_999_1.jpg")
        fragments.beginTransaction().add(shown, "shown").commitNow()
        val state = fragments.saveFragmentInstanceState(shown)
        fragments.beginTransaction().remove(shown).commitNow()
        // a pager recreates an off-screen page through the empty constructor, without its view
        val restored = AutoSingleWallpaperFragment().apply { setInitialSavedState(state) }
        // setMaxLifecycle CREATED holds the fragment before onCreateView, the way a pager keeps a
        // page that is off screen.
        fragments.beginTransaction().add(restored, "restored").setMaxLifecycle(restored, Lifecycle.State.CREATED).commitNow()
        val again = AutoSingleWallpaperFragment().apply { setInitialSavedState(fragments.saveFragmentInstanceState(restored)) }
        // Adding it to android.R.id.content places it in the activity's layout, so it builds its
        // view.
        fragments.beginTransaction().remove(restored).add(android.R.id.content, again).commitNow()
        TestApi.waitUntil { again.requireView().findViewById<android.widget.ImageView>(R.id.wallpaperId).drawable != null }
    }

    /** A surface that keeps the colour of the last frame posted. */
    private class Screen : SurfaceHolder {
        /**
         * Every lockCanvas draws into this single bitmap, which is the same 40x60 size as the
         * saved images.
         */
        val bitmap: Bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
        var colour = 0
        var frames = 0
        override fun lockCanvas() = Canvas(bitmap)
        /**
         * Only the centre pixel is sampled, which is enough for a solid-colour image. frames
         * counts each post, so a test can tell whether any redraw happened.
         */
        override fun unlockCanvasAndPost(canvas: Canvas) { colour = bitmap.getPixel(20, 30); frames++ }
        override fun lockCanvas(dirty: Rect?) = lockCanvas()
        override fun addCallback(callback: SurfaceHolder.Callback?) {}
        override fun removeCallback(callback: SurfaceHolder.Callback?) {}
        override fun isCreating() = false
        override fun setType(type: Int) {}
        override fun setFixedSize(width: Int, height: Int) {}
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) {}
        override fun setKeepScreenOn(screenOn: Boolean) {}
        override fun getSurface(): Surface? = null
        override fun getSurfaceFrame() = Rect(0, 0, 40, 60)
    }

    /**
     * Compares red, green and blue separately, allowing a difference of up to 15 for JPEG error.
     * For example, red 255 against 242 differs by 13 and passes.
     */
    private fun sameColour(expected: Int, actual: Int) =
        listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(expected) - it(actual)) < 16 }

    /**
     * Creates the service and a fresh engine, gives the engine the stub holder and makes it
     * visible. It then idles the main looper before the caller reads the colour.
     */
    private fun showEngine(): Screen {
        val screen = Screen()
        val service = Robolectric.buildService(AutoWallpaperService::class.java).create().get()
        service.onCreateEngine().apply { onCreate(screen); onVisibilityChanged(true) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun liveWallpaperDrawsTheStoredImageThenRotatesEveryInterval() {
        saveImages(3)
        // Each 5-minute idle below moves the position on by exactly one, so an interval of 5
        // counts minutes.
        prefs("WallpaperPosition").edit().putInt("position", 2).putInt("interval", 5).commit()
        prefs("Set Wallpaper").edit().putString("Is Preview", "Yes").commit()
        // Stored positions index this listing. colourOf maps a name back to the colour saveImages
        // gave it.
        val images = imageDir.listFiles()!!.map { it.name }
        val colourOf = { name: String -> colours[name.removePrefix("IMG_999_").removeSuffix(".jpg").toInt() - 1] }
        // With preview set to Yes, the first engine draws stored position 2 and switches the flag
        // to No.
        val preview = showEngine()
        assertTrue(sameColour(colourOf(images[2]), preview.colour))
        assertEquals("No", prefs("Set Wallpaper").getString("Is Preview", null))

        // A normal engine draws position 2 and stores the next position. Position 2 is the last of
        // three, so the stored value wraps to 0.
        val screen = showEngine()
        assertTrue(sameColour(colourOf(images[2]), screen.colour))
        assertEquals(0, prefs("WallpaperPosition").getInt("position", -1))
        // After one interval it draws image 0 and stores 1.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(sameColour(colourOf(images[0]), screen.colour))
        assertEquals(1, prefs("WallpaperPosition").getInt("position", -1))

        // an image deleted so that the stored position is past the last one: back to the first
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertEquals(2, prefs("WallpaperPosition").getInt("position", -1))
        // Deleting the first file leaves two images, so the stored position of 2 is now past the
        // end.
        File(imageDir, images[0]).delete()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        // The engine wraps to the first file of the shorter listing and stores 1 as the next
        // position.
        assertTrue(sameColour(colourOf(imageDir.listFiles()!![0].name), screen.colour))
        assertEquals(1, prefs("WallpaperPosition").getInt("position", -1))
    }

    @Test
    fun liveWallpaperWithOneImageKeepsIt() {
        saveImages(1)
        prefs("Set Wallpaper").edit().putString("Is Preview", "No").commit()
        val screen = showEngine()
        assertTrue(sameColour(colours[0], screen.colour))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertEquals(1, screen.frames)
    }
}
