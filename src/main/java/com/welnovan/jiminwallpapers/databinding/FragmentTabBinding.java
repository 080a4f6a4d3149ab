/*
 * Binds the fragment_tab layout: a RelativeLayout root with two RelativeLayouts, a ProgressBar, an
 * ImageView and a RecyclerView exposed as non-null fields. inflate inflates the layout and hands
 * the root to bind, and an already inflated root can go straight to bind. bind searches for the
 * five ids in a fixed order, building the binding only when every one resolves. The first one
 * missing ends the search with a NullPointerException naming it.
 */
package com.welnovan.jiminwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovan.jiminwallpapers.R;

public final class FragmentTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout failedToLoad;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final ImageView reloadBtn;

  @NonNull
  public final RecyclerView wallpapersList;

  /**
   * Private so that bind, which rejects every null lookup first, is the only way to create an
   * instance.
   */
  private FragmentTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout failedToLoad, @NonNull ProgressBar loadingSpinner,
      @NonNull RelativeLayout progressBarLayout, @NonNull ImageView reloadBtn,
      @NonNull RecyclerView wallpapersList) {
    this.rootView = rootView;
    this.failedToLoad = failedToLoad;
    this.loadingSpinner = loadingSpinner;
    this.progressBarLayout = progressBarLayout;
    this.reloadBtn = reloadBtn;
    this.wallpapersList = wallpapersList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching here would make inflate return the
    // parent, so it is left to addView below.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block gives all five checks one failure path, and id holds the view searched
      // last. Example: failed_to_load, loading_spinner and progress_bar_layout are found but
      // reload_btn is not, so the break leaves id at R.id.reload_btn and wallpapers_list is never
      // looked up.
      id = R.id.failed_to_load;
      RelativeLayout failedToLoad = ViewBindings.findChildViewById(rootView, id);
      if (failedToLoad == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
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

      id = R.id.wallpapers_list;
      RecyclerView wallpapersList = ViewBindings.findChildViewById(rootView, id);
      if (wallpapersList == null) {
        break missingId;
      }

      // Only reached when all five views exist. The root has to be a RelativeLayout or the cast
      // throws ClassCastException.
      return new FragmentTabBinding((RelativeLayout) rootView, failedToLoad, loadingSpinner,
          progressBarLayout, reloadBtn, wallpapersList);
    }
    // The thrown message carries the full resource name of the id that failed, not its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
