// Stand-in for the Audience Network SDK's banner: an empty view that loads no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
        ((ViewGroup) getParent()).removeView(this);
    }
}
