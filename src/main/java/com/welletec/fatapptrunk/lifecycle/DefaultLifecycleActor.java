package com.welletec.fatapptrunk.lifecycle;

import android.os.Bundle;

/**
 * A lifecycle actor that does nothing; modules override the calls they follow.
 */
public class DefaultLifecycleActor {
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }
}
