package com.welletec.fatapptrunk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.welletec.fatapptrunk.lifecycle.DefaultLifecycleActor;

import java.util.ArrayList;

/**
 * The app-wide state the modules share: the running activity, the handler of its main thread, and
 * the actors that follow the activity's lifecycle.
 */
public final class Lifecycle {
    public static Activity  gActivity;
    public static Handler   gHandler;
    // Made anew by each activity, for the actors of its controller.
    public static Actors    gActors;

    /**
     * Hands the activity's lifecycle calls on to every actor, in the order they were added.
     */
    public static class Actors {
        private final ArrayList<DefaultLifecycleActor> mActors = new ArrayList<>();

        public void addActor(DefaultLifecycleActor actor) {
            mActors.add(actor);
        }

        public void onCreate(Bundle savedInstanceState) {
            for (DefaultLifecycleActor actor : mActors) {
                actor.onCreate(savedInstanceState);
            }
        }

        public void onDestroy() {
            for (DefaultLifecycleActor actor : mActors) {
                actor.onDestroy();
            }
        }
    }
}
