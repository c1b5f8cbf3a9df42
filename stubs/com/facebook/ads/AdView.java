// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no ad network is
// reachable, so every load reports an error.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A banner that never fills, so it takes no room; the error reaches the listener set on it by the
 * time the main thread runs it, as a real failed request would.
 */
public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    /**
     * Ignores placementId and adSize, which the SDK's request uses.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, new AdError());
        });
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }
}
