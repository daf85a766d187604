/*
 * Creates an ironSource banner layout of the standard 320x50 dp size for an activity, so callers
 * need not name the size.
 */
package com.welletec.android.modules;

import android.app.Activity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

public final class IronSourceBannerAdViewFactory {
    public static IronSourceBannerLayout build(Activity activity) {
        return IronSource.createBanner(activity, ISBannerSize.BANNER);
    }
}
