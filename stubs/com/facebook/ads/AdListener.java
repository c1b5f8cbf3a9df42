// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no ad network is
// reachable, so every load reports an error.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
