/*
 * Binds the fragment_auto_wallpaper_fragement layout, whose RelativeLayout root must contain an
 * ImageView with id wallpaperId. inflate inflates the layout and calls bind on the result. bind
 * returns a binding holding that ImageView, or throws a NullPointerException naming the id when it
 * is absent.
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

public final class FragmentAutoWallpaperFragementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView wallpaperId;

  private FragmentAutoWallpaperFragementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView wallpaperId) {
    this.rootView = rootView;
    this.wallpaperId = wallpaperId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoWallpaperFragementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is returned detached, without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoWallpaperFragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which is what
    // bind expects to cast and search.
    View root = inflater.inflate(R.layout.fragment_auto_wallpaper_fragement, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoWallpaperFragementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view; a null lookup breaks out with id still set, so the message names
      // wallpaperId.
      id = R.id.wallpaperId;
      ImageView wallpaperId = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperId == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout.
      return new FragmentAutoWallpaperFragementBinding((RelativeLayout) rootView, wallpaperId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
