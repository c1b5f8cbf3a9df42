// Stand-in for the Unity Ads SDK, which no registry here serves: no placement is ever ready, and a
// banner request gets a plain placeholder view.
package com.unity3d.services.monetization.placementcontent.ads;

import com.unity3d.ads.UnityAds;

public class ShowAdListenerAdapter {
    public void onAdStarted(String placementId) {
    }

    public void onAdFinished(String placementId, UnityAds.FinishState state) {
    }
}
