// Stand-in for Google Mobile Ads: SDK start-up, which has nothing to set up here.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
