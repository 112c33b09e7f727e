// Stand-in for the MiMo ad SDK's rewarded video worker (the SDK is not served by any registry).
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;

public interface IRewardVideoAdWorker {
    void setListener(MimoRewardVideoListener listener);

    void load() throws Exception;

    boolean isReady() throws Exception;

    void show() throws Exception;

    void recycle() throws Exception;
}
