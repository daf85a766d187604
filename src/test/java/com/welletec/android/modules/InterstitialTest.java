/*
 * Checks interstitial caching, launching and the reload after a close. It also checks that failure
 * callbacks change the controller's answer only while a launch waits. cacheAndLaunch walks one
 * cache-then-launch cycle and asserts each step.
 */
package com.welletec.android.modules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import org.junit.Test;

public class InterstitialTest extends AppTestCase {
    private void cacheAndLaunch(String placement) {
        mController.cacheInterstitial();
        idle();
        assertTrue(mController.mHasCache[2]);
        mController.launchInterstitial("level", placement);
        // Expected to clear at the launch itself, before any post runs, because the show uses the
        // ad up.
        assertFalse(mController.mHasCache[2]);
        assertFalse(mController.isIdle());
        // The posted show opens, succeeds and closes; the close answers true.
        idle();
        assertTrue(mController.isIdle());
        assertTrue(mController.mLastResponse);
    }

    @Test
    public void cachedInterstitialShowsAndReloads() {
        mController.cacheInterstitial();
        idle();
        assertTrue(mController.hasInterstitial());
        assertTrue(mController.canShowInterstitial("level"));
        cacheAndLaunch("LevelComplete");
        // The close reloads the next one 1 s later, with no call from the game.
        idleFor(1000);
        assertTrue(mController.mHasCache[2]);
        cacheAndLaunch("");
    }

    @Test
    public void failuresAnswerOnlyAWaitingLaunch() {
        // Launching with nothing cached makes the show fail with 509, so the waiting launch gets
        // false.
        mController.launchInterstitial("level", "");
        idle();
        assertTrue(mController.isIdle());
        assertFalse(mController.mLastResponse);

        cacheAndLaunch("");
        // Lets the reload after the close finish, so no launch waits when the failures arrive.
        idleFor(1000);
        InterstitialListener listener = mWrapper.mInterstitialDelegate.listener;
        // After the reload no launch waits, so this failure must not turn the answer to false.
        listener.onInterstitialAdShowFailed(new IronSourceError(509, "no fill"));
        idle();
        assertTrue(mController.mLastResponse);

        // A load failure only clears the cache flag, which the reload had set.
        listener.onInterstitialAdLoadFailed(new IronSourceError(509, "no fill"));
        idle();
        assertFalse(mController.mHasCache[2]);
    }
}
