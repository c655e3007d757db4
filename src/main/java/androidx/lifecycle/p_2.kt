/*
 * Supplies empty bodies for the seven abstract ActivityLifecycleCallbacks methods, so an open
 * subclass can override only the events it cares about.
 */
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity lifecycle callbacks that ignore every event.
 */
open class p_2 : Application.ActivityLifecycleCallbacks {
    /**
     * bundle is nullable because an activity created fresh has no saved state; this base ignores
     * it in both cases.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
