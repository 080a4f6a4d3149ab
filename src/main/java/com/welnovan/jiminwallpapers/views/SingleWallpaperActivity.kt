/*
 * Shows a swipeable full-screen pager of WallpaperInfo items, with a banner ad, interstitial ads
 * and a swipe hint that plays only until it has finished once. onCreate first restores the list
 * and start page, either from the "bundleWall" bundle saved on recreation or from the launching
 * intent. When AppUtils.isShowAds() is true, it loads the banner and then either schedules an
 * interstitial load or shows an interstitial that is already ready. The hint animation runs left
 * and right in turn and stores a SharedPreferences flag when it stops, so it does not play again.
 * A page-change callback checks for an interstitial each time the user moves to a page other than
 * the starting one.
 */
package com.welnovan.jiminwallpapers.views

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.welnovan.jiminwallpapers.R
import com.welnovan.jiminwallpapers.adapters.viewpageradapters.SingleWallpaperViewPagerAdapter
import com.welnovan.jiminwallpapers.databinding.ActivitySingleWallpaperViewerBinding
import com.welnovan.jiminwallpapers.models.WallpaperInfo
import com.welnovan.jiminwallpapers.services.ViewerActivityInterstitialAd
import com.welnovan.jiminwallpapers.utils.AppUtils

class SingleWallpaperActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySingleWallpaperViewerBinding

    private lateinit var data: ArrayList<WallpaperInfo>
    private var index = 0

    // Ads
    private var interstitialAd: MaxInterstitialAd? = null

    private lateinit var singleWallpaperViewPagerAdapter: SingleWallpaperViewPagerAdapter

    /**
     * Counts finished left-moving passes of the swipe hint.
     */
    private var swipeCount = 0

    /**
     * Holds the bundle read from a recreated instance; onCreate clears it once used, so a later
     * save normally rebuilds the bundle from data and index through saveState.
     */
    private var savedState: Bundle? = null
    private fun saveState(): Bundle {
        return Bundle().apply {
            putSerializable("data", data)
            putInt("position", index)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Data and position are nested under one key so onCreate can read them back with a single
        // getBundle call.
        outState.putBundle("bundleWall", savedState ?: saveState())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleWallpaperViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the saved bundle takes priority over the intent. On first launch the list
        // comes from the intent's "bundle" extra, while the position is a separate top-level
        // extra.
        if (savedInstanceState != null && savedState == null) {
            savedState = savedInstanceState.getBundle("bundleWall")
        } else{
            val bundle = intent.getBundleExtra("bundle")
            data = bundle?.getSerializable("data") as ArrayList<WallpaperInfo>
            index = intent.getIntExtra("position", 0)
        }

        savedState?.let {
            data = it.getSerializable("data") as ArrayList<WallpaperInfo>
            index = it.getInt("position", 0)
        }

        // Cleared so the next onSaveInstanceState builds a new bundle from the current fields
        // instead of passing the old one on.
        savedState = null

        if (AppUtils.isShowAds()) {
            loadAd()

            // When checkInstance returns true, the interstitial load waits for
            // AppUtils.adDefaultDelay on the main looper. Otherwise the ad held by the existing
            // instance is shown at once, but only if it is ready and isAdDisplayReached allows it.
            if (ViewerActivityInterstitialAd.checkInstance()) {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        ViewerActivityInterstitialAd.getInstance(this)
                            .loadInterstitialAd()
                    },
                    AppUtils.adDefaultDelay
                )
            } else {
                interstitialAd = ViewerActivityInterstitialAd.getInstance(this).interstitialAd
                interstitialAd?.let {

                    if (it.isReady) {
                        if (AppUtils.isAdDisplayReached(this)) {
                            interstitialAd?.showAd()
                        }
                    }
                }
            }

        }


        val sharedPreferences: SharedPreferences =
            getSharedPreferences("Simple Wallpaper", MODE_PRIVATE)
        // The hint plays only while the stored value is "New", which is also the default when
        // nothing is stored yet. Once the value becomes "Old", this branch is skipped.
        if (sharedPreferences.getString(
                "Swipe Animation",
                "New"
            ) == "New"
        ) {
            binding.swipeLayout.visibility = View.VISIBLE

            val animationLeft = AnimationUtils.loadAnimation(this, R.anim.move_to_left)
            val animationRight = AnimationUtils.loadAnimation(this, R.anim.move_to_right)
            binding.swipeButton.startAnimation(animationLeft)
            animationLeft.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // Trace: left ends (1), right, left ends (2), right, left ends (3), hint
                    // hidden. So the button moves left three times and right twice.
                    swipeCount++
                    // Hide the swipe hint for good after it has played three times
                    if (swipeCount == 3) {
                        binding.swipeLayout.visibility = View.GONE
                        val editor = getSharedPreferences(
                            "Simple Wallpaper",
                            MODE_PRIVATE
                        ).edit()
                        editor.putString("Swipe Animation", "Old")
                        editor.apply()
                    } else {
                        binding.swipeButton.startAnimation(animationRight)
                    }
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
            animationRight.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.swipeButton.startAnimation(animationLeft)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

        singleWallpaperViewPagerAdapter = SingleWallpaperViewPagerAdapter(this, this, data)

        binding.viewPager.adapter = singleWallpaperViewPagerAdapter
        binding.viewPager.currentItem = index

        if (AppUtils.isShowAds()) {
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val currentItem = binding.viewPager.currentItem

                    // If the first callback reports the starting page, index becomes -1. After
                    // that, every selection differs from it and goes through the ad check.
                    if (currentItem != index) {
                        interstitialAd = ViewerActivityInterstitialAd.getInstance(this@SingleWallpaperActivity).interstitialAd
                        interstitialAd?.let { ad ->
                            if (ad.isReady) {
                                if (AppUtils.isAdDisplayReached(this@SingleWallpaperActivity)) {
                                    interstitialAd?.showAd()
                                }
                            }
                        }
                    } else {
                        index = -1
                    }
                }
            })
        }
    }

    /**
     * Adds a full-width banner with a height of banner_height to binding.adView, using the ad unit
     * id from string resources. Any exception during setup or loading is swallowed, so the viewer
     * still opens without a banner.
     */
    private fun loadAd() {
        try {
            val adView = MaxAdView(
                resources.getString(R.string.download_banner_ad),
                this
            )
            val heightPx = resources.getDimensionPixelSize(R.dimen.banner_height)
            val adParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
            adView.layoutParams = adParams
            adView.setBackgroundColor(Color.TRANSPARENT)
            binding.adView.addView(adView)
            adView.loadAd()
        } catch (ignored: Exception) { }
    }

    override fun finish() {
        super.finish()
        // Uses the platform's fade animations, unlike the custom fade resources used by the
        // download viewer.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

}
