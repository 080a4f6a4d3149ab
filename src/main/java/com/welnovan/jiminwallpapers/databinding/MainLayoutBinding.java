/*
 * Gives typed fields for main_layout, which activity_main includes. bind finds the banner
 * container and its layout, the toolbar include, the like button, the tab strip and the pager, in
 * that order, and binds the include through AppBarLayoutBinding. The first missing child makes
 * bind throw with its resource name. ActivityMainBinding.bind calls this method with the include's
 * root.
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
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for main_layout: the toolbar include, the like button, the tabs, their pager and the
 * banner area.
 */
public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RelativeLayout adViewLayout;

  /**
   * Nested binding for the include, so the toolbar is reached as appBar.mainAppBar.
   */
  @NonNull
  public final AppBarLayoutBinding appBar;

  @NonNull
  public final ImageView likeMainBtn;

  /**
   * This binding holds the tabs and the pager side by side but does not connect them.
   */
  @NonNull
  public final TabLayout mainTabs;

  @NonNull
  public final ViewPager2 mainTabsViewPager;

  private MainLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adView,
      @NonNull RelativeLayout adViewLayout, @NonNull AppBarLayoutBinding appBar,
      @NonNull ImageView likeMainBtn, @NonNull TabLayout mainTabs,
      @NonNull ViewPager2 mainTabsViewPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewLayout = adViewLayout;
    this.appBar = appBar;
    this.likeMainBtn = likeMainBtn;
    this.mainTabs = mainTabs;
    this.mainTabsViewPager = mainTabsViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does when attachToParent is true, and fails if
    // parent is null.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so the throw after this block knows which view was missing.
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

      id = R.id.app_bar;
      // Fetched as a plain View, because only its nested binding knows its children.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Throws from inside this call if the include lacks main_app_bar, before like_main_btn is
      // looked up.
      AppBarLayoutBinding binding_appBar = AppBarLayoutBinding.bind(appBar);

      id = R.id.like_main_btn;
      ImageView likeMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeMainBtn == null) {
        break missingId;
      }

      id = R.id.main_tabs;
      TabLayout mainTabs = ViewBindings.findChildViewById(rootView, id);
      if (mainTabs == null) {
        break missingId;
      }

      id = R.id.main_tabs_view_pager;
      ViewPager2 mainTabsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainTabsViewPager == null) {
        break missingId;
      }

      // The cast requires main_layout's root to be a RelativeLayout.
      return new MainLayoutBinding((RelativeLayout) rootView, adView, adViewLayout,
          binding_appBar, likeMainBtn, mainTabs, mainTabsViewPager);
    }
    // Example: a missing main_tabs lets four lookups pass, and the message names main_tabs'
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
