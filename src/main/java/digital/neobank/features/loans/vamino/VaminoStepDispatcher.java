/*
 * Routes one no-argument callback to one of 29 handlers spread across loan, card, account-opening,
 * points and profile screens. The target object is held untyped. Each case casts it to the class
 * whose static handler it calls and returns that handler's result. caseId and target must
 * therefore be chosen together, or the cast fails.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.features.mobileBankServices.InternalTransactionInvoiceFragment;
import digital.neobank.features.myCards.ActiveBankCardFragment;
import digital.neobank.features.myCards.ManageBankCardTypeSelectionFragment;
import digital.neobank.features.myCards.RenewCardByCurrentNumberGuidFragment;
import digital.neobank.features.myCards.RenewCardByNewNumberGuidFragment;
import digital.neobank.features.myCards.RenewCardGuid1PinFragment;
import digital.neobank.features.newPointingSystem.PointingSystemMainFragment;
import digital.neobank.features.openAccount.OpenAccountTermAndRulesFragment;
import digital.neobank.features.openAccount.campaignAndWage.OpenAccountCampaignWithBalanceFragment;
import digital.neobank.features.openAccount.card.OpenAccountCardTypeSelectionFragment;
import digital.neobank.features.openAccount.nationalCard.OpenAccountNationalCardSerialInputFragment;
import digital.neobank.features.openAccount.nationalCard.OpenAccountOldNationalCardInputFragment;
import digital.neobank.features.openAccount.nationalCard.OpenAccountSelectNationalCardTypeFragment;
import digital.neobank.features.openAccount.nationalCard.OpenAccountSmartNationalCardInputFragment;
import digital.neobank.features.openAccount.selfi.OpenAccountDeafVideoTypeFragment;
import digital.neobank.features.openAccount.selfi.OpenAccountFaceGuideFragment;
import digital.neobank.features.openAccount.selfi.OpenAccountGuidFaceFragment;
import digital.neobank.features.openAccount.selfi.OpenAccountVideoGuidFragment;
import digital.neobank.features.pickPhoto.ConfirmFacePhotoFragment;
import digital.neobank.features.points.PointRepositoryImpl;
import digital.neobank.features.points.PointTransactionAdapter.PointTransactionViewHolder;
import digital.neobank.features.profile.EditEmailFragment;
import digital.neobank.features.profile.FaqQuestionViewHolder;

public final class VaminoStepDispatcher implements CallbackTypes.NoArgCallback {
    public final int caseId;
    /**
     * Kept as Object so one dispatcher type can serve unrelated classes. The correct type is only
     * known once a case is selected.
     */
    public final Object target;

    /**
     * The caller must pair each id with a matching target: for example, id 3 needs a
     * VaminoSelectProductFragment and id 27 a PointRepositoryImpl.
     */
    public VaminoStepDispatcher(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            // Cases 0 through 6 serve screens in this loan package. Cases 7 through 25 and 28
            // serve fragments from other features, and 26 and 27 serve a view holder and a
            // repository.
            case 0:
                return VaminoDigitalSignWaitingFragment.onDigitalSignWaitingAction((VaminoDigitalSignWaitingFragment) this.target);
            case 1:
                return VaminoGuideFragment.onGuideAction((VaminoGuideFragment) this.target);
            case 2:
                return VaminoSelectProductDetailsFragment.onProductDetailsAction((VaminoSelectProductDetailsFragment) this.target);
            case 3:
                return VaminoSelectProductFragment.onSelectProductAction((VaminoSelectProductFragment) this.target);
            case 4:
                return VaminoSettlementSummeryFragment.onSettlementSummaryAction((VaminoSettlementSummeryFragment) this.target);
            case 5:
                return VaminoWagePrePayFragment.onWagePrePayAction((VaminoWagePrePayFragment) this.target);
            case 6:
                return VaminoWaitingForInquiryFragment.onWaitingForInquiryAction((VaminoWaitingForInquiryFragment) this.target);
            case 7:
                return InternalTransactionInvoiceFragment.onInvoiceAction((InternalTransactionInvoiceFragment) this.target);
            case 8:
                return ActiveBankCardFragment.onActiveCardAction((ActiveBankCardFragment) this.target);
            case 9:
                return ManageBankCardTypeSelectionFragment.onCardTypeSelectionAction((ManageBankCardTypeSelectionFragment) this.target);
            case 10:
                return RenewCardByCurrentNumberGuidFragment.onRenewByCurrentNumberAction((RenewCardByCurrentNumberGuidFragment) this.target);
            case 11:
                return RenewCardByNewNumberGuidFragment.onRenewByNewNumberAction((RenewCardByNewNumberGuidFragment) this.target);
            case 12:
                return RenewCardGuid1PinFragment.onRenewPinGuideAction((RenewCardGuid1PinFragment) this.target);
            case 13:
                return PointingSystemMainFragment.onPointingSystemAction((PointingSystemMainFragment) this.target);
            case 14:
                return OpenAccountTermAndRulesFragment.onTermsAction((OpenAccountTermAndRulesFragment) this.target);
            case 15:
                return OpenAccountCampaignWithBalanceFragment.onCampaignAction((OpenAccountCampaignWithBalanceFragment) this.target);
            case 16:
                return OpenAccountCardTypeSelectionFragment.onOpenAccountCardTypeAction((OpenAccountCardTypeSelectionFragment) this.target);
            case 17:
                return OpenAccountNationalCardSerialInputFragment.onSerialInputAction((OpenAccountNationalCardSerialInputFragment) this.target);
            case 18:
                return OpenAccountOldNationalCardInputFragment.onOldNationalCardAction((OpenAccountOldNationalCardInputFragment) this.target);
            case 19:
                return OpenAccountSelectNationalCardTypeFragment.onSelectNationalCardTypeAction((OpenAccountSelectNationalCardTypeFragment) this.target);
            case 20:
                return OpenAccountSmartNationalCardInputFragment.onSmartNationalCardAction((OpenAccountSmartNationalCardInputFragment) this.target);
            case 21:
                return OpenAccountDeafVideoTypeFragment.onDeafVideoTypeAction((OpenAccountDeafVideoTypeFragment) this.target);
            case 22:
                return OpenAccountFaceGuideFragment.onFaceGuideAction((OpenAccountFaceGuideFragment) this.target);
            case 23:
                return OpenAccountGuidFaceFragment.onGuidFaceAction((OpenAccountGuidFaceFragment) this.target);
            case 24:
                return OpenAccountVideoGuidFragment.onVideoGuideAction((OpenAccountVideoGuidFragment) this.target);
            case 25:
                return ConfirmFacePhotoFragment.onConfirmFacePhotoAction((ConfirmFacePhotoFragment) this.target);
            case 26:
                // This case targets a view holder rather than a fragment, so the target here is a
                // PointTransactionViewHolder.
                return PointTransactionViewHolder.invokeClickRef((PointTransactionViewHolder) this.target);
            case 27:
                // This case targets a repository and returns whatever pagingSourceFactory returns,
                // not a click result.
                return PointRepositoryImpl.pagingSourceFactory((PointRepositoryImpl) this.target);
            case 28:
                return EditEmailFragment.onEditEmailAction((EditEmailFragment) this.target);
            // Every caseId outside 0 to 28, negatives and values above 28 alike, treats the target
            // as a FaqQuestionViewHolder.
            default:
                return FaqQuestionViewHolder.triggerToggleClick((FaqQuestionViewHolder) this.target);
        }
    }
}
