/*
 * Shows the user's liked wallpapers in a two-column grid, read from a SQLite likes table, with an
 * optional banner ad. onCreate sets up the toolbar and the adapter over the data list. fetchData
 * then reads every row of the cursor returned by ReadData into WallpaperInfo objects and appends
 * them to data. The list is loaded only once per onCreate; onStart just asks the adapter to redraw
 * the rows it already holds.
 */
package com.welnovan.jiminwallpapers.views

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.ads.MaxAdView
import com.welnovan.jiminwallpapers.R
import com.welnovan.jiminwallpapers.adapters.recycleradapters.LikeWallpapersRecyclerAdapter
import com.welnovan.jiminwallpapers.dao.SqliteLikesDb
import com.welnovan.jiminwallpapers.databinding.ActivityLikedWallpapersBinding
import com.welnovan.jiminwallpapers.models.WallpaperInfo
import com.welnovan.jiminwallpapers.utils.AppUtils

class LikeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLikedWallpapersBinding

    /**
     * Created in onCreate before fetchData, which reads through it.
     */
    private var db: SqliteLikesDb? = null
    private var wallpaperAdapter: LikeWallpapersRecyclerAdapter? = null
    /**
     * Filled once by fetchData, after the adapter has been created.
     */
    private val data = ArrayList<WallpaperInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLikedWallpapersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (AppUtils.isShowAds()) {
            loadAd()
        } else {
            binding.adViewLayout.visibility = View.GONE
        }

        db = SqliteLikesDb(this)

        binding.likeWallpaperAppBar.mainAppBar.setTitleTextColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.color_primary
            )
        )

        setSupportActionBar(binding.likeWallpaperAppBar.mainAppBar)
        val actionBar = supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.back_arrow_activity)
        actionBar?.title = "Favourites"
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

        // Hidden by default. fetchData shows it when the cursor is null or has no rows.
        binding.noItemFound.visibility = View.INVISIBLE

        val gridLayoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        binding.likedWallpapersList.layoutManager = gridLayoutManager
        wallpaperAdapter = LikeWallpapersRecyclerAdapter(this, data)
        binding.likedWallpapersList.adapter = wallpaperAdapter
        fetchData()

    }

    /**
     * Same banner setup as the download screen but with the like_banner_ad unit id. Exceptions are
     * swallowed so the screen still opens.
     */
    private fun loadAd() {
        try {
            val bannerAd = MaxAdView(resources.getString(R.string.like_banner_ad), this)
            val heightPx = resources.getDimensionPixelSize(R.dimen.banner_height)
            bannerAd.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
            bannerAd.setBackgroundColor(Color.TRANSPARENT)

            binding.adView.addView(bannerAd)

            bannerAd.loadAd()
        } catch (_: Exception) {
        }
    }


    override fun onStart() {
        super.onStart()
        // Runs after onCreate and on each return to this screen. It redraws from the current list
        // without querying the database again.
        wallpaperAdapter?.notifyDataSetChanged()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun fetchData() {
        val cursor = db?.ReadData()
        // A null cursor and an empty one both lead to the placeholder.
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                val wallpaper = WallpaperInfo()
                // WallID is read as an int and stored as its decimal string, e.g. 42 becomes "42".
                wallpaper.id = cursor.getInt(cursor.getColumnIndex("WallID")).toString()
                wallpaper.preview_Url = cursor.getString(cursor.getColumnIndex("Preview"))
                wallpaper.large_Url = cursor.getString(cursor.getColumnIndex("Large"))
                data.add(wallpaper)
            }
        } else {
            binding.noItemFound.visibility = View.VISIBLE
            binding.likedWallpapersList.visibility = View.INVISIBLE
        }
        // Closed in both branches, since the row values have already been copied into
        // WallpaperInfo objects.
        cursor?.close()
    }

    /**
     * super.finish runs first, then the fade pair overrides the default exit transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

}
