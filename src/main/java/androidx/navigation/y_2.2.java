/*
 * Holds two shared statics: an androidx.collection.a_2 instance and a one-element array containing
 * Bundle.class.
 */
package androidx.navigation;

import android.os.Bundle;

public abstract class y_2 {

    private static final androidx.collection.a_2 b = new androidx.collection.a_2();
    private static final Class<Bundle>[] a = new Class[]{Bundle.class};

    /**
     * The names cross: a() returns field b and b() returns field a, and both return the shared
     * objects themselves.
     */
    public static final androidx.collection.a_2 a() {
        return b;
    }

    public static final Class<Bundle>[] b() {
        return a;
    }
}
