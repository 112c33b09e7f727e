// Stand-in for the MiMo ad SDK's ad worker (the SDK is not served by any registry).
package com.miui.zeus.mimo.sdk.ad;

import android.view.View;

public interface IAdWorker {
    void load(String adID) throws Exception;

    void loadAndShow(String adID) throws Exception;

    boolean isReady() throws Exception;

    void show() throws Exception;

    View updateAdView(View convertView, int index) throws Exception;

    void recycle() throws Exception;
}
