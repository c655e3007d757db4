/*
 * Binds a PositiveDocumentActions.Callback and one PositiveDocumentModel into a NoArgCallback. A
 * later invoke call runs the removed, picked or viewed handler for that document without the
 * caller supplying the document. The selector fixed at construction picks the handler.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import CallbackTypes.NoArgCallback;

public final class SatnaActionCallbackSupplier implements NoArgCallback {

    public final PositiveDocumentActions.Callback switchMapCallback;
    public final int selector;
    /**
     * Captured when the callback is created; every invoke call uses this same model.
     */
    public final PositiveDocumentModel argument;

    public SatnaActionCallbackSupplier(final PositiveDocumentActions.Callback switchMapCallback, final PositiveDocumentModel argument, final int selector) {
        this.selector = selector;
        this.switchMapCallback = switchMapCallback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Selector 0 removes, 1 picks, and any other value views, each with the stored callback
        // and model.
        switch (selector) {
            case 0:
                return PositiveDocumentActions.Callback.onDocumentRemoved(this.switchMapCallback, this.argument);
            case 1:
                return PositiveDocumentActions.Callback.onDocumentPicked(this.switchMapCallback, this.argument);
            default:
                return PositiveDocumentActions.Callback.onDocumentViewed(this.switchMapCallback, this.argument);
        }
    }
}
