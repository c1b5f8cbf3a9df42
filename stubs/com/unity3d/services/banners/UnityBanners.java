// Stand-in for the Unity Ads SDK, which no registry here serves: no placement is ever ready, and a
// banner request gets a plain placeholder view.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class UnityBanners {
    private static IUnityBannerListener listener;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    /** Hands the listener a placeholder banner on the main thread. */
    public static void loadBanner(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView banner = new TextView(activity);
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setTextColor(0xFF000000);
            banner.setBackgroundColor(0xFFFFE082);
            if (listener != null) listener.onUnityBannerLoaded(placementId, banner);
        });
    }
}
