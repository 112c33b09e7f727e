// Stand-in for the MiMo ad SDK's ad types (the SDK is not served by any registry).
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_BANNER,
    AD_SPLASH,
    AD_INTERSTITIAL,
    AD_STANDARD_NEWSFEED,
    AD_REWARDED_VIDEO
}
