package androidx.navigation;

import android.os.Bundle;

/**
 * Implementers expose a Bundle through k() and an int through l().
 */
public interface Y_2 {
    Bundle k();

    int l();
}
