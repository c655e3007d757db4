/*
 * Declares a one-method callback that receives a single String result.
 */
package digital.neobank.features.register;

public interface StringResultListener {
    void onResult(String message);
}
