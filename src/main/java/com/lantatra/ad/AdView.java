/*
 * Creates, shows and recycles the app's ad slots (banner, splash, interstitial, three newsfeed
 * variants and a rewarded video) through the ad SDK's AdWorkerFactory, and reports each SDK
 * callback to the hosting UnityPlayerActivity as an event string. Callers are expected to call
 * init first, then loadAd for a slot, and only then showAd. loadAd inflates that slot's layout,
 * attaches it to the activity window and builds the slot's worker; showAd reads the worker and
 * container fields that loadAd stored. Newsfeed clicks and failures, and the video show path, call
 * the activity's paySuccess or payFailed, so ad events drive reward handling. onDestroy and
 * onDestroyAll recycle workers without clearing their fields, so later showAd calls reuse the same
 * workers.
 */
package com.lantatra.ad;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lantatra.tanke.UnityPlayerActivity;
import com.lantatra.tanke.mi.R;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Holds one worker and one container per slot, all tied to the single activity passed to init. The
 * show flags are static, so they are shared by every instance. Each ID constant has two roles: it
 * is the key that loadAd, showAd and onDestroy dispatch on, and it is the placement ID handed to
 * the SDK's load, loadAndShow or getRewardVideoAdWorker calls.
 */
public class AdView {
    // 广告ID
    public static final String banner_ID = "YOUR_BANNER_AD_ID";
    public   static final String down_ID = "YOUR_DOWN_AD_ID";
    public   static final String float_ID = "YOUR_FLOAT_AD_ID";
    public   static final String interstitial_ID = "YOUR_INTERSTITIAL_AD_ID";
    public   static final String splash_ID = "YOUR_SPLASH_AD_ID";
    public static  final String singNiws_ID = "YOUR_NEWSFEED_AD_ID";//信息流
    public static  final String singNiwsX_ID = "YOUR_NEWSFEED_SMALL_AD_ID";//信息流小
    public static  final String singNiwsD_ID = "YOUR_NEWSFEED_LARGE_AD_ID";//信息流大
    public static  final String video_ID = "YOUR_VIDEO_AD_ID";//视频ad
    /**
     * Single log tag used by every Log call in this class.
     */
    private   static final String TAG = "AdView";

    /**
     * One worker per display slot: loadAd assigns them, showAd and the listeners use them, and
     * onDestroy or onDestroyAll recycle them. No field is reset to null here, so a null worker
     * means its slot has not yet been built by loadAd (or, for the banner, by showAd).
     */
    private IAdWorker mSplashAd = null;
    private IAdWorker mBannerAd = null;
    private IAdWorker mInterstitialAd = null;
    private IAdWorker mFloatAd = null;
    private IAdWorker mDownAd = null;
    private IAdWorker mSingNiwsAd = null;//信息流
    private IAdWorker mSingNiwsxAd = null;//信息流小
    private IAdWorker mSingNiwsdAd = null;//信息流大

    /**
     * Both fields are set from the same object in init; _activity is the typed reference used for
     * addEvent, timer3, paySuccess, payFailed and showTipsValue.
     */
    private Activity m_activity = null;
    private UnityPlayerActivity _activity = null;

    /**
     * Each container is the view with id R.id.container inside its slot's inflated layout. The SDK
     * worker renders into it, and the newsfeed slots also add the views returned by updateAdView
     * into it.
     */
    private ViewGroup containerBanner = null;
    private ViewGroup containersplash = null;
    private ViewGroup containerInterstitial = null;
    private ViewGroup containerDown = null;
    private ViewGroup containerSingNiws = null;
    private ViewGroup containerSingNiwsx = null;
    private ViewGroup containerSingNiwsd = null;
    /**
     * These images are brought to the front of their layout so they stay drawn above the ad
     * content the SDK adds to the container.
     */
    private ImageView mSingNiwsimage = null;
    private ImageView mSingNiwsdimage = null;
    private ImageView mSingNiwsximage = null;
    public View downView = null;
    public static  boolean  mHasStimulate=false;

    /**
     * isBannerShow becomes true when showAd reaches loadAndShow for the banner; this class never
     * sets it back to false.
     */
    public static boolean isBannerShow = false;
    public static  boolean isFloatShow = false;

    /**
     * Close image in the banner layout: hidden on inflation, shown when the banner is presented,
     * and hidden again on click or onDestroy(banner_ID).
     */
    public ImageView bannerImage = null;

    /**
     * Must run before any other method, because every other method dereferences m_activity or
     * _activity. act must be a UnityPlayerActivity, otherwise the cast throws ClassCastException.
     */
    public void init(Activity act)
    {
        this.m_activity =act;
        this._activity = (UnityPlayerActivity)act;
    }
    //是否连接服务器
    public void isLine()
    {
        // Acts only when ServerLink.isStartLine is set. With an existing worker, it recycles it
        // and showAd then takes its non-null branch, so the same worker loads and shows again.
        // With no worker, showAd only creates one, and nothing appears until showAd runs a second
        // time.
        if (ServerLink.isStartLine)
        {
            if (mBannerAd!=null)
            {
                onDestroy(banner_ID);
                showAd(banner_ID);
            }
            else showAd(banner_ID);
        }
    }

    /**
     * Builds one slot's view and worker. Calling it twice for the same slot inflates and attaches
     * a second layout and replaces the worker field, leaving the first layout on screen.
     */
    public void loadAd(String adID)
    {
        // Slots are chosen with ==, which compares references. Callers must pass the constant
        // itself (or an equal compile-time literal); an equal string built at run time matches no
        // branch, and the call then does nothing.
        if (adID == AdView.banner_ID)
        {
            // The decor view is cast to FrameLayout, and the banner is inserted at child index 1,
            // just above the decor view's first child. This needs at least one existing child, or
            // addView throws IndexOutOfBoundsException.
            FrameLayout view = (FrameLayout) m_activity.getWindow().getDecorView();
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);


            View bannerView = LayoutInflater.from(m_activity).inflate(R.layout.banner_ad, null);
            view.addView(bannerView, 1, adParams);

            containerBanner =  bannerView.findViewById(R.id.container);
            bannerImage = bannerView.findViewById(R.id.imageView1);
            bannerImage.setVisibility(View.GONE);

            try {
                // Only builds the banner worker; nothing is loaded here. The banner appears once
                // showAd(banner_ID) calls loadAndShow on this worker.
                mBannerAd = AdWorkerFactory.getAdWorker(m_activity, containerBanner, new MimoAdListener() {
                    @Override
                    public void onAdPresent() {
                        Log.e(TAG,"onAdPresent");
                        _activity.addEvent("banner显示成功");
                        showBannerClose(true);
                    }

                    @Override
                    public void onAdClick() {
                        Log.e(TAG,"onAdClick");
                        _activity.addEvent("banner点击");
                        // A click hides the close image, recycles the banner through onDestroy,
                        // then calls timer3. The field stays set, so the next showAd reloads this
                        // same worker.
                        showBannerClose(false);
                        onDestroy(banner_ID);
                        _activity.timer3();
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.e(TAG,"onAdDismissed");
                    }

                    @Override
                    public void onAdFailed(String s) {
                        Log.e(TAG,"onAdFailed");
                        _activity.addEvent("banner onAdFailed()");
                        // Failure also calls timer3, so a click and a failed load both end in the
                        // same activity call.
                        _activity.timer3();
                    }

                    @Override
                    public void onAdLoaded(int i) {
                        Log.e(TAG,"onAdLoaded");
                        _activity.addEvent("banner onAdLoaded()");
                    }

                    @Override
                    public void onStimulateSuccess() {
                        Log.e(TAG,"onStimulateSuccess");//非激励广告不会回调此方法
                    }
                }, AdType.AD_BANNER);
            } catch (Exception e) {
                e.printStackTrace();
                _activity.addEvent("banner err");
            }
        }
        else if (adID ==splash_ID)
        {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(m_activity).inflate(R.layout.splash_ad, null);
            containersplash = view.findViewById(R.id.container);
            // addContentView lays the splash over the current content. The worker below is loaded
            // and shown at once, which is why showAd has no splash branch.
            m_activity.addContentView(view, layoutParams);
            try {
                mSplashAd = AdWorkerFactory.getAdWorker(m_activity, containersplash, new MimoAdListener() {
                    @Override
                    public void onAdPresent() {
                        Log.d(TAG,"onAdPresent");
                    }

                    @Override
                    public void onAdClick() {
                        Log.d(TAG,"onAdClick");
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.d(TAG,"onAdDismissed");
                    }

                    @Override
                    public void onAdFailed(String s) {
                        Log.e(TAG,"ad fail message : "+s);
                    }

                    @Override
                    public void onAdLoaded(int i) {
                    }

                    @Override
                    public void onStimulateSuccess() {
                    }
                },AdType.AD_SPLASH);
                mSplashAd.loadAndShow(AdView.splash_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        else if (adID == AdView.interstitial_ID)
        {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            View view = LayoutInflater.from(m_activity).inflate(R.layout.interstitial_ad, null);
            containerInterstitial = view.findViewById(R.id.container);
            m_activity.addContentView(view, layoutParams);


            try {

                // Builds the worker and starts a load without showing. showAd later picks show or
                // loadAndShow depending on isReady.
                mInterstitialAd = AdWorkerFactory.getAdWorker(m_activity, containerInterstitial, new MimoAdListener() {
                    @Override
                    public void onAdPresent() {
                        //插屏广告曝光成功 接入方可暂停游戏等
                        Log.e(TAG,"onAdPresent");
                        _activity.addEvent("插屏曝光成功");
                    }

                    @Override
                    public void onAdClick() {
                        //插屏广告点击 接入方可自行处理广告消失逻辑
                        Log.e(TAG,"onAdClick");
                        _activity.addEvent("插屏点击");
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.e(TAG,"onAdDismissed");
                    }

                    @Override
                    public void onAdFailed(String s) {
                        Log.e(TAG,"onAdFailed");
                        _activity.addEvent("插屏加载失败:" + s);
                    }

                    @Override
                    public void onAdLoaded(int i) {
                        Log.e(TAG,"ad loaded");
                    }

                    @Override
                    public void onStimulateSuccess() {
                        //插屏加载成功调用该方法 接入方可自行将插屏展示出来
                        _activity.addEvent("插屏加载成功");
                    }
                },AdType.AD_INTERSTITIAL);
                _activity.addEvent("加载插屏");
                mInterstitialAd.load(AdView.interstitial_ID);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        else if (adID ==singNiws_ID)
        {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(m_activity).inflate(R.layout.singniws_ad, null);
            containerSingNiws = view.findViewById(R.id.container);
            mSingNiwsimage = view.findViewById(R.id.imageView1);
            Button btn1 = view.findViewById(R.id.Button01);
            // The close button hides the whole inflated layout but does not recycle the worker.
            btn1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    view.setVisibility(View.GONE);
                }
            });

            m_activity.addContentView(view, layoutParams);
            // The layout is attached hidden and made visible only in onAdPresent, so a load that
            // fails or never presents leaves nothing on screen.
            view.setVisibility(View.GONE);
            try {
                mSingNiwsAd = AdWorkerFactory.getAdWorker(m_activity, containerSingNiws, new MimoAdListener() {
                    @Override
                    public void onAdPresent() {
                        _activity.addEvent("信息流显示成功");
                        Log.e(TAG,"onAdPresent");
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClick() {
                        _activity.addEvent("信息流点击");
                        Log.e(TAG,"onAdClick");
                        // On click: hide the layout, recycle and immediately load again so the
                        // next showAd has fresh content, then report paySuccess. If recycle or
                        // load throws, the exception is printed and paySuccess still runs.
                        view.setVisibility(View.GONE);
                        try
                        {
                            mSingNiwsAd.recycle();
                            mSingNiwsAd.load(singNiws_ID);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        _activity.paySuccess();
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.e(TAG,"onAdDismissed");
                    }

                    @Override
                    public void onAdFailed(String s) {
                        Log.e(TAG,"onAdFailed");
                        _activity.addEvent("信息流加载失败:" + s);
                        // Any load failure reports payFailed. This includes the reload started by
                        // a click, so a click can report paySuccess and then payFailed.
                        _activity.payFailed();
                    }

                    @Override
                    public void onAdLoaded(int i) {
                        _activity.addEvent("信息流加载成功");
                    }

                    @Override
                    public void onStimulateSuccess() {
                        //信息流加载无此方法回调
                    }
                },AdType.AD_STANDARD_NEWSFEED);
                // The first load is preceded by a recycle. Content reaches the container only when
                // showAd adds the result of updateAdView.
                mSingNiwsAd.recycle();
                mSingNiwsAd.load(singNiws_ID);
                _activity.addEvent("加载信息流");
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        else if (adID ==singNiwsX_ID)
        {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(m_activity).inflate(R.layout.singniwsx_ad, null);
            containerSingNiwsx = view.findViewById(R.id.container);
            mSingNiwsximage = view.findViewById(R.id.imageView1);
            // bringToFront runs both here and in onAdPresent, so the image stays above the ad
            // views that onAdLoaded adds to the container later.
            mSingNiwsximage.bringToFront();
            Button btn1 = view.findViewById(R.id.Button01);

            // Unlike the other two newsfeed layouts, this button only logs; it does not hide the
            // layout.
            btn1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Log.e(TAG,"btn1 :onClick ");
                }
            });
            m_activity.addContentView(view, layoutParams);
            view.setVisibility(View.GONE);
            try {
                // No load is started during setup. Each showAd(singNiwsX_ID) starts a load, and
                // onAdLoaded inserts the resulting view.
                mSingNiwsxAd = AdWorkerFactory.getAdWorker(m_activity, containerSingNiwsx, new MimoAdListener() {
                    @Override
                    public void onAdPresent() {
                        _activity.addEvent("信息流小显示成功");
                        Log.e(TAG,"onAdPresent");
                        view.setVisibility(View.VISIBLE);
                        mSingNiwsximage.bringToFront();

                    }

                    @Override
                    public void onAdClick() {
                        _activity.addEvent("信息流小点击");
                        Log.e(TAG,"onAdClick");
                        view.setVisibility(View.GONE);
                        try
                        {
                            // Recycled without reloading; content returns only after the next
                            // showAd(singNiwsX_ID) issues a new load.
                            mSingNiwsxAd.recycle();
                            // x广告不会刷新
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        _activity.paySuccess();
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.e(TAG,"onAdDismissed");
                    }

                    @Override
                    public void onAdFailed(String s) {
                        Log.e(TAG,"onAdFailed");
                        _activity.addEvent("信息流小加载失败:" + s);
                        _activity.payFailed();
                    }

                    @Override
                    public void onAdLoaded(int i) {
                        _activity.addEvent("信息流小加载成功");
                         try
                         {
                             // Each successful load appends another view from updateAdView(null,
                             // 0). Earlier children of the container are not removed here.
                             containerSingNiwsx.addView(mSingNiwsxAd.updateAdView(null,0));
                         }
                         catch (Exception e)
                         {
                             e.printStackTrace();
                         }
                    }

                    @Override
                    public void onStimulateSuccess() {
                        //信息流加载无此方法回调
                    }
                },AdType.AD_STANDARD_NEWSFEED);
                // The event is recorded after the worker is built, even though no load has started
                // yet.
                _activity.addEvent("加载信息流小");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (adID ==singNiwsD_ID)
        {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The large newsfeed follows the small one's flow: load on showAd, insert the view in
            // onAdLoaded, reveal it in onAdPresent, and recycle without reloading on click. Unlike
            // the small one, its close button hides the layout.
            View view = LayoutInflater.from(m_activity).inflate(R.layout.singniwsd_ad, null);
            containerSingNiwsd = view.findViewById(R.id.container);
            Button btn4 = view.findViewById(R.id.Button04);

            btn4.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Log.e(TAG,"btn4 :onClick ");
                    view.setVisibility(View.GONE);

                }
            });

            mSingNiwsdimage =  view.findViewById(R.id.imageView1);
            // Brought to the front before the layout is attached, and again in onAdPresent after
            // the ad view has been added.
            mSingNiwsdimage.bringToFront();
            m_activity.addContentView(view, layoutParams);
            view.setVisibility(View.GONE);

            try {
                mSingNiwsdAd = AdWorkerFactory.getAdWorker(m_activity, containerSingNiwsd, new MimoAdListener() {
                    @Override
                    public void onAdPresent() {
                        _activity.addEvent("信息流大显示成功");
                        Log.e(TAG,"onAdPresent");
                        view.setVisibility(View.VISIBLE);
                        mSingNiwsdimage.bringToFront();

                    }

                    @Override
                    public void onAdClick() {
                        _activity.addEvent("信息流大点击");
                        Log.e(TAG,"onAdClick");
                        view.setVisibility(View.GONE);
                        try
                        {
                            mSingNiwsdAd.recycle();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        _activity.paySuccess();
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.e(TAG,"onAdDismissed");
                    }

                    @Override
                    public void onAdFailed(String s) {
                        Log.e(TAG,"onAdFailed");
                        _activity.addEvent("信息流大加载失败");
                        _activity.payFailed();
                    }

                    @Override
                    public void onAdLoaded(int i) {
                        _activity.addEvent("信息流大加载成功");
                         try
                         {
                             // The same append-on-load step as the small newsfeed. Each load that
                             // succeeds adds one more child to containerSingNiwsd.
                             containerSingNiwsd.addView(mSingNiwsdAd.updateAdView(null,0));
                         }
                         catch (Exception e)
                         {
                             e.printStackTrace();
                         }
                    }

                    @Override
                    public void onStimulateSuccess() {
                        //信息流加载无此方法回调
                    }
                },AdType.AD_STANDARD_NEWSFEED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (adID ==video_ID)
        {
            try {

                // The video worker takes the placement ID directly rather than a container. Its
                // listener is attached before the first load below.
                mPortraitVideoAdWorker = AdWorkerFactory.getRewardVideoAdWorker(m_activity, video_ID, AdType.AD_REWARDED_VIDEO);
                mPortraitVideoAdWorker.setListener(new MimoRewardVideoListener() {
                    @Override
                    public void onVideoStart() {
                        Log.i(TAG, "视频onVideoStart");
                        _activity.addEvent("视频onVideoStart");
                    }
                    @Override
                    public void onVideoPause() {
                        Log.i(TAG, "视频onVideoPause");
                        _activity.addEvent("视频onVideoPause");
                    }
                    @Override
                    public void onVideoComplete() {
                        Log.i(TAG, "视频onVideoComplete");
                        _activity.addEvent("视频onVideoComplete");
                    }

                    @Override
                    public void onAdPresent() {
                        Log.i(TAG, "视频onAdPresent");
                        _activity.addEvent("视频onAdPresent()");
                    }

                    @Override
                    public void onAdClick() {
                        Log.i(TAG, "视频onAdClick");
                        _activity.addEvent("视频onAdClick");
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.i(TAG, "视频onAdDismissed");
                        _activity.addEvent("视频onAdDismissed");
                        // After dismissal, the worker is recycled and, if not ready, a new load
                        // starts so a video is prepared for the next showAd. Any exception shows
                        // the failure tip to the player.
                        try {
                            mPortraitVideoAdWorker.recycle();
                            if (!mPortraitVideoAdWorker.isReady()) {
                                _activity.addEvent("加载视频");
                                mPortraitVideoAdWorker.load();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Video Ad Worker e : ", e);
                            _activity.addEvent("Video Ad Worker e : " + e);
                            // 提示视频加载
                            _activity.showTipsValue("视频加载失败");

                        }
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        Log.e(TAG, "视频onAdFailed : " + msg);
                        _activity.addEvent("视频onAdFailed()= msg: " + msg);
                    }

                    @Override
                    public void onAdLoaded(int size) {
                        Log.i(TAG, "onAdLoaded : " + size);
                        _activity.addEvent(" 视频onAdLoaded()=size: " + size);
                    }

                    @Override
                    public void onStimulateSuccess() {
                        Log.i(TAG, "onStimulateSuccess");
                        _activity.addEvent("视频onStimulateSuccess");
                    }
                });
                // The initial setup recycles first and loads only when the worker is not ready. If
                // it is already ready, only an event is recorded and the current ad is kept.
                mPortraitVideoAdWorker.recycle();
                if(!mPortraitVideoAdWorker.isReady()) {

                    _activity.addEvent("加载视频");
                    mPortraitVideoAdWorker.load();
                } else _activity.addEvent("!mPortraitVideoAdWorker.isReady()");

            } catch (Exception e) {
                Log.e(TAG, "Video Ad Worker e : ", e);
                _activity.addEvent("Video Ad Worker e : " + e);
            }
        }
    }

    /**
     * Depends on loadAd(banner_ID) having run, since bannerImage is null before then. GONE also
     * removes the image from layout, not just from drawing.
     */
    public void showBannerClose(boolean isShow )
    {
        if (isShow)
        {
            bannerImage.setVisibility(View.VISIBLE);
        }
        else bannerImage.setVisibility(View.GONE);
    }

    /**
     * The outer catch covers slots whose loadAd never ran. There, the worker or container field is
     * null, and the resulting exception is printed instead of propagating.
     */
    public void showAd(String adID)
    {
        try {
            if (adID == banner_ID)
            {

                try {
                    // A null worker is only built here, with a listener that just logs; it shows
                    // nothing and skips the close image and events that loadAd's listener handles.
                    // A non-null worker is loaded and shown, and isBannerShow is set.
                    if (mBannerAd == null) {
                        _activity.addEvent("显示banner");
                        mBannerAd = AdWorkerFactory.getAdWorker(m_activity, containerBanner, new MimoAdListener() {
                            @Override
                            public void onAdPresent() {
                                Log.e(TAG, "onAdPresent");

                            }

                            @Override
                            public void onAdClick() {
                                Log.e(TAG, "onAdClick");
                            }

                            @Override
                            public void onAdDismissed() {
                                Log.e(TAG, "onAdDismissed");
                            }

                            @Override
                            public void onAdFailed(String s) {
                                Log.e(TAG, "onAdFailed");
                            }

                            @Override
                            public void onAdLoaded(int i) {
                                Log.e(TAG, "onAdLoaded");
                            }

                            @Override
                            public void onStimulateSuccess() {
                                Log.e(TAG, "onStimulateSuccess");
                            }
                        }, AdType.AD_BANNER);
                    } else {
                        _activity.addEvent("显示banner");
                        mBannerAd.loadAndShow(AdView.banner_ID);
                        isBannerShow = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else if (adID ==interstitial_ID)
            {
                _activity.addEvent("显示插屏");

                // When the interstitial is ready, show it and preload the next one. When it is not
                // ready, it is loaded and shown once the load succeeds.
                if (mInterstitialAd.isReady()) {
                        mInterstitialAd.show();
                        mInterstitialAd.load(interstitial_ID);
                    }
                    else
                    {
                        mInterstitialAd.loadAndShow(interstitial_ID);
                    }

            }
            else if (adID ==singNiws_ID)
            {
                _activity.addEvent("显示信息流");
                // Each call appends another view from updateAdView into the container. This relies
                // on the load that loadAd started, or on the reload after a click.
                containerSingNiws.addView(mSingNiwsAd.updateAdView(null, 0));
            }
            else if (adID ==singNiwsX_ID)
            {
                _activity.addEvent("显示小信息流");
                // For the small and large newsfeeds, showing means starting a load. Their
                // listeners add the view in onAdLoaded and make it visible in onAdPresent.
                mSingNiwsxAd.load(singNiwsX_ID);
            }
            else if (adID ==singNiwsD_ID)
            {
                _activity.addEvent("显示大信息流");
                mSingNiwsdAd.load(singNiwsD_ID);
            }
            else if (adID ==video_ID)
            {
                _activity.addEvent("显示视频");
                // 显示广告前先发奖励
                _activity.paySuccess();
                // 视频加载失败的话，显示无视频可观看的提示
                try {
                    // paySuccess has already run by this point, so the reward is reported even
                    // when show throws. A null worker (loadAd(video_ID) never called) also lands
                    // in this catch and shows the tip.
                    mPortraitVideoAdWorker.show();
                }
                catch (Exception e)
                {
                    _activity.addEvent("onClick e : " + e);
                    // 提示视频加载
                    _activity.showTipsValue("视频加载失败");
                }
            }

        } catch (Exception e){
         e.printStackTrace();
        }
    }

    /**
     * Recycles only the worker matching adID among banner, interstitial, splash, float and down.
     * Newsfeed and video IDs match nothing here. The banner case also hides its close image.
     * Exceptions are discarded and fields keep their workers.
     */
    public void onDestroy(String adID)
    {
        try
        {
            if (mBannerAd!=null&& adID ==banner_ID)
            {
                showBannerClose(false);
                mBannerAd.recycle();

            }
            if (mInterstitialAd!=null&&adID ==interstitial_ID)
            {
                mInterstitialAd.recycle();
            }
            if (mSplashAd!=null&&adID ==splash_ID)
            {
                mSplashAd.recycle();
            }
            if (mFloatAd!=null&&adID ==float_ID)
            {
                mFloatAd.recycle();
            }
            if (mDownAd!=null&&adID ==down_ID)
            {
                mDownAd.recycle();
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Covers the five workers of onDestroy, the three newsfeed workers and the video worker.
     * Exceptions are swallowed.
     */
    public void onDestroyAll()
    {

        // A single try wraps every recycle, so if one recycle throws, the workers after it in this
        // order are not recycled. Unlike onDestroy, the banner close image is left as it is.
        try
        {
            if (mBannerAd!=null )
            {
                mBannerAd.recycle();

            }
            if (mInterstitialAd!=null)
            {
                mInterstitialAd.recycle();
            }
            if (mSplashAd!=null)
            {
                mSplashAd.recycle();
            }
            if (mFloatAd!=null)
            {
                mFloatAd.recycle();
            }
            if (mDownAd!=null)
            {
                mDownAd.recycle();
            }
            if (mSingNiwsAd!=null)
            {
                mSingNiwsAd.recycle();
            }
            if (mSingNiwsxAd!=null)
            {
                mSingNiwsxAd.recycle();
            }
            if (mSingNiwsdAd!=null)
            {
                mSingNiwsdAd.recycle();
            }
            if (mPortraitVideoAdWorker!=null)
            {
                mPortraitVideoAdWorker.recycle();
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Rewarded-video worker; it stays null until loadAd(video_ID) runs. It is used by that slot's
     * listener, showAd and onDestroyAll.
     */
    IRewardVideoAdWorker mPortraitVideoAdWorker;
}
