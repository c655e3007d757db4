/*
 * Holds one public, non-final static int; the private constructor blocks instances.
 */
package androidx.navigation;

public final class y0_2 {

    public static int a = 2131365452;

    private y0_2() {
    }
}
