// Stand-in for Facebook Audience Network's banner: with no ad server, every load reports no fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    private AdListener adListener;

    /**
     * Placement ID and size are ignored here.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        adListener.onError(this, AdError.NO_FILL);
    }

    public void destroy() {
        adListener = null;
    }
}
