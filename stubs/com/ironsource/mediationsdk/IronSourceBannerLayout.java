/*
 * Stand-in for the IronSource ad SDK's banner view (an ad service, not rebuilt here): a plain grey
 * strip, hidden until IronSource.loadBanner reports it loaded.
 */
package com.ironsource.mediationsdk;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {

    BannerListener listener;

    IronSourceBannerLayout(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
        setVisibility(INVISIBLE);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
