// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): a native ad loader that
// hands the given view back as loaded.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
  private MaxNativeAdListener listener;

  public MaxNativeAdLoader(String adUnitId, Context context) {
  }

  public void setNativeAdListener(MaxNativeAdListener listener) {
    this.listener = listener;
  }

  public void loadAd(MaxNativeAdView adView) {
    if (listener != null) {
      listener.onNativeAdLoaded(adView, new MaxAd() {});
    }
  }
}
