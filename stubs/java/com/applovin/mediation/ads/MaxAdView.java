// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): a banner that stays
// empty.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
  public MaxAdView(String adUnitId, Context context) {
    super(context);
  }

  public void loadAd() {
  }

  public void destroy() {
    removeAllViews();
  }
}
