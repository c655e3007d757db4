/*
 * Interface requiring two accessors: E returns CreationExtras and D returns an A0_2.
 */
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface t_2 {
    CreationExtras E();

    A0_2 D();
}
