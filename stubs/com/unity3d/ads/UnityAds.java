// Stand-in for the Unity Ads SDK, which no registry here serves: no placement is ever ready, and a
// banner request gets a plain placeholder view.
package com.unity3d.ads;

public class UnityAds {
    public enum FinishState {
    }
}
