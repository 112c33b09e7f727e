package com.lantatra.tanke;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.lantatra.ad.AdView;
import com.lantatra.ad.ServerLink;
import com.unity3d.player.UnityPlayer;

/**
 * The game's activity: shows the Unity player and serves the ads that the game's script asks for.
 */
public class UnityPlayerActivity extends Activity {
    private static final String TAG = "UnityPlayerActivity";

    protected UnityPlayer mUnityPlayer;
    AdView adView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);

        // 每个广告位只加载一次
        adView = new AdView();
        adView.init(this);
        adView.loadAd(AdView.splash_ID);
        adView.loadAd(AdView.banner_ID);
        adView.loadAd(AdView.interstitial_ID);
        adView.loadAd(AdView.singNiws_ID);
        adView.loadAd(AdView.singNiwsX_ID);
        adView.loadAd(AdView.singNiwsD_ID);
        adView.loadAd(AdView.video_ID);
    }

    /**
     * Called by the game's Unity script with AdView's ID fields themselves. Unity calls from its
     * own thread, so the ad is shown on the UI thread.
     */
    public void showAd(final String adID)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.showAd(adID);
            }
        });
    }

    public void addEvent(String event)
    {
        Log.i(TAG, event);
    }

    //奖励成功
    public void paySuccess()
    {
        UnityPlayer.UnitySendMessage("AdManager", "PaySuccess", "");
    }

    //奖励失败
    public void payFailed()
    {
        UnityPlayer.UnitySendMessage("AdManager", "PayFailed", "");
    }

    public void showTipsValue(String tips)
    {
        Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
    }

    //30秒后重新连接, banner再显示
    public void timer3()
    {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ServerLink.startLine(UnityPlayerActivity.this);
                adView.isLine();
            }
        }, 30000);
    }

    @Override
    protected void onDestroy()
    {
        adView.onDestroyAll();
        super.onDestroy();
    }
}
