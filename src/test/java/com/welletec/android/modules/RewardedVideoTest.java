/*
 * Checks rewarded-video launches, rewards and answers. A launch with a video available plays it,
 * rewards, closes and makes the next video available, all in one posted task. awaitVideo instead
 * fakes a waiting launch, so the test can send listener calls itself, in chosen orders. The tests
 * expect a close without a reward to wait 2 s for one before answering.
 */
package com.welletec.android.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import org.junit.Test;

public class RewardedVideoTest extends AppTestCase {
    /** Leaves the controller waiting on a video, as a launch does, with no video playing. */
    private RewardedVideoListener awaitVideo(boolean premium) {
        mController.mVideoCurrencyName = "gold";
        mController.mVideoCurrencyPremium = premium;
        mController.mWaitingForResponse = true;
        return mWrapper.mRewardedVideoDelegate.listener;
    }

    @Test
    public void videosRewardOncePerShow() {
        // A video is available from init, and that is reported through the listener during
        // start-up.
        assertTrue(mController.mHasCache[1]);
        assertTrue(mController.canShowRewardedVideo("Home"));
        mController.launchRewardedVideo("level", "gold", false, "");
        assertFalse(mController.isIdle());
        idle();
        assertTrue(mController.isIdle());
        assertTrue(mController.mLastResponse);
        assertEquals(1, mController.mVideoRewards);
        // A non-premium launch reports amount 1 under the currency's own name, not the placement's
        // 10 Coins.
        assertEquals(1, mController.mVideoRewardAmount);
        assertEquals("gold", mController.mVideoRewardName);

        // The premium currency takes the placement's own reward.
        mController.launchRewardedVideo("level", "gems", true, "Home");
        idle();
        assertEquals(2, mController.mVideoRewards);
        assertEquals(10, mController.mVideoRewardAmount);
        assertEquals("Coins", mController.mVideoRewardName);

        // Cleared by hand, so the check shows that the cache call itself brings the flag back.
        mController.mHasCache[1] = false;
        mController.cacheRewardedVideo();
        idle();
        assertTrue(mController.mHasCache[1]);
    }

    @Test
    public void closeBeforeRewardWaitsTwoSeconds() {
        RewardedVideoListener listener = awaitVideo(true);
        // The close comes first, so the answer is held back while a reward is awaited.
        listener.onRewardedVideoAdClosed();
        idle();
        assertFalse(mController.isIdle());
        // A late reward of 7 Gems answers true and is recorded with that amount and name.
        listener.onRewardedVideoAdRewarded(new Placement("Home", "Gems", 7));
        idle();
        assertTrue(mController.mLastResponse);
        assertEquals(7, mController.mVideoRewardAmount);
        assertEquals("Gems", mController.mVideoRewardName);
        // After the 2 s window the count is still 1, so the timer adds no second reward.
        idleFor(2000);
        assertEquals(1, mController.mVideoRewards);

        // No reward within 2 s: the answer is still true, and a non-premium currency gets 0.
        awaitVideo(false).onRewardedVideoAdClosed();
        // 1999 ms is one short of the window, so the controller still waits; 1 ms more ends it.
        idleFor(1999);
        assertFalse(mController.isIdle());
        idleFor(1);
        assertTrue(mController.mLastResponse);
        assertEquals(2, mController.mVideoRewards);
        // A timed-out non-premium wait records amount 0 under the waiting currency's name, gold.
        assertEquals(0, mController.mVideoRewardAmount);
        assertEquals("gold", mController.mVideoRewardName);

        // The premium currency gets nothing then.
        awaitVideo(true).onRewardedVideoAdClosed();
        idleFor(2000);
        assertTrue(mController.isIdle());
        // Stays at 2: no reward is recorded for the premium currency when time runs out.
        assertEquals(2, mController.mVideoRewards);
    }

    @Test
    public void unavailableOrFailedVideoAnswersFalse() {
        // showRewardedVideo clears availability within the call, so the second launch's show
        // fails.
        mController.launchRewardedVideo("level", "gold", false, "");
        // The first video is still playing, so none is available for this launch.
        mController.launchRewardedVideo("level", "gold", false, "");
        idle();
        assertFalse(mController.mLastResponse);
        assertEquals(0, mController.mVideoRewards);

        // A show failure while waiting ends the wait with false.
        awaitVideo(false).onRewardedVideoAdShowFailed(new IronSourceError(509, "no fill"));
        idle();
        assertTrue(mController.isIdle());
        assertFalse(mController.mLastResponse);
    }
}
