/*
 * Adapts the ironSource mediation SDK to the AdNetwork interface driven by AdController, covering
 * rewarded video, interstitial, offerwall and banner ads through one inner delegate per format.
 * The constructor registers the rewarded video, interstitial and offerwall listeners before init;
 * the banner delegate instead attaches its listener to each banner layout it builds. Most SDK
 * callbacks post their work to Lifecycle.gHandler before touching delegate or controller state, so
 * those updates run in posting order on that handler; banner and offerwall credit callbacks act
 * directly. Availability reaches the controller through setAdNetworkHasCache with format codes 1
 * (rewarded video), 2 (interstitial) and 3 (banner), and each show's outcome through
 * setAdNetworkResponded.
 */
package com.welletec.android.modules;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welletec.android.template.BuildConfig;
import com.welletec.fatapptrunk.Lifecycle;
import com.welletec.fatapptrunk.lifecycle.DefaultLifecycleActor;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSourceWrapper implements AdNetwork {
    /**
     * Offerwall calls go straight to the SDK; their outcomes arrive only through the listener
     * below.
     */
    class MyOfferWallDelegate {
        void checkVirtualCurrencyClient() {
            IronSource.getOfferwallCredits();
        }

        void launchOfferWall() {
            IronSource.showOfferwall();
        }

        final OfferwallListener listener = new OfferwallListener() {
            @Override
            public void onOfferwallAvailable(boolean available) { }

            @Override
            public void onOfferwallOpened() { }

            @Override
            public void onOfferwallShowFailed(IronSourceError ironSourceError) {
                // A failed show is reported as a negative response on the handler thread.
                MyLog("AdFramework-ironSource:OfferWall:onOfferwallShowFail:" + ironSourceError);
                Lifecycle.gHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mController.setAdNetworkResponded(false);
                    }
                });
            }

            @Override
            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                // Credits are passed to the controller directly on the callback thread, without
                // posting, and every credit callback returns true.
                mController.setOfferWallRewardReceived(credits, totalCredits, totalCreditsFlag);
                return true;
            }

            @Override
            public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
                MyLog("AdFramework-ironSource:OfferWall:onGetOfferwallCreditsFail:" + ironSourceError);
            }

            @Override
            public void onOfferwallClosed() {
                // Closing always counts as a positive response, whether or not any credits
                // arrived.
                Lifecycle.gHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mController.setAdNetworkResponded( true );
                    }
                });
            }
        };
    }

    class MyInterstitialDelegate {
        /**
         * True only from launchInterstitial until the next requestInterstitial, so a show failure
         * is reported only for an ad this wrapper launched.
         */
        boolean                 mNeedsResponse;
        /**
         * Set by the show-success callback and read on close, so the controller learns whether the
         * ad was actually displayed.
         */
        boolean                 mAdShown;

        private void updateAvailability(boolean available) {
            // Format code 2 marks the interstitial slot in the controller's cache table.
            mController.setAdNetworkHasCache(AdController.AD_NETWORK_IRONSOURCE, 2, available);
        }

        boolean hasInterstitial() {
            return IronSource.isInterstitialReady();
        }

        void launchInterstitial(String groupName, String placement) {
            mNeedsResponse = true;
            mAdShown = false;
            // An empty placement selects the SDK's default placement; placement must not be null,
            // or length() throws.
            if (placement.length() > 0) {
                IronSource.showInterstitial(placement);
            }
            else {
                IronSource.showInterstitial();
            }
            // The cache is marked empty right away because the shown ad is used up; it becomes
            // available again only when onInterstitialAdReady follows a new load.
            updateAvailability(false);
        }

        void requestInterstitial() {
            // Clearing both flags means a late show failure after a reload is not reported against
            // the new request.
            mNeedsResponse = false;
            mAdShown = false;
            MyLog("AdFramework-ironSource:requestInterstitial:Interstitial request");
            IronSource.loadInterstitial();
        }

        final InterstitialListener listener = new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                Lifecycle.gHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateAvailability(true);
                        // The readiness flag is pushed to the controller first; the log line
                        // rechecks the SDK as a sanity check.
                        MyLog("AdFramework-ironSource:Interstitial:onInterstitialAdReadyA IsReallyReady: " + (hasInterstitial() ? " YES" : " NO"));
                    }
                });
                // A second readiness check 2000 ms later runs only when logging is on and changes
                // no state.
                if (mOutputToLog) {
                    Lifecycle.gHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyLog("AdFramework-ironSource:Interstitial:onInterstitialAdReadyB IsReallyReady: " + (hasInterstitial() ? " YES" : " NO"));
                        }
                    }, 2000);
                }
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                MyLog("AdFramework-ironSource:Interstitial:onInterstitialLoadFailed:" + ironSourceError);
                Lifecycle.gHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateAvailability(false);
                    }
                });
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
                MyLog("AdFramework-ironSource:Interstitial:onInterstitialClose");
                Lifecycle.gHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This post is queued before the delayed reload below, so it reads
                        // mAdShown before requestInterstitial resets it.
                        mController.setAdNetworkResponded(mAdShown);
                    }
                });
                // A new interstitial is loaded 1000 ms after each close, keeping one cached for
                // the next launch.
                Lifecycle.gHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestInterstitial();
                    }
                }, 1000);
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                MyLog("AdFramework-ironSource:Interstitial:onInterstitialShowSuccess");
                Lifecycle.gHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Set on the handler, so it is ordered with the close report posted later
                        // by onInterstitialAdClosed.
                        mAdShown = true;
                    }
                });
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                MyLog("AdFramework-ironSource:Interstitial:onInterstitialShowFailed:" + ironSourceError);
                Lifecycle.gHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mNeedsResponse) {
                            mController.setAdNetworkResponded(false);
                        }
                    }
                });
            }

            @Override
            public void onInterstitialAdClicked() {
            }
        };
    }

    class MyRewardedVideoDelegate {
        /**
         * Reward placement received from onRewardedVideoAdRewarded and not yet paid out; cleared
         * after payout or when a new video is launched.
         */
        Placement     mPlacement;
        /**
         * Set when the video closes before its reward callback; whichever comes first of the
         * reward callback and the 2000 ms timer pays out and clears it.
         */
        boolean       mWaitingForReward;

        void launchRewardedVideoWithCurrency(String groupName, String currencyName, String placement) {
            // An empty placement becomes null so the SDK's default placement is used; a null
            // argument would throw on length().
            if (placement.length() <= 0) {
                placement = null;
            }

            mWaitingForReward = false;
            if (IronSource.isRewardedVideoAvailable()) {
                mPlacement = null;
                if (placement == null) {
                    IronSource.showRewardedVideo();
                }
                else {
                    IronSource.showRewardedVideo(placement);
                }
                MyLog("AdFramework-ironSource:launchRewardedVideoWithCurrency:RewardedVideo auto");
            }
            else {
                // With no video available the controller is told the show failed, posted so it
                // arrives on the handler thread like other responses.
                Lifecycle.gHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mController.setAdNetworkResponded(false);
                    }
                });
                MyLog("AdFramework-ironSource:launchRewardedVideoWithCurrency:Unavailable");
            }
        }

        void requestAvailability() {
            MyLog("AdFramework-ironSource:requestAvailability:RewardedVideo auto");
            // Only a positive result is reported here; a video becoming unavailable reaches the
            // controller through onRewardedVideoAvailabilityChanged.
            if (IronSource.isRewardedVideoAvailable()) {
                Lifecycle.gHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mController.setAdNetworkHasCache(AdController.AD_NETWORK_IRONSOURCE, 1, true);
                    }
                });
            }
        }

        final RewardedVideoListener listener = new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                MyLog("AdFramework-ironSource:RewardedVideo:onRewardedVideoAdClosed");
                Lifecycle.gHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Close events are ignored while the controller is idle, meaning no show
                        // is waiting for an answer.
                        if (!mController.isIdle()) {
                            // No reward yet: wait up to 2000 ms. If the reward arrives in that
                            // window, onRewardedVideoAdRewarded pays and clears the flag, so the
                            // timer does nothing.
                            if (mPlacement == null) {
                                mWaitingForReward = true;
                                Lifecycle.gHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mWaitingForReward) {
                                            mWaitingForReward = false;
                                            // Timer expired without a reward: the show still
                                            // counts as answered, and a non-premium currency is
                                            // credited 0 under the controller's currency name; a
                                            // premium currency gets no reward call.
                                            mController.setAdNetworkResponded(true);
                                            if (!mController.isVideoCurrencyPremium()) {
                                                mController.setVideoRewardReceived(0, mController.mVideoCurrencyName, null, false);
                                            }
                                        }
                                    }
                                }, 2000);
                            }
                            else if (mPlacement != null && !mWaitingForReward) {
                                mController.setAdNetworkResponded( true );
                                if (!mController.isVideoCurrencyPremium()) {
                                    // Non-premium currency always pays a fixed 1 under the
                                    // controller's currency name; premium uses the placement, e.g.
                                    // amount 50 named "Gems" becomes setVideoRewardReceived(50,
                                    // "Gems", null, false).
                                    mController.setVideoRewardReceived(1, mController.mVideoCurrencyName, null, false);
                                }
                                else {
                                    mController.setVideoRewardReceived(mPlacement.getRewardAmount(), mPlacement.getRewardName(), null, false);
                                }
                                mPlacement = null;
                            }
                        }
                    }
                });
            }

            @Override
            public void onRewardedVideoAdStarted() {
            }

            @Override
            public void onRewardedVideoAdEnded() {
            }

            @Override
            public void onRewardedVideoAdRewarded(final Placement placement) {
                MyLog("AdFramework-ironSource:RewardedVideo:onRewardedVideoAdRewarded:" + placement);
                Lifecycle.gHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The placement is always stored; if close is not yet seen, the close
                        // handler pays it later.
                        mPlacement = placement;
                        // Close already happened and is waiting, so this callback pays out in
                        // place of the 2000 ms timer.
                        if (mWaitingForReward) {
                            mWaitingForReward = false;
                            mController.setAdNetworkResponded(true);
                            if (!mController.isVideoCurrencyPremium()) {
                                mController.setVideoRewardReceived(1, mController.mVideoCurrencyName, null, false);
                            }
                            else {
                                mController.setVideoRewardReceived(mPlacement.getRewardAmount(), mPlacement.getRewardName(), null, false);
                            }
                            mPlacement = null;
                        }
                    }
                });
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                // Both outcomes are forwarded as format code 1, keeping the controller's rewarded
                // video cache flag in step with the SDK.
                if (available) {
                    Lifecycle.gHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mController.setAdNetworkHasCache( AdController.AD_NETWORK_IRONSOURCE, 1, true );
                        }
                    });
                }
                else {
                    Lifecycle.gHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mController.setAdNetworkHasCache( AdController.AD_NETWORK_IRONSOURCE, 1, false );
                        }
                    });
                }
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                MyLog("AdFramework-ironSource:RewardedVideo:onRewardedVideoShowFail:" + ironSourceError);
                Lifecycle.gHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed show is always reported as a negative response, with no check
                        // of whether the controller is waiting.
                        mController.setAdNetworkResponded(false);
                    }
                });
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                MyLog("AdFramework-ironSource:RewardedVideo:onRewardedVideoAdClicked:" + placement);
            }
        };
    }

    /**
     * Banner state machine: STATE_OUT (hidden), STATE_LOADING (a show is waiting on a load) and
     * STATE_SHOWING. mAvailableAd means a loaded ad not yet shown, mAdLoading a load in flight,
     * and mWantsBannerShown the caller's latest show or hide intent.
     */
    class MyBannerDelegate implements View.OnLayoutChangeListener {
        private final int   STATE_OUT = 0;
        private final int   STATE_LOADING = 1;
        private final int   STATE_SHOWING = 2;

        private int         mState = STATE_OUT;

        boolean             mAvailableAd;
        boolean             mAdLoading;
        boolean             mWantsBannerShown;
        boolean             mShowAtTop;

        /**
         * Null until the lifecycle onCreate runs and again after onDestroy, so loads or shows need
         * an activity that has been created.
         */
        IronSourceBannerLayout mBannerAdView;

        int                 mCalculatedHeight = 0;
        int                 mCalculatedWidth = 0;

        MyBannerDelegate() {
            // The banner layout's life follows the activity: built and attached in onCreate,
            // detached and destroyed in onDestroy.
            Lifecycle.gActors.addActor(new DefaultLifecycleActor() {
                @Override
                public void onCreate(Bundle savedInstanceState) {
                    mBannerAdView = IronSourceBannerAdViewFactory.build(Lifecycle.gActivity);
                    mBannerAdView.setBannerListener(mBannerAdListener);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    // Inserted at index 0 of the shared banner container, full width, wrapped
                    // height and centred.
                    ADFBannerAdView.getBannerView().addView(mBannerAdView, 0, params);
                }

                @Override
                public void onDestroy() {
                    ADFBannerAdView.getBannerView().removeView(mBannerAdView);
                    IronSource.destroyBanner(mBannerAdView);
                    mAvailableAd = false;
                    mBannerAdView = null;
                }
            });
            // Layout changes of the shared container drive the resize in onLayoutChange.
            ADFBannerAdView.getBannerView().addOnLayoutChangeListener(this);
        }

        /**
         * Walks the view tree and keeps the largest height and width among drawing view groups
         * that are wider than tall and under 500 px tall; e.g. a 320x50 group counts while a
         * 1080x1920 one does not. The two maxima may come from different groups, leaf views are
         * only logged, and results add to the fields, so callers zero them first.
         */
        private void FindProperSize(ViewGroup gp)
        {
            int h = gp.getHeight();
            int w = gp.getWidth();
            if ((!gp.willNotDraw()) && (h < w) && (h < 500)) {
                mCalculatedHeight = mCalculatedHeight >= h ? mCalculatedHeight : h;
                mCalculatedWidth = mCalculatedWidth >= w ? mCalculatedWidth : w;
            }
            final int n = gp.getChildCount();
            for (int i = 0; i < n; ++i) {
                final View v = gp.getChildAt(i);
                if (v instanceof ViewGroup) {
                    FindProperSize((ViewGroup)v);
                }
                else {
                    MyLog("AdFramework-IronSource:Banner:Non Viewgroup Item:" + v);
                }
            }
        }

        private void destroyBanner(boolean forced) {
            // Skipped when already hidden unless forced; either way the state ends as STATE_OUT.
            if (mState != STATE_OUT || forced) {
                ADFBannerAdView.hideBannerView();
                ADFBannerAdView.getBannerView().removeView(mBannerAdView);
                IronSource.destroyBanner(mBannerAdView);
                // Tells the controller the banner is gone, with height 0.
                onBannerAdShowing(false, mShowAtTop, 0);
                mAdLoading = false;
                mAvailableAd = false;
                // A fresh layout is built and attached in place of the destroyed one, so the next
                // requestBanner has a view to load into.
                mBannerAdView = IronSourceBannerAdViewFactory.build(Lifecycle.gActivity);
                mBannerAdView.setBannerListener(mBannerAdListener);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                ADFBannerAdView.getBannerView().addView(mBannerAdView, 0, params);
            }
            mState = STATE_OUT;
        }

        private void onAdLoadingStopped() {
            // Acts only while a show is waiting; a hide during the load has already set STATE_OUT,
            // so the result is then ignored.
            if (mState == STATE_LOADING) {
                mState = STATE_OUT;
                // On success the ad is presented only if still wanted; otherwise it stays cached.
                // On failure the banner is torn down and rebuilt by a forced destroy.
                if (mAvailableAd) {
                    if (mWantsBannerShown) {
                        presentBanner();
                    }
                } else {
                    destroyBanner(true);
                }
            }
        }

        private void presentBanner() {
            mState = STATE_SHOWING;
            ADFBannerAdView.setBannerPosition( mShowAtTop );
            ADFBannerAdView.showBannerView();
            // The shown ad is no longer counted as cached, so the next show after a hide loads a
            // new one.
            mAvailableAd = false;
        }

        private void requestBanner() {
            mState = STATE_LOADING;
            MyLog("AdFramework-IronSource:Banner:requestBanner");
            // Enters STATE_LOADING even when a load is already in flight; that load's callback
            // then completes the show.
            if (!mAdLoading) {
                MyLog("AdFramework-IronSource:Banner:requestBanner:not loading");
                if (!mAvailableAd) {
                    mAdLoading = true;
                    MyLog("AdFramework-IronSource:Banner:requestBanner:loadBanner");
                    IronSource.loadBanner(mBannerAdView);
                } else {
                    if (mWantsBannerShown) {
                        presentBanner();
                    }
                }
            }
        }

        void cacheBanner() {
            // Pre-loads only when nothing is loading, nothing is cached and no banner is on
            // screen.
            if ((!mAdLoading) && (!mAvailableAd) && (mState != STATE_SHOWING)) {
                requestBanner();
            }
        }

        void hideBanner() {
            // Intent is cleared before teardown so a load finishing later does not present the
            // banner.
            mWantsBannerShown = false;
            destroyBanner(false);
        }

        void onBannerAdShowing(boolean showing, boolean atTop, int h) {
            MyLog("AdFramework-IronSource:Banner:onBannerAdShowing:" + (showing ? "Yes" : "No") + " with height:" + h);
            mController.bannerAdShowing(showing, atTop, h);
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Zero-height layouts are ignored, and resizing happens only while the banner is
            // showing.
            final int h = (bottom - top);
            if (h > 0) {
                if (mState == STATE_SHOWING) {
                    // Reset because FindProperSize only ever raises these maxima.
                    mCalculatedHeight = 0;
                    mCalculatedWidth = 0;
                    MyLog("AdFramework-IronSource:Banner:Reported Height:" + h);
                    FindProperSize((ViewGroup) v);
                    MyLog("AdFramework-IronSource:Banner:Recalculated Height:" + mCalculatedHeight);

                    // The container is sized to the measured maxima; the new params cause another
                    // layout pass, which recomputes the same values.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mCalculatedWidth, mCalculatedHeight);
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    v.setLayoutParams(params);

                    // The controller gets the measured height rather than the container's reported
                    // height.
                    onBannerAdShowing(true, mShowAtTop, mCalculatedHeight);
                }
            }
        }

        void showBanner(boolean atTop) {
            mWantsBannerShown = true;
            // While showing, only the position is changed, and only when the side differs.
            if ((mState == STATE_SHOWING) && (mShowAtTop != atTop)) {
                ADFBannerAdView.setBannerPosition( atTop );
                mShowAtTop = atTop;
            }
            // From hidden, a cached ad is shown at once; otherwise a load starts and the show
            // waits in STATE_LOADING.
            if (mState == STATE_OUT) {
                mShowAtTop = atTop;
                if (mAvailableAd) {
                    presentBanner();
                }
                else {
                    requestBanner();
                }
            }
        }

        /**
         * These callbacks run directly, not posted to Lifecycle.gHandler, and feed
         * onAdLoadingStopped.
         */
        final BannerListener mBannerAdListener = new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                MyLog("AdFramework-IronSource:Banner:onBannerAdLoaded");
                mAdLoading = false;
                mAvailableAd = true;
                // Format code 3 marks the banner slot in the controller's cache table.
                mController.setAdNetworkHasCache( AdController.AD_NETWORK_IRONSOURCE, 3, true );
                onAdLoadingStopped();
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                MyLog("AdFramework-IronSource:Banner:onBannerAdLoadFailed:" + ironSourceError);
                mAdLoading = false;
                mAvailableAd = false;
                mController.setAdNetworkHasCache( AdController.AD_NETWORK_IRONSOURCE, 3, false );
                onAdLoadingStopped();
            }

            @Override
            public void onBannerAdClicked() {
                MyLog("AdFramework-IronSource:Banner:onBannerAdClicked");
                mController.bannerWasClicked();
            }

            @Override
            public void onBannerAdScreenPresented() {
            }

            @Override
            public void onBannerAdScreenDismissed() {
            }

            @Override
            public void onBannerAdLeftApplication() {
            }
        };

    }

    /**
     * Assigned in the constructor body, after the delegate fields below are built, so delegates
     * read it only from later calls and callbacks.
     */
    private final AdController  mController;
    /**
     * Gates all MyLog output and the extra interstitial readiness check.
     */
    private final boolean       mOutputToLog;

    /**
     * Each delegate is created once per wrapper; the banner delegate registers its lifecycle actor
     * and layout listener as it is built.
     */
    final MyRewardedVideoDelegate mRewardedVideoDelegate = new MyRewardedVideoDelegate();
    final MyInterstitialDelegate  mInterstitialDelegate = new MyInterstitialDelegate();
    final MyOfferWallDelegate     mOfferWallDelegate = new MyOfferWallDelegate();
    final MyBannerDelegate        mBannerDelegate = new MyBannerDelegate();

    /**
     * Needs Lifecycle.gActivity set, since init uses it as its activity.
     */
    IronSourceWrapper(AdController controller, boolean outputToLog) {
        mController = controller;
        mOutputToLog = outputToLog;
        IronSource.setRewardedVideoListener(mRewardedVideoDelegate.listener);
        IronSource.setInterstitialListener(mInterstitialDelegate.listener);
        IronSource.setOfferwallListener(mOfferWallDelegate.listener);
        // The listeners are set first, so they hear what init reports.
        IronSource.init(Lifecycle.gActivity, BuildConfig.IRONSOURCE_APP_KEY);
    }

    /**
     * All delegates log through here with the "FatApp" tag, and only when logging was enabled at
     * construction.
     */
    void MyLog(String s) {
        if (mOutputToLog)
            Log.i("FatApp", s);
    }

    @Override
    public void playBillingResolution(int resultCode) {
    }

    @Override
    public void otherBillingResolution(int resultCode) {
    }

    @Override
    public void cacheInterstitial() {
        mInterstitialDelegate.requestInterstitial();
    }

    @Override
    public boolean hasInterstitial() {
        return mInterstitialDelegate.hasInterstitial();
    }

    @Override
    public boolean canShowInterstitial(String groupName) {
        // The group name is used as the ironSource placement name for the cap check.
        return !IronSource.isInterstitialPlacementCapped(groupName);
    }

    @Override
    public void launchInterstitial(String groupName, String placement) {
        mInterstitialDelegate.launchInterstitial(groupName, placement);
    }

    @Override
    public void cacheRewardedVideo() {
        mRewardedVideoDelegate.requestAvailability();
    }

    @Override
    public boolean canShowRewardedVideo(String placement) {
        return !IronSource.isRewardedVideoPlacementCapped( placement );
    }

    @Override
    public void launchRewardedVideoWithCurrency(String groupName, String currencyName, String placement) {
        mRewardedVideoDelegate.launchRewardedVideoWithCurrency(groupName, currencyName, placement);
    }

    @Override
    public void cacheOfferWall() {
    }

    @Override
    public void showOfferWall(String currencyName) {
        // currencyName is not passed on; the SDK's offerwall handles currency itself.
        mOfferWallDelegate.launchOfferWall();
    }

    @Override
    public void checkVirtualCurrencyClient(String currencyName) {
        // The result arrives later through onOfferwallAdCredited or onGetOfferwallCreditsFailed.
        mOfferWallDelegate.checkVirtualCurrencyClient();
    }

    void cacheBanner() {
        mBannerDelegate.cacheBanner();
    }

    void showBanner(boolean atTop) {
        mBannerDelegate.showBanner(atTop);
    }

    void hideBanner() {
        mBannerDelegate.hideBanner();
    }
}
