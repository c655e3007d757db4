/*
 * Adapts a fragment callback to NoArgCallback. It captures the fragment and a Boolean, then
 * forwards both to one of two static fragment methods when invoke() runs. The order of the
 * constructor's parameters decides which method is the target.
 */
package milevia;

import digital.neobank.features.profile.document.mileVia.ProfileDocumentAddressDocumentFragment;

import CallbackTypes.NoArgCallback;

public final class AddressDocumentCallable implements NoArgCallback {
    // Selects which fragment callback invoke() forwards to.
    public final int functionId;
    public final Boolean flag;
    public final ProfileDocumentAddressDocumentFragment fragment;

    /**
     * Putting the Boolean first sets functionId 0, so invoke() calls onResidenceDocumentFetched.
     */
    public AddressDocumentCallable(Boolean bool, ProfileDocumentAddressDocumentFragment profileDocumentAddressDocumentFragment) {
        this.functionId = 0;
        this.flag = bool;
        this.fragment = profileDocumentAddressDocumentFragment;
    }

    /**
     * Putting the fragment first sets functionId 1; any id other than 0 reaches checkDocument.
     */
    public AddressDocumentCallable(ProfileDocumentAddressDocumentFragment profileDocumentAddressDocumentFragment, Boolean bool) {
        this.functionId = 1;
        this.fragment = profileDocumentAddressDocumentFragment;
        this.flag = bool;
    }

    @Override // CallbackTypes.NoArgCallback
    public final Object invoke() {
        switch (this.functionId) {
            case 0:
                return ProfileDocumentAddressDocumentFragment.onResidenceDocumentFetched(this.fragment, this.flag);
            default:
                return ProfileDocumentAddressDocumentFragment.checkDocument(this.fragment, this.flag);
        }
    }
}
