/*
 * Turns a no-argument callback into a call to one of four static NewPointingSystemFilterFragment
 * handlers, chosen by the selector fixed at construction, and hands back that handler's return
 * value.
 */
package digital.neobank.features.newPointingSystem.history;

import CallbackTypes.NoArgCallback;

public final /* synthetic */ class NewPointingSystemFilterFragmentInvoker
implements NoArgCallback
{
    // Chooses which fragment callback this instance runs
    public final /* synthetic */ int selector;
    public final /* synthetic */ NewPointingSystemFilterFragment fragment;

    public /* synthetic */ NewPointingSystemFilterFragmentInvoker(NewPointingSystemFilterFragment newPointingSystemFilterFragment, int n) {
        this.selector = n;
        this.fragment = newPointingSystemFilterFragment;
    }

    @Override
    public final Object invoke() {
        // Mapping: 0 reaches onFromDateClick after falling through the empty case, 1 calls
        // onToDateClick, 2 calls onDismissClick, and any other number, such as 3 or -1, calls
        // onDeleteFiltersClick.
        switch (this.selector) {
            default: {
                return NewPointingSystemFilterFragment.onDeleteFiltersClick(this.fragment);
            }
            case 2: {
                return NewPointingSystemFilterFragment.onDismissClick(this.fragment);
            }
            case 1: {
                return NewPointingSystemFilterFragment.onToDateClick(this.fragment);
            }
            case 0: 
        }
        return NewPointingSystemFilterFragment.onFromDateClick(this.fragment);
    }
}
