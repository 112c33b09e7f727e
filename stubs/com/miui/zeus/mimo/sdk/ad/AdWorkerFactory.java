// Stand-in for the MiMo ad SDK's worker factory (the SDK is an ad service no registry serves).
// Its workers serve placeholder ads and send nothing over the network: an ad loads while the
// device has a connected network, and every callback comes at once on the caller's thread.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

import java.util.ArrayList;
import java.util.List;

public class AdWorkerFactory {
    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) throws Exception {
        return new PlaceholderAdWorker(context, container, listener, type);
    }

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String adID, AdType type) throws Exception {
        return new PlaceholderAdWorker(context, null, null, type);
    }

    private static class PlaceholderAdWorker implements IAdWorker, IRewardVideoAdWorker {
        private final Context context;
        private final ViewGroup container;
        private final AdType type;
        private final List<View> views = new ArrayList<>();
        private MimoAdListener listener;
        private boolean loaded;

        PlaceholderAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
            this.context = context;
            this.container = container;
            this.listener = listener;
            this.type = type;
        }

        @Override
        public void setListener(MimoRewardVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void load() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.onAdFailed("network unavailable");
                return;
            }
            loaded = true;
            listener.onAdLoaded(1);
            if (type == AdType.AD_INTERSTITIAL) {
                listener.onStimulateSuccess();
            }
        }

        @Override
        public void load(String adID) {
            load();
        }

        @Override
        public void loadAndShow(String adID) {
            load();
            if (loaded) {
                show();
            }
        }

        @Override
        public boolean isReady() {
            return loaded;
        }

        @Override
        public void show() {
            if (!loaded) {
                throw new IllegalStateException("no ad loaded");
            }
            if (type == AdType.AD_REWARDED_VIDEO) {
                // There is no video to play: the video runs through at once and is used up.
                MimoRewardVideoListener video = (MimoRewardVideoListener) listener;
                loaded = false;
                video.onAdPresent();
                video.onVideoStart();
                video.onVideoComplete();
                video.onStimulateSuccess();
                video.onAdDismissed();
                return;
            }
            container.addView(newAdView());
            listener.onAdPresent();
        }

        @Override
        public View updateAdView(View convertView, int index) {
            if (!loaded) {
                throw new IllegalStateException("no ad loaded");
            }
            View view = newAdView();
            listener.onAdPresent();
            return view;
        }

        @Override
        public void recycle() {
            loaded = false;
            for (View view : views) {
                container.removeView(view);
            }
            views.clear();
        }

        private View newAdView() {
            TextView view = new TextView(context);
            view.setText("广告");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.BLACK);
            view.setBackgroundColor(Color.rgb(255, 200, 80));
            view.setMinHeight(120);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClick();
                }
            });
            views.add(view);
            return view;
        }
    }
}
