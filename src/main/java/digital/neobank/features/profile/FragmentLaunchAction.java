/*
 * Packs a fragment and an integer selector into one Kotlin no-argument callback, so a single class
 * serves as the deferred action for thirty different fragment types. The constructor only stores
 * the two values. Each later invoke() switches on the selector, casts the stored fragment to the
 * type that branch names and calls that type's static method with it, handing back whatever the
 * method returns. Selector and fragment must be built as a matching pair, because nothing checks
 * them until invoke() performs the cast.
 */
package digital.neobank.features.profile;

import digital.neobank.features.profile.aboutUs.AboutUsFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureCertificateFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureConfirmedAuthenticationFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureEditEnglishInfoFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureInfoFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignaturePreviewPaymentDetailFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureWaitForForVerifyFragment;
import digital.neobank.features.profile.document.ProfileDocumentAddressAndDescriptionFragment;
import digital.neobank.features.profile.document.ProfileDocumentOtherFragment;
import digital.neobank.features.profile.document.ProfileDocumentPasswordInputFragment;
import digital.neobank.features.profile.document.ProfileDocumentRejectedReasonFragment;
import digital.neobank.features.profile.document.ProfileDocumentStepFragment;
import digital.neobank.features.profile.document.drugStore.DrugStoreCashPaymentSummaryFragment;
import digital.neobank.features.profile.document.drugStore.ProfileDocumentConfirmUploadDrugStoreFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreExpiredFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreInquiryFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreOtpFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreSufficientFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreWaitingForInquiryFragment;
import digital.neobank.features.profile.newEPromissoryNote.NewEPNCompanyTypeFragment;
import digital.neobank.features.profile.newEPromissoryNote.NewEPNIndividualTypeFragment;
import digital.neobank.platform.BaseFragment;

import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0 type, so invoke() is typed to return Object, and a caller expecting
 * a typed Kotlin lambda receives the static method's result without a compile-time type check.
 */
public final class FragmentLaunchAction implements Function0 {

    /**
     * Chooses the branch in invoke(): each value from 0 to 28 names one fragment method, and every
     * other int, negative ones included, lands on the default branch.
     */
    public final int caseId;

    /**
     * Receiver handed to the selected static method; its runtime class must be the one cast to in
     * the branch that caseId picks, or invoke() throws ClassCastException.
     */
    public final BaseFragment fragment;

    /**
     * Takes the fragment first and the selector second, the reverse of the field order; because
     * the types differ, swapping the arguments at a call site fails to compile.
     */
    public FragmentLaunchAction(BaseFragment baseFragment, int n) {
        this.caseId = n;
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke() {
        // Example: with caseId 9 the fragment is cast to AboutUsFragment and
        // AboutUsFragment.onVersionTap(fragment) is returned. Had the constructor received a
        // ProfileSmsSettingFragment with 9, that cast would throw here, when invoke runs, not at
        // construction.
        switch (caseId) {
            case 0:
                // Cases 0 through 8 target fragments in this package itself, so they need no
                // import; cases from 9 on reach into the aboutUs, digitalSignature, document,
                // iranianCreditScore and newEPromissoryNote subpackages.
                return ProfileAccountClosingReasonsFragment.showVerificationDialog((ProfileAccountClosingReasonsFragment) fragment);
            case 1:
                return ProfileChangePhoneNumberInfoFragment.openChangePhoneNumber((ProfileChangePhoneNumberInfoFragment) fragment);
            case 2:
                return ProfileConfirmedMailFragment.openChangeMail((ProfileConfirmedMailFragment) fragment);
            case 3:
                return ProfileEnterNewPhoneNumberFragment.setupInput((ProfileEnterNewPhoneNumberFragment) fragment);
            case 4:
                return ProfileIdentificationInfoFragment.onEditClick((ProfileIdentificationInfoFragment) fragment);
            case 5:
                return ProfileInvitationCodeFragment.onBackRequested((ProfileInvitationCodeFragment) fragment);
            case 6:
                return ProfileQrLoginIntroFragment.onScanRequested((ProfileQrLoginIntroFragment) fragment);
            case 7:
                return ProfileShareImageInviteFriendsFragment.setupContainer((ProfileShareImageInviteFriendsFragment) fragment);
            case 8:
                return ProfileSmsSettingFragment.observeAccounts((ProfileSmsSettingFragment) fragment);
            case 9:
                return AboutUsFragment.onVersionTap((AboutUsFragment) fragment);
            case 10:
                return DigitalSignatureCertificateFragment.openGenerateDialogAction((DigitalSignatureCertificateFragment) fragment);
            case 11:
                return DigitalSignatureConfirmedAuthenticationFragment.runSigningAction((DigitalSignatureConfirmedAuthenticationFragment) fragment);
            case 12:
                return DigitalSignatureEditEnglishInfoFragment.submitInfoAction((DigitalSignatureEditEnglishInfoFragment) fragment);
            case 13:
                return DigitalSignatureInfoFragment.onInfoClicked((DigitalSignatureInfoFragment) fragment);
            case 14:
                return DigitalSignaturePreviewPaymentDetailFragment.onConfirmClicked((DigitalSignaturePreviewPaymentDetailFragment) fragment);
            case 15:
                return DigitalSignatureWaitForForVerifyFragment.handleBackPress((DigitalSignatureWaitForForVerifyFragment) fragment);
            case 16:
                return ProfileDocumentAddressAndDescriptionFragment.onActionClick((ProfileDocumentAddressAndDescriptionFragment) fragment);
            case 17:
                return ProfileDocumentOtherFragment.onOtherDocumentAction((ProfileDocumentOtherFragment) fragment);
            case 18:
                return ProfileDocumentPasswordInputFragment.submitPasswordCallback((ProfileDocumentPasswordInputFragment) fragment);
            case 19:
                return ProfileDocumentRejectedReasonFragment.onBack((ProfileDocumentRejectedReasonFragment) fragment);
            case 20:
                return ProfileDocumentStepFragment.onNextClick((ProfileDocumentStepFragment) fragment);
            case 21:
                return DrugStoreCashPaymentSummaryFragment.onConfirmClickAction((DrugStoreCashPaymentSummaryFragment) fragment);
            case 22:
                return ProfileDocumentConfirmUploadDrugStoreFragment.onConfirmUploadClick((ProfileDocumentConfirmUploadDrugStoreFragment) fragment);
            case 23:
                return IranianCreditScoreExpiredFragment.onCopyReferenceClicked((IranianCreditScoreExpiredFragment) fragment);
            case 24:
                return IranianCreditScoreInquiryFragment.onBackRequest((IranianCreditScoreInquiryFragment) fragment);
            case 25:
                return IranianCreditScoreOtpFragment.handleOtpCleared((IranianCreditScoreOtpFragment) fragment);
            case 26:
                return IranianCreditScoreSufficientFragment.onSufficientAction((IranianCreditScoreSufficientFragment) fragment);
            case 27:
                return IranianCreditScoreWaitingForInquiryFragment.onWaitingAction((IranianCreditScoreWaitingForInquiryFragment) fragment);
            case 28:
                return NewEPNCompanyTypeFragment.bridgeCloseNavigate((NewEPNCompanyTypeFragment) fragment);
            // Reached for 29 and for any unlisted value such as -1 or 40. An out-of-range selector
            // therefore still calls NewEPNIndividualTypeFragment.onIndividualAction and fails on
            // the cast unless the fragment really is that type.
            default:
                return NewEPNIndividualTypeFragment.onIndividualAction((NewEPNIndividualTypeFragment) fragment);
        }
    }
}
