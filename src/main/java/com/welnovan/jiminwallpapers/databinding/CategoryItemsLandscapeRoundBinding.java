/*
 * Wraps an inflated category_items_landscape_round layout whose root is a RelativeLayout. It holds
 * four numbered slots, each with a RelativeLayout, two ImageViews and a ProgressBar, plus one
 * LinearLayout, with the same shape and lookup order as the rectangle variant but a different
 * layout resource. Both inflate overloads pass the tree to bind, which looks up all seventeen
 * children and builds the binding only if none is missing; otherwise it throws, naming the first
 * gap. Fields are final and refer to views of that single tree.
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

public final class CategoryItemsLandscapeRoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Suffixes 1 to 4 group views only by name; each view is found by its own ID, with no check that
   * they sit in the same slot.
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
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private CategoryItemsLandscapeRoundBinding(@NonNull RelativeLayout rootView,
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
    // Returns the RelativeLayout root that bind received, so adding it to a hierarchy places the
    // whole layout.
    return rootView;
  }

  @NonNull
  public static CategoryItemsLandscapeRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemsLandscapeRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching would make it return parent instead of
    // this layout's root; passing parent still lets it build the root's layout params.
    View root = inflater.inflate(R.layout.category_items_landscape_round, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, as addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemsLandscapeRoundBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out here, bypassing the constructor, and the code below reports
    // whatever id was last assigned.
    missingId: {
      // Order follows name prefix rather than slot, so all four card views are tried first; a
      // layout missing card_view4 and like_wallpaper1 reports card_view4.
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

      // Spinners precede wallpapers, so with loading_spinner2 and wallpaper1 both absent the error
      // names loading_spinner2.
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

      // Looked up last; by this point all sixteen slot views were found.
      id = R.id.wallpapers_layout;
      LinearLayout wallpapersLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallpapersLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException rather than the
      // missing-view error.
      return new CategoryItemsLandscapeRoundBinding((RelativeLayout) rootView, cardView1, cardView2,
          cardView3, cardView4, likeWallpaper1, likeWallpaper2, likeWallpaper3, likeWallpaper4,
          loadingSpinner1, loadingSpinner2, loadingSpinner3, loadingSpinner4, wallpaper1,
          wallpaper2, wallpaper3, wallpaper4, wallpapersLayout);
    }
    // Converts the numeric ID into its package:type/entry resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
