/*
 * Checks that an offer-wall visit answers the waiting launch with true and that credit reports
 * reach the controller. It also checks that a show failure answers false, while a failed credits
 * query changes nothing.
 */
package com.welletec.android.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import org.junit.Test;

public class OfferWallTest extends AppTestCase {
    @Test
    public void offerWallClosesTrueAndCreditsReachController() {
        mController.showOfferWall("gold");
        assertFalse(mController.isIdle());
        idle();
        assertTrue(mController.isIdle());
        assertTrue(mController.mLastResponse);

        // The visit added 5 credits in the network, so the first check reports 5 new and 5 in
        // total.
        mController.checkVirtualCurrency("gold");
        idle();
        assertEquals(5, mController.mOfferWallCredits);
        assertEquals(5, mController.mOfferWallTotalCredits);
        // The listener accepted those credits, so the next check has none new.
        mController.checkVirtualCurrency("gold");
        idle();
        assertEquals(0, mController.mOfferWallCredits);
        assertEquals(5, mController.mOfferWallTotalCredits);
    }

    @Test
    public void failuresAnswerFalseOrNothing() {
        OfferwallListener listener = mWrapper.mOfferWallDelegate.listener;
        // Set directly rather than through a launch, so the only answer is the failure sent next.
        mController.mWaitingForResponse = true;
        listener.onOfferwallShowFailed(new IronSourceError(509, "no offers"));
        idle();
        assertTrue(mController.isIdle());
        assertFalse(mController.mLastResponse);

        listener.onGetOfferwallCreditsFailed(new IronSourceError(509, "no connection"));
        idle();
        // Stays 0 because the failed query delivers no report.
        assertEquals(0, mController.mOfferWallTotalCredits);
    }
}
