/*
 * Binds the category_items_portrait_round layout: a RelativeLayout root with two RelativeLayouts,
 * four ImageViews, two ProgressBars and a LinearLayout, each reached through a public final field.
 * Callers either inflate, which inflates the layout and then delegates to bind, or pass an
 * existing root to bind. bind resolves the nine ids one after another and stops at the first one
 * it cannot find, throwing NullPointerException with that id's resource name. Because construction
 * only happens at the end of bind, no field of a returned instance is null.
 */
package com.welnovan.jiminwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovan.jiminwallpapers.R;

public final class CategoryItemsPortraitRoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardView1;

  @NonNull
  public final RelativeLayout cardView2;

  @NonNull
  public final ImageView likeWallpaper1;

  @NonNull
  public final ImageView likeWallpaper2;

  @NonNull
  public final ProgressBar loadingSpinner1;

  @NonNull
  public final ProgressBar loadingSpinner2;

  @NonNull
  public final ImageView wallpaper1;

  @NonNull
  public final ImageView wallpaper2;

  @NonNull
  public final LinearLayout wallpapersLayout;

  /**
   * Private, so an instance can only come from bind, after each argument has been checked for
   * null.
   */
  private CategoryItemsPortraitRoundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView1, @NonNull RelativeLayout cardView2,
      @NonNull ImageView likeWallpaper1, @NonNull ImageView likeWallpaper2,
      @NonNull ProgressBar loadingSpinner1, @NonNull ProgressBar loadingSpinner2,
      @NonNull ImageView wallpaper1, @NonNull ImageView wallpaper2,
      @NonNull LinearLayout wallpapersLayout) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.likeWallpaper1 = likeWallpaper1;
    this.likeWallpaper2 = likeWallpaper2;
    this.loadingSpinner1 = loadingSpinner1;
    this.loadingSpinner2 = loadingSpinner2;
    this.wallpaper1 = wallpaper1;
    this.wallpaper2 = wallpaper2;
    this.wallpapersLayout = wallpapersLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemsPortraitRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemsPortraitRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is this layout's own root and
    // not the parent. Attaching, when asked, is done separately by addView below.
    View root = inflater.inflate(R.layout.category_items_portrait_round, parent, false);
    // parent is @Nullable, but this branch dereferences it, so callers passing true must also pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemsPortraitRoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block acts as a single exit for failures: each null result breaks out with id
      // left at the view just searched for. Example: with every view present except
      // loading_spinner1, the fifth check breaks with id equal to R.id.loading_spinner1.
      id = R.id.card_view1;
      RelativeLayout cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.card_view2;
      RelativeLayout cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.like_wallpaper1;
      ImageView likeWallpaper1 = ViewBindings.findChildViewById(rootView, id);
      if (likeWallpaper1 == null) {
        break missingId;
      }

      id = R.id.like_wallpaper2;
      ImageView likeWallpaper2 = ViewBindings.findChildViewById(rootView, id);
      if (likeWallpaper2 == null) {
        break missingId;
      }

      id = R.id.loading_spinner1;
      ProgressBar loadingSpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner1 == null) {
        break missingId;
      }

      id = R.id.loading_spinner2;
      ProgressBar loadingSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner2 == null) {
        break missingId;
      }

      id = R.id.wallpaper1;
      ImageView wallpaper1 = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper1 == null) {
        break missingId;
      }

      id = R.id.wallpaper2;
      ImageView wallpaper2 = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper2 == null) {
        break missingId;
      }

      id = R.id.wallpapers_layout;
      LinearLayout wallpapersLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallpapersLayout == null) {
        break missingId;
      }

      // Reaching this line means all nine views were found. The root must really be a
      // RelativeLayout for the cast to succeed.
      return new CategoryItemsPortraitRoundBinding((RelativeLayout) rootView, cardView1, cardView2,
          likeWallpaper1, likeWallpaper2, loadingSpinner1, loadingSpinner2, wallpaper1, wallpaper2,
          wallpapersLayout);
    }
    // Builds the message from the resource name of whichever id was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
