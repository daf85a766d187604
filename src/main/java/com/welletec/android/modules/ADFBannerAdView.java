package com.welletec.android.modules;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Holds the banner in the activity's vertical LinearLayout, above or below the game area. It stays
 * hidden until a banner is shown.
 */
public class ADFBannerAdView extends FrameLayout {
    private static ADFBannerAdView gBannerView;

    public ADFBannerAdView(Context context) {
        super(context);
        setVisibility(View.GONE);
        gBannerView = this;
    }

    public static ADFBannerAdView getBannerView() {
        return gBannerView;
    }

    public static void showBannerView() {
        gBannerView.setVisibility(View.VISIBLE);
    }

    public static void hideBannerView() {
        gBannerView.setVisibility(View.GONE);
    }

    /**
     * Moves the holder to the first or the last place in its LinearLayout, keeping its layout
     * params and listeners.
     */
    public static void setBannerPosition(boolean atTop) {
        LinearLayout parent = (LinearLayout) gBannerView.getParent();
        parent.removeView(gBannerView);
        parent.addView(gBannerView, atTop ? 0 : parent.getChildCount());
    }
}
