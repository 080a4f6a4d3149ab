/*
 * Wraps an inflated category_items_landscape_rectangle layout with a RelativeLayout root. It
 * exposes four numbered slots, each made of a RelativeLayout, two ImageViews and a ProgressBar
 * sharing a suffix from 1 to 4, plus one LinearLayout. The inflate overloads feed the new tree
 * into bind, which finds all seventeen children by ID before calling the private constructor, so a
 * binding exists only when every view was found. References are final and point at the views of
 * that one tree; callers reach the root through getRoot.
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

public final class CategoryItemsLandscapeRectangleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Slot numbering is by name only: nothing here links cardView1 to wallpaper1 or likeWallpaper1,
   * since each is found by its own ID.
   */
  @NonNull
  public final RelativeLayout cardView1;

  @NonNull
  public final RelativeLayout cardView2;

  @NonNull
  public final RelativeLayout cardView3;

  @NonNull
  public final RelativeLayout cardView4;

  @NonNull
  public final ImageView likeWallpaper1;

  @NonNull
  public final ImageView likeWallpaper2;

  @NonNull
  public final ImageView likeWallpaper3;

  @NonNull
  public final ImageView likeWallpaper4;

  @NonNull
  public final ProgressBar loadingSpinner1;

  @NonNull
  public final ProgressBar loadingSpinner2;

  @NonNull
  public final ProgressBar loadingSpinner3;

  @NonNull
  public final ProgressBar loadingSpinner4;

  @NonNull
  public final ImageView wallpaper1;

  @NonNull
  public final ImageView wallpaper2;

  @NonNull
  public final ImageView wallpaper3;

  @NonNull
  public final ImageView wallpaper4;

  @NonNull
  public final LinearLayout wallpapersLayout;

  /**
   * Private, so bind is the only way to build one; it receives only views already checked for
   * null.
   */
  private CategoryItemsLandscapeRectangleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView1, @NonNull RelativeLayout cardView2,
      @NonNull RelativeLayout cardView3, @NonNull RelativeLayout cardView4,
      @NonNull ImageView likeWallpaper1, @NonNull ImageView likeWallpaper2,
      @NonNull ImageView likeWallpaper3, @NonNull ImageView likeWallpaper4,
      @NonNull ProgressBar loadingSpinner1, @NonNull ProgressBar loadingSpinner2,
      @NonNull ProgressBar loadingSpinner3, @NonNull ProgressBar loadingSpinner4,
      @NonNull ImageView wallpaper1, @NonNull ImageView wallpaper2, @NonNull ImageView wallpaper3,
      @NonNull ImageView wallpaper4, @NonNull LinearLayout wallpapersLayout) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.likeWallpaper1 = likeWallpaper1;
    this.likeWallpaper2 = likeWallpaper2;
    this.likeWallpaper3 = likeWallpaper3;
    this.likeWallpaper4 = likeWallpaper4;
    this.loadingSpinner1 = loadingSpinner1;
    this.loadingSpinner2 = loadingSpinner2;
    this.loadingSpinner3 = loadingSpinner3;
    this.loadingSpinner4 = loadingSpinner4;
    this.wallpaper1 = wallpaper1;
    this.wallpaper2 = wallpaper2;
    this.wallpaper3 = wallpaper3;
    this.wallpaper4 = wallpaper4;
    this.wallpapersLayout = wallpapersLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemsLandscapeRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemsLandscapeRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false because attaching in the inflater would return the parent, not the
    // layout root that bind expects; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.category_items_landscape_rectangle, parent, false);
    if (attachToParent) {
      // Here parent must not be null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemsLandscapeRectangleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any lookup that returns null jumps past the return below to the throw, with id naming the
    // view that failed.
    missingId: {
      // Lookups go by name prefix, not by slot: all card views are checked before any wallpaper,
      // so if card_view3 and wallpaper1 are both absent, card_view3 is reported.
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

      id = R.id.card_view3;
      RelativeLayout cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.card_view4;
      RelativeLayout cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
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

      id = R.id.like_wallpaper3;
      ImageView likeWallpaper3 = ViewBindings.findChildViewById(rootView, id);
      if (likeWallpaper3 == null) {
        break missingId;
      }

      id = R.id.like_wallpaper4;
      ImageView likeWallpaper4 = ViewBindings.findChildViewById(rootView, id);
      if (likeWallpaper4 == null) {
        break missingId;
      }

      // Spinners come before wallpapers in the check order, so a layout lacking wallpaper2 and
      // loading_spinner4 reports loading_spinner4.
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

      id = R.id.loading_spinner3;
      ProgressBar loadingSpinner3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner3 == null) {
        break missingId;
      }

      id = R.id.loading_spinner4;
      ProgressBar loadingSpinner4 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner4 == null) {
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

      id = R.id.wallpaper3;
      ImageView wallpaper3 = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper3 == null) {
        break missingId;
      }

      id = R.id.wallpaper4;
      ImageView wallpaper4 = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper4 == null) {
        break missingId;
      }

      // Checked last, so a missing wallpapers_layout is reported only after all sixteen slot views
      // have been found.
      id = R.id.wallpapers_layout;
      LinearLayout wallpapersLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallpapersLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException
      // instead of the missing-view error.
      return new CategoryItemsLandscapeRectangleBinding((RelativeLayout) rootView, cardView1,
          cardView2, cardView3, cardView4, likeWallpaper1, likeWallpaper2, likeWallpaper3,
          likeWallpaper4, loadingSpinner1, loadingSpinner2, loadingSpinner3, loadingSpinner4,
          wallpaper1, wallpaper2, wallpaper3, wallpaper4, wallpapersLayout);
    }
    // getResourceName maps the numeric ID back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
