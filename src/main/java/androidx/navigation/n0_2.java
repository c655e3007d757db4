/*
 * Interface with one method that maps a String id to an androidx.lifecycle.B0_2.
 */
package androidx.navigation;

public interface n0_2 {
    androidx.lifecycle.B0_2 a(String id);
}
