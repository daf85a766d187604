/*
 * Checks that starting the activity links it into Lifecycle and gives the controller a wrapper. It
 * also checks that the initial video availability reaches the controller, and that the ironSource
 * banner layout sits inside the holder in the activity's root layout.
 */
package com.welletec.android.modules;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.welletec.android.template.MainActivity;
import com.welletec.fatapptrunk.Lifecycle;

import org.junit.Test;

public class StartTest extends AppTestCase {
    @Test
    public void startJoinsControllerWrapperSdkAndBanner() {
        MainActivity activity = mActivity.get();
        assertSame(activity, Lifecycle.gActivity);
        assertNotNull(mWrapper);
        // What init reports reaches the controller only through the wrapper's listener.
        assertTrue(mController.mHasCache[1]);
        ADFBannerAdView holder = ADFBannerAdView.getBannerView();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // content's first child is the vertical root that MainActivity set, so the holder is its
        // direct child.
        assertSame(content.getChildAt(0), holder.getParent());
        assertTrue(holder.getChildAt(0) instanceof IronSourceBannerLayout);
        // The wrapper's banner delegate keeps the same layout it put in the holder.
        assertSame(mWrapper.mBannerDelegate.mBannerAdView, holder.getChildAt(0));
    }
}
