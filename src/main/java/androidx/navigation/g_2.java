/*
 * Abstract j0_2 subclass that adds two abstract methods and passes its boolean to super.
 */
package androidx.navigation;

import java.util.List;

public abstract class g_2 extends j0_2 {
    public abstract Object n();

    public abstract List<String> o(Object obj);

    public g_2(boolean z) {
        super(z);
    }
}
