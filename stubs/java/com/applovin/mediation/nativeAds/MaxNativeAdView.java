// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): a native ad view that
// shows the binder's layout.
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
  public MaxNativeAdView(MaxNativeAdViewBinder binder, Activity activity) {
    super(activity);
    addView(binder.mainView);
  }
}
