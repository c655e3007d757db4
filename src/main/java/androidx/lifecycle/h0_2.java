/*
 * Declares an empty final class that implements LifecycleObserver and adds no methods.
 */
package androidx.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public final class h0_2 implements LifecycleObserver {
}
