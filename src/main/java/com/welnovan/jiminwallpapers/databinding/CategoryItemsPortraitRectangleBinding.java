/*
 * Gives typed access to the views of the category_items_portrait_rectangle layout: a
 * RelativeLayout root holding two RelativeLayouts, four ImageViews, two ProgressBars and a
 * LinearLayout. Both inflate overloads inflate the layout and hand the new root to bind, and bind
 * can also be called on a root that is already inflated. bind looks up each view by id in a fixed
 * order. It builds the object through the private constructor only when every lookup succeeds, so
 * a returned binding never holds a null field, and otherwise it throws for the first id that is
 * missing.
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

public final class CategoryItemsPortraitRectangleBinding implements ViewBinding {
  /**
   * Holds the root that bind cast to RelativeLayout; getRoot hands back this same reference.
   */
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
   * Only stores references and checks nothing, because bind is the sole caller and has already
   * rejected any null lookup.
   */
  private CategoryItemsPortraitRectangleBinding(@NonNull RelativeLayout rootView,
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
  public static CategoryItemsPortraitRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and its layout_* attributes get no
    // container to produce layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemsPortraitRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching stays false. With attachToRoot set to true, inflate would return the parent
    // instead of the layout's root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.category_items_portrait_rectangle, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemsPortraitRectangleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id before searching, so after a break, id still holds the view that
      // failed. Example: card_view1 is found, card_view2 is not, so the break leaves id equal to
      // R.id.card_view2 and the message names that view.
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

      // Runs only after all nine lookups found a view. The cast needs the layout's root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new CategoryItemsPortraitRectangleBinding((RelativeLayout) rootView, cardView1,
          cardView2, likeWallpaper1, likeWallpaper2, loadingSpinner1, loadingSpinner2, wallpaper1,
          wallpaper2, wallpapersLayout);
    }
    // Lookups after the failing one never run, and the failed id is turned into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
