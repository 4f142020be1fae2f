/*
 * Callback interface that is handed a single View when notified.
 */
package com.mivorio.dev421413.app567932;

import android.view.View;

public interface ViewReadyListener {
    void onViewReady(View view);
}
