/*
 * Shows downloaded wallpapers in a swipeable pager that opens on a chosen page. onCreate reads a
 * list of strings from the "data" extra and a start page from the "position" extra (0 if absent),
 * hands the list to the pager adapter, and then jumps to that page. finish plays a fade when the
 * screen closes.
 */
package com.welnovan.jiminwallpapers.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welnovan.jiminwallpapers.R
import com.welnovan.jiminwallpapers.adapters.viewpageradapters.DownloadWallpaperViewPagerAdapter
import com.welnovan.jiminwallpapers.databinding.ActivityViewDownloadWallpaperBinding

class SingleDownloadWallpaperActivity : AppCompatActivity() {

    private lateinit var binding: ActivityViewDownloadWallpaperBinding

    private lateinit var data: ArrayList<String>
    private var index = 0

    private lateinit var downloadWallpaperViewPagerAdapter: DownloadWallpaperViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewDownloadWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        data = intent.getSerializableExtra("data") as ArrayList<String>
        index = intent.getIntExtra("position", 0)

        downloadWallpaperViewPagerAdapter = DownloadWallpaperViewPagerAdapter(this, this, data)

        binding.viewPager.adapter = downloadWallpaperViewPagerAdapter
        // Set after the adapter is attached, so the pager already has pages to move to.
        binding.viewPager.currentItem = index
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity)
    }

}
