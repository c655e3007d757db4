/*
 * Adapts two result handlers of DigitalSignaturePreviewPaymentDetailFragment to one raw Function1
 * and returns the handler's result. A selector of 0 passes the argument to onWageLoaded as a
 * DigitalSignatureWageDto. Any other selector, for example 1 or -1, passes it to
 * onSignatureSubmitted as a SubmitDigitalSignatureResult. An argument of the other type throws
 * ClassCastException.
 */
package digital.neobank.features.profile.digitalSignature;

import kotlin.jvm.functions.Function1;

public final class PreviewPaymentCallback implements Function1 {
    public final int selector;
    public final DigitalSignaturePreviewPaymentDetailFragment fragment;

    public PreviewPaymentCallback(DigitalSignaturePreviewPaymentDetailFragment digitalSignaturePreviewPaymentDetailFragment, int selector) {
        this.selector = selector;
        this.fragment = digitalSignaturePreviewPaymentDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.selector != 0
                ? DigitalSignaturePreviewPaymentDetailFragment.onSignatureSubmitted(
                        this.fragment,
                        (SubmitDigitalSignatureResult) obj
                )
                : DigitalSignaturePreviewPaymentDetailFragment.onWageLoaded(
                        this.fragment,
                        (DigitalSignatureWageDto) obj
                );
    }
}
