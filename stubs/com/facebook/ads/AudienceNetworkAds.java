// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no ad network is
// reachable, so every load reports an error.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
