/*
 * Drives banners through the controller and checks the holder view, the layout inside it and the
 * controller's banner fields. The holder is the static ADFBannerAdView; its first child is the
 * wrapper's banner layout, and that layout's first child is the loaded ad. The cases are: show,
 * cache then show, hide, a failed load, and activity destruction.
 */
package com.welletec.android.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;

import org.junit.Test;

public class BannerTest extends AppTestCase {
    /**
     * Reads the layout afresh on each call, since the tests expect it to be replaced on hide and
     * on a failed load.
     */
    private ViewGroup bannerLayout() {
        return (ViewGroup) ADFBannerAdView.getBannerView().getChildAt(0);
    }

    /**
     * Gives 0 at the top and 1 at the bottom, since the root holds only the game area and the
     * holder.
     */
    private int holderIndex() {
        ADFBannerAdView holder = ADFBannerAdView.getBannerView();
        return ((ViewGroup) holder.getParent()).indexOfChild(holder);
    }

    @Test
    public void shownBannerIsSizedAndReported() {
        // The show answers through posts, so the checks wait for idle.
        mController.showBanner(true);
        idle();
        ADFBannerAdView holder = ADFBannerAdView.getBannerView();
        assertEquals(View.VISIBLE, holder.getVisibility());
        assertEquals(0, holderIndex());
        assertTrue(mController.mHasCache[3]);
        // The holder takes the measured ad's size, 320x50 dp, and the controller that height.
        assertEquals(320, holder.getLayoutParams().width);
        assertEquals(50, holder.getLayoutParams().height);
        assertTrue(mController.mBannerShowing);
        assertTrue(mController.mBannerAtTop);
        assertEquals(50, mController.mBannerHeight);

        mController.showBanner(false);
        idle();
        // Bottom means after the game area, index 1 of the two-child root.
        assertEquals(1, holderIndex());
        assertFalse(mController.mBannerAtTop);

        // Clicking the ad is expected to reach bannerWasClicked, which counts one.
        bannerLayout().getChildAt(0).performClick();
        assertEquals(1, mController.mBannerClicks);
    }

    @Test
    public void cachedBannerShowsWithoutNewLoad() {
        mController.cacheBanner();
        idle();
        assertTrue(mController.mHasCache[3]);
        // Caching loads the ad without showing it, so the holder stays GONE.
        assertEquals(View.GONE, ADFBannerAdView.getBannerView().getVisibility());
        View ad = bannerLayout().getChildAt(0);
        mController.showBanner(true);
        // Checked before idle: a cached ad is expected to show at once, with no load.
        assertEquals(View.VISIBLE, ADFBannerAdView.getBannerView().getVisibility());
        idle();
        // The same ad object remains after the looper runs, so no new load replaced it.
        assertSame(ad, bannerLayout().getChildAt(0));
    }

    @Test
    public void hideAndLoadFailurePutFreshBannerInPlace() {
        mController.showBanner(true);
        idle();
        ViewGroup shown = bannerLayout();
        // Hide is checked with no idle, so visibility, flags and the new empty layout are expected
        // at once.
        mController.hideBanner();
        assertEquals(View.GONE, ADFBannerAdView.getBannerView().getVisibility());
        assertFalse(mController.mBannerShowing);
        assertEquals(0, mController.mBannerHeight);
        assertNotSame(shown, bannerLayout());
        assertEquals(0, bannerLayout().getChildCount());

        // A show after the hide loads into the fresh layout; here that load fails.
        mController.showBanner(false);
        ViewGroup loading = bannerLayout();
        // Code 509 is delivered straight to the listener before the load posted by the show runs;
        // the test expects that pending load to leave the fresh layout empty.
        mWrapper.mBannerDelegate.mBannerAdListener.onBannerAdLoadFailed(new IronSourceError(509, "no fill"));
        idle();
        assertFalse(mController.mHasCache[3]);
        assertNotSame(loading, bannerLayout());
        assertEquals(0, bannerLayout().getChildCount());
    }

    @Test
    public void activityDestroyRemovesBanner() {
        // The full teardown runs the actors' onDestroy, after which the holder is expected to have
        // no child.
        mActivity.pause().stop().destroy();
        assertEquals(0, ADFBannerAdView.getBannerView().getChildCount());
    }
}
