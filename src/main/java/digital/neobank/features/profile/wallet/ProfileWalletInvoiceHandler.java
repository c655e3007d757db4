/*
 * Lets one Function1 type carry two callbacks for ProfileWalletInvoiceFragment. The caseId set in
 * the constructor sends each value either to onLoadingChanged as a Boolean or to onInvoiceReceived
 * as a String.
 */
package digital.neobank.features.profile.wallet;

import kotlin.jvm.functions.Function1;

public final class ProfileWalletInvoiceHandler implements Function1 {
    public final int caseId;
    public final ProfileWalletInvoiceFragment fragment;

    public ProfileWalletInvoiceHandler(ProfileWalletInvoiceFragment profileWalletInvoiceFragment, int i) {
        this.caseId = i;
        this.fragment = profileWalletInvoiceFragment;
    }

    @Override // CallbackTypes.Function1
    public final Object invoke(Object obj) {
        // Only 0 selects the loading callback. Any other id treats obj as a String, so a Boolean
        // sent with id 1 throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return ProfileWalletInvoiceFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            default:
                return ProfileWalletInvoiceFragment.onInvoiceReceived(this.fragment, (String) obj);
        }
    }
}
