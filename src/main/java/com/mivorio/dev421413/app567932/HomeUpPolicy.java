package com.mivorio.dev421413.app567932;

import android.app.Activity;

/**
 * Holds one home-as-up decision, made once per instance.
 */
public final class HomeUpPolicy {
    private boolean homeAsUpChecked = false;
    private boolean homeAsUpEnabled = false;

    /**
     * Decides on the first call whether home-as-up is used; later calls
     * return the stored answer.
     *
     * @param activity the activity asking.
     * @param policy the home-as-up policy value.
     * @return true unless the policy is "none" and the activity has no parent.
     */
    public final boolean shouldUseHomeAsUp(Activity activity, String policy) {
        // Only the first call is evaluated, so later activity or policy arguments do not change
        // the answer.
        if (!homeAsUpChecked) {
            // Any policy other than "none", null included, enables home-as-up; "none" enables it
            // only when the activity has a parent.
            homeAsUpEnabled = !"none".equals(policy) ||
                    (ActionBarHelper.getParentActivityName(activity) != null);
            homeAsUpChecked = true;
        }
        return homeAsUpEnabled;
    }
}
