/*
 * Declares the calls an ad network offers: resolving billing results, caching, checking and
 * launching interstitials and rewarded videos, and caching, showing and querying offer walls;
 * banners are not part of it.
 */
package com.welletec.android.modules;

/**
 * An ad network as AdController drives it.
 */
public interface AdNetwork {
    void playBillingResolution(int resultCode);
    void otherBillingResolution(int resultCode);

    void cacheInterstitial();
    boolean hasInterstitial();
    boolean canShowInterstitial(String groupName);
    void launchInterstitial(String groupName, String placement);

    void cacheRewardedVideo();
    boolean canShowRewardedVideo(String placement);
    void launchRewardedVideoWithCurrency(String groupName, String currencyName, String placement);

    void cacheOfferWall();
    void showOfferWall(String currencyName);
    void checkVirtualCurrencyClient(String currencyName);
}
