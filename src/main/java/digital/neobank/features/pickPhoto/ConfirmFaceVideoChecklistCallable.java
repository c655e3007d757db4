/*
 * Lets one class act as three different no-argument callbacks for
 * ConfirmFaceVideoChecklistFragment. invoke() uses the stored index to pick one of the fragment's
 * static methods and returns that method's result.
 */
package digital.neobank.features.pickPhoto;

import callbacks.NoArgCallback;

public final class ConfirmFaceVideoChecklistCallable implements NoArgCallback {
    // Selects which fragment callback this instance forwards to.
    public final int callbackIndex;
    public final ConfirmFaceVideoChecklistFragment fragment;

    public ConfirmFaceVideoChecklistCallable(ConfirmFaceVideoChecklistFragment fragment, int i) {
        this.callbackIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 and index 1 each have their own case. Any other value, including 2, a negative
        // or 99, falls to the default and calls showConfirmDialogStep.
        switch (this.callbackIndex) {
            case 0: {
                return ConfirmFaceVideoChecklistFragment.getDataSourceFactory(this.fragment);
            }
            case 1: {
                return ConfirmFaceVideoChecklistFragment.navigateNextStep(this.fragment);
            }
            default: {
                return ConfirmFaceVideoChecklistFragment.showConfirmDialogStep(this.fragment);
            }
        }
    }
}
