/*
 * Adapts androidx Observer updates to one of two static handlers on an OpenAccountStepsFragment,
 * chosen by the constructor's index.
 */
package digital.neobank.features.openAccount;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Implements the raw Observer type, so onChanged accepts any Object and relies on the casts below
 * to match the observed data.
 */
public final class StepsFragmentObserver implements Observer {
    public final int index;
    public final OpenAccountStepsFragment fragment;

    public StepsFragmentObserver(OpenAccountStepsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Index 0 expects a List, and the raw cast does not check element types.
        switch (index) {
            case 0:
                OpenAccountStepsFragment.onListChanged(fragment, (List) value);
                return;
            // Every other index treats the value as a GetLastOpenAccountResponse.
            default:
                OpenAccountStepsFragment.onLastOpenAccountChanged(fragment, (GetLastOpenAccountResponse) value);
                return;
        }
    }
}
