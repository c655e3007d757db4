/*
 * Wraps ProfileForgetPinTransactionStateFragment as a no-argument callback; the id chooses which
 * of two fragment handlers runs, and the callback returns that handler's result.
 */
package digital.neobank.features.profile.pin.forget;

// Dispatches to one of the fragment's no-argument handlers, chosen by id.
public final class StateFragmentSupplier implements CallbackTypes.NoArgCallback {
    public final int id;
    public final ProfileForgetPinTransactionStateFragment fragment;

    public StateFragmentSupplier(ProfileForgetPinTransactionStateFragment profileForgetPinTransactionStateFragment, int id) {
        this.id = id;
        this.fragment = profileForgetPinTransactionStateFragment;
    }

    @Override // CallbackTypes.NoArgCallback
    public final Object invoke() {
        // Id 0 runs the show-dialog handler and every other id runs the review-comments handler,
        // so any non-zero id behaves the same.
        switch (this.id) {
            case 0:
                return ProfileForgetPinTransactionStateFragment.handleShowDialog$lambda$12(this.fragment);
            default:
                return ProfileForgetPinTransactionStateFragment.handleReviewComments$lambda$11(this.fragment);
        }
    }
}
