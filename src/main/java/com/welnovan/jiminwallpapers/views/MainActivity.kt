/*
 * Runs the home screen: a side drawer, a three-tab pager with custom tab views, a shortcut to
 * liked wallpapers, a banner ad and an interstitial ad. onCreate inflates the binding and wires
 * the views in initializeFields. When AppUtils.isShowAds() allows, it then loads the banner and
 * schedules the first interstitial load on the main-thread handler. Drawer picks for Liked,
 * Downloads and auto wallpaper store their id in navigationId, then either show a ready
 * interstitial or navigate at once. When an ad is shown, navigation happens later in its hidden or
 * display-failed callback, which reads navigationId again; those callbacks and a failed load each
 * schedule a fresh load, and onDestroy clears pending posts and destroys both ads.
 */
package com.welnovan.jiminwallpapers.views

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.welnovan.jiminwallpapers.R
import com.welnovan.jiminwallpapers.adapters.viewpageradapters.MainTabsViewPagerAdapter
import com.welnovan.jiminwallpapers.databinding.ActivityMainBinding
import com.welnovan.jiminwallpapers.utils.AppUtils
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Id of the last drawer item picked. loadNextActivity reads it, possibly only after an
     * interstitial closes, so it must be set before showAd is called. The default 0 matches no
     * branch there.
     */
    private var navigationId = 0
    /**
     * Inactive tab icons, indexed by tab position. This array, navLabels and navIconsActive each
     * hold three entries in the same order, so the adapter must yield at most three tabs or the
     * lookups in initializeFields and in the tab listener go out of range.
     */
    private val navIcons =
        intArrayOf(
            R.drawable.recent_inactive_icon,
            R.drawable.popular_inactive_icon,
            R.drawable.random_inactive_icon,
        )
    private val navLabels = intArrayOf(R.string.recent, R.string.popular, R.string.random)
    /**
     * Selected-state icons, swapped in by tab position when a tab becomes selected.
     */
    private val navIconsActive =
        intArrayOf(
            R.drawable.recent_ative_icon,
            R.drawable.populat_active_icon,
            R.drawable.random_active_icon,
        )
    private lateinit var binding: ActivityMainBinding
    private lateinit var mainTabsViewPagerAdapter: MainTabsViewPagerAdapter

    /**
     * Stays null until the first delayed load runs or when ads are off; onNavigationItemSelected
     * treats null as no ad and navigates straight away.
     */
    private var interstitialAd: MaxInterstitialAd? = null

    /** Posts the delayed interstitial loads, so that onDestroy can drop those still pending. */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeFields()

        if (AppUtils.isShowAds()) {
            loadAd()
            // The first interstitial load waits AppUtils.adDefaultDelay. Posting through handler
            // lets onDestroy cancel it if the activity closes first.
            handler.postDelayed({
                loadInterstitialAd()
            }, AppUtils.adDefaultDelay)
        } else {
            // With ads off, the banner area is removed from layout and neither ad is created, so
            // interstitialAd stays null.
            binding.mainLayout.adViewLayout.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Ads may be off here even if they were on at creation, and the banner area is then
        // hidden. Nothing here shows it again if ads come back on.
        if(!AppUtils.isShowAds()){
            if (binding.mainLayout.adViewLayout.visibility == View.VISIBLE){
                binding.mainLayout.adViewLayout.visibility = View.GONE
            }
        }
    }

    private fun initializeFields() {

        setSupportActionBar(binding.mainLayout.appBar.mainAppBar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // The toggle ties the drawer to the toolbar's home button. addDrawerListener makes its
        // icon follow the drawer as it slides, and syncState draws it for the drawer's current
        // state.
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.mainLayout.appBar.mainAppBar,
            R.string.drawer_open,
            R.string.drawer_close,
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.drawerArrowDrawable.color = ContextCompat.getColor(applicationContext, R.color.color_primary)
        toggle.syncState()
        // A null tint keeps the menu icons in their own drawable colors.
        binding.navView.itemIconTintList = null
        binding.navView.setNavigationItemSelectedListener(this)

        binding.mainLayout.likeMainBtn.setOnClickListener {
            val intent = Intent(this, LikeActivity::class.java)
            startActivity(intent)
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        mainTabsViewPagerAdapter = MainTabsViewPagerAdapter(this, this)
        binding.mainLayout.mainTabsViewPager.adapter = mainTabsViewPagerAdapter
        // The mediator's callback sets nothing on each tab, but attach() still builds one tab per
        // adapter page, so the loop below must run after it to see the right tabCount.
        TabLayoutMediator(
            binding.mainLayout.mainTabs,
            binding.mainLayout.mainTabsViewPager,
        ) { _, _ -> }.attach()

        // Tab 0 starts selected, so it gets the active icon and primary color here, because the
        // listener only fires on later changes. Other tabs get the inactive icon and keep the
        // layout's text color until they are first unselected, when they turn to the accent color.
        for (i in 0 until binding.mainLayout.mainTabs.tabCount) {
            val tabView =
                LayoutInflater.from(this).inflate(R.layout.nav_tab, null) as LinearLayout
            val navLabel: TextView = tabView.findViewById(R.id.nav_label)
            val navIcon: ImageView = tabView.findViewById(R.id.nav_icon)

            navLabel.text = resources.getString(navLabels[i])
            if (i == 0) {
                navLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_primary))
                navIcon.setImageResource(navIconsActive[i])
            } else {
                navIcon.setImageResource(navIcons[i])
            }
            binding.mainLayout.mainTabs.getTabAt(i)?.customView = tabView
        }

        binding.mainLayout.mainTabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabView = tab.customView
                // Every tab was given a custom view in the loop above, which this non-null
                // assertion relies on.
                val navLabel = tabView!!.findViewById<TextView>(R.id.nav_label)
                val navIcon = tabView.findViewById<ImageView>(R.id.nav_icon)
                navLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.color_primary,
                    ),
                )
                navIcon.setImageResource(navIconsActive[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = tab.customView
                val navLabel = tabView!!.findViewById<TextView>(R.id.nav_label)
                val navIcon = tabView.findViewById<ImageView>(R.id.nav_icon)
                navLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.color_accent,
                    ),
                )
                navIcon.setImageResource(navIcons[tab.position])
            }

            // Reselecting a tab leaves its styling unchanged.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Builds the banner in code: full width, banner_height pixels tall, transparent, and added as
     * a child of the adView container. onDestroy finds it as that container's first child in order
     * to destroy it.
     */
    private fun loadAd() {
        try {
            var adView = MaxAdView(resources.getString(R.string.main_banner_ad), this)
            val height = resources.getDimensionPixelSize(R.dimen.banner_height)
            adView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            adView.setBackgroundColor(Color.TRANSPARENT)
            binding.mainLayout.adView.addView(adView)
            adView.loadAd()
        } catch (e: Exception) {
            // Any exception while creating or loading the banner hides the whole ad area rather
            // than leaving an empty strip.
            binding.mainLayout.adViewLayout.visibility = View.GONE
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        navigationId = item.itemId
        when (item.itemId) {
            // The interstitial is shown only when ads are on, an instance exists, it is ready and
            // AppUtils.isAdDisplayReached(this) is true. Every other case calls loadNextActivity
            // at once. For example, if ads are on but the load has not finished (isReady false),
            // the screen opens immediately. When the ad is shown, navigation waits for onAdHidden
            // or onAdDisplayFailed.
            R.id.Liked -> if (AppUtils.isShowAds()) if (interstitialAd != null) if (interstitialAd!!.isReady && AppUtils.isAdDisplayReached(this)) interstitialAd!!.showAd() else loadNextActivity() else loadNextActivity() else loadNextActivity()
            R.id.Downloads -> if (AppUtils.isShowAds()) if (interstitialAd != null) if (interstitialAd!!.isReady && AppUtils.isAdDisplayReached(this)) interstitialAd!!.showAd() else loadNextActivity() else loadNextActivity() else loadNextActivity()
            R.id.auto_wallpaper -> if (AppUtils.isShowAds()) if (interstitialAd != null) if (interstitialAd!!.isReady && AppUtils.isAdDisplayReached(this)) interstitialAd!!.showAd() else loadNextActivity() else loadNextActivity() else loadNextActivity()

            // The remaining items act at once and never involve the interstitial.
            R.id.privacy_policy -> privacyPolicy()

            R.id.Rate_us -> rateUs()

            R.id.Share -> shareUs()

            R.id.More -> moreApps()

            R.id.Exit -> exit()
        }
        // The drawer closes for every item, including Exit, whose dialog stays on top. Returning
        // true marks the item as handled.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    private fun loadNextActivity() {
        // Only three ids start an activity. Any other navigationId, such as privacy_policy or 0,
        // makes this do nothing.
        when (navigationId) {
            R.id.Liked -> {
                val intent = Intent(this@MainActivity, LikeActivity::class.java)
                startActivity(intent)
                this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            R.id.Downloads -> {
                val intent = Intent(this@MainActivity, DownloadActivity::class.java)
                startActivity(intent)
                this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            R.id.auto_wallpaper -> {
                val intent = Intent(this@MainActivity, AutoWallpaperActivity::class.java)
                startActivity(intent)
                this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }

    private fun loadInterstitialAd() {
        // Each call builds a new instance and replaces the field, so the isReady check in
        // onNavigationItemSelected refers to the latest load.
        interstitialAd = MaxInterstitialAd(resources.getString(R.string.main_interstitial_ad), this)
        val adListener: MaxAdListener =
            object : MaxAdListener {
                override fun onAdLoaded(maxAd: MaxAd) {
                }

                override fun onAdDisplayed(maxAd: MaxAd) {
                }

                override fun onAdClicked(maxAd: MaxAd) {
                }

                override fun onAdHidden(maxAd: MaxAd) {
                    // After the user closes the ad, AppUtils.setAdDelay runs first, then the
                    // picked screen opens, then a fresh load is queued after the default delay.
                    AppUtils.setAdDelay(this@MainActivity)
                    loadNextActivity()

                    handler.postDelayed({
                        loadInterstitialAd()
                    }, AppUtils.adDefaultDelay)
                }

                // Each failed load schedules another attempt 10 s later, so retries repeat until a
                // load succeeds or the screen is destroyed.
                override fun onAdLoadFailed(
                    s: String,
                    maxError: MaxError,
                ) {
                    handler.postDelayed({
                        loadInterstitialAd()
                    }, AppUtils.adDefaultDelay)
                }

                override fun onAdDisplayFailed(
                    maxAd: MaxAd,
                    maxError: MaxError,
                ) {
                    // If the ad cannot be shown, the user still reaches the chosen screen.
                    // AppUtils.setAdDelay is not called on this path.
                    loadNextActivity()

                    handler.postDelayed({
                        loadInterstitialAd()
                    }, AppUtils.adDefaultDelay)
                }
            }

        // The listener is attached before loadAd, so it receives the load result.
        interstitialAd!!.setListener(adListener)
        interstitialAd!!.loadAd()
    }

    private fun privacyPolicy() {
        val intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://app-publisher.example/BTSWallpapers/JiminPrivacyPolicy"),
            )
        try {
            // If no app can view the link, a toast is shown instead of letting the exception
            // escape.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Unable to open link", Toast.LENGTH_SHORT).show()
        }
    }

    private fun rateUs() {
        // Tries the store app's own scheme first. If no activity handles it, the same package id
        // is opened as a web store page.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.packageName),
                ),
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName),
                ),
            )
        }
    }

    private fun shareUs() {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        // The text embeds this app's package name, so the shared link points to its own store
        // listing.
        share.putExtra(Intent.EXTRA_TEXT, "Hey check out this app at: http://play.google.com/store/apps/details?id=$packageName")
        try {
            startActivity(Intent.createChooser(share, "Share Using"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Unable to share wallpaper app.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun moreApps() {
        // Uses the same fallback as rateUs: store app search first, then the web store search.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=apppublisher&c=apps"),
                ),
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/search?q=apppublisher&c=apps"),
                ),
            )
        }
    }

    private fun exit() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure you want to Exit?")
        // The button roles are the reverse of their labels. Positive "No" cancels the dialog, and
        // negative "Yes" finishes the activity.
        builder.setPositiveButton(
            "No"
        ) { di, _ -> di.cancel() }
            .setNegativeButton(
                "Yes"
            ) { _, _ -> finish() }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending post, so no delayed load creates an ad after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        interstitialAd?.destroy()
        (binding.mainLayout.adView.getChildAt(0) as? MaxAdView)?.destroy()
    }

    override fun onBackPressed() {
        // Back always asks for confirmation through exit(), even when the drawer is open.
        exit()
    }
}
