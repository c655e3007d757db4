/*
 * Binds a Bundle into a Function1 that takes a key string: index 0 sends the pair to P_2.h, and
 * any other index sends it to internal.m_2.a.
 */
package androidx.navigation;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class O_2 implements Function1 {

    public final int a;
    public final Bundle b;

    public O_2(int i, Bundle bundle) {
        this.a = i;
        this.b = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to String before either call, so a non-String argument throws
        // ClassCastException; null passes the cast.
        switch (this.a) {
            case 0:
                return P_2.h(this.b, (String) obj);
            default:
                return androidx.navigation.internal.m_2.a(this.b, (String) obj);
        }
    }
}
