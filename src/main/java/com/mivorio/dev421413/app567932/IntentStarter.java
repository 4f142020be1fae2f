/*
 * A Runnable that starts a fixed intent from a fixed activity, matching the start callback that
 * runWhenReady takes for a deferred launch.
 */
package com.mivorio.dev421413.app567932;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity when run.
 */
final class IntentStarter implements Runnable {
    final Activity activity;
    final Intent intent;

    IntentStarter(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
