// Stand-in for the Unity Ads SDK, which no registry here serves: no placement is ever ready, and a
// banner request gets a plain placeholder view.
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;

import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent {
    public void show(Activity activity, ShowAdListenerAdapter listener) {
    }
}
