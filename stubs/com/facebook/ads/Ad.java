// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no ad network is
// reachable, so every load reports an error.
package com.facebook.ads;

public interface Ad {
}
