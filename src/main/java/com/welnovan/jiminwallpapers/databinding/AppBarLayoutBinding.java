/*
 * Binds app_bar_layout, the toolbar include used by other bindings. Their bind methods pass the
 * include's root to bind here. bind finds the Toolbar, and fails with the Toolbar's resource name
 * when it is absent.
 */
package com.welnovan.jiminwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovan.jiminwallpapers.R;

/**
 * Binding for app_bar_layout, whose only required child is the toolbar.
 */
public final class AppBarLayoutBinding implements ViewBinding {
  /**
   * A LinearLayout, so the root passed to bind must be one or the cast there throws.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar mainAppBar;

  private AppBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar mainAppBar) {
    this.rootView = rootView;
    this.mainAppBar = mainAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_app_bar;
      // Searched for among the root's descendants; the include root itself is not matched.
      Toolbar mainAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppBar == null) {
        break missingId;
      }

      return new AppBarLayoutBinding((LinearLayout) rootView, mainAppBar);
    }
    // Reached only when main_app_bar is missing, and that is the name the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
