/*
 * Wraps a target object and a numeric selector into a no-argument callback. When invoked, it calls
 * one static method picked by the selector, passes the target as that method's only argument, and
 * returns whatever the method returns. The same class serves 30 different call sites across
 * fragments and repositories, so one compiled type stands in for many small callback types. The
 * target's runtime class must match the class the chosen case casts to. Nothing checks this until
 * invoke runs.
 */
package digital.neobank.features.carServices.inquiry;

import digital.neobank.features.carServices.payment.CarServicePaymentSuccessFragment;
import digital.neobank.features.carServices.payment.CarServiceProcessingFragment;
import digital.neobank.features.cardPins.Pin1GuidFragment;
import digital.neobank.features.cardToCard.AddDestinationCardsFragment;
import digital.neobank.features.cardToCard.CardToCardFormStepCardNumberFragment;
import digital.neobank.features.cardToCard.CardToCardInvoiceFragment;
import digital.neobank.features.chargePackage.ChargePackageRepositoryImpl;
import digital.neobank.features.chargePackage.ChargePackageAddToMyPhoneFragment;
import digital.neobank.features.chargePackage.ChargePackageFragment;
import digital.neobank.features.chargePackage.ChargePackagePreInvoiceFragment;
import digital.neobank.features.collatral.CollateralSelectTypeFragment;
import digital.neobank.features.collatral.CollateralActionSupplier;
import digital.neobank.features.collatral.brokersAsCollatral.BrokerAsCollateralTermsFragment;
import digital.neobank.features.collatral.brokersAsCollatral.ConfirmBrokerAsCollateralFragment;
import digital.neobank.features.collatral.brokersAsCollatral.FundCollateralOptionActions;
import digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture.BrokerAsCollateralProcessingInquiryDigitalSignatureFragment;
import digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture.BrokerAsCollateralWaitingDigitalSignatureFragment;
import digital.neobank.features.collatral.cheque.ChequeEnterIdFragment;
import digital.neobank.features.collatral.cheque.ChequeMyChequeListFragment;
import digital.neobank.features.collatral.cheque.ChequeMyChequesInfoFragment;
import digital.neobank.features.collatral.CollateralNetworkRepository;
import digital.neobank.features.directDebit.DirectDebitRepositoryImpl;
import digital.neobank.features.directDebit.DirectDebitDigitalSignProcessingFragment;
import digital.neobank.features.directDebit.DirectDebitListFragment;
import digital.neobank.features.drugStore.DrugstoreDocumentsFragment;
import digital.neobank.features.drugStore.DrugstoreRevokeReasonFragment;
import digital.neobank.features.followAccounts.FollowOpenAccountDeliveryFragment;
import digital.neobank.features.followAccounts.FollowOpenAccountRejectedRenewCardReasonsFragment;
import digital.neobank.features.followAccounts.FollowOpenAccountSubmitFragment;
import digital.neobank.features.followAccounts.FollowOpenAccountWaitingCancelationFragment;

// Shared callback that dispatches to one of several lambdas, chosen by index, on the captured target.
public final class FragmentInvokeFunction implements CallbackTypes.NoArgCallback {
    /**
     * Picks the case inside invoke. It is fixed at construction and never validated, so any int is
     * accepted. Values 0 to 28 select their own cases, and every other value, including negatives,
     * runs the default case.
     */
    public final /* synthetic */ int $t;
    /**
     * The captured object that invoke passes to the chosen static method. It is stored as Object
     * and is cast only when invoke runs, so a mismatch between this object and the selector shows
     * up as a ClassCastException at call time, not at construction.
     */
    public final /* synthetic */ Object f$0;

    /**
     * Only records the pair. Nothing here runs any of the targets, so building a callback has no
     * side effects until invoke is called.
     */
    public /* synthetic */ FragmentInvokeFunction(Object obj, int i) {
        this.$t = i;
        this.f$0 = obj;
    }

    @Override
    public final /* synthetic */ Object invoke() {
        // Each invocation re-reads the selector and calls into the target again. Invoking twice
        // runs the selected method twice, and no result is cached.
        switch (this.$t) {
            case 0:
                // For example, a callback built with a CarServicesInquiryItemsFragment and
                // selector 0 calls openMainPageAction$lambda$9 on that fragment and returns its
                // result unchanged.
                return CarServicesInquiryItemsFragment.openMainPageAction$lambda$9((CarServicesInquiryItemsFragment) this.f$0);
            case 1:
                return CarServicePaymentSuccessFragment.popBackStackAction$lambda$3((CarServicePaymentSuccessFragment) this.f$0);
            case 2:
                return CarServiceProcessingFragment.onBackNavigation$lambda$1((CarServiceProcessingFragment) this.f$0);
            case 3:
                return Pin1GuidFragment.onFlowNavigate$lambda$3$lambda$2((Pin1GuidFragment) this.f$0);
            case 4:
                return AddDestinationCardsFragment.saveCardAndReturn$lambda$5((AddDestinationCardsFragment) this.f$0);
            case 5:
                return CardToCardFormStepCardNumberFragment.onSubmitClicked$lambda$29((CardToCardFormStepCardNumberFragment) this.f$0);
            case 6:
                return CardToCardInvoiceFragment.onNavigateHomeRequested$lambda$32((CardToCardInvoiceFragment) this.f$0);
            case 7:
                return ChargePackageAddToMyPhoneFragment.onSubmitPhoneNumber$lambda$11((ChargePackageAddToMyPhoneFragment) this.f$0);
            case 8:
                return ChargePackageFragment.onMainPageRequested$lambda$9((ChargePackageFragment) this.f$0);
            case 9:
                return ChargePackagePreInvoiceFragment.onNavigateBack$lambda$43((ChargePackagePreInvoiceFragment) this.f$0);
            case 10:
                // Cases 10, 11 and 23 take repository objects rather than fragments, so the target
                // is not always a fragment.
                return ChargePackageRepositoryImpl.createSavedNumbersPagingSource$lambda$42((ChargePackageRepositoryImpl) this.f$0);
            case 11:
                return CollateralNetworkRepository.getChequeSource$lambda$16((CollateralNetworkRepository) this.f$0);
            case 12:
                return CollateralSelectTypeFragment.onSubmitClicked$lambda$2((CollateralSelectTypeFragment) this.f$0);
            case 13:
                return BrokerAsCollateralTermsFragment.navigateToMainFromBack$lambda$5((BrokerAsCollateralTermsFragment) this.f$0);
            case 14:
                return ConfirmBrokerAsCollateralFragment.onConfirmClick$lambda$10((ConfirmBrokerAsCollateralFragment) this.f$0);
            case 15:
                // This is the only case where the cast type, CollateralActionSupplier, differs
                // from the class that declares the method being called.
                return FundCollateralOptionActions.FundCollateralOptionHandler.invoke$lambda$1$lambda$0((CollateralActionSupplier) this.f$0);
            case 16:
                return BrokerAsCollateralProcessingInquiryDigitalSignatureFragment.finishFromCallback$lambda$3((BrokerAsCollateralProcessingInquiryDigitalSignatureFragment) this.f$0);
            case 17:
                return BrokerAsCollateralWaitingDigitalSignatureFragment.finishFromCallback$lambda$5((BrokerAsCollateralWaitingDigitalSignatureFragment) this.f$0);
            case 18:
                return ChequeEnterIdFragment.onConfirmClicked$lambda$4((ChequeEnterIdFragment) this.f$0);
            case 19:
                return ChequeMyChequeListFragment.onCollateralRequested$lambda$25((ChequeMyChequeListFragment) this.f$0);
            case 20:
                return ChequeMyChequesInfoFragment.onAllChequesClicked$lambda$2((ChequeMyChequesInfoFragment) this.f$0);
            case 21:
                return DirectDebitDigitalSignProcessingFragment.onCancelled$lambda$9((DirectDebitDigitalSignProcessingFragment) this.f$0);
            case 22:
                return DirectDebitListFragment.showErrorToastCallback$lambda$17((DirectDebitListFragment) this.f$0);
            case 23:
                return DirectDebitRepositoryImpl.unwrapHistoryPagingSource$lambda$14((DirectDebitRepositoryImpl) this.f$0);
            case 24:
                return DrugstoreDocumentsFragment.buildTabTitles$lambda$6$lambda$5((DrugstoreDocumentsFragment) this.f$0);
            case 25:
                return DrugstoreRevokeReasonFragment.onSubmitClicked$lambda$21((DrugstoreRevokeReasonFragment) this.f$0);
            case 26:
                return FollowOpenAccountDeliveryFragment.onCloseAction$lambda$2((FollowOpenAccountDeliveryFragment) this.f$0);
            case 27:
                return FollowOpenAccountRejectedRenewCardReasonsFragment.onRenewCardClick$lambda$2((FollowOpenAccountRejectedRenewCardReasonsFragment) this.f$0);
            case 28:
                return FollowOpenAccountSubmitFragment.onCloseRequested$lambda$2((FollowOpenAccountSubmitFragment) this.f$0);
            default:
                // Reached by selector 29 and by every value outside 0 to 28. An out-of-range
                // selector therefore never fails at the switch itself, but the cast to
                // FollowOpenAccountWaitingCancelationFragment throws ClassCastException if the
                // target is of another type.
                return FollowOpenAccountWaitingCancelationFragment.onCancelConfirmed$lambda$15((FollowOpenAccountWaitingCancelationFragment) this.f$0);
        }
    }
}
