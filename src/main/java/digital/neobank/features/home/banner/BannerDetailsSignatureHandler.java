/*
 * Pairs the fragment with a deferred no-argument action. invoke passes both, plus the callback's
 * argument, to either a signature-response handler or a PIN-result handler on the fragment.
 */
package digital.neobank.features.home.banner;

import Z3.a_2;
import Z3.l_2;

import digital.neobank.features.profile.TransactionPinCheckResultDto;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

public final class BannerDetailsSignatureHandler implements l_2 {
    public final int type;
    public final BannerDetailsFragment fragment;
    public final a_2 action;

    public BannerDetailsSignatureHandler(BannerDetailsFragment bannerDetailsFragment, a_2 noArgCallback, int type) {
        this.type = type;
        this.fragment = bannerDetailsFragment;
        this.action = noArgCallback;
    }

    @Override
    public final Object invoke(Object object) {
        // Type 0 expects a GetLastRequestUserDigitalSignatureResponse. Every other value treats
        // the argument as a TransactionPinCheckResultDto, so an argument of the wrong class throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                return BannerDetailsFragment.handleSignatureResponseBridge(this.fragment, this.action, (GetLastRequestUserDigitalSignatureResponse) object);
            default:
                return BannerDetailsFragment.handlePinResultBridge(this.fragment, this.action, (TransactionPinCheckResultDto) object);
        }
    }
}
