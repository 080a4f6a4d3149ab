/*
 * Wraps an inflated auto_wallpaper_alert_box layout, whose root must be a ScrollView, and keeps
 * direct references to ten RadioButtons and the RadioGroup so callers skip repeated lookups. Both
 * inflate overloads end in bind, which finds every child by ID and either builds the binding or
 * throws. Fields are set once in the private constructor, so each binding stays tied to the one
 * view tree it was built from; inflating again gives a new tree and a new binding.
 */
package com.welnovan.jiminwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnovan.jiminwallpapers.R;

public final class AutoWallpaperAlertBoxBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton button1;

  @NonNull
  public final RadioButton button10;

  @NonNull
  public final RadioButton button2;

  @NonNull
  public final RadioButton button3;

  @NonNull
  public final RadioButton button4;

  @NonNull
  public final RadioButton button5;

  @NonNull
  public final RadioButton button6;

  @NonNull
  public final RadioButton button7;

  @NonNull
  public final RadioButton button8;

  @NonNull
  public final RadioButton button9;

  @NonNull
  public final RadioGroup radioGroup;

  private AutoWallpaperAlertBoxBinding(@NonNull ScrollView rootView, @NonNull RadioButton button1,
      @NonNull RadioButton button10, @NonNull RadioButton button2, @NonNull RadioButton button3,
      @NonNull RadioButton button4, @NonNull RadioButton button5, @NonNull RadioButton button6,
      @NonNull RadioButton button7, @NonNull RadioButton button8, @NonNull RadioButton button9,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button10 = button10;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoWallpaperAlertBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoWallpaperAlertBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true returns the parent instead of
    // the layout root, which bind needs; parent is passed only so the inflater can build the
    // root's layout params.
    View root = inflater.inflate(R.layout.auto_wallpaper_alert_box, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoWallpaperAlertBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor and leaving id
    // on the view that was not found.
    missingId: {
      id = R.id.button1;
      RadioButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // Checks run in name order, so button10 is tried before button2; with both button10 and
      // button3 absent, the error names button10.
      id = R.id.button10;
      RadioButton button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button2;
      RadioButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      RadioButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      RadioButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      RadioButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      RadioButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      RadioButton button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      RadioButton button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      RadioButton button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new AutoWallpaperAlertBoxBinding((ScrollView) rootView, button1, button10, button2,
          button3, button4, button5, button6, button7, button8, button9, radioGroup);
    }
    // Turns the integer ID back into its package:type/entry name so the message names the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
