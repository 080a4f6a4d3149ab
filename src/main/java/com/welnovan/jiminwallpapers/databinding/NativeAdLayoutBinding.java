/*
 * Binds the seven required child views of native_ad_layout to typed fields, so callers reach them
 * without looking each one up. inflate builds the view tree, attaches it to a parent if asked, and
 * hands the root to bind. bind looks up each child by id in a fixed order. It either builds the
 * binding or throws, naming the first id it could not find. The root must be a RelativeLayout,
 * because bind casts it to one.
 */
package com.welnovan.jiminwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovan.jiminwallpapers.R;

/**
 * Binding for native_ad_layout: the views the native ad binder fills in.
 */
public final class NativeAdLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind fills it by casting whatever view it is
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final ImageView nativeAdIconImage;

  /**
   * A FrameLayout, not an ImageView, so anything shown here has to be placed in it as a child
   * view.
   */
  @NonNull
  public final FrameLayout nativeAdMainImage;

  /**
   * Also a FrameLayout container, like nativeAdMainImage.
   */
  @NonNull
  public final FrameLayout nativeAdPrivacyInformationIconImage;

  @NonNull
  public final TextView nativeAdText;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final TextView nativeSponsoredTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every view was
   * found.
   */
  private NativeAdLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button adCallToAction,
      @NonNull ImageView nativeAdIconImage, @NonNull FrameLayout nativeAdMainImage,
      @NonNull FrameLayout nativeAdPrivacyInformationIconImage, @NonNull TextView nativeAdText,
      @NonNull TextView nativeAdTitle, @NonNull TextView nativeSponsoredTextView) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
    this.nativeAdIconImage = nativeAdIconImage;
    this.nativeAdMainImage = nativeAdMainImage;
    this.nativeAdPrivacyInformationIconImage = nativeAdPrivacyInformationIconImage;
    this.nativeAdText = nativeAdText;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeSponsoredTextView = nativeSponsoredTextView;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers of getRoot need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand. LayoutInflater returns the
    // parent when it attaches, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.native_ad_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and landing on the
    // single error path below.
    missingId: {
      id = R.id.ad_call_to_action;
      // ViewBindings.findChildViewById searches the root's children and returns null when none has
      // the id.
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_icon_image;
      ImageView nativeAdIconImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIconImage == null) {
        break missingId;
      }

      id = R.id.native_ad_main_image;
      FrameLayout nativeAdMainImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMainImage == null) {
        break missingId;
      }

      id = R.id.native_ad_privacy_information_icon_image;
      FrameLayout nativeAdPrivacyInformationIconImage =
          ViewBindings.findChildViewById(rootView, id);
      if (nativeAdPrivacyInformationIconImage == null) {
        break missingId;
      }

      id = R.id.native_ad_text;
      TextView nativeAdText = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdText == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_sponsored_text_view;
      TextView nativeSponsoredTextView = ViewBindings.findChildViewById(rootView, id);
      if (nativeSponsoredTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new NativeAdLayoutBinding((RelativeLayout) rootView, adCallToAction,
          nativeAdIconImage, nativeAdMainImage, nativeAdPrivacyInformationIconImage, nativeAdText,
          nativeAdTitle, nativeSponsoredTextView);
    }
    // getResourceName gives the package:type/name form. For example, if the first lookup failed,
    // the message ends in com.welnovan.jiminwallpapers:id/ad_call_to_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
