/*
 * Contract exposing a count, a current index, a ready flag, a mapping over index arrays and a
 * no-argument callback setter.
 */
package app.prefs;

import kotlin.jvm.functions.Function0;

public interface Outline {
    int getCount();

    int getIndex();

    boolean isReady();

    int[] mapIndices(int[] indices);

    void setCallback(Function0 callback);
}
