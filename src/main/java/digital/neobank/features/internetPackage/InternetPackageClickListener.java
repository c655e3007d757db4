/*
 * Routes a click on a view to a static handler chosen by an integer that is fixed when the
 * listener is built. A caller creates one listener with a target object and the index of the
 * handler it wants, then registers the listener as a View.OnClickListener. On each click, onClick
 * casts the stored target to the type that index expects and passes it to the handler along with
 * the clicked view. Both fields are final, so a listener always forwards to the same handler with
 * the same target. The handlers belong to classes across many feature packages, which is why the
 * imports reach so widely.
 */
package digital.neobank.features.internetPackage;

import android.view.View;

import digital.neobank.features.intraBanksMoneyTransfer.AddDestinationShebaFragment;
import digital.neobank.features.intro.IntroContainerFragment;
import digital.neobank.features.loans.LoanDetailsFragment;
import digital.neobank.features.loans.installmentLoan.repayment.InstallmentLoanSettlementTransactionPinFragment;
import digital.neobank.features.loans.vamino.VaminoSettlementTransactionPinFragment;
import digital.neobank.features.mobileBankServices.AddDestinationAccountsFragment;
import digital.neobank.features.mobileBankServices.InternalTransactionFormFragment;
import digital.neobank.features.myCards.FollowRenewCardReasonRejectFragment;
import digital.neobank.features.newPointingSystem.history.NewPointingSystemHistoryFragment;
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickAddressPhotoFragment;
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickDisabilityDocPhotoFragment;
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickNationalCardDocPhotoFragment;
import digital.neobank.features.openAccount.otherDocument.OpenAccountPickPassportPhotoFragment;
import digital.neobank.features.openAccount.selfi.OpenAccountDeafVideoGuidByBodyLanguageFragment;
import digital.neobank.features.openAccount.selfi.OpenAccountDeafVideoGuidBySignatureFragment;
import digital.neobank.features.openAccount.selfi.OpenAccountVideoGuidFragment;
import digital.neobank.features.pickPhoto.KYC.PickFaceVideoDeafVideoGuidByBodyLanguageFragment;
import digital.neobank.features.pickPhoto.KYC.PickFaceVideoDeafVideoGuidBySignatureFragment;
import digital.neobank.features.profile.ProfileShareImageInviteFriendsFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureFragment;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRejectReasonsFragment;
import digital.neobank.features.profile.document.drugStore.ProfileDocumentUploadDrugStoreFragment;
import digital.neobank.features.profile.notification.ProfileNotificationsFragment;
import digital.neobank.features.profile.pin.ProfileDisableEnableBioMetricFragment;
import digital.neobank.features.profile.pin.ProfileInputPinTransactionFragment;
import digital.neobank.features.profile.pin.ProfileRepeatNewPinTransactionFragment;
import digital.neobank.features.profile.pin.forget.ProfileForgetPinInputPasswordTransactionFragment;
import digital.neobank.features.register.SignInFragment;

public final class InternetPackageClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick. Values 0 through 27 each have their own case, and every
     * other value, negative ones included, falls to the default branch.
     */
    public final int index;
    /**
     * The object passed as the first argument to the handler. Its runtime type must match the cast
     * in the case that index selects, for example InternetPackageTransactionPinFragment for index
     * 0, or the first click throws ClassCastException.
     */
    public final Object target;

    /**
     * Nothing is checked here. A target whose type does not match the index goes unnoticed until
     * the listener fires.
     */
    public InternetPackageClickListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns right after its single call, so exactly one handler runs per click.
        // The clicked view is forwarded unchanged as the second argument.
        switch (this.index) {
            case 0:
                // Index 0 is the only case whose target type is in this package. Every other case
                // calls into another feature package.
                InternetPackageTransactionPinFragment.onProfileClickCallback((InternetPackageTransactionPinFragment) this.target, view);
                return;
            case 1:
                AddDestinationShebaFragment.onSubmitClick((AddDestinationShebaFragment) this.target, view);
                return;
            case 2:
                // The handler is reached through the nested PageChangeListener type, yet it takes
                // the IntroContainerFragment itself as its target.
                IntroContainerFragment.PageChangeListener.onNextClicked((IntroContainerFragment) this.target, view);
                return;
            case 3:
                LoanDetailsFragment.onMyCollateralClick((LoanDetailsFragment) this.target, view);
                return;
            case 4:
                InstallmentLoanSettlementTransactionPinFragment.dispatchOpenPinSetup((InstallmentLoanSettlementTransactionPinFragment) this.target, view);
                return;
            case 5:
                VaminoSettlementTransactionPinFragment.onPinViewClicked((VaminoSettlementTransactionPinFragment) this.target, view);
                return;
            case 6:
                AddDestinationAccountsFragment.onSubmitClicked((AddDestinationAccountsFragment) this.target, view);
                return;
            case 7:
                InternalTransactionFormFragment.forwardCardIconClick((InternalTransactionFormFragment) this.target, view);
                return;
            case 8:
                FollowRenewCardReasonRejectFragment.onNextClick((FollowRenewCardReasonRejectFragment) this.target, view);
                return;
            case 9:
                NewPointingSystemHistoryFragment.onReturnToTopTapped((NewPointingSystemHistoryFragment) this.target, view);
                return;
            case 10:
                OpenAccountDeafVideoGuidByBodyLanguageFragment.onViewClick((OpenAccountDeafVideoGuidByBodyLanguageFragment) this.target, view);
                return;
            case 11:
                OpenAccountDeafVideoGuidBySignatureFragment.onViewClick((OpenAccountDeafVideoGuidBySignatureFragment) this.target, view);
                return;
            case 12:
                OpenAccountVideoGuidFragment.requestCameraPermissionAction((OpenAccountVideoGuidFragment) this.target, view);
                return;
            case 13:
                ProfileShareImageInviteFriendsFragment.handleShareClick((ProfileShareImageInviteFriendsFragment) this.target, view);
                return;
            case 14:
                DigitalSignatureFragment.onNavigateHomeClicked((DigitalSignatureFragment) this.target, view);
                return;
            case 15:
                // Unlike every other case, the target here is cast to View rather than to a screen
                // class. A listener built with index 15 must therefore be given a View as its
                // target.
                DigitalSignatureRejectReasonsFragment.onInfoClicked((View) this.target, view);
                return;
            case 16:
                ProfileDocumentUploadDrugStoreFragment.onCheckChanged((ProfileDocumentUploadDrugStoreFragment) this.target, view);
                return;
            case 17:
                ProfileNotificationsFragment.onCheckboxClick((ProfileNotificationsFragment) this.target, view);
                return;
            case 18:
                ProfileDisableEnableBioMetricFragment.onBackClicked((ProfileDisableEnableBioMetricFragment) this.target, view);
                return;
            case 19:
                ProfileInputPinTransactionFragment.onPinFieldClicked((ProfileInputPinTransactionFragment) this.target, view);
                return;
            case 20:
                ProfileRepeatNewPinTransactionFragment.onSubmitClickListener((ProfileRepeatNewPinTransactionFragment) this.target, view);
                return;
            case 21:
                ProfileForgetPinInputPasswordTransactionFragment.onEndIconClick((ProfileForgetPinInputPasswordTransactionFragment) this.target, view);
                return;
            case 22:
                SignInFragment.onDisableClicks((SignInFragment) this.target, view);
                return;
            case 23:
                OpenAccountOtherDocumentPickAddressPhotoFragment.onResidencePickClicked((OpenAccountOtherDocumentPickAddressPhotoFragment) this.target, view);
                return;
            case 24:
                // The handler for the disability-document screen is invokeHandleSignatureClick.
                // That name is used as it stands; the target cast still decides which class
                // receives the call.
                OpenAccountOtherDocumentPickDisabilityDocPhotoFragment.invokeHandleSignatureClick((OpenAccountOtherDocumentPickDisabilityDocPhotoFragment) this.target, view);
                return;
            case 25:
                OpenAccountOtherDocumentPickNationalCardDocPhotoFragment.onEditImageClick((OpenAccountOtherDocumentPickNationalCardDocPhotoFragment) this.target, view);
                return;
            case 26:
                OpenAccountPickPassportPhotoFragment.onPassportClickCallback((OpenAccountPickPassportPhotoFragment) this.target, view);
                return;
            case 27:
                PickFaceVideoDeafVideoGuidByBodyLanguageFragment.onStartClick((PickFaceVideoDeafVideoGuidByBodyLanguageFragment) this.target, view);
                return;
            // Covers index 28 as well as any value outside 0 through 28. Such a value lands here
            // and throws ClassCastException unless the target is a
            // PickFaceVideoDeafVideoGuidBySignatureFragment.
            default:
                PickFaceVideoDeafVideoGuidBySignatureFragment.onStartClick((PickFaceVideoDeafVideoGuidBySignatureFragment) this.target, view);
                return;
        }
    }
}
