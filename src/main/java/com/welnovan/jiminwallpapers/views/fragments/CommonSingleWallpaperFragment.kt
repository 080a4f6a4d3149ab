/*
 * Shows one wallpaper full screen and lets the user reload it, go back, like it, set it as
 * wallpaper, download it or share it. The WallpaperInfo comes from the two-argument constructor
 * or, after the fragment is re-created, from a bundle kept under "wallInfo" by onDestroyView and
 * onSaveInstanceState. Glide loads the large image into the shared bitmap field, and the set,
 * download and share actions each read that bitmap and show "Wallpaper is not loaded..." while it
 * is null. Those three buttons may first show an interstitial ad and run their action once the ad
 * is hidden or fails to display. Likes are stored in SqliteLikesDb by id, and each successful
 * image load and each saved download is reported to a counting service.
 */
package com.welnovan.jiminwallpapers.views.fragments

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.welnovan.jiminwallpapers.R
import com.welnovan.jiminwallpapers.api.CountRetrofitService
import com.welnovan.jiminwallpapers.dao.SqliteLikesDb
import com.welnovan.jiminwallpapers.databinding.FragmentViewerBinding
import com.welnovan.jiminwallpapers.models.WallpaperInfo
import com.welnovan.jiminwallpapers.services.ViewerActivityInterstitialAd
import com.welnovan.jiminwallpapers.utils.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Has two constructors: the framework uses the empty one when it re-creates the fragment, and
 * callers use the other to pass the context and wallpaper directly.
 */
class CommonSingleWallpaperFragment : Fragment {

    /**
     * Null after re-creation through the empty constructor; onCreateView fills it from
     * requireContext, so every later use with !! depends on onCreateView having run first.
     */
    internal var activityContext: Context? = null
    /**
     * Must be set before onCreateView reads it, either by the two-argument constructor or from the
     * saved bundle; if neither happens, reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var data: WallpaperInfo
    internal lateinit var binding: FragmentViewerBinding
    private lateinit var largeUrl: String
    private lateinit var previewUrl: String
    private lateinit var id: String
    private lateinit var fileName: String
    private lateinit var isRecent: String
    /**
     * Mirrors whether the likes table has a row for id, so the like button knows whether to delete
     * or insert.
     */
    private var isLiked = false
    private var sqliteLikesDb: SqliteLikesDb? = null
    /**
     * Null until Glide calls onResourceReady; setWallpaper, download and shareWallpaper each check
     * it before using it.
     */
    internal var bitmap: Bitmap? = null

    /**
     * Holds the wallpaper bundle from onDestroyView until the view is created again, so the data
     * survives while the fragment lives without a view, for example on a back stack.
     */
    private var savedState: Bundle? = null

    /**
     * Leaves data uninitialised; it must then come back from the saved bundle in onCreateView.
     */
    constructor() : super()

    constructor(activityContext: Context, data: WallpaperInfo) : super() {
        this.activityContext = activityContext
        this.data = data
    }

    /**
     * Puts the current WallpaperInfo under "data"; this works only because WallpaperInfo is
     * Serializable and data is already set.
     */
    private fun saveState(): Bundle {
        val outState = Bundle()
        outState.putSerializable("data", data)
        return outState
    }

    /**
     * If the view was destroyed, savedState already holds the bundle, so it is reused; otherwise a
     * new one is built from the current data.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle("wallInfo", savedState ?: saveState())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentViewerBinding.inflate(inflater, container, false)
        // Needed for a re-created fragment, whose empty constructor leaves activityContext null.
        if (activityContext==null) activityContext = requireContext()

        sqliteLikesDb = SqliteLikesDb(activityContext)

        // An in-memory savedState from onDestroyView takes priority; the system bundle is read
        // only when savedState is null.
        if (savedInstanceState!=null && savedState==null)
            savedState = savedInstanceState.getBundle("wallInfo")
        savedState?.let {
            data = it.getSerializable("data") as WallpaperInfo
        }
        // Cleared so that a later onSaveInstanceState builds its bundle from the current data
        // instead of reusing an old one.
        savedState = null

        // toString turns a null field into the text "null", so these strings are never null but
        // may hold that word.
        largeUrl = data.large_Url.toString()
        previewUrl = data.preview_Url.toString()
        id = data.id.toString()
        // The name depends only on id, for example id "42" gives "IMG_999_42.jpg"; download uses
        // it to detect a file saved earlier.
        fileName = "IMG_999_$id.jpg"
        isRecent = data.isRecent.toString()

        binding.progressBarLayout.visibility = View.VISIBLE

        // Any row returned for this id marks the wallpaper as liked and shows the filled heart;
        // the loop sets the same state for each row.
        val cursor = sqliteLikesDb!!.ReadSingleData(id)
        while (cursor.moveToNext()) {
            isLiked = true
            binding.likeWallpaper.setImageResource(R.drawable.favorite_red_icon_float_menu)
        }
        cursor.close()

        // The timeout is in milliseconds, so 300000 lets the request run for five minutes before
        // it fails.
        Glide.with(activityContext!!).setDefaultRequestOptions(RequestOptions().timeout(300000))
                .asBitmap().centerCrop().load(largeUrl)
                .listener(object : RequestListener<Bitmap> {
                    // Returning false lets Glide go on with its normal failure handling on the
                    // target; the listener only swaps the spinner for the retry view.
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        binding.progressBarLayout.visibility = View.GONE
                        binding.failedToLoad.visibility = View.VISIBLE
                        return false
                    }

                    // Returning false lets Glide put the bitmap into the ImageView itself; the
                    // listener also keeps the bitmap for set, download and share and reports one
                    // click.
                    override fun onResourceReady(resource: Bitmap?, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        countClick()
                        binding.progressBarLayout.visibility = View.INVISIBLE
                        binding.failedToLoad.visibility = View.GONE
                        bitmap = resource
                        return false
                    }
                }).into(binding.wallpaperId)

        // Repeats the first request with the same options and listener, so every successful reload
        // also calls countClick and replaces bitmap.
        binding.reloadBtn.setOnClickListener {
            if (!isNetworkAvailable()) {
                Toast.makeText(activityContext, "No internet available...", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            binding.failedToLoad.visibility = View.GONE
            binding.progressBarLayout.visibility = View.VISIBLE
            Glide.with(activityContext!!).setDefaultRequestOptions(RequestOptions().timeout(300000))
                    .asBitmap().centerCrop().load(largeUrl)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                            binding.progressBarLayout.visibility = View.GONE
                            binding.failedToLoad.visibility = View.VISIBLE
                            return false
                        }

                        override fun onResourceReady(resource: Bitmap?, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            countClick()
                            binding.progressBarLayout.visibility = View.INVISIBLE
                            binding.failedToLoad.visibility = View.GONE
                            bitmap = resource
                            return false
                        }
                    })
                    .into(binding.wallpaperId)
        }

        // The cast assumes activityContext is an Activity; the animation starts but finish runs at
        // once.
        binding.backBtn.setOnClickListener {
            val anim = AnimationUtils.loadAnimation(activityContext, R.anim.click)
            binding.backBtn.startAnimation(anim)
            (activityContext as Activity).finish()
        }

        // Toggles isLiked and keeps the likes table in step: removing the row by id or inserting
        // id with both URLs.
        binding.likeWallpaper.setOnClickListener {
            if (isLiked){
                isLiked = false
                binding.likeWallpaper.setImageResource(R.drawable.favorite_icon_float_menu)
                sqliteLikesDb?.DeleteData(id)
            }else{
                isLiked = true
                sqliteLikesDb!!.InsertData(id, previewUrl, largeUrl,"No")
                binding.likeWallpaper.setImageResource(R.drawable.favorite_red_icon_float_menu)
            }
        }

        // The ad is shown only when ads are enabled, the ad is loaded and ready, and AppUtils
        // allows a display; in every other case setWallpaper runs at once, and with the ad it runs
        // from onAdHidden or onAdDisplayFailed.
        binding.setWallpaper.setOnClickListener {
            val anim = AnimationUtils.loadAnimation(activityContext, R.anim.click)
            binding.setWallpaper.startAnimation(anim)
            if (AppUtils.isShowAds()){
                val interstitialAd = ViewerActivityInterstitialAd.getInstance(activityContext!!).interstitialAd
                if (interstitialAd != null && interstitialAd.isReady && AppUtils.isAdDisplayReached(activityContext!!)){
                    // A new listener is set on the shared ad on every click, so only the latest
                    // button's action runs when the ad closes.
                    interstitialAd.setListener(object : MaxAdListener {
                        override fun onAdLoaded(ad: MaxAd) {}
                        override fun onAdDisplayed(ad: MaxAd) {}
                        override fun onAdHidden(ad: MaxAd) {
                            setWallpaper()
                        }
                        override fun onAdClicked(ad: MaxAd) {}
                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                            setWallpaper()
                        }
                    })
                    interstitialAd.showAd()
                } else {
                    setWallpaper()
                }
            }else{
                setWallpaper()
            }
        }

        // Same ad gating as for setting the wallpaper; on Android 13 (TIRAMISU) and later it saves
        // straight away, and on older versions it goes through getPermission first.
        binding.downloadWallpaper.setOnClickListener {
            val anim = AnimationUtils.loadAnimation(activityContext, R.anim.click)
            binding.downloadWallpaper.startAnimation(anim)
            if (AppUtils.isShowAds()){
                val interstitialAd = ViewerActivityInterstitialAd.getInstance(activityContext!!).interstitialAd
                if (interstitialAd != null && interstitialAd.isReady && AppUtils.isAdDisplayReached(activityContext!!)){
                    interstitialAd.setListener(object : MaxAdListener {
                        override fun onAdLoaded(ad: MaxAd) {}
                        override fun onAdDisplayed(ad: MaxAd) {}
                        override fun onAdHidden(ad: MaxAd) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) download() else getPermission()
                        }
                        override fun onAdClicked(ad: MaxAd) {}
                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) download() else getPermission()
                        }
                    })
                    interstitialAd.showAd()
                } else {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) download() else getPermission()
                }
            } else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) download() else getPermission()
            }
        }

        // Same ad gating again, ending in shareWallpaper.
        binding.shareWallpaper.setOnClickListener {
            val anim = AnimationUtils.loadAnimation(activityContext, R.anim.click)
            binding.shareWallpaper.startAnimation(anim)
            if (AppUtils.isShowAds()){
                val interstitialAd = ViewerActivityInterstitialAd.getInstance(activityContext!!).interstitialAd
                if (interstitialAd != null && interstitialAd.isReady && AppUtils.isAdDisplayReached(activityContext!!)){
                    interstitialAd.setListener(object : MaxAdListener {
                        override fun onAdLoaded(ad: MaxAd) {}
                        override fun onAdDisplayed(ad: MaxAd) {}
                        override fun onAdHidden(ad: MaxAd) {
                            shareWallpaper()
                        }
                        override fun onAdClicked(ad: MaxAd) {}
                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                            shareWallpaper()
                        }
                    })
                    interstitialAd.showAd()
                } else {
                    shareWallpaper()
                }
            } else {
                shareWallpaper()
            }
        }
        return binding.root
    }

    /**
     * Snapshots data here because the view, and with it onCreateView's restore step, may be
     * created again later in the same fragment instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        savedState = saveState()
    }

    /**
     * On Android 7 (N) and later it offers the dialog that calls WallpaperManager; on older
     * versions it writes the bitmap to a cache file and asks another app to set it through
     * ACTION_ATTACH_DATA.
     */
    internal fun setWallpaper(){
        if (bitmap != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                setWallpaperManually()
            }else{
                // The same cache file name is used by shareWallpaper, so each call overwrites the
                // last image written there.
                val cachePath = File(activityContext!!.cacheDir, "temp.jpg")
                try {
                    // A failure here is only printed, because FileOutputStream below creates the
                    // file anyway or throws into the outer catch.
                    cachePath.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    val stream = FileOutputStream(cachePath)
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.flush()
                    stream.close()
                    // The authority passed is the package name, so a FileProvider with that
                    // authority and a path covering the cache dir must be declared for this call
                    // to succeed.
                    val contentUri: Uri = FileProvider.getUriForFile(activityContext!!, activityContext!!.packageName, cachePath)
                    val intent = Intent(Intent.ACTION_ATTACH_DATA)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.setDataAndType(contentUri, "image/*")
                    intent.putExtra("mimeType", "image/*")
                    // Lets the receiving app read the content URI without storage permission.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        startActivity(Intent.createChooser(intent, "Set wallpaper as:"))
                    } catch (ex: Exception) {
                        Toast.makeText(activityContext, "Error occurred...", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(activityContext, "Error occurred...", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            Toast.makeText(activityContext, "Wallpaper is not loaded...", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a dialog with three layouts, for home screen, lock screen and both, each setting the
     * wallpaper and then dismissing the dialog.
     */
    private fun setWallpaperManually() {
        val builder = AlertDialog.Builder(activityContext!!)
        val dialogView = layoutInflater.inflate(R.layout.set_wallpaper_layout, null)
        builder.setView(dialogView)
        val homeScreenButton = dialogView.findViewById<RelativeLayout>(R.id.home_layout)
        val lockScreenButton = dialogView.findViewById<RelativeLayout>(R.id.lock_layout)
        val bothButton = dialogView.findViewById<RelativeLayout>(R.id.both_layout)
        builder.setTitle("Set Wallpaper")
        builder.setPositiveButton("Cancel") { dialog, which -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.setCancelable(true)
        dialog.show()

        homeScreenButton.setOnClickListener {
            val manager = WallpaperManager.getInstance(activityContext)
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    // Passing null as the crop uses the whole bitmap, and true marks the wallpaper
                    // as allowed in backups; any exception's message is shown as a toast.
                    manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                    Toast.makeText(activityContext, "Wallpaper changed successfully.", Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(activityContext, "Screen wallpaper not supported", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(activityContext, e.message, Toast.LENGTH_SHORT).show()
            }
            dialog.dismiss()
        }

        lockScreenButton.setOnClickListener {
            val manager = WallpaperManager.getInstance(activityContext)
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                    Toast.makeText(activityContext, "Wallpaper changed successfully.", Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(activityContext, "Screen wallpaper not supported", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(activityContext, e.message, Toast.LENGTH_SHORT).show()
            }
            dialog.dismiss()
        }

        bothButton.setOnClickListener {
            val manager = WallpaperManager.getInstance(activityContext)
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    // Two separate calls, one per flag; if the first throws, the second is skipped
                    // and only the error toast appears.
                    manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                    manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                    Toast.makeText(activityContext, "Wallpaper changed successfully.", Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(activityContext, "Screen wallpaper not supported", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(activityContext, e.message, Toast.LENGTH_SHORT).show()
            }
            dialog.dismiss()
        }
    }

    /**
     * Requests both storage permissions only when neither is granted; if either one is already
     * granted, or the device is older than Android 6 (M) where permissions are granted at install,
     * it downloads directly.
     */
    internal fun getPermission(){
        val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (ContextCompat.checkSelfPermission(activityContext!!, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activityContext!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                requestPermissionLauncher.launch(permissions)
            }else{
                download()
            }
        } else download()
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; a launch from getPermission ends up in this callback.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions[Manifest.permission.READ_EXTERNAL_STORAGE]==true && permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE]==true){
            Toast.makeText(activityContext, "Permission Granted.", Toast.LENGTH_SHORT).show()
            download()
        }else{
            // Counts denials in shared preferences, starting from 0 when no value is stored.
            val count = activityContext!!.getSharedPreferences("CheckPermissionDenies", Context.MODE_PRIVATE)
                .getInt("count", 0) + 1
            // The value 3 is never written back, so the stored count stops at 2 and every denial
            // from the third on shows the settings dialog: stored 0 becomes 1, 1 becomes 2, then 2
            // plus 1 equals 3 and opens the dialog.
            if (count==3){
                showAlertDialog()
            }else{
                val editor = activityContext!!.getSharedPreferences("CheckPermissionDenies", Context.MODE_PRIVATE).edit()
                editor.putInt("count", count)
                editor.apply()
                Toast.makeText(activityContext, "Please allow storage permission to save wallpaper.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Cannot be dismissed by tapping outside; "Go to settings" opens this app's details screen,
     * where the user can grant storage access by hand.
     */
    private fun showAlertDialog(){
        val builder = AlertDialog.Builder(activityContext!!)
        builder.setMessage("Please allow storage permission through app settings to download wallpaper.")
        builder.setNegativeButton("Go to settings"){dialog, which ->
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activityContext!!.packageName, null)
            )
            // Starts the settings screen as a new task so it opens apart from this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            dialog.dismiss()
        }
        builder.setPositiveButton("Cancel"){dialog, which ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * On Android 13 (TIRAMISU) and later it writes into a private app directory without any
     * permission; on older versions it writes to a public pictures folder and scans it into the
     * gallery. Both branches skip writing when a file with fileName already exists.
     */
    internal fun download(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (bitmap != null) {
                val cw = ContextWrapper(activityContext)
                // getDir creates the directory if it is missing and returns it, so no mkdirs is
                // needed in this branch.
                val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)
                val mypath = File(directory, fileName)
                if (!mypath.exists()) {
                    try {
                        val stream: OutputStream = FileOutputStream(mypath)
                        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        stream.flush()
                        stream.close()
                        // A download is counted only after the JPEG was written and the stream
                        // closed without an IOException.
                        countDownload()
                        Toast.makeText(context, "Wallpaper Downloaded", Toast.LENGTH_SHORT).show()
                    } catch (e: IOException) {
                        Toast.makeText(context, "Error occurred...", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, "Already Downloaded...", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, "Wallpaper is not loaded...", Toast.LENGTH_SHORT).show()
            }
        }else {
            if (bitmap != null) {
                // Builds the path Pictures/<AppUtils.folderName> in shared external storage and
                // creates any missing folders.
                val imagePath = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES + File.separator + AppUtils.folderName).toString()
                val wallpaperDirectory = File(imagePath)
                if (!wallpaperDirectory.exists()){
                    wallpaperDirectory.mkdirs()
                }

                // Code to save wallpaper in device gallery
                val fileImage = File(wallpaperDirectory, fileName)
                // An existing file with the same name means this wallpaper was saved before, so it
                // reports "Already Downloaded..." and writes nothing.
                if(!fileImage.exists()){
                    try {
                        val fileOutputStream = FileOutputStream(fileImage)
                        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.flush()
                        fileOutputStream.close()
                        // Scanning adds the new file to the media store so gallery apps can show
                        // it; the callback only logs the path and URI.
                        MediaScannerConnection.scanFile(activityContext, arrayOf(fileImage.toString()), null) { path, uri ->
                            Log.i("ExternalStorage", "Scanned $path:")
                            Log.i("ExternalStorage", "-> uri=$uri")
                        }
                        countDownload()
                        Toast.makeText(activityContext, "Wallpaper Downloaded", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(activityContext, "Error occurred...", Toast.LENGTH_SHORT).show()
                    }
                }else{
                    Toast.makeText(activityContext, "Already Downloaded...", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(activityContext, "Wallpaper is not loaded...", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Writes the bitmap as JPEG to the shared cache file and sends it through ACTION_SEND with a
     * FileProvider URI, using the same authority rule as setWallpaper.
     */
    internal fun shareWallpaper(){
        if (bitmap != null){
            val cachePath = File(activityContext!!.cacheDir, "temp.jpg")
            try {
                cachePath.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                val stream = FileOutputStream(cachePath)
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
                stream.close()
                val uri = FileProvider.getUriForFile(activityContext!!, activityContext!!.packageName, cachePath)
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/jpeg"
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                // Assigning flags replaces any others with just the read grant the receiving app
                // needs for the URI.
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                try {
                    // Only ActivityNotFoundException is caught here; other failures reach the
                    // outer catch and show the same error toast.
                    startActivity(Intent.createChooser(shareIntent, "Share wallpaper using:"))
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(activityContext, "Error Occurred...", Toast.LENGTH_SHORT).show()
                }
            }catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activityContext, "Error occurred...", Toast.LENGTH_SHORT).show()
            }
        }else{
            Toast.makeText(activityContext, "Wallpaper is not loaded...", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Checks only whether the active network reports connected, not whether the server can be
     * reached; requireContext throws if the fragment is detached.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Integer.parseInt throws NumberFormatException when id is not numeric, for example the text
     * "null" produced from a null field.
     */
    internal fun countClick(){
        CountRetrofitService.getInstance().countClicks(Integer.parseInt(id)).enqueue(countCallback())
    }

    /**
     * Same request pattern as countClick; both use countCallback, which ignores the result whether
     * the call succeeds or fails.
     */
    private fun countDownload(){
        CountRetrofitService.getInstance().countDownloads(Integer.parseInt(id)).enqueue(countCallback())
    }

    // The counter responses are not used
    private fun <T> countCallback(): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {}
        override fun onFailure(call: Call<T>, t: Throwable) {}
    }
}
