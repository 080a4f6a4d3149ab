/*
 * Shows liked wallpapers in a grid. Each bound row fades in over one second and gets its preview
 * from Glide. A tap starts SingleWallpaperActivity with the whole list and the tapped index. The
 * adapter keeps a reference to the list it was given rather than a copy, so its item count follows
 * that list.
 */
package com.welnovan.jiminwallpapers.adapters.recycleradapters

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welnovan.jiminwallpapers.R
import com.welnovan.jiminwallpapers.models.WallpaperInfo
import com.welnovan.jiminwallpapers.views.SingleWallpaperActivity

/**
 * The favourites grid: one preview per liked wallpaper. A tap opens the viewer on the liked list
 * at that wallpaper.
 */
class LikeWallpapersRecyclerAdapter(
    private val activity: Activity,
    private val data: ArrayList<WallpaperInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The fade length in milliseconds, because AlphaAnimation durations are in milliseconds; 1000
     * gives a one-second fade.
     */
    private val fadeDuration = 1000

    /**
     * Looks up the ImageView once when a row is created, so each bind can reuse it without
     * searching the row again.
     */
    class LikeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var wallpaper: ImageView = view.findViewById(R.id.wallpaper)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Devices on API 22 and above get the round row layout, and older ones get the rectangle
        // layout. Every holder has the same view type.
        val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            R.layout.liked_items_round
        } else {
            R.layout.liked_items_rectangle
        }
        return LikeViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates LikeViewHolder.
        val vholder = holder as LikeViewHolder
        // The fade restarts on every bind, including when a recycled row is rebound during
        // scrolling.
        setFadeAnimation(vholder.itemView)
        // centerCrop fills the row's image view with the item's preview_Url, trimming whatever
        // does not fit.
        Glide.with(activity).load(data[position].preview_Url).centerCrop().into(vholder.wallpaper)

        vholder.itemView.setOnClickListener {
            val intent = Intent(activity, SingleWallpaperActivity::class.java)
            val bundle = Bundle()
            // The full list goes into the bundle so the viewer can page through all liked
            // wallpapers. The receiving activity has to read the keys "bundle", "data" and
            // "position".
            bundle.putSerializable("data", data)
            intent.putExtra("bundle", bundle)
            intent.putExtra("position", position)
            activity.startActivity(intent)
            // This has to follow startActivity so the fade animations apply to the transition that
            // was just started.
            activity.overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity)
        }
    }

    private fun setFadeAnimation(view: View) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = fadeDuration.toLong()
        view.startAnimation(anim)
    }

    /**
     * An empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return data.size
    }
}
