// Stand-in for the ad SDK's initialiser; reaches no ad service.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
