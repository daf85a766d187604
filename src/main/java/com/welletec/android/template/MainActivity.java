package com.welletec.android.template;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welletec.android.modules.ADFBannerAdView;
import com.welletec.android.modules.AdController;
import com.welletec.fatapptrunk.Lifecycle;

/**
 * The app's start: the game area with the banner holder below it, and the ad controller.
 */
public class MainActivity extends Activity {
    public AdController mAdController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lifecycle.gActivity = this;
        Lifecycle.gHandler = new Handler(Looper.getMainLooper());
        // The actors belong to this activity's controller, so a new activity starts a new list.
        Lifecycle.gActors = new Lifecycle.Actors();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(new View(this), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(new ADFBannerAdView(this), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // The wrapper's banner delegate needs gActors and the holder when it is built.
        mAdController = new AdController();
        Lifecycle.gActors.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        Lifecycle.gActors.onDestroy();
        super.onDestroy();
    }
}
