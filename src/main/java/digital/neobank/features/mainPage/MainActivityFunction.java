/*
 * Adapts two static MainActivity badge-update methods to the single-argument ValueCallback
 * interface; each invoke casts its argument and passes it on with the stored owner and activity.
 */
package digital.neobank.features.mainPage;

import CallbackTypes.ValueCallback;

import digital.neobank.features.splash.CheckVersionDto;

public final class MainActivityFunction implements ValueCallback {
    // Selects which MainActivity callback this instance forwards to.
    public final int kind;
    /**
     * Passed through unchanged as the first argument to whichever MainActivity method runs.
     */
    public final com.google.android.material.badge.a_2 owner;
    public final MainActivity activity;

    public MainActivityFunction(com.google.android.material.badge.a_2 owner, MainActivity activity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 expects a CheckVersionDto, and any other value, such as 1, expects an Integer; a
        // mismatched argument throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                MainActivity activity = this.activity;
                CheckVersionDto it = (CheckVersionDto) obj;
                return MainActivity.updateBadgeForVersion(owner, activity, it);
            default:
                MainActivity activity2 = this.activity;
                Integer it2 = (Integer) obj;
                return MainActivity.updateBadgeForCount(owner, activity2, it2);
        }
    }
}
