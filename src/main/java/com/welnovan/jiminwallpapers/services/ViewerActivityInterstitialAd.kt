/*
 * Keeps one shared MAX interstitial ad and reloads it in a loop. getInstance creates the instance
 * or reuses it and rebinds its context. loadInterstitialAd builds a new ad for the unit id in the
 * download_interstitial_ad string resource and starts loading it. Whenever the ad is hidden or
 * fails to load or show, the listener posts another load to the main thread after
 * AppUtils.adDefaultDelay.
 */
package com.welnovan.jiminwallpapers.services

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.welnovan.jiminwallpapers.R
import com.welnovan.jiminwallpapers.utils.AppUtils

public class ViewerActivityInterstitialAd {

    private var activityContext: Context
    /**
     * Replaced by a new ad object on every load.
     */
    var interstitialAd: MaxInterstitialAd?=null

    companion object {
        private var instance: ViewerActivityInterstitialAd? = null
        /**
         * Every call returns the same instance, which from then on uses the caller's context, so
         * reloads use the screen that asked last rather than the first one.
         */
        fun getInstance(activityContext: Context): ViewerActivityInterstitialAd {
            instance = if (instance == null) {
                ViewerActivityInterstitialAd(activityContext)
            } else
                instance
            instance!!.activityContext = activityContext
            return instance!!
        }

        /**
         * Returns true only while no instance has been created.
         */
        fun checkInstance(): Boolean {
            return instance == null
        }
    }

    constructor(activityContext: Context) {
        this.activityContext = activityContext
    }

    fun loadInterstitialAd(){
        try {
            // The context must be an Activity for this cast to succeed.
            interstitialAd = MaxInterstitialAd(activityContext.resources.getString(R.string.download_interstitial_ad), activityContext as Activity)
            interstitialAd!!.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {

                }

                override fun onAdDisplayed(ad: MaxAd) {

                }

                override fun onAdClicked(ad: MaxAd) {

                }

                override fun onAdHidden(ad: MaxAd) {
                    // AppUtils.setAdDelay gets the current context before the next load is
                    // scheduled.
                    AppUtils.setAdDelay(activityContext)
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadInterstitialAd()
                    }, AppUtils.adDefaultDelay)
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadInterstitialAd()
                    }, AppUtils.adDefaultDelay)
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadInterstitialAd()
                    }, AppUtils.adDefaultDelay)
                }
            })
            // The outcome arrives later through the listener set above.
            interstitialAd!!.loadAd()
        }
        catch (ex:Exception){
            loadInterstitialAd()
        }
    }

}
