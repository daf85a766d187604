// A stand-in for the ironSource SDK, which no registry here serves; not the real SDK.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface OfferwallListener {
    void onOfferwallAvailable(boolean available);
    void onOfferwallOpened();
    void onOfferwallShowFailed(IronSourceError ironSourceError);
    /** Returns whether the credits were accepted; accepted credits are not reported again. */
    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);
    void onGetOfferwallCreditsFailed(IronSourceError ironSourceError);
    void onOfferwallClosed();
}
