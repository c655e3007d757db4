/*
 * Returns the same CreationExtras constant for any t_2 and never reads the argument.
 */
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class s_2 {
    public static CreationExtras a(t_2 storeOwner) {
        return CreationExtras.b_2.c;
    }
}
