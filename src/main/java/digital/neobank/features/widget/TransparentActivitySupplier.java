/*
 * Defers two view-model lookups on BaseViewModelTransparentActivity. The case index set at
 * construction picks resolveViewModelStoreOwner or getViewModelOf, and invoke returns the result.
 */
package digital.neobank.features.widget;

import CallbackTypes.NoArgCallback;

public final class TransparentActivitySupplier implements NoArgCallback {
    public TransparentActivitySupplier(BaseViewModelTransparentActivity baseViewModelTransparentActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = baseViewModelTransparentActivity;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the store owner. Every other index returns getViewModelOf.
        switch (this.caseIndex) {
            case 0:
                return BaseViewModelTransparentActivity.resolveViewModelStoreOwner(this.target);
            default:
                return BaseViewModelTransparentActivity.getViewModelOf(this.target);
        }
    }

    public final BaseViewModelTransparentActivity target;

    public final int caseIndex;
}
