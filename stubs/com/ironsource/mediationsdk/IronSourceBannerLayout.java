// A stand-in for the ironSource SDK, which no registry here serves; not the real SDK.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * The view a banner ad loads into. A loaded ad is one solid, banner-sized view; a tap on it
 * reports a click.
 */
public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize  mSize;
    BannerListener              mListener;
    boolean                     mDestroyed;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        mSize = size;
    }

    public void setBannerListener(BannerListener listener) {
        mListener = listener;
    }

    void fill() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // A drawing group, so the banner's measuring counts it as the ad.
        FrameLayout ad = new FrameLayout(getContext());
        ad.setWillNotDraw(false);
        ad.setBackgroundColor(Color.rgb(0x33, 0x66, 0xcc));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onBannerAdClicked();
            }
        });
        addView(ad, new LayoutParams(Math.round(mSize.mWidth * density), Math.round(mSize.mHeight * density), Gravity.CENTER_HORIZONTAL));
    }
}
