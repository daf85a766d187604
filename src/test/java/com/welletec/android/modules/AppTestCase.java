/*
 * Gives each test a newly set-up MainActivity, its AdController and the controller's wrapper. The
 * main looper is drained before the test body runs, so answers posted during start-up have already
 * arrived.
 */
package com.welletec.android.modules;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welletec.android.template.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as the host does and lets the main thread run what is posted to it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    ActivityController<MainActivity>    mActivity;
    AdController                        mController;
    IronSourceWrapper                   mWrapper;

    @Before
    public void startApp() {
        // setup takes the activity through create to resume, so onCreate has built the controller
        // by the next line.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup();
        mController = mActivity.get().mAdController;
        mWrapper = mController.mIronSource;
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the looper's clock, which delayed posts such as timed reloads need; idle runs only
     * tasks already due.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
