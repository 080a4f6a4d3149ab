/*
 * Maps activity_single_wallpaper_viewer to typed fields. inflate builds the layout, and bind looks
 * up the banner container, the swipe hint image and its layout, and the pager, in that order. The
 * private constructor then stores them. A missing child stops bind with a NullPointerException
 * naming that id, so a returned binding always has all four views.
 */
package com.welnovan.jiminwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welnovan.jiminwallpapers.R;

/**
 * Binding for activity_single_wallpaper_viewer: the pager, the swipe hint and the banner area.
 */
public final class ActivitySingleWallpaperViewerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, and bind's cast requires the layout's root to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView swipeButton;

  @NonNull
  public final RelativeLayout swipeLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySingleWallpaperViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adView, @NonNull ImageView swipeButton,
      @NonNull RelativeLayout swipeLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.swipeButton = swipeButton;
    this.swipeLayout = swipeLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleWallpaperViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleWallpaperViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflating, so the inflater never attaches the root itself.
    View root = inflater.inflate(R.layout.activity_single_wallpaper_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleWallpaperViewerBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks straight to the throw, and the constructor runs only after all four
    // lookups succeed.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.swipe_button;
      ImageView swipeButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeButton == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      RelativeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySingleWallpaperViewerBinding((RelativeLayout) rootView, adView,
          swipeButton, swipeLayout, viewPager);
    }
    // Example: with swipe_layout absent, adView and swipe_button are found, id is left at
    // R.id.swipe_layout, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
