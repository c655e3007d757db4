/*
 * Binds a target object and a long argument into a no-argument Function0 shared across several
 * features: the campaign calculator, the car service OTP screen, direct debit paging, banner
 * details and stories. The target is held as Object and cast only when invoked. The kind given to
 * the constructor must therefore match the target's type, or invoke throws ClassCastException.
 */
package digital.neobank.features.campaign;

import digital.neobank.features.carServices.inquiry.CarServicesInquiryOtpVerificationFragment;
import digital.neobank.features.directDebit.DirectDebitRepositoryImpl;
import digital.neobank.features.home.banner.BannerDetailsFragment;
import digital.neobank.features.home.story.StoryMainFragment;
import digital.neobank.features.lifeStyle.DirectDebitRepository;

import kotlin.jvm.functions.Function0;

// Calls the target, chosen by kind, with the stored long argument.
public final class CampaignDeferredCall implements Function0 {
    public final int kind;
    public final Object target;
    public final long argument;

    public CampaignDeferredCall(Object target, long argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Cases 3 and 4 pass the long before the target, matching those static methods' parameter
        // order. Every kind above 4, and any negative kind, reaches the DirectDebitRepository
        // branch.
        switch (kind) {
            case 0:
                return CampaignCalculatorFragment.applyPlusStep((CampaignCalculatorFragment) target, argument);
            case 1:
                return CarServicesInquiryOtpVerificationFragment.submitVerificationStatic((CarServicesInquiryOtpVerificationFragment) target, argument);
            case 2:
                return DirectDebitRepositoryImpl.unwrapPagingSource((DirectDebitRepositoryImpl) target, argument);
            case 3:
                return BannerDetailsFragment.loadAccountBridge(argument, (BannerDetailsFragment) target);
            case 4:
                return StoryMainFragment.openStoryForId(argument, (StoryMainFragment) target);
            default:
                return DirectDebitRepository.createPagingSource((DirectDebitRepository) target, argument);
        }
    }
}
