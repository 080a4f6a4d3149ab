/*
 * Wraps activity_liked_wallpapers so callers reach its views as typed fields. inflate creates the
 * view tree, and bind finds the banner container, its layout, the toolbar include, the list and
 * the empty-state text, in that order. The included toolbar is bound through AppBarLayoutBinding.
 * A missing child ends bind with a NullPointerException naming it.
 */
package com.welnovan.jiminwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovan.jiminwallpapers.R;

/**
 * Binding for activity_liked_wallpapers: the toolbar include, the liked wallpapers list,
 * the empty-state text and the banner area.
 */
public final class ActivityLikedWallpapersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RelativeLayout adViewLayout;

  /**
   * Holds the include's own binding, so the toolbar is reached as likeWallpaperAppBar.mainAppBar.
   */
  @NonNull
  public final AppBarLayoutBinding likeWallpaperAppBar;

  @NonNull
  public final RecyclerView likedWallpapersList;

  @NonNull
  public final TextView noItemFound;

  private ActivityLikedWallpapersBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adView, @NonNull RelativeLayout adViewLayout,
      @NonNull AppBarLayoutBinding likeWallpaperAppBar, @NonNull RecyclerView likedWallpapersList,
      @NonNull TextView noItemFound) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewLayout = adViewLayout;
    this.likeWallpaperAppBar = likeWallpaperAppBar;
    this.likedWallpapersList = likedWallpapersList;
    this.noItemFound = noItemFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikedWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikedWallpapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_liked_wallpapers, parent, false);
    // Attaches only when asked, and parent must then be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikedWallpapersBinding bind(@NonNull View rootView) {
    int id;
    // The block runs each lookup in order and breaks on the first null, which skips the
    // constructor.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewLayout;
      RelativeLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      // The include tag's id is looked up here, so this finds the included layout's root.
      id = R.id.like_wallpaper_app_bar;
      View likeWallpaperAppBar = ViewBindings.findChildViewById(rootView, id);
      if (likeWallpaperAppBar == null) {
        break missingId;
      }
      // Binding the include checks for its toolbar. A missing toolbar throws from inside this call
      // rather than through the break below.
      AppBarLayoutBinding binding_likeWallpaperAppBar =
          AppBarLayoutBinding.bind(likeWallpaperAppBar);

      id = R.id.liked_wallpapers_list;
      RecyclerView likedWallpapersList = ViewBindings.findChildViewById(rootView, id);
      if (likedWallpapersList == null) {
        break missingId;
      }

      id = R.id.no_item_found;
      TextView noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }

      return new ActivityLikedWallpapersBinding((RelativeLayout) rootView, adView, adViewLayout,
          binding_likeWallpaperAppBar, likedWallpapersList, noItemFound);
    }
    // Example: a missing liked_wallpapers_list lets the first three lookups pass and leaves id at
    // that value, so the message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
