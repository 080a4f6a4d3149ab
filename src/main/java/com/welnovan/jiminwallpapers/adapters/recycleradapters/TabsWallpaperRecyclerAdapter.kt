/*
 * Fills a RecyclerView grid in which every ninth position is a native ad slot and every other
 * position is a row of up to two wallpaper previews. getItemViewType picks the kind for each
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder maps the adapter
 * position back to an index in nativeAds or in items. Post rows load their previews with Glide and
 * show a spinner until the load ends. Tapping a preview opens SingleWallpaperActivity with the
 * whole wallpaper list. The like icons read and change the likes table through SqliteLikesDb.
 */
package com.welnovan.jiminwallpapers.adapters.recycleradapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.welnovan.jiminwallpapers.R
import com.welnovan.jiminwallpapers.dao.SqliteLikesDb
import com.welnovan.jiminwallpapers.models.WallpaperInfo
import com.welnovan.jiminwallpapers.models.WallpaperRowInfo
import com.welnovan.jiminwallpapers.views.SingleWallpaperActivity

/**
 * Only the secondary constructor sets the lateinit fields; an instance made with the empty primary
 * constructor throws UninitializedPropertyAccessException as soon as it is counted or bound.
 */
class TabsWallpaperRecyclerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Flat list of every wallpaper; it is handed whole to the detail screen on each tap and is not
     * used to fill the grid cells.
     */
    private lateinit var data: ArrayList<WallpaperInfo>
    /**
     * Grid rows, each with up to two wallpapers, indexed by the adapter position minus the ad
     * slots before it.
     */
    private lateinit var items: ArrayList<WallpaperRowInfo>
    /**
     * One entry per ad slot after the first; a null entry leaves its slot empty.
     */
    private lateinit var nativeAds: ArrayList<MaxNativeAdView?>

    private lateinit var activityContext: Context
    private lateinit var activityClass: Activity
    private lateinit var sqliteLikesDb: SqliteLikesDb

    /**
     * Rebuilt on every wallpaper tap, so it only ever holds the latest launch.
     */
    private var intent: Intent? = null

    /**
     * Fade-in length in milliseconds for each bound post row.
     */
    private val fadeDuration: Int = 1000

    /**
     * Every position divisible by this is an ad slot: 0, 9, 18 and so on.
     */
    private val adDisplayFrequency = 9
    private val adType = 1
    private val postType = 0

    constructor(activityContext: Context, data: ArrayList<WallpaperInfo>, items:ArrayList<WallpaperRowInfo>, nativeAds:ArrayList<MaxNativeAdView?>): this(){
        this.data = data
        this.items = items
        this.nativeAds = nativeAds
        this.activityContext = activityContext
        // The context must be an Activity or this cast throws ClassCastException; the Activity is
        // needed for overridePendingTransition after each tap.
        activityClass = activityContext as Activity
        sqliteLikesDb = SqliteLikesDb(activityContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        if (viewType == adType) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.banner_ad_layout, parent, false)
            return AdHolder(view)
        } else {
            // API 22 (LOLLIPOP_MR1) and newer get the rounded card layout, and older versions get
            // the rectangular one.
            view = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.category_items_portrait_round, parent, false)
            } else {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.category_items_portrait_rectangle, parent, false)
            }
            return PostHolder(view)
        }
    }

    /**
     * For example, position 18 gives 18 % 9 == 0 and adType, while position 19 gives postType.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position % adDisplayFrequency == 0) adType else postType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == adType) {
            val adViewHolder = holder as AdHolder
            // The holder may be recycled from another ad slot, so old content is cleared and the
            // slot stays hidden until a non-null ad is attached.
            adViewHolder.adLayout.removeAllViews()
            adViewHolder.adLayout.visibility = View.GONE
            // The slot at position 0 never shows an ad and is kept as a hidden item.
            if (position == 0) {
                adViewHolder.adLayout.visibility = View.GONE
            } else {
                // The ad index is the slot number minus one: position 9 maps to nativeAds[0] and
                // 18 to nativeAds[1]. Slots past the end of the list stay hidden.
                if (position / adDisplayFrequency - 1 >= nativeAds.size) {
                    adViewHolder.adLayout.visibility = View.GONE
                    return
                }
                val adView =
                    nativeAds[position / adDisplayFrequency - 1]
                // A null entry leaves the layout hidden from the reset above.
                if (adView !== null) {
                    adViewHolder.adLayout.visibility = View.VISIBLE
                    // The ad view may still sit in another holder that showed this slot before.
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    adViewHolder.adLayout.addView(adView)
                }
            }
        } else {
            val postViewHolder = holder as PostHolder

            // A new alpha fade runs on every bind, including when a row scrolled back into view is
            // rebound.
            setFadeAnimation(postViewHolder.itemView)

            // row index without the ad slots placed before this position
            val rowIndex = position - (position / adDisplayFrequency) - 1
            // The slot at 0, plus one slot per multiple of 9 up to here, is subtracted: position 1
            // gives row 0, position 8 gives row 7, and position 10 gives 10 - 1 - 1 = row 8.
            val item = items[rowIndex]
            // Both cards start hidden because a reused holder may come from a full row; a row with
            // one null wallpaper then shows only the other card.
            postViewHolder.cardView1.visibility = View.GONE
            postViewHolder.cardView2.visibility = View.GONE

            if (item.wallpaper1 != null) {
                postViewHolder.cardView1.visibility = View.VISIBLE
                postViewHolder.spinner1.visibility = View.VISIBLE
                // Each request gets a timeout of 300000 ms, that is five minutes.
                Glide.with(activityContext)
                    .setDefaultRequestOptions(RequestOptions().timeout(300000))
                    .asBitmap()
                    .centerCrop()
                    .load(item.wallpaper1?.preview_Url)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            postViewHolder.spinner1.visibility = View.GONE
                            // Returning false leaves failure handling to Glide; only the spinner
                            // is hidden here.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            postViewHolder.spinner1.visibility = View.GONE
                            // Returning false lets Glide go on to set the bitmap into the
                            // ImageView itself.
                            return false
                        }
                    })
                    .into(postViewHolder.wallpaper1)

                postViewHolder.wallpaper1.setOnClickListener {
                    // Each tap serializes the full data list into a bundle and passes this
                    // wallpaper's own position field, converted to Int, as "position".
                    this.intent = Intent(activityContext, SingleWallpaperActivity::class.java)
                    val bundle: Bundle = Bundle()
                    bundle.putSerializable("data", data)
                    intent!!.putExtra("bundle",bundle)
                    intent!!.putExtra("position", item.wallpaper1?.position?.toInt())
                    activityContext.startActivity(intent)
                    // Replaces the default activity transition with the fade animations, so it
                    // must come right after startActivity.
                    activityClass.overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
                }

                // This is reset first because the holder may be recycled; any row for this id in
                // the likes table marks the icon as liked.
                postViewHolder.likeWallpaper1.isSelected = false
                var likeCursor: Cursor = sqliteLikesDb.ReadSingleData(item.wallpaper1?.id.toString())
                while (likeCursor.moveToNext()) {
                    postViewHolder.likeWallpaper1.isSelected = true
                }
                likeCursor.close()
                postViewHolder.likeWallpaper1.setOnClickListener {
                    val checkCopyDb: Cursor?
                    checkCopyDb = sqliteLikesDb.ReadSingleData(item.wallpaper1?.id.toString())
                    // The table and the icon are compared. Liked in both removes the like row. In
                    // the table but unselected reselects the icon and shows a toast. Not in the
                    // table but selected only unselects the icon. Absent in both inserts a row
                    // with the id, the preview and large URLs and the flag "No".
                    if (checkCopyDb != null && checkCopyDb.count > 0) {
                        if (postViewHolder.likeWallpaper1.isSelected) {
                            postViewHolder.likeWallpaper1.isSelected = false
                            sqliteLikesDb.DeleteData(item.wallpaper1?.id.toString())
                        } else {
                            postViewHolder.likeWallpaper1.isSelected = true
                            Toast.makeText(activityContext, "Already Liked", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else if (postViewHolder.likeWallpaper1.isSelected) {
                        postViewHolder.likeWallpaper1.isSelected = false
                        Toast.makeText(activityContext, "Already Remove Liked", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        sqliteLikesDb.InsertData(item.wallpaper1?.id.toString(), item.wallpaper1?.preview_Url, item.wallpaper1?.large_Url, "No")
                        postViewHolder.likeWallpaper1.isSelected = true
                    }
                    // The cursor is closed after whichever branch ran.
                    checkCopyDb?.close()
                }
            }

            // Mirrors the first card for the second wallpaper, with the same spinner, tap and like
            // handling, but Glide and startActivity use the item view's context here.
            if (item.wallpaper2 != null) {
                postViewHolder.cardView2.visibility = View.VISIBLE
                postViewHolder.spinner2.visibility = View.VISIBLE
                Glide.with(postViewHolder.itemView.context)
                    .setDefaultRequestOptions(RequestOptions().timeout(300000))
                    .asBitmap()
                    .centerCrop()
                    .load(item.wallpaper2!!.preview_Url)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            postViewHolder.spinner2.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            postViewHolder.spinner2.visibility = View.GONE
                            return false
                        }
                    })
                    .into(postViewHolder.wallpaper2)

                postViewHolder.wallpaper2.setOnClickListener {
                    this.intent = Intent(activityContext, SingleWallpaperActivity::class.java)
                    val bundle: Bundle = Bundle()
                    bundle.putSerializable("data", data)
                    intent!!.putExtra("bundle",bundle)
                    intent!!.putExtra("position", item.wallpaper2?.position?.toInt())
                    postViewHolder.itemView.context.startActivity(intent)
                    activityClass.overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
                }

                // Same reset and table lookup as the first card, keyed by the second wallpaper's
                // id.
                postViewHolder.likeWallpaper2.isSelected = false
                var likeCursor: Cursor = sqliteLikesDb.ReadSingleData(item.wallpaper2?.id.toString())
                while (likeCursor.moveToNext()) {
                    postViewHolder.likeWallpaper2.isSelected = true
                }
                likeCursor.close()
                // Same four table-and-icon cases as the first like button, applied to the second
                // wallpaper.
                postViewHolder.likeWallpaper2.setOnClickListener {
                    val checkCopyDb: Cursor?
                    checkCopyDb = sqliteLikesDb.ReadSingleData(item.wallpaper2?.id.toString())
                    if (checkCopyDb != null && checkCopyDb.count > 0) {
                        if (postViewHolder.likeWallpaper2.isSelected) {
                            postViewHolder.likeWallpaper2.isSelected = false
                            sqliteLikesDb.DeleteData(item.wallpaper2?.id.toString())
                        } else {
                            postViewHolder.likeWallpaper2.isSelected = true
                            Toast.makeText(activityContext, "Already Liked", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else if (postViewHolder.likeWallpaper2.isSelected) {
                        postViewHolder.likeWallpaper2.isSelected = false
                        Toast.makeText(activityContext, "Already Remove Liked", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        sqliteLikesDb.InsertData(item.wallpaper2?.id, item.wallpaper2?.preview_Url, item.wallpaper2?.large_Url, "No")
                        postViewHolder.likeWallpaper2.isSelected = true
                    }
                    checkCopyDb?.close()
                }
            }
        }
    }

    /**
     * Alpha goes from fully transparent to opaque over fadeDuration, which is 1000 ms.
     */
    private fun setFadeAnimation(view: View) {
        val anim: Animation = AlphaAnimation(0.0f, 1.0f)
        anim.duration = fadeDuration.toLong()
        view.startAnimation(anim)
    }

    /**
     * One position per row, one per entry in nativeAds, plus the hidden slot at 0. For example, 16
     * rows and 1 ad give 18 positions: ads at 0 and 9, and rows 0 to 15 in the remaining
     * positions.
     */
    override fun getItemCount(): Int {
        return items.size + nativeAds.size + 1
    }

    /**
     * Holds both cards of one row, each with its image, spinner and like icon.
     */
    internal class PostHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var wallpaper1: ImageView = itemView.findViewById(R.id.wallpaper1)
        var wallpaper2: ImageView = itemView.findViewById(R.id.wallpaper2)
        var spinner1: ProgressBar = itemView.findViewById(R.id.loading_spinner1)
        var spinner2: ProgressBar = itemView.findViewById(R.id.loading_spinner2)
        var wallpaperLayout: LinearLayout = itemView.findViewById(R.id.wallpapers_layout)
        var cardView1: RelativeLayout = itemView.findViewById(R.id.card_view1)
        var cardView2: RelativeLayout = itemView.findViewById(R.id.card_view2)
        var likeWallpaper1: ImageView = itemView.findViewById(R.id.like_wallpaper1)
        var likeWallpaper2: ImageView = itemView.findViewById(R.id.like_wallpaper2)
    }

    /**
     * Holds the frame that an ad view is attached to at bind time.
     */
    private class AdHolder internal constructor(adView: View) : RecyclerView.ViewHolder(adView) {
        var adLayout: FrameLayout = adView.findViewById(R.id.ad_layout)
    }
}
