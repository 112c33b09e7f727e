/*
 * Records in a shared static flag whether the device has a connected network, as read from the
 * connectivity service each time startLine is called.
 */
package com.lantatra.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ServerLink {
    //是否连接服务器
    public static boolean isStartLine = false;

    /**
     * Sets isStartLine to whether the device has a connected network.
     */
    public static void startLine(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null and counts as offline.
        isStartLine = network != null && network.isConnected();
    }
}
