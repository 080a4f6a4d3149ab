// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): the native ad layout
// and the ids of its parts.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdViewBinder {
  final View mainView;

  private MaxNativeAdViewBinder(View mainView) {
    this.mainView = mainView;
  }

  public static class Builder {
    private final View mainView;

    public Builder(View mainView) {
      this.mainView = mainView;
    }

    public Builder setTitleTextViewId(int id) {
      return this;
    }

    public Builder setBodyTextViewId(int id) {
      return this;
    }

    public Builder setAdvertiserTextViewId(int id) {
      return this;
    }

    public Builder setIconImageViewId(int id) {
      return this;
    }

    public Builder setMediaContentViewGroupId(int id) {
      return this;
    }

    public Builder setOptionsContentViewGroupId(int id) {
      return this;
    }

    public Builder setCallToActionButtonId(int id) {
      return this;
    }

    public MaxNativeAdViewBinder build() {
      return new MaxNativeAdViewBinder(mainView);
    }
  }
}
