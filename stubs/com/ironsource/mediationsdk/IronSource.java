// A stand-in for the ironSource SDK, which no registry here serves; not the real SDK.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * A filled ad network: every ad asked for is there and is watched to its end. It answers through
 * the listeners, later on the main thread, never inside the call. Before init, loads and shows
 * fail. No capping is set up.
 */
public final class IronSource {
    static final String     DEFAULT_PLACEMENT = "DefaultRewardedVideo";
    // Every rewarded placement pays this reward; each offerwall visit earns these credits.
    static final String     REWARD_NAME = "Coins";
    static final int        REWARD_AMOUNT = 10;
    static final int        OFFERWALL_CREDITS = 5;

    static final int        ERROR_NOT_INITIALIZED = 508;
    static final int        ERROR_NO_ADS_TO_SHOW = 509;

    private static RewardedVideoListener    gRewardedVideoListener;
    private static InterstitialListener     gInterstitialListener;
    private static OfferwallListener        gOfferwallListener;

    private static boolean  gInitialized;
    private static boolean  gInterstitialReady;
    private static boolean  gRewardedVideoAvailable;
    private static int      gOfferwallCredits;
    private static int      gOfferwallTotalCredits;

    private static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static IronSourceError error(boolean initialized, String message) {
        return initialized ? new IronSourceError(ERROR_NO_ADS_TO_SHOW, message) : new IronSourceError(ERROR_NOT_INITIALIZED, "init was not called");
    }

    /**
     * Starts a fresh session: nothing loaded, no credits, a rewarded video available.
     */
    public static void init(Activity activity, String appKey) {
        gInitialized = true;
        gInterstitialReady = false;
        gOfferwallCredits = 0;
        gOfferwallTotalCredits = 0;
        setRewardedVideoAvailable(true);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        gRewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        gInterstitialListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        gOfferwallListener = listener;
    }

    public static void loadInterstitial() {
        later(new Runnable() {
            @Override
            public void run() {
                if (gInitialized) {
                    gInterstitialReady = true;
                    gInterstitialListener.onInterstitialAdReady();
                }
                else {
                    gInterstitialListener.onInterstitialAdLoadFailed(error(false, null));
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return gInterstitialReady;
    }

    public static boolean isInterstitialPlacementCapped(String placementName) {
        return false;
    }

    public static void showInterstitial() {
        showInterstitial(null);
    }

    /**
     * Showing uses the ready interstitial up; the player watches it and closes it.
     */
    public static void showInterstitial(String placementName) {
        final boolean ready = gInterstitialReady;
        gInterstitialReady = false;
        later(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    gInterstitialListener.onInterstitialAdOpened();
                    gInterstitialListener.onInterstitialAdShowSucceeded();
                    gInterstitialListener.onInterstitialAdClosed();
                }
                else {
                    gInterstitialListener.onInterstitialAdShowFailed(error(gInitialized, "no interstitial is ready"));
                }
            }
        });
    }

    private static void setRewardedVideoAvailable(final boolean available) {
        gRewardedVideoAvailable = available;
        later(new Runnable() {
            @Override
            public void run() {
                gRewardedVideoListener.onRewardedVideoAvailabilityChanged(available);
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return gRewardedVideoAvailable;
    }

    public static boolean isRewardedVideoPlacementCapped(String placementName) {
        return false;
    }

    public static void showRewardedVideo() {
        showRewardedVideo(DEFAULT_PLACEMENT);
    }

    /**
     * The player watches the video to its end, is rewarded and closes it; then the next video is
     * available.
     */
    public static void showRewardedVideo(String placementName) {
        if (!gRewardedVideoAvailable) {
            later(new Runnable() {
                @Override
                public void run() {
                    gRewardedVideoListener.onRewardedVideoAdShowFailed(error(gInitialized, "no rewarded video is available"));
                }
            });
            return;
        }
        final Placement placement = new Placement(placementName, REWARD_NAME, REWARD_AMOUNT);
        setRewardedVideoAvailable(false);
        later(new Runnable() {
            @Override
            public void run() {
                gRewardedVideoListener.onRewardedVideoAdOpened();
                gRewardedVideoListener.onRewardedVideoAdStarted();
                gRewardedVideoListener.onRewardedVideoAdEnded();
                gRewardedVideoListener.onRewardedVideoAdRewarded(placement);
                gRewardedVideoListener.onRewardedVideoAdClosed();
                setRewardedVideoAvailable(true);
            }
        });
    }

    public static void showOfferwall() {
        later(new Runnable() {
            @Override
            public void run() {
                if (gInitialized) {
                    gOfferwallListener.onOfferwallOpened();
                    gOfferwallCredits += OFFERWALL_CREDITS;
                    gOfferwallTotalCredits += OFFERWALL_CREDITS;
                    gOfferwallListener.onOfferwallClosed();
                }
                else {
                    gOfferwallListener.onOfferwallShowFailed(error(false, null));
                }
            }
        });
    }

    /**
     * Reports the credits earned since the last accepted report; the flag is false because the
     * total covers every credit of this session.
     */
    public static void getOfferwallCredits() {
        later(new Runnable() {
            @Override
            public void run() {
                if (!gInitialized) {
                    gOfferwallListener.onGetOfferwallCreditsFailed(error(false, null));
                }
                else if (gOfferwallListener.onOfferwallAdCredited(gOfferwallCredits, gOfferwallTotalCredits, false)) {
                    gOfferwallCredits = 0;
                }
            }
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /**
     * Fills the banner with an ad; a banner destroyed before the load ends hears nothing.
     */
    public static void loadBanner(final IronSourceBannerLayout banner) {
        later(new Runnable() {
            @Override
            public void run() {
                if (banner.mDestroyed) {
                    return;
                }
                if (gInitialized) {
                    banner.fill();
                    banner.mListener.onBannerAdLoaded();
                }
                else {
                    banner.mListener.onBannerAdLoadFailed(error(false, null));
                }
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.mDestroyed = true;
        banner.removeAllViews();
    }
}
