package com.lantatra.tanke;

import com.lantatra.ad.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the game's activity under Robolectric, does the Unity script's part by
 * asking for each placement, and prints the events and the messages sent to the game.
 * Run with: mvn -B -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        String[] placements = {AdView.banner_ID, AdView.interstitial_ID, AdView.singNiws_ID,
                AdView.singNiwsX_ID, AdView.singNiwsD_ID, AdView.video_ID};
        for (String adID : placements) {
            activity.showAd(adID);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("UnityPlayerActivity") || item.tag.equals("Unity")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }
}
