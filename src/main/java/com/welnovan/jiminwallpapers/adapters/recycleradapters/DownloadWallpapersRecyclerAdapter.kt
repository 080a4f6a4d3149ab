/*
 * Shows downloaded wallpapers, given as file names, as fading image items and opens a full-screen
 * viewer on tap. RecyclerView inflates a round or rectangular item by API level; each bind then
 * fades the item in, resolves the storage folder, loads the file with Glide and sets a click that
 * hands the name list and index to SingleDownloadWallpaperActivity.
 */
package com.welnovan.jiminwallpapers.adapters.recycleradapters

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welnovan.jiminwallpapers.R
import com.welnovan.jiminwallpapers.utils.AppUtils
import com.welnovan.jiminwallpapers.views.SingleDownloadWallpaperActivity

import java.io.File
import java.util.ArrayList

/**
 * data holds bare file names, not paths; the bound position indexes it directly, so its size is
 * the item count.
 */
class DownloadWallpapersRecyclerAdapter(private val data: ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Fade-in length in milliseconds, converted to Long for AlphaAnimation.
     */
    private val fadeDuration = 1000
    /**
     * Set on each click from the item's context and used only to apply the transition right after
     * startActivity.
     */
    private var activity: Activity? = null

    class DownloadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var wallpaper: ImageView = view.findViewById(R.id.wallpaper)
    }

    /**
     * API 22 (LOLLIPOP_MR1) and above get the round item layout, lower levels the rectangular one;
     * both must contain R.id.wallpaper for DownloadViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.download_items_round, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.download_items_rectangle, parent, false)
        }
        return DownloadViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns DownloadViewHolder.
        val vholder: DownloadViewHolder = holder as DownloadViewHolder
        // Runs on every bind, recycled views included, so items fade from alpha 0 to 1 each time
        // they come into view.
        setFadeAnimation(vholder.itemView)
        // From API 33 it reads from the app-private "imageDir". Older levels read the
        // public Pictures/Jimin Wallpapers folder, and each item name is a file name inside it.
        val directory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val cw = ContextWrapper(vholder.itemView.context)
            cw.getDir("imageDir", Context.MODE_PRIVATE)
        } else {
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES + File.separator +
                        AppUtils.folderName
            )
        }.toString()
        val item: String = data[position]

        Glide.with(vholder.itemView.context).load(File("$directory/$item")).centerCrop()
            .into(vholder.wallpaper)

        vholder.itemView.setOnClickListener {
            val intent =
                Intent(vholder.itemView.context, SingleDownloadWallpaperActivity::class.java)
            // The whole name list and the tapped index are passed together.
            intent.putExtra("data", data)
            intent.putExtra("position", position)
            vholder.itemView.context.startActivity(intent)
            // The cast requires the item's context to be an Activity; overridePendingTransition
            // must follow startActivity to replace the default animation with the fade pair.
            activity = vholder.itemView.context as Activity
            activity?.overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity)
        }
    }

    private fun setFadeAnimation(view: View) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = fadeDuration.toLong()
        view.startAnimation(anim)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
