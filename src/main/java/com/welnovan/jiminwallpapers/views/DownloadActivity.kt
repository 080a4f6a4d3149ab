/*
 * Shows the file names of saved wallpaper images in a two-column grid, with an optional banner ad
 * above it. onCreate builds the toolbar and attaches the adapter to the data list. It then calls
 * fetchData directly on API 33 and up, or goes through getPermission first on older versions.
 * getPermission and the permission launcher callback both end in fetchData once access is
 * available. fetchData scans the wallpaper directory, fills data and tells the adapter to redraw.
 * Storage permission denials are counted in shared preferences, and on the third one a dialog
 * points the user to the app settings screen.
 */
package com.welnovan.jiminwallpapers.views

import android.Manifest
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.ads.MaxAdView
import com.welnovan.jiminwallpapers.R
import com.welnovan.jiminwallpapers.adapters.recycleradapters.DownloadWallpapersRecyclerAdapter
import com.welnovan.jiminwallpapers.databinding.ActivityDownloadBinding
import com.welnovan.jiminwallpapers.utils.AppUtils

import java.io.File

/**
 * Lists the names of saved wallpaper images in a two-column grid, asking for storage permission
 * first below API 33.
 */
class DownloadActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other member touches a view, so every later method depends
     * on onCreate having run first.
     */
    private lateinit var binding: ActivityDownloadBinding

    private var downloadWallpapersRecyclerAdapter: DownloadWallpapersRecyclerAdapter? = null

    /**
     * Holds file names only, not paths. fetchData fills it after the adapter is created here, then
     * reverses it.
     */
    private val data = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When ads are off, the ad container is collapsed with GONE so it takes no space in the
        // layout.
        if (AppUtils.isShowAds()) {
            loadAd()
        } else {
            binding.adViewLayout.visibility = View.GONE
        }

        // Starts hidden. fetchData makes it visible only when the directory is missing or holds no
        // matching images.
        binding.noItemFound.visibility = View.INVISIBLE
        binding.downloadWallpaperAppBar.mainAppBar.setTitleTextColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.color_primary
            )
        )

        setSupportActionBar(binding.downloadWallpaperAppBar.mainAppBar)
        val actionBar = supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.back_arrow_activity)
        actionBar?.title = "Downloads"
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

        downloadWallpapersRecyclerAdapter = DownloadWallpapersRecyclerAdapter(data)
        // Two columns, scrolling vertically, not laid out in reverse.
        val gridLayoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        binding.downloadWallpapersList.layoutManager = gridLayoutManager
        binding.downloadWallpapersList.adapter = downloadWallpapersRecyclerAdapter

        // From API 33 the wallpapers live in the app's private directory, so no permission is needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fetchData()
        } else {
            getPermission()
        }
    }


    /**
     * Builds a banner that is full width and as tall as the banner_height dimension, adds it to
     * the ad container and starts loading. Any exception is caught and ignored so an ad failure
     * does not stop the screen from opening.
     */
    private fun loadAd() {
        try {
            val bannerAd = MaxAdView(resources.getString(R.string.download_banner_ad), this)
            val heightPx = resources.getDimensionPixelSize(R.dimen.banner_height)
            bannerAd.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
            bannerAd.setBackgroundColor(Color.TRANSPARENT)

            binding.adView.addView(bannerAd)

            bannerAd.loadAd()
        } catch (_: Exception) {
        }
    }

    private fun fetchData() {
        val directoryPath: File

        // This must match the version check in onCreate. From API 33 it reads the private
        // "imageDir" directory, while older versions read the public Pictures subfolder that needs
        // storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            directoryPath = ContextWrapper(this).getDir("imageDir", MODE_PRIVATE)
        } else {
            val directoryPathString =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + AppUtils.folderName).toString()
            directoryPath =
                File(directoryPathString)
        }

        // A missing directory takes the same path as an empty one: the placeholder is shown and
        // the grid is hidden.
        if (directoryPath.exists()) {
            // Keeps only names ending in .jpg, .jpeg or .png. The check is case-sensitive, so a
            // file named A.JPG is left out.
            val filteredFiles = directoryPath.listFiles { _, filename ->
                filename.endsWith(".jpg") || filename.endsWith(".jpeg") || filename.endsWith(".png")
            }
            if (filteredFiles.isEmpty()) {
                binding.noItemFound.visibility = View.VISIBLE
                binding.downloadWallpapersList.visibility = View.INVISIBLE
            }
            for (file in filteredFiles) {
                data.add(file.name)
            }
            // Reverses whatever order listFiles returned, e.g. [a.jpg, b.png] becomes [b.png,
            // a.jpg], before a single notifyDataSetChanged redraws the whole grid.
            data.reverse()
            downloadWallpapersRecyclerAdapter?.notifyDataSetChanged()
        } else {
            binding.noItemFound.visibility = View.VISIBLE
            binding.downloadWallpapersList.visibility = View.INVISIBLE
        }

    }

    /**
     * Registered as a property initializer so it exists before the activity is started, which the
     * Activity Result API requires. The callback counts the request as granted only when both READ
     * and WRITE come back true.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { isGranted: Map<String, Boolean> ->
        if (isGranted[Manifest.permission.READ_EXTERNAL_STORAGE] == true && isGranted[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
            Toast.makeText(this, "Permission Granted.", Toast.LENGTH_SHORT).show()
            fetchData()
        } else {
            // Denials are counted across launches in the CheckPermissionDenies preferences file.
            // Trace: the first denial stores 1 and the second stores 2. The third finds 2+1 == 3
            // and shows the settings dialog without storing anything, so the count stays 2 and
            // every later denial shows the dialog again.
            val denyCount = getSharedPreferences("CheckPermissionDenies", MODE_PRIVATE).getInt("count", 0)
            if (denyCount + 1 == 3) {
                showAlertDialog()
            } else {
                val editor = getSharedPreferences("CheckPermissionDenies", MODE_PRIVATE).edit()
                editor.putInt("count", denyCount + 1)
                editor.apply()
                Toast.makeText(
                    this,
                    "Please allow storage permission to save wallpaper.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun getPermission() {
        // A request is made only when neither permission is granted. If either one is already
        // granted, the code goes straight to fetchData.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Below API 23 permissions are granted at install time, so there is nothing to request
            // at runtime.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )

                requestPermissionLauncher.launch(permissions)

            } else {
                fetchData()
            }
        } else {
            fetchData()
        }
    }

    /**
     * this function is used to show the alert dialog to tell user to go to the settings to allow permissions
     */
    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Please allow storage permission through app settings to download wallpaper.")
        builder.setNegativeButton("Go to settings") { dialog, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                Uri.fromParts("package", packageName, null)
            )
            // Lets the settings screen open as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            dialog.dismiss()
        }

        builder.setPositiveButton("Cancel") { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }

        val alertDialog = builder.create()
        // Back and taps outside do not close the dialog; only its two buttons do.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Hands off to back handling so the up arrow acts like the back button.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the fade pair replaces the default exit animation.
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

}
