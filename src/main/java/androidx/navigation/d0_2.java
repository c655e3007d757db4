/*
 * Interface with one no-argument method, l, that returns an F_2.
 */
package androidx.navigation;

public interface d0_2 {
    F_2 l();
}
