/*
 * Runs a live wallpaper whose engine draws one .jpg, .jpeg or .png image at a time from a folder:
 * the app-private imageDir on API 33 and later, or a Pictures subfolder named by
 * AppUtils.folderName otherwise. draw() runs on the engine's Handler, first when the wallpaper
 * becomes visible, then again after the interval in minutes stored in the WallpaperPosition
 * preferences. Those preferences also keep the index of the next image, so the cycle continues if
 * the engine is recreated. The Is Preview flag in the Set Wallpaper preferences chooses between
 * showing the stored index once without scheduling another run and stepping through the folder.
 */
package com.welnovan.jiminwallpapers.services

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.welnovan.jiminwallpapers.utils.AppUtils
import java.io.File

class AutoWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine {
        return AutoWallpaperEngine()
    }

    private inner class AutoWallpaperEngine : Engine() {
        private var holder: SurfaceHolder? = null
        private var wallpaper: Bitmap? = null
        private val handler = Handler()
        /**
         * Delay in minutes between images; 5 gives a delay of 5 * 60000 = 300000 ms.
         */
        private var timeInterval = 0
        /**
         * Index of the next image to show, read again from preferences on each run.
         */
        private var position = 0
        /**
         * Keeps the last chosen name between runs; an empty value means nothing has been chosen
         * yet.
         */
        private var fileName = ""
        /**
         * Only the first visible event starts the loop, because draw() reposts itself; later
         * visibility changes would otherwise queue extra runs.
         */
        private var isFirstTime = true
        override fun onVisibilityChanged(visible: Boolean) {
            if (visible && isFirstTime) {
                isFirstTime = false
                handler.post(drawWallpaper)
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            holder = surfaceHolder
        }

        override fun onDestroy() {
            super.onDestroy()
            handler.removeCallbacks(drawWallpaper)
        }

        /**
         * One shared Runnable, so removeCallbacks can cancel the same instance that was posted.
         */
        private val drawWallpaper = Runnable { draw() }
        private fun draw() {
            val sharedPreferences = getSharedPreferences("WallpaperPosition", MODE_PRIVATE)
            timeInterval = sharedPreferences.getInt(
                "interval",
                1
            )    //Interval time in minutes. Default = 1 minute
            position = sharedPreferences.getInt("position", 0)
            // Is Preview defaults to "Yes", so the preview branch runs while no value is stored.
            if (getSharedPreferences("Set Wallpaper", MODE_PRIVATE)
                    .getString("Is Preview", "Yes") != "Yes"
            ) {
                var directory: File?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val cw = ContextWrapper(this@AutoWallpaperService)
                    directory = cw.getDir("imageDir", MODE_PRIVATE)
                } else {
                    val storagePath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + AppUtils.folderName).toString()
                    directory = File(storagePath)
                }
                if (!directory.exists()) {
                    handler.removeCallbacks(drawWallpaper)
                    return
                }
                // The match is case-sensitive, so a name ending in ".JPG" is skipped; listFiles
                // gives no order guarantee, so each index depends on the order the file system
                // returns.
                val images = directory.listFiles { _: File?, s: String ->
                    s.endsWith(".jpg") || s.endsWith(
                        ".jpeg"
                    ) || s.endsWith(".png")
                }
                // listFiles gives null when the folder cannot be listed.
                if (images.isNullOrEmpty()) {
                    handler.removeCallbacks(drawWallpaper)
                    return
                }
                // Pick the image at the stored position and advance to the next one
                for (i in images.indices) {
                    // With 3 images and position 2, images[2] is chosen and position wraps to 0;
                    // with position 0, images[0] is chosen and position becomes 1.
                    if (i == position) {
                        fileName = images[i].name
                        if (position + 1 == images.size) position = 0 else position++
                        break
                    }
                }
                // The first image is taken when no file has been chosen yet, or when images were
                // deleted so that the stored position is past the last one.
                if (fileName.isEmpty() || position >= images.size) {
                    // Position 1 makes the next run show the second image, or wraps to 0 if only
                    // one image exists.
                    fileName = images[0]!!.name
                    position = 1
                }
                // The saved index is the one the next run, or a recreated engine, starts from.
                var editor = getSharedPreferences("WallpaperPosition", MODE_PRIVATE).edit()
                editor.putInt("position", position)
                editor.apply()
                // A single image would never change, so no further run is scheduled.
                if (images.size == 1) {
                    handler.removeCallbacks(drawWallpaper)
                } else {
                    // Clearing before posting keeps at most one pending run.
                    handler.removeCallbacks(drawWallpaper)
                    handler.postDelayed(drawWallpaper, (timeInterval * 60000).toLong())
                }
            } else {
                var directory: File?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val cw = ContextWrapper(this@AutoWallpaperService)
                    directory = cw.getDir("imageDir", MODE_PRIVATE)
                } else {
                    val storagePath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + AppUtils.folderName).toString()
                    directory = File(storagePath)
                }
                if (directory.exists()) {
                    val images = directory.listFiles { _: File?, s: String ->
                        s.endsWith(".jpg") || s.endsWith(
                            ".jpeg"
                        ) || s.endsWith(
                            ".png"
                        )
                    }
                    // The stored index is used without advancing it, and an out-of-range index
                    // falls back to the first image; with no images, fileName keeps its previous
                    // value.
                    if (!images.isNullOrEmpty() && images.size > position) {
                        fileName = images[position].name
                    } else if (!images.isNullOrEmpty()) {
                        fileName = images[0].name
                    }
                    // The flag is cleared only when the folder exists; this branch schedules no
                    // further run.
                    val editor = getSharedPreferences("Set Wallpaper", MODE_PRIVATE).edit()
                    editor.putString("Is Preview", "No")
                    editor.apply()
                }
            }

            // myDir is a File on API 33 and later and a String otherwise; both put the folder path
            // into the string below.
            val myDir: Any?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val cw = ContextWrapper(this@AutoWallpaperService)
                myDir = cw.getDir("imageDir", MODE_PRIVATE)
            } else {
                myDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + AppUtils.folderName).toString()
            }

            // An empty fileName makes this the folder itself, which exists but cannot be decoded.
            val file = File("$myDir/$fileName")
            if (file.exists() && holder != null) {
                // decodeFile returns null for a file it cannot decode, which leads to the else
                // branch below.
                wallpaper = BitmapFactory.decodeFile(file.path)
                // lockCanvas returns null while the surface cannot be drawn on.
                val canvas = holder!!.lockCanvas()
                if (canvas != null && wallpaper != null) {
                    canvas.save()
                    // The bitmap is drawn at its own size at the top-left corner, neither scaled
                    // nor centred.
                    canvas.scale(1f, 1f)
                    canvas.drawBitmap(wallpaper!!, 0f, 0f, Paint())
                    canvas.restore()
                    holder!!.unlockCanvasAndPost(canvas)
                } else {
                    // This cancels the run already scheduled in the cycling branch, so a failed
                    // draw ends the cycle.
                    handler.removeCallbacks(drawWallpaper)
                }
            } else {
                // A missing file or surface also cancels the scheduled run.
                handler.removeCallbacks(drawWallpaper)
            }
        }
    }
}
