/*
 * Exposes the views of fragment_viewer as typed fields. inflate builds the layout, and bind checks
 * nine children in alphabetical field order, from back_btn to wallpaperId, before the private
 * constructor stores them. The four action buttons use the com.github.clans.fab
 * FloatingActionButton type. A missing child makes bind throw a NullPointerException naming it, so
 * a returned binding never holds a null view.
 */
package com.welnovan.jiminwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovan.jiminwallpapers.R;
import com.github.clans.fab.FloatingActionButton;

/**
 * Binding for fragment_viewer: the wallpaper image, its loading and failure layouts, the back
 * button and the four floating action buttons.
 */
public final class FragmentViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * If the view with this id belongs to another class, the assignment from the generic lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton downloadWallpaper;

  /**
   * failedToLoad and progressBarLayout are only held here; the binding sets no visibility on
   * either.
   */
  @NonNull
  public final RelativeLayout failedToLoad;

  @NonNull
  public final FloatingActionButton likeWallpaper;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final ImageView reloadBtn;

  @NonNull
  public final FloatingActionButton setWallpaper;

  @NonNull
  public final FloatingActionButton shareWallpaper;

  @NonNull
  public final ImageView wallpaperId;

  private FragmentViewerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull FloatingActionButton downloadWallpaper, @NonNull RelativeLayout failedToLoad,
      @NonNull FloatingActionButton likeWallpaper, @NonNull RelativeLayout progressBarLayout,
      @NonNull ImageView reloadBtn, @NonNull FloatingActionButton setWallpaper,
      @NonNull FloatingActionButton shareWallpaper, @NonNull ImageView wallpaperId) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.downloadWallpaper = downloadWallpaper;
    this.failedToLoad = failedToLoad;
    this.likeWallpaper = likeWallpaper;
    this.progressBarLayout = progressBarLayout;
    this.reloadBtn = reloadBtn;
    this.setWallpaper = setWallpaper;
    this.shareWallpaper = shareWallpaper;
    this.wallpaperId = wallpaperId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params until it is
    // attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, only when attachToParent is true and parent
    // is non-null.
    View root = inflater.inflate(R.layout.fragment_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewerBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in a row, and the first null leaves this block with id pointing at the
    // missing view.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.download_wallpaper;
      FloatingActionButton downloadWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (downloadWallpaper == null) {
        break missingId;
      }

      id = R.id.failed_to_load;
      RelativeLayout failedToLoad = ViewBindings.findChildViewById(rootView, id);
      if (failedToLoad == null) {
        break missingId;
      }

      id = R.id.like_wallpaper;
      FloatingActionButton likeWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (likeWallpaper == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.reload_btn;
      ImageView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.set_wallpaper;
      FloatingActionButton setWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaper == null) {
        break missingId;
      }

      id = R.id.share_wallpaper;
      FloatingActionButton shareWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (shareWallpaper == null) {
        break missingId;
      }

      // This id is written wallpaperId, in camel case like the field, so the layout must declare
      // exactly that name for the lookup to succeed.
      id = R.id.wallpaperId;
      ImageView wallpaperId = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperId == null) {
        break missingId;
      }

      // Reached only when all nine views were found, and the root must be a RelativeLayout for the
      // cast.
      return new FragmentViewerBinding((RelativeLayout) rootView, backBtn, downloadWallpaper,
          failedToLoad, likeWallpaper, progressBarLayout, reloadBtn, setWallpaper, shareWallpaper,
          wallpaperId);
    }
    // Example: without reload_btn, the first five lookups pass, id stays at R.id.reload_btn, and
    // the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
