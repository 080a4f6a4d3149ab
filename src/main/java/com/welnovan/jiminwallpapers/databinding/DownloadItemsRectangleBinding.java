/*
 * Binds the download_items_rectangle layout, whose RelativeLayout root must contain a single
 * ImageView with id wallpaper. inflate inflates the layout and passes the root to bind. bind
 * either wraps the found ImageView or throws naming the missing id.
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

public final class DownloadItemsRectangleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView wallpaper;

  private DownloadItemsRectangleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView wallpaper) {
    this.rootView = rootView;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemsRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemsRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind then casts and
    // searches.
    View root = inflater.inflate(R.layout.download_items_rectangle, parent, false);
    // Passing true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemsRectangleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no view under the root has this id, the break skips the return and the exception
      // reports R.id.wallpaper by name.
      id = R.id.wallpaper;
      ImageView wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new DownloadItemsRectangleBinding((RelativeLayout) rootView, wallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
