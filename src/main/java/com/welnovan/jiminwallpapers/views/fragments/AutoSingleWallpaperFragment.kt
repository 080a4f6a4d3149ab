/*
 * Shows one stored wallpaper file, chosen by file name, in an image view through Glide. The name
 * comes from the two-argument constructor on first creation, or from the "fileNameInfo" bundle
 * after the fragment is recreated; onCreate keeps that bundle and onCreateView takes the name from
 * it, resolves the directory and loads the file. Android 13 and later use the app-private
 * "imageDir" directory, older versions a subfolder of the public Pictures directory.
 */
package com.welnovan.jiminwallpapers.views.fragments

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.welnovan.jiminwallpapers.databinding.FragmentAutoWallpaperFragementBinding
import com.welnovan.jiminwallpapers.utils.AppUtils
import java.io.File

class AutoSingleWallpaperFragment : Fragment {
    private var activityContext: Context? = null
    private lateinit var name: String
    private var savedState: Bundle? = null
    private lateinit var binding: FragmentAutoWallpaperFragementBinding

    /**
     * The fragment is recreated through this empty constructor, which leaves name unset, so it
     * must then come from the saved bundle.
     */
    constructor(){

    }

    constructor(activityContext: Context, name: String) {
        this.activityContext = activityContext
        this.name = name
    }

    private fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putString("fileName", name)
        return bundle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept at once, so a save that comes before onCreateView still has the name.
        savedState = savedInstanceState?.getBundle("fileNameInfo")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // A bundle that was restored but not yet used is passed on again, so the name survives a
        // second save before any view exists; otherwise a new bundle is built from name.
        outState.putBundle("fileNameInfo", savedState ?: saveState())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAutoWallpaperFragementBinding.inflate(inflater, container, false)
        // From Android 13 it reads the image from the app's private directory
        val dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextWrapper(requireContext()).getDir(
                "imageDir", Context.MODE_PRIVATE
            )
        } else {
            Environment.getExternalStoragePublicDirectory("${Environment.DIRECTORY_PICTURES}${File.separator}${AppUtils.folderName}")
                .toString()
        }

        savedState?.let {
            name = it.getString("fileName").toString()
        }
        // Cleared after use, so a later save builds its bundle from the current name.
        savedState = null

        // After recreation no context was passed in, so the one the fragment is attached to is
        // used.
        if (activityContext == null) {
            activityContext = requireContext()
        }

        // dir is a File on one branch and a String on the other, and the template turns both into
        // a path; with name "a.jpg" on API 33 this loads "<imageDir>/a.jpg".
        Glide.with(activityContext!!).load(File("$dir/$name")).centerCrop()
            .into(binding.wallpaperId)


        return binding.root
    }
}
