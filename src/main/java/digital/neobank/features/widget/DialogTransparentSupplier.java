/*
 * Defers two lookups on BaseDialogTransparentFragment until invoked. The case index picks
 * createScopeStatic or resolveViewModelStatic, and the callback returns what that call produces.
 */
package digital.neobank.features.widget;

import CallbackTypes.NoArgCallback;

public final class DialogTransparentSupplier implements NoArgCallback {
    public DialogTransparentSupplier(BaseDialogTransparentFragment baseDialogTransparentFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = baseDialogTransparentFragment;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 calls resolveViewModelStatic.
        switch (this.caseIndex) {
            case 0:
                return BaseDialogTransparentFragment.createScopeStatic(this.target);
            default:
                return BaseDialogTransparentFragment.resolveViewModelStatic(this.target);
        }
    }

    public final BaseDialogTransparentFragment target;

    public final int caseIndex;
}
