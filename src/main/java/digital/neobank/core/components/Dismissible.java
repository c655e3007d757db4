/*
 * Contract for anything that can be told to dismiss itself through a single no-argument call.
 */
package digital.neobank.core.components;

public interface Dismissible {
    void dismiss();
}
