/*
 * Subclass of v0_2 that owns an insertion-ordered map from String keys to d0_2 values.
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class m0_2 extends v0_2 {

    private final Map<String, d0_2> b = new LinkedHashMap<>();

    /**
     * Returns the live map, so callers' additions and removals change this object's state.
     */
    public final Map<String, d0_2> i() {
        return this.b;
    }
}
