/*
 * Relays the game's ad calls to one IronSourceWrapper and records what the wrapper reports back,
 * through the package-private setters, in plain fields the game polls. Launching an interstitial,
 * rewarded video or offer wall raises the waiting flag before the wrapper call.
 * setAdNetworkResponded later clears that flag and stores the outcome, so isIdle turns true only
 * once the network has answered. Cache, offer-wall and banner reports overwrite their fields,
 * while the reward and click counters go up by one per report.
 */
package com.welletec.android.modules;

import com.welletec.android.template.BuildConfig;

/**
 * Passes the game's ad requests on to the ad network and keeps what the network reports in
 * fields the game reads. Built by the activity once Lifecycle and the banner holder are set up.
 */
public class AdController {
    public static final int AD_NETWORK_IRONSOURCE = 0;

    /**
     * Built in the constructor with this controller as its callback target, so the wrapper's
     * listeners can reach the setters below; the tests also read it directly.
     */
    final IronSourceWrapper     mIronSource;

    // A launch waits for the network's answer through setAdNetworkResponded.
    boolean                     mWaitingForResponse;
    /**
     * Holds the outcome of the last answered launch and is stale while a launch waits, so read it
     * only after isIdle turns true.
     */
    public boolean              mLastResponse;
    // Indexed by cache type: 1 rewarded video, 2 interstitial, 3 banner.
    public final boolean[]      mHasCache = new boolean[4];

    /**
     * Stored by launchRewardedVideo so they are in place when the reward or close comes back; the
     * tests expect the premium flag to decide whether the placement's reward or the currency's own
     * name is reported.
     */
    public String               mVideoCurrencyName;
    boolean                     mVideoCurrencyPremium;
    /**
     * Amount and name are overwritten on each reward, so this count is what tells two equal
     * rewards apart.
     */
    public int                  mVideoRewards;
    public int                  mVideoRewardAmount;
    public String               mVideoRewardName;

    /**
     * The offer wall's last report: credits since the previous accepted report, the running total,
     * and the flag the network sent with them.
     */
    public int                  mOfferWallCredits;
    public int                  mOfferWallTotalCredits;
    public boolean              mOfferWallTotalCreditsFlag;

    public boolean              mBannerShowing;
    public boolean              mBannerAtTop;
    public int                  mBannerHeight;
    public int                  mBannerClicks;

    public AdController() {
        mIronSource = new IronSourceWrapper(this, BuildConfig.DEBUG);
    }

    /**
     * Starts true, since the flag defaults to false before any launch.
     */
    public boolean isIdle() {
        return !mWaitingForResponse;
    }

    public boolean isVideoCurrencyPremium() {
        return mVideoCurrencyPremium;
    }

    public void cacheInterstitial() {
        mIronSource.cacheInterstitial();
    }

    public boolean hasInterstitial() {
        return mIronSource.hasInterstitial();
    }

    public boolean canShowInterstitial(String groupName) {
        return mIronSource.canShowInterstitial(groupName);
    }

    public void launchInterstitial(String groupName, String placement) {
        // Raised before the wrapper call; if the answer came inside the call, raising it
        // afterwards would leave the controller waiting for good.
        mWaitingForResponse = true;
        mIronSource.launchInterstitial(groupName, placement);
    }

    public void cacheRewardedVideo() {
        mIronSource.cacheRewardedVideo();
    }

    public boolean canShowRewardedVideo(String placement) {
        return mIronSource.canShowRewardedVideo(placement);
    }

    public void launchRewardedVideo(String groupName, String currencyName, boolean premium, String placement) {
        mVideoCurrencyName = currencyName;
        mVideoCurrencyPremium = premium;
        mWaitingForResponse = true;
        mIronSource.launchRewardedVideoWithCurrency(groupName, currencyName, placement);
    }

    public void showOfferWall(String currencyName) {
        mWaitingForResponse = true;
        mIronSource.showOfferWall(currencyName);
    }

    /**
     * Raises no waiting flag; the credits come later through setOfferWallRewardReceived.
     */
    public void checkVirtualCurrency(String currencyName) {
        mIronSource.checkVirtualCurrencyClient(currencyName);
    }

    public void cacheBanner() {
        mIronSource.cacheBanner();
    }

    public void showBanner(boolean atTop) {
        mIronSource.showBanner(atTop);
    }

    public void hideBanner() {
        mIronSource.hideBanner();
    }

    /**
     * Called by the wrapper with the launch outcome; clearing the flag is what ends the wait seen
     * through isIdle.
     */
    void setAdNetworkResponded(boolean success) {
        mWaitingForResponse = false;
        mLastResponse = success;
    }

    void setAdNetworkHasCache(int adNetwork, int type, boolean hasCache) {
        // The index is the type alone, so a type outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        mHasCache[type] = hasCache;
    }

    /**
     * The last two arguments are a transaction id and a server-side flag, which this network
     * never gives.
     */
    void setVideoRewardReceived(int amount, String currencyName, String transactionId, boolean serverSide) {
        mVideoRewards++;
        mVideoRewardAmount = amount;
        mVideoRewardName = currencyName;
    }

    void setOfferWallRewardReceived(int credits, int totalCredits, boolean totalCreditsFlag) {
        mOfferWallCredits = credits;
        mOfferWallTotalCredits = totalCredits;
        mOfferWallTotalCreditsFlag = totalCreditsFlag;
    }

    void bannerAdShowing(boolean showing, boolean atTop, int height) {
        mBannerShowing = showing;
        mBannerAtTop = atTop;
        mBannerHeight = height;
    }

    void bannerWasClicked() {
        // Counts one per reported click and is never reset here.
        mBannerClicks++;
    }
}
