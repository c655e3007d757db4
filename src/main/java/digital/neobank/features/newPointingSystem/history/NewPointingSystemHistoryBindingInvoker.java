/*
 * Pairs a NewPointingSystemHistoryFragment with a CheckboxRowBinding in a no-argument callback.
 * The callback forwards both to one of two static search handlers on the fragment and returns that
 * handler's result.
 */
package digital.neobank.features.newPointingSystem.history;

import CallbackTypes.NoArgCallback;

import app.ui.binding.CheckboxRowBinding;

public final /* synthetic */ class NewPointingSystemHistoryBindingInvoker
implements NoArgCallback {
    // Chooses which fragment callback this instance runs
    public final /* synthetic */ int selector;
    public final /* synthetic */ NewPointingSystemHistoryFragment fragment;
    public final /* synthetic */ CheckboxRowBinding binding;

    public /* synthetic */ NewPointingSystemHistoryBindingInvoker(NewPointingSystemHistoryFragment newPointingSystemHistoryFragment, CheckboxRowBinding checkboxRowBinding, int n) {
        this.selector = n;
        this.fragment = newPointingSystemHistoryFragment;
        this.binding = checkboxRowBinding;
    }

    @Override
    public final Object invoke() {
        // Selector 0 drops through the empty case to onSearchCleared; every other value goes to
        // onSearchCloseRequested, and both receive the same binding.
        switch (this.selector) {
            default: {
                return NewPointingSystemHistoryFragment.onSearchCloseRequested(this.fragment, this.binding);
            }
            case 0: 
        }
        return NewPointingSystemHistoryFragment.onSearchCleared(this.fragment, this.binding);
    }
}
