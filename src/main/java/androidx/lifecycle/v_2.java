/*
 * Implements D_2 by forwarding each callback, with its owner and x_2.a_2 event, to one of five
 * static handlers. The integer fixed at construction picks the handler, and the stored object is
 * cast to that handler's target type.
 */
package androidx.lifecycle;

import lifecycleaware.LifecycleAwareHandle;

public final class v_2 implements D_2 {

    /**
     * Indices 0 to 3 pick their own cases; any other value, negatives included, goes to the
     * LifecycleAwareHandle default. The object must match the chosen case's cast, or n throws
     * ClassCastException at the first event.
     */
    public final int a_5;
    public final Object b;

    public v_2(Object obj, int i) {
        this.a_5 = i;
        this.b = obj;
    }

    @Override
    public final void n(H_2 owner, x_2.a_2 event) {
        switch (this.a_5) {
            case 0:
                x_2.a((kotlinx.coroutines.flow.F_2) this.b, owner, event);
                break;
            case 1:
                F_2$a.P((kotlinx.coroutines.channels.w_2) this.b, owner, event);
                break;
            case 2:
                androidx.navigation.fragment.i_2.v((androidx.navigation.fragment.i_2) this.b, owner, event);
                break;
            case 3:
                androidx.navigation.internal.k_2.g((androidx.navigation.internal.k_2) this.b, owner, event);
                break;
            default:
                LifecycleAwareHandle.handleLifecycleEvent((LifecycleAwareHandle) this.b, owner, event);
                break;
        }
    }
}
