// A stand-in for the ironSource SDK, which no registry here serves; not the real SDK.
package com.ironsource.mediationsdk;

/**
 * A banner's size in dp.
 */
public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);

    final int   mWidth;
    final int   mHeight;

    ISBannerSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
