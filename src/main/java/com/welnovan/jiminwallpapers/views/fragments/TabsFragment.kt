/*
 * Shows one tab's wallpapers as a vertical list of two-wallpaper rows, fetched by tab name through
 * a view model and revealed eight rows at a time. A delivered list flows from
 * viewModel.wallpapersData into wallpapersDataList, and then arrangeRecyclerItems builds
 * totalWallpaperItems and copies the first page into selectedWallpaperItems. The adapter holds
 * that same list and nativeAdsPortrait, so the scroll listener shows more rows by appending to
 * them and notifying. When AppUtils.isShowAds() holds, one native ad is loaded ahead for each page
 * and an interstitial reloads itself on a handler loop. The tab name survives recreation through a
 * nested bundle kept in savedState.
 */
package com.welnovan.jiminwallpapers.views.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.welnovan.jiminwallpapers.R
import com.welnovan.jiminwallpapers.adapters.recycleradapters.TabsWallpaperRecyclerAdapter
import com.welnovan.jiminwallpapers.api.WallpaperRetrofitService
import com.welnovan.jiminwallpapers.databinding.FragmentTabBinding
import com.welnovan.jiminwallpapers.databinding.NativeAdLayoutBinding
import com.welnovan.jiminwallpapers.models.WallpaperInfo
import com.welnovan.jiminwallpapers.models.WallpaperRowInfo
import com.welnovan.jiminwallpapers.repository.WallpaperRepository
import com.welnovan.jiminwallpapers.utils.AppUtils
import com.welnovan.jiminwallpapers.viewmodels.WallpaperViewModel
import com.welnovan.jiminwallpapers.viewmodels.WallpaperViewModelFactory

class TabsFragment() : Fragment() {

    /**
     * Set only by the secondary constructor. A fragment recreated by the system through the
     * no-argument constructor has null here until onCreateView fills it from requireContext().
     */
    private var activityContext: Context? = null
    private lateinit var binding: FragmentTabBinding
    private var retrofitService: WallpaperRetrofitService? = null
    private lateinit var viewModel: WallpaperViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var wallpaperRecyclerAdapter: TabsWallpaperRecyclerAdapter

    /**
     * Replaced by each non-null delivery. The list is used as delivered, so arrangeRecyclerItems
     * writes positions into those same items.
     */
    private var wallpapersDataList: ArrayList<WallpaperInfo> = arrayListOf()
    /**
     * Becomes true once a non-null list arrives. The field outlives the view, so a recreated view
     * skips the initial fetch and relies on the LiveData handing its last value to the new
     * observer. onStart also relies on it to know the lateinit adapter exists.
     */
    private var isFetched: Boolean = false

    /**
     * totalWallpaperItems holds every row. selectedWallpaperItems is the shown prefix, and the
     * adapter reads the same instance, so adding rows and notifying is how more appear.
     */
    private val totalWallpaperItems = ArrayList<WallpaperRowInfo>()
    private val selectedWallpaperItems = ArrayList<WallpaperRowInfo>()
    /**
     * The count of pages of eight rows now shown.
     */
    private var postPageNo: Int = 1
    /**
     * One entry is added per revealed page. An entry is null when no native ad had loaded at that
     * moment.
     */
    private val nativeAdsPortrait = arrayListOf<MaxNativeAdView?>()

    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAdView: MaxNativeAdView? = null
    private var interstitialAd: MaxInterstitialAd? = null

    /** Posts the delayed interstitial loads, so that onDestroyView can drop those still pending. */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Lets the next page retry a native load after a failure, although nativeAdView is still null
     * then.
     */
    private var adFailed: Boolean = false
    private lateinit var nativeAdLayoutBinding: NativeAdLayoutBinding
    /**
     * Comes from the constructor or from savedState. Reading it before either has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tabName: String

    constructor(activityContext: Context, tabName: String) : this() {
        this.activityContext = activityContext
        this.tabName = tabName
    }

    private var savedState: Bundle? = null

    /**
     * The tab name is the only state saved.
     */
    private fun saveState(): Bundle {
        val state = Bundle()
        state.putCharSequence("tabName", tabName)
        return state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept at once, so a save that comes before onCreateView still has the tab name.
        savedState = savedInstanceState?.getBundle("tabNameB")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A view destroyed earlier has its name in savedState. Otherwise a fresh bundle is built
        // from the current tabName.
        outState.putBundle("tabNameB", savedState ?: saveState())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabBinding.inflate(inflater, container, false)

        if (activityContext == null) {
            activityContext = requireContext()
        }

        retrofitService = WallpaperRetrofitService.getInstance(activityContext!!)
        // State kept in onDestroyView wins over the system bundle that onCreate kept. It is
        // cleared after use so onSaveInstanceState saves the current tabName.
        savedState?.let { tabName = "${it.getCharSequence("tabName")}" }
        savedState = null

        val repository = WallpaperRepository(retrofitService!!)
        val factory = WallpaperViewModelFactory(repository)
        // The view model is scoped to the fragment, not the view, so it and its LiveData survive
        // view recreation.
        viewModel = ViewModelProvider(this, factory)[WallpaperViewModel::class.java]

        // The native ad starts at once so it may be ready for the second page. The interstitial
        // waits AppUtils.adDefaultDelay, and the handler can cancel that wait.
        if (AppUtils.isShowAds()) {
            loadNativeAd()
            handler.postDelayed({
                loadInterstitialAd()
            }, AppUtils.adDefaultDelay)
        }

        linearLayoutManager = LinearLayoutManager(context)
        binding.wallpapersList.layoutManager = linearLayoutManager
        viewModel.wallpapersData.observe(viewLifecycleOwner) {
            binding.failedToLoad.visibility = View.GONE
            // Each delivery rebuilds every list and the adapter from scratch, so repeat deliveries
            // do not duplicate rows or ads, and paging starts again at page one.
            totalWallpaperItems.clear()
            selectedWallpaperItems.clear()
            nativeAdsPortrait.clear()
            postPageNo = 1
            isFetched = true

            if (it != null) {
                @Suppress("UNCHECKED_CAST")
                wallpapersDataList = it as ArrayList<WallpaperInfo>

                // A new adapter is built on each delivery, so the lists it shares are the ones
                // just cleared and refilled.
                wallpaperRecyclerAdapter = TabsWallpaperRecyclerAdapter(
                    requireContext(),
                    wallpapersDataList,
                    selectedWallpaperItems,
                    nativeAdsPortrait
                )
                binding.wallpapersList.adapter = wallpaperRecyclerAdapter

                arrangeRecyclerItems()

            } else {
                // A null list shows the failure view with its reload button instead of an empty
                // list.
                isFetched = false
                binding.progressBarLayout.visibility = View.GONE
                binding.failedToLoad.visibility = View.VISIBLE

            }

        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // Once a list has arrived, later errors leave it on screen and show no toast.
            if (!isFetched) {
                isFetched = false
                binding.progressBarLayout.visibility = View.GONE
                binding.failedToLoad.visibility = View.VISIBLE
                Toast.makeText(
                    activityContext!!, "Check your internet connection.", Toast.LENGTH_SHORT
                ).show()
            }
        }

        // This runs only when no list has been received yet.
        if (!isFetched) viewModel.getWallpapers(tabName)

        // The request is repeated with the same tab name, and the spinner stays until either
        // observer hides it.
        binding.reloadBtn.setOnClickListener {
            binding.failedToLoad.visibility = View.GONE
            binding.progressBarLayout.visibility = View.VISIBLE
            viewModel.getWallpapers(tabName)
        }

        binding.wallpapersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Paging runs only after scrolling settles at the bottom edge.
                if (!recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (totalWallpaperItems.size > selectedWallpaperItems.size) {
                            postPageNo += 1
                            // Example with 20 rows: page 2 has 16 <= 20 and adds rows 8 to 15.
                            // Page 3 has 24 > 20, so the else branch adds rows 16 to 19, and then
                            // 20 equals 20 stops further paging.
                            if ((postPageNo * 8) <= totalWallpaperItems.size) {
                                for (i in (postPageNo - 1) * 8 until postPageNo * 8) selectedWallpaperItems.add(
                                    totalWallpaperItems[i]
                                )
                                // The current ad, possibly null, pairs with this page. A new load
                                // starts below.
                                nativeAdsPortrait.add(nativeAdView)
                                wallpaperRecyclerAdapter.notifyDataSetChanged()

                                if (AppUtils.isShowAds()) {
                                    // A reload happens only after the loaded ad has been used or a
                                    // load has failed. A load still pending is not doubled.
                                    if (nativeAdView != null || adFailed) {
                                        adFailed = false
                                        nativeAdView = null
                                        loadNativeAd()
                                    }
                                    if (interstitialAd != null) {
                                        // The interstitial is shown only on full pages, and only
                                        // when loaded and AppUtils.isAdDisplayReached allows it.
                                        if (interstitialAd!!.isReady && AppUtils.isAdDisplayReached(
                                                activityContext!!
                                            )
                                        ) {
                                            interstitialAd!!.showAd()
                                        }
                                    }
                                }

                            } else {
                                // This is the shorter last page. It gets an ad slot but starts no
                                // native reload and shows no interstitial.
                                if ((postPageNo - 1) * 8 < totalWallpaperItems.size) {
                                    for (i in (postPageNo - 1) * 8 until totalWallpaperItems.size) selectedWallpaperItems.add(
                                        totalWallpaperItems[i]
                                    )
                                    nativeAdsPortrait.add(nativeAdView)
                                    wallpaperRecyclerAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }

            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView will read this back when a view is created again.
        savedState = saveState()
        // onCreateView queues the interstitial load again when the view is recreated.
        handler.removeCallbacksAndMessages(null)
        // Together with the handler clearing, this ends the reload loop until the next
        // onCreateView.
        interstitialAd?.destroy()
        interstitialAd = null
    }

    private fun loadInterstitialAd() {
        // Needs the context to be an Activity, which holds for requireContext() and for an
        // Activity passed to the constructor. The ad it replaces is released first.
        interstitialAd?.destroy()
        interstitialAd =
            MaxInterstitialAd(activityContext!!.resources.getString(R.string.download_interstitial_ad), activityContext!! as Activity)
        // Load failure, display failure and hiding each schedule a new load on the handler after
        // AppUtils.adDefaultDelay, so the interstitial keeps reloading while the view exists.
        interstitialAd!!.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {}

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                handler.postDelayed({ loadInterstitialAd() }, AppUtils.adDefaultDelay)
            }

            override fun onAdClicked(ad: MaxAd) {

            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {
                // AppUtils.setAdDelay receives the context before the next load is queued.
                AppUtils.setAdDelay(activityContext!!)
                handler.postDelayed({ loadInterstitialAd() }, AppUtils.adDefaultDelay)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                handler.postDelayed({ loadInterstitialAd() }, AppUtils.adDefaultDelay)
            }

        })

        // Loading runs without waiting, and onAdLoaded does nothing, so readiness is checked later
        // through isReady.
        interstitialAd!!.loadAd()
    }

    /**
     * Each call inflates a fresh layout and replaces nativeAdLayoutBinding, so each native ad gets
     * its own view.
     */
    private fun createNativeAdView(): MaxNativeAdView {
        nativeAdLayoutBinding = NativeAdLayoutBinding.inflate(layoutInflater)

        // The builder maps the view ids of the inflated layout to ad fields.
        val binder: MaxNativeAdViewBinder =
            MaxNativeAdViewBinder.Builder(nativeAdLayoutBinding.root).apply {
                setTitleTextViewId(nativeAdLayoutBinding.nativeAdTitle.id)
                setBodyTextViewId(nativeAdLayoutBinding.nativeAdText.id)
                setAdvertiserTextViewId(nativeAdLayoutBinding.nativeSponsoredTextView.id)
                setIconImageViewId(nativeAdLayoutBinding.nativeAdIconImage.id)
                setMediaContentViewGroupId(nativeAdLayoutBinding.nativeAdMainImage.id)
                setOptionsContentViewGroupId(nativeAdLayoutBinding.nativeAdPrivacyInformationIconImage.id)
                setCallToActionButtonId(nativeAdLayoutBinding.adCallToAction.id)
            }.build()

        // The cast to Activity needs the fragment to be attached to an Activity.
        return MaxNativeAdView(binder, context as Activity)
    }

    private fun loadNativeAd() {
        // A new loader replaces the previous reference on every call.
        nativeAdLoader = MaxNativeAdLoader(resources.getString(R.string.main_native_ad), activityContext!!)
        nativeAdLoader!!.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // The view is only stored here. It reaches the list when the next page is
                // revealed.
                this@TabsFragment.nativeAdView = nativeAdView
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // The failed load is noted so the next full page starts a retry.
                adFailed = true
            }

            override fun onNativeAdClicked(ad: MaxAd) {

            }
        })
        nativeAdLoader!!.loadAd(createNativeAdView())
    }

    override fun onStart() {
        super.onStart()

        // The list is redrawn on each start once data exists.
        if (isFetched) wallpaperRecyclerAdapter.notifyDataSetChanged()
    }

    // Groups the wallpapers into rows of two and shows the first page of rows.
    private fun arrangeRecyclerItems() {
        val totalItems = wallpapersDataList.size
        var i = 0
        // Example with 5 wallpapers: the rows are (0,1), (2,3) and (4, nothing), and the positions
        // are "0" to "4".
        while (i < totalItems) {
            val rowItem = WallpaperRowInfo()
            for (j in i until i + 2) {
                if (j < totalItems) {
                    if (j == i) {
                        val item = wallpapersDataList[j]
                        // The position is the item's index in the flat list, stored as a string.
                        item.position = j.toString()
                        rowItem.wallpaper1 = item
                    } else if (j == i + 1) {
                        val item = wallpapersDataList[j]
                        item.position = j.toString()
                        rowItem.wallpaper2 = item
                    }
                }
            }
            totalWallpaperItems.add(rowItem)
            i += 2
        }

        // The first page is up to eight rows. An empty list adds none but still hides the spinner.
        for (i in 0 until minOf(8, totalWallpaperItems.size)) {
            selectedWallpaperItems.add(totalWallpaperItems[i])
        }

        wallpaperRecyclerAdapter.notifyDataSetChanged()
        binding.progressBarLayout.visibility = View.GONE
    }

}
