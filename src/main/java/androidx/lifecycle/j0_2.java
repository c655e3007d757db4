package androidx.lifecycle;

import markers.LifecycleObserverMarker;

/**
 * Carries no state or behaviour beyond the marker interface.
 */
public final class j0_2 implements LifecycleObserverMarker {
}
