// Stand-in for Facebook Audience Network: an ad that can be loaded.
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
