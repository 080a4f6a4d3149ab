/*
 * Holds typed references to the views of activity_auto_wallpaper. inflate builds that layout and
 * hands the root to bind. bind finds each of the seven required children and builds the binding,
 * or throws naming the first child it could not find. All fields are final and set once in the
 * private constructor, so an instance can only come from bind or inflate.
 */
package com.welnovan.jiminwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welnovan.jiminwallpapers.R;

/**
 * Binding for activity_auto_wallpaper: the pager, its buttons, the empty-state text and the swipe
 * hint.
 */
public final class ActivityAutoWallpaperBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as the layout's root RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final TextView noItemFound;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final ImageView swipeButton;

  @NonNull
  public final RelativeLayout swipeLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so every instance passes through bind's lookups and never holds a
   * null view.
   */
  private ActivityAutoWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull Button doneBtn, @NonNull TextView noItemFound,
      @NonNull ImageView settingBtn, @NonNull ImageView swipeButton,
      @NonNull RelativeLayout swipeLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.doneBtn = doneBtn;
    this.noItemFound = noItemFound;
    this.settingBtn = settingBtn;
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
  public static ActivityAutoWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The root still receives the parent's layout params,
    // while attaching is left to attachToParent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_auto_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoWallpaperBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it holds the id of the view that was
    // missing.
    int id;
    // A break leaves this labeled block on the first null lookup. Reaching the return inside it
    // means every child was found.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.done_btn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.no_item_found;
      TextView noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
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

      // This cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityAutoWallpaperBinding((RelativeLayout) rootView, backBtn, doneBtn,
          noItemFound, settingBtn, swipeButton, swipeLayout, viewPager);
    }
    // Example: if swipe_button is absent, the four earlier lookups succeed, id holds
    // R.id.swipe_button, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
