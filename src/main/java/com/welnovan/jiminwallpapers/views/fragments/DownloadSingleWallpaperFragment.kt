/*
 * Shows one downloaded wallpaper and offers back, set-as-wallpaper and share buttons. The file
 * name and directory are resolved the same way as in the auto viewer: the name comes from the
 * constructor or from the saved "fileNameInfo" bundle, and the directory depends on the API level.
 * Glide decodes the file as a Bitmap, and its listener stores it in bitmap. The set and share
 * handlers do nothing but show a toast until bitmap is non-null. On API 24 and later, setting
 * opens a dialog that calls WallpaperManager. Below that level, and for sharing, the bitmap is
 * written as JPEG to temp.jpg in the cache and handed to a chooser through a FileProvider URI.
 */
package com.welnovan.jiminwallpapers.views.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welnovan.jiminwallpapers.R
import com.welnovan.jiminwallpapers.databinding.FragmentDowloadViewerBinding
import com.welnovan.jiminwallpapers.utils.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DownloadSingleWallpaperFragment : Fragment {
    private lateinit var name: String
    private var savedState: Bundle? = null

    private var activityContext: Context? = null

    private lateinit var binding: FragmentDowloadViewerBinding
    /**
     * Stays null until onResourceReady delivers the decoded image, and is the only signal the
     * buttons use to know that loading has finished.
     */
    private var bitmap: Bitmap? = null

    /**
     * The fragment is recreated through this empty constructor, so name must then come from the
     * saved bundle.
     */
    constructor()

    constructor(activityContext: Context, name: String) {
        this.activityContext = activityContext
        this.name = name
    }

    private fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putString("fileName", name)
        return bundle
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Passes on a restored bundle that has not yet been used, or else builds a new one from
        // name.
        outState.putBundle("fileNameInfo", savedState ?: saveState())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDowloadViewerBinding.inflate(inflater, container, false)
        // From Android 13 it reads the image from the app's private directory
        val dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextWrapper(requireContext()).getDir(
                "imageDir", Context.MODE_PRIVATE
            )
        } else {
            Environment.getExternalStoragePublicDirectory("${Environment.DIRECTORY_PICTURES}${File.separator}${AppUtils.folderName}")
                .toString()
        }

        // The saved bundle is read here rather than in onCreate, and only when none is already
        // waiting.
        if (savedInstanceState != null && savedState == null) {
            savedState = savedInstanceState.getBundle("fileNameInfo")
        }

        savedState?.let {
            name = it.getString("fileName").toString()
        }
        savedState = null

        if (activityContext == null) {
            activityContext = requireContext()
        }

        // asBitmap makes the resource a Bitmap, so the same object can be compressed to JPEG or
        // given to WallpaperManager.
        Glide.with(activityContext!!).asBitmap().centerCrop().load(File("$dir/$name"))
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure on the target as usual; bitmap
                    // stays null, so both action buttons keep reporting that the wallpaper is not
                    // loaded.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    bitmap = resource
                    // Returning false lets Glide still place the image into wallpaperId after it
                    // has been kept.
                    return false
                }
            }).into(binding.wallpaperId)


        // Finishing casts activityContext to Activity, so the hosting context must be an activity.
        binding.backBtn.setOnClickListener {
            val anim = AnimationUtils.loadAnimation(activityContext, R.anim.click)
            binding.backBtn.startAnimation(anim)
            (activityContext as Activity).finish()
        }

        binding.setWallpaper.setOnClickListener {
            val anim = AnimationUtils.loadAnimation(activityContext, R.anim.click)
            binding.setWallpaper.startAnimation(anim)

            if (bitmap != null) {
                // From API 24 the dialog picks home, lock or both through WallpaperManager flags;
                // older versions send the image to another app with ACTION_ATTACH_DATA.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setWallpaper()
                } else {
                    // The share handler writes the same cache file, so each write replaces the
                    // last image. A failed createNewFile is only logged; FileOutputStream still
                    // tries to open the path.
                    val cachePath = File(activityContext?.cacheDir, "temp.jpg")
                    try {
                        cachePath.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    try {
                        val fos = FileOutputStream(cachePath)
                        // Quality 100 is the highest JPEG quality, so the picture is re-encoded
                        // with the least loss.
                        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                        fos.close()

                        // The authority is the package name, so a FileProvider with that authority
                        // and a path that covers the cache directory must be declared for this to
                        // resolve.
                        val contentUri = FileProvider.getUriForFile(
                            activityContext!!, activityContext!!.packageName, cachePath
                        )

                        val intent = Intent(Intent.ACTION_ATTACH_DATA).apply {
                            addCategory(Intent.CATEGORY_DEFAULT)
                            setDataAndType(contentUri, "image/*")
                            putExtra("mimeType", "image/*")
                            // The grant lets the receiving app read the content URI without any
                            // permission of its own on the file.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }

                        try {
                            // A chooser that cannot start shows a toast here; errors while writing
                            // the file or building the URI reach the outer catch instead.
                            startActivity(Intent.createChooser(intent, "Set wallpaper as:"))
                        } catch (e: Exception) {
                            Toast.makeText(activityContext, "Error occurred...", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(activityContext, "Error occurred...", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            } else {
                Toast.makeText(
                    activityContext, "Wallpaper is not loaded...", Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.shareWallpaper.setOnClickListener {
            val anim = AnimationUtils.loadAnimation(activityContext, R.anim.click)
            binding.shareWallpaper.startAnimation(anim)

            if (bitmap != null) {
                // Writes the same temp.jpg as the set path, overwriting it.
                val cachePath = File(activityContext?.cacheDir, "temp.jpg")
                try {
                    cachePath.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                try {
                    val fos = FileOutputStream(cachePath)
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()

                    val contentUri = FileProvider.getUriForFile(
                        activityContext!!, activityContext!!.packageName, cachePath
                    )

                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/jpeg"
                        putExtra(Intent.EXTRA_STREAM, contentUri)
                        // Assigning flags replaces any earlier flags with the read grant alone.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }

                    try {
                        startActivity(Intent.createChooser(shareIntent, "Share wallpaper using:"))
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(activityContext, "Error Occurred...", Toast.LENGTH_SHORT)
                            .show()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()

                    Toast.makeText(activityContext, "Error occurred...", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(
                    activityContext, "Wallpaper is not loaded...", Toast.LENGTH_SHORT
                ).show()
            }
        }


        return binding.root
    }

    /**
     * Builds a dialog with home, lock and both options. Each option sets bitmap through
     * WallpaperManager, shows the result as a toast, and then dismisses the dialog. The layout is
     * inflated with a null root because an AlertDialog has no parent view.
     */
    @SuppressLint("InflateParams")
    private fun setWallpaper() {
        val builder = AlertDialog.Builder(activityContext!!)

        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.set_wallpaper_layout, null)
        builder.setView(dialogView)

        val home = dialogView.findViewById<RelativeLayout>(R.id.home_layout)
        val lock = dialogView.findViewById<RelativeLayout>(R.id.lock_layout)
        val both = dialogView.findViewById<RelativeLayout>(R.id.both_layout)

        builder.setTitle("Set Wallpaper")
        // The positive button is labelled Cancel and only dismisses the dialog.
        builder.setPositiveButton(
            "Cancel"
        ) { dialog, _ -> dialog.dismiss() }

        val alertDialog = builder.create()
        alertDialog.setCancelable(true)
        alertDialog.show()

        home.setOnClickListener {
            val wallpaperManager = WallpaperManager.getInstance(activityContext)

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    // A null crop hint uses the whole bitmap, and true allows backup. Exceptions
                    // thrown here show their message in a toast.
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                    Toast.makeText(
                        activityContext, "Wallpaper changed successfully.", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        activityContext, "Screen wallpaper not supported", Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(activityContext, e.message, Toast.LENGTH_SHORT).show()
            }
            // The dialog closes whether setting the wallpaper succeeded or failed.
            alertDialog.dismiss()
        }

        lock.setOnClickListener {
            val wallpaperManager = WallpaperManager.getInstance(activityContext)

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                    Toast.makeText(
                        activityContext, "Wallpaper changed successfully.", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        activityContext, "Screen wallpaper not supported", Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(activityContext, e.message, Toast.LENGTH_SHORT).show()
            }
            alertDialog.dismiss()
        }

        both.setOnClickListener {
            val wallpaperManager = WallpaperManager.getInstance(activityContext)

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    // These are two separate calls: if the lock call throws, the home screen has
                    // already changed and the error toast is shown.
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                    Toast.makeText(
                        activityContext, "Wallpaper changed successfully.", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        activityContext, "Screen wallpaper not supported", Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(activityContext, e.message, Toast.LENGTH_SHORT).show()
            }
            alertDialog.dismiss()
        }
    }
}
