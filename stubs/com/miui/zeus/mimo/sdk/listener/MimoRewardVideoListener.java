// Stand-in for the MiMo ad SDK's rewarded video listener (the SDK is not served by any registry).
package com.miui.zeus.mimo.sdk.listener;

public interface MimoRewardVideoListener extends MimoAdListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();
}
