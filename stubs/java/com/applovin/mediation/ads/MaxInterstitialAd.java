// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): an interstitial that is
// loaded at once and, when shown, is displayed and hidden again as if closed at once.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
  private final MaxAd ad = new MaxAd() {};
  private MaxAdListener listener;
  private boolean ready;

  public MaxInterstitialAd(String adUnitId, Activity activity) {
  }

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  public boolean isReady() {
    return ready;
  }

  public void loadAd() {
    ready = true;
    if (listener != null) {
      listener.onAdLoaded(ad);
    }
  }

  public void destroy() {
    listener = null;
    ready = false;
  }

  public void showAd() {
    ready = false;
    if (listener != null) {
      listener.onAdDisplayed(ad);
      listener.onAdHidden(ad);
    }
  }
}
