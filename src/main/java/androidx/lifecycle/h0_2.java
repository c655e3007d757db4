package androidx.lifecycle;

import markers.LifecycleObserverMarker;

/**
 * Declares no members; its only role is the marker interface type.
 */
public final class h0_2 implements LifecycleObserverMarker {
}
