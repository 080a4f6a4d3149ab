/*
 * Binds activity_download to typed fields. bind checks five children in a fixed order and wraps
 * the included app bar in its own AppBarLayoutBinding. It then returns the binding, or throws
 * naming the first missing id. Both inflate overloads end in bind, so a caller always gets the
 * same fully checked set of views.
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
 * Binding for activity_download: the toolbar include, the downloaded wallpapers list,
 * the empty-state text and the banner area.
 */
public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RelativeLayout adViewLayout;

  /**
   * This is a nested binding, not a view: the toolbar is reached through mainAppBar, and the
   * include's root through getRoot.
   */
  @NonNull
  public final AppBarLayoutBinding downloadWallpaperAppBar;

  @NonNull
  public final RecyclerView downloadWallpapersList;

  @NonNull
  public final TextView noItemFound;

  private ActivityDownloadBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adView,
      @NonNull RelativeLayout adViewLayout, @NonNull AppBarLayoutBinding downloadWallpaperAppBar,
      @NonNull RecyclerView downloadWallpapersList, @NonNull TextView noItemFound) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewLayout = adViewLayout;
    this.downloadWallpaperAppBar = downloadWallpaperAppBar;
    this.downloadWallpapersList = downloadWallpapersList;
    this.noItemFound = noItemFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so when a parent is given the root still takes its
    // layout params. attachToParent alone decides whether the root is added.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id already naming the missing view, so a single
    // error path serves them all.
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

      id = R.id.download_wallpaper_app_bar;
      // The include's root is fetched as a plain View because its children belong to the included
      // layout's own binding.
      View downloadWallpaperAppBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadWallpaperAppBar == null) {
        break missingId;
      }
      // If the toolbar inside the include is missing, AppBarLayoutBinding.bind throws its own
      // exception before the lookups below run.
      AppBarLayoutBinding binding_downloadWallpaperAppBar =
          AppBarLayoutBinding.bind(downloadWallpaperAppBar);

      id = R.id.download_wallpapers_list;
      RecyclerView downloadWallpapersList = ViewBindings.findChildViewById(rootView, id);
      if (downloadWallpapersList == null) {
        break missingId;
      }

      id = R.id.no_item_found;
      TextView noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and any other root type throws ClassCastException
      // here.
      return new ActivityDownloadBinding((RelativeLayout) rootView, adView, adViewLayout,
          binding_downloadWallpaperAppBar, downloadWallpapersList, noItemFound);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
