package com.lantatra.tanke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lantatra.ad.AdView;
import com.lantatra.tanke.mi.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each job as the game runs it: the activity launched, then showAd as the Unity script calls it. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    // Children of the content view, in the order onCreate loads them.
    private static final int SPLASH = 1, INTERSTITIAL = 2, NEWSFEED = 3, SMALL = 4, LARGE = 5;

    /**
     * Kept so that a test can drive the lifecycle on to destroy after launch.
     */
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    /**
     * The network has to be removed before the activity is built, because onCreate already loads
     * every placement. A null active network makes checks such as ServerLink's network != null
     * report offline.
     */
    private void launch(boolean online) {
        if (!online) {
            ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            shadowOf(manager).setActiveNetworkInfo(null);
        }
        // setup() runs create, start and resume and makes the activity visible, so its views are
        // attached and isShown can be true.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Index 0 is the UnityPlayer set as content view, so layout(SPLASH) returns child 1, the first
     * layout added after it.
     */
    private View layout(int index) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    /**
     * The banner layout is expected as the decor view's second child, beside the content frame
     * rather than inside it.
     */
    private View bannerLayout() {
        return ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(1);
    }

    private static ViewGroup container(View layout) {
        return layout.findViewById(R.id.container);
    }

    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Counts exact matches only, so an expected string must agree character for character,
     * including the leading space in " 视频onAdLoaded()=size: 1".
     */
    private static int events(String event) {
        return Collections.frequency(log("UnityPlayerActivity"), event);
    }

    private static int unity(String message) {
        return Collections.frequency(log("Unity"), message);
    }

    /**
     * Moves the main looper's clock forward and runs what falls due, such as the 30-second task
     * that timer3 posts.
     */
    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void launchShowsSplashAndPreloadsPlacements() {
        launch(true);
        assertEquals(1, container(layout(SPLASH)).getChildCount());
        assertEquals(1, events("加载插屏"));
        assertEquals(1, events("插屏加载成功"));
        assertEquals(1, events("信息流加载成功"));
        assertEquals(1, events("加载视频"));
        assertEquals(1, events(" 视频onAdLoaded()=size: 1"));
        // The small and large newsfeeds and the banner are expected to load only when first shown,
        // not at launch.
        assertEquals(0, events("信息流小加载成功") + events("信息流大加载成功") + events("banner onAdLoaded()"));
    }

    @Test
    public void bannerShowsAboveGameAndComesBackAfterTap() {
        launch(true);
        activity.showAd(AdView.banner_ID);
        ViewGroup banner = container(bannerLayout());
        View close = bannerLayout().findViewById(R.id.imageView1);
        assertEquals(1, banner.getChildCount());
        assertEquals(1, container(layout(SPLASH)).getChildCount());
        assertTrue(close.isShown());

        // A tap is expected to remove the banner ad and its close button, and a fresh banner
        // should appear once 30 seconds have passed.
        banner.getChildAt(0).performClick();
        assertEquals(0, banner.getChildCount());
        assertFalse(close.isShown());
        waitSeconds(30);
        assertEquals(1, banner.getChildCount());
        assertTrue(close.isShown());
    }

    @Test
    public void bannerOfflineFailsAndStaysAway() {
        launch(false);
        activity.showAd(AdView.banner_ID);
        // Offline, the retry after 30 seconds still logs 显示banner once, but it finds no network,
        // so the container stays empty.
        assertEquals(1, events("banner onAdFailed()"));
        waitSeconds(30);
        assertEquals(1, events("显示banner"));
        assertEquals(0, container(bannerLayout()).getChildCount());
    }

    @Test
    public void interstitialShowsAndLoadsNext() {
        launch(true);
        activity.showAd(AdView.interstitial_ID);
        ViewGroup interstitial = container(layout(INTERSTITIAL));
        assertEquals(1, interstitial.getChildCount());
        assertEquals(1, events("插屏曝光成功"));
        // Two loads: the preload at launch, and the next one started once the interstitial is
        // shown.
        assertEquals(2, events("插屏加载成功"));
        interstitial.getChildAt(0).performClick();
        assertEquals(1, events("插屏点击"));
    }

    @Test
    public void newsfeedTapRewardsAndReloads() {
        launch(true);
        View newsfeed = layout(NEWSFEED);
        assertFalse(newsfeed.isShown());
        activity.showAd(AdView.singNiws_ID);
        assertTrue(newsfeed.isShown());
        container(newsfeed).getChildAt(0).performClick();
        assertFalse(newsfeed.isShown());
        assertEquals(1, unity("AdManager.PaySuccess()"));
        // The tap also reloads the newsfeed, which is why the second showAd below finds an ad.
        assertEquals(2, events("信息流加载成功"));

        activity.showAd(AdView.singNiws_ID);
        assertTrue(newsfeed.isShown());
        newsfeed.findViewById(R.id.Button01).performClick();
        assertFalse(newsfeed.isShown());
    }

    @Test
    public void newsfeedOfflineFailsPayment() {
        launch(false);
        // The offline preload at launch already reports one failed payment, and each of the two
        // shows below adds one, giving 1 + 2 = 3.
        assertEquals(1, unity("AdManager.PayFailed()"));
        activity.showAd(AdView.singNiwsX_ID);
        activity.showAd(AdView.singNiwsD_ID);
        assertEquals(3, unity("AdManager.PayFailed()"));
        assertEquals(0, unity("AdManager.PaySuccess()"));
    }

    @Test
    public void smallNewsfeedLoadsOnShowAndRewardsTap() {
        launch(true);
        View small = layout(SMALL);
        // Nothing was preloaded for this placement, yet a single showAd is expected to make it
        // visible.
        activity.showAd(AdView.singNiwsX_ID);
        assertTrue(small.isShown());
        container(small).getChildAt(0).performClick();
        assertFalse(small.isShown());
        assertEquals(1, unity("AdManager.PaySuccess()"));
    }

    @Test
    public void largeNewsfeedRewardsTapAndClosesWithButton() {
        launch(true);
        View large = layout(LARGE);
        activity.showAd(AdView.singNiwsD_ID);
        assertTrue(large.isShown());
        container(large).getChildAt(0).performClick();
        assertFalse(large.isShown());
        assertEquals(1, unity("AdManager.PaySuccess()"));

        activity.showAd(AdView.singNiwsD_ID);
        assertTrue(large.isShown());
        large.findViewById(R.id.Button04).performClick();
        assertFalse(large.isShown());
    }

    @Test
    public void videoRewardsPlaysThroughAndLoadsNext() {
        launch(true);
        activity.showAd(AdView.video_ID);
        assertEquals(1, unity("AdManager.PaySuccess()"));
        assertEquals(1, events("视频onVideoStart"));
        assertEquals(1, events("视频onAdDismissed"));
        // Two loads: the launch preload, and the next one after the video is dismissed.
        assertEquals(2, events(" 视频onAdLoaded()=size: 1"));
    }

    @Test
    public void videoOfflineStillRewardsAndShowsTip() {
        launch(false);
        activity.showAd(AdView.video_ID);
        // Offline, the game is still rewarded, but no video starts and a toast shows the failure
        // tip.
        assertEquals(1, unity("AdManager.PaySuccess()"));
        assertEquals(0, events("视频onVideoStart"));
        assertEquals("视频加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recyclingTakesAdsOut() {
        launch(true);
        activity.showAd(AdView.banner_ID);
        activity.showAd(AdView.interstitial_ID);
        // Recycling one placement removes only the banner, including its close button.
        activity.adView.onDestroy(AdView.banner_ID);
        assertFalse(bannerLayout().findViewById(R.id.imageView1).isShown());
        assertEquals(0, container(bannerLayout()).getChildCount());

        activity.showAd(AdView.banner_ID);
        // Destroying runs onDestroy, which calls adView.onDestroyAll and empties the containers of
        // every placement, splash included.
        controller.pause().stop().destroy();
        assertEquals(0, container(bannerLayout()).getChildCount());
        assertEquals(0, container(layout(INTERSTITIAL)).getChildCount());
        assertEquals(0, container(layout(SPLASH)).getChildCount());
    }
}
