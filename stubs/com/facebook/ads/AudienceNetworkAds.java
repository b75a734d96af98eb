// Stand-in for the Audience Network SDK's initialiser: no ad service is reached here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
