/*
 * A no-argument, no-result hook that implementers run through onComplete.
 */
package digital.neobank.features.register;

public interface OnCompleteCallback {
    void onComplete();
}
