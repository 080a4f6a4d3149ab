/*
 * Binds the download_items_round layout, which has a RelativeLayout root containing a CardView and
 * an ImageView. Callers get a binding from inflate, which inflates and then delegates to bind, or
 * by calling bind on an existing root. bind finds card_view first and then wallpaper. It returns a
 * binding only if both exist, and otherwise throws for the first missing id.
 */
package com.welnovan.jiminwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovan.jiminwallpapers.R;

public final class DownloadItemsRoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView wallpaper;

  /**
   * Private, so both view fields are known to be non-null: only bind calls it, after its checks.
   */
  private DownloadItemsRoundBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView wallpaper) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemsRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemsRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here, and addView below does any attaching, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.download_items_round, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemsRoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported. If card_view and wallpaper are both absent,
      // the break after the first lookup leaves id at R.id.card_view, and wallpaper is never
      // searched for.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      ImageView wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout, or this cast throws ClassCastException.
      return new DownloadItemsRoundBinding((RelativeLayout) rootView, cardView, wallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
