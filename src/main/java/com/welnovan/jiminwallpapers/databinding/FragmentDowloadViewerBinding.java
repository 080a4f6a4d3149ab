/*
 * Binds the fragment_dowload_viewer layout: a RelativeLayout root with two ImageViews, a
 * RelativeLayout, a FloatingActionMenu and two FloatingActionButtons from the com.github.clans.fab
 * library. inflate inflates the layout and passes the root to bind, and bind can also wrap a root
 * inflated elsewhere. bind checks the six ids in declaration order. It constructs the binding only
 * after all six are found, so no field is ever null, and otherwise it throws for the first id that
 * fails.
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
import com.github.clans.fab.FloatingActionMenu;

public final class FragmentDowloadViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout barLayout;

  /**
   * Declared with the com.github.clans.fab types, so the lookup for this id and the two buttons
   * below only compiles against those classes. The layout must declare views of the same types, or
   * the assignment from findChildViewById fails at run time.
   */
  @NonNull
  public final FloatingActionMenu floatMenu;

  @NonNull
  public final FloatingActionButton setWallpaper;

  @NonNull
  public final FloatingActionButton shareWallpaper;

  @NonNull
  public final ImageView wallpaperId;

  /**
   * Private and check-free; bind guarantees all six arguments are non-null before calling it.
   */
  private FragmentDowloadViewerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout barLayout, @NonNull FloatingActionMenu floatMenu,
      @NonNull FloatingActionButton setWallpaper, @NonNull FloatingActionButton shareWallpaper,
      @NonNull ImageView wallpaperId) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.barLayout = barLayout;
    this.floatMenu = floatMenu;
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
  public static FragmentDowloadViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDowloadViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root and not the parent,
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.fragment_dowload_viewer, parent, false);
    // attachToParent true with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDowloadViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each search, so a break carries out the id of the failing view.
      // Example: back_btn and bar_layout found, float_menu not, so the exception names float_menu
      // and the three later ids are never checked.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bar_layout;
      RelativeLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.float_menu;
      FloatingActionMenu floatMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatMenu == null) {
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

      id = R.id.wallpaperId;
      ImageView wallpaperId = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperId == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed. The cast needs the root to be a RelativeLayout.
      return new FragmentDowloadViewerBinding((RelativeLayout) rootView, backBtn, barLayout,
          floatMenu, setWallpaper, shareWallpaper, wallpaperId);
    }
    // Resolves the failing numeric id to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
