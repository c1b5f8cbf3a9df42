// Stand-in for the Unity Ads SDK, which no registry here serves: no placement is ever ready, and a
// banner request gets a plain placeholder view.
package com.unity3d.services.monetization;

import android.app.Activity;

import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class UnityMonetization {
    public enum PlacementContentState {
    }

    /**
     * Never calls the listener back, unlike the SDK.
     */
    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener,
            boolean testMode) {
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return null;
    }

    public static boolean isReady(String placementId) {
        return false;
    }
}
