/*
 * Wraps a no-argument callback that runs one of three static actions on an
 * OpenAccountStepsFragment, selected by the constructor's index, and returns that action's result.
 */
package digital.neobank.features.openAccount;

import callbacks.NoArgCallback;

public final class StepsFragmentAction implements NoArgCallback {
    public final int index;
    public final OpenAccountStepsFragment fragment;

    public StepsFragmentAction(OpenAccountStepsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Indices 0 and 1 select the first two actions, and the fragment is the only argument
        // passed to them.
        switch (index) {
            case 0:
                return OpenAccountStepsFragment.onFirstAction(fragment);
            case 1:
                return OpenAccountStepsFragment.onSecondAction(fragment);
            // Every other index ends here, not just index 2.
            default:
                return OpenAccountStepsFragment.onThirdAction(fragment);
        }
    }
}
