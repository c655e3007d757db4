/*
 * Wraps BaseActivity's two static notifiers in a NoArgCallback. The case index from construction
 * chooses notifyShownStatic or notifyHiddenStatic.
 */
package digital.neobank.features.widget;

import CallbackTypes.NoArgCallback;

public final class WidgetStateSupplier implements NoArgCallback {
    public WidgetStateSupplier(BaseActivity baseActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = baseActivity;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 calls notifyHiddenStatic.
        switch (this.caseIndex) {
            case 0:
                return BaseActivity.notifyShownStatic(this.target);
            default:
                return BaseActivity.notifyHiddenStatic(this.target);
        }
    }

    public final BaseActivity target;

    public final int caseIndex;
}
