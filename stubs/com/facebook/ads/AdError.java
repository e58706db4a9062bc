// Stand-in for Facebook Audience Network: why an ad failed to load.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
