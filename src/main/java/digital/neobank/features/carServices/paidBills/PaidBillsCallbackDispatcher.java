/*
 * Forwards a single one-argument call to one of thirty static handlers spread across car services,
 * card PINs, charge packages, collateral, cheques and direct debit. Each instance pairs a target
 * object with an integer selector, both fixed at construction. invoke switches on the selector and
 * casts target to the class that case expects. Where the handler takes a typed value it also casts
 * the argument, and it returns whatever that handler returns. Selector and target type must agree;
 * if they do not, the cast throws ClassCastException when the callback fires, not when the
 * dispatcher is built.
 */
package digital.neobank.features.carServices.paidBills;

import R3.j_2;
import R3.z_2;

import Z3.l_2;

import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.carServices.ListCarServiceUserTransactionResponseItem;
import digital.neobank.features.carServices.payment.CarServiceProcessingFragment;
import digital.neobank.features.carServices.transactions.CarServiceTransactionAdapter;
import digital.neobank.features.carServices.transactions.CarServicesTransactionInvoiceFragment;
import digital.neobank.features.carServices.transactions.CarServicesTransactionsFragment;
import digital.neobank.features.cardPins.CardPinOptionsFragment;
import digital.neobank.features.cardPins.CardPinsFragment2;
import digital.neobank.features.cardPins.DynamicPin1BankCardFragment;
import digital.neobank.features.chargePackage.ChargePackageInvoiceFragment;
import digital.neobank.features.collatral.CollateralAmountAdapter;
import digital.neobank.features.collatral.CollateralHistoryAdapter;
import digital.neobank.features.collatral.CollateralProductsActions;
import digital.neobank.features.collatral.CollateralTypesAdapter;
import digital.neobank.features.collatral.RegisterChequeResponse;
import digital.neobank.features.collatral.brokersAsCollatral.BrokerAsCollateralTermsFragment;
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralItemsListResponse;
import digital.neobank.features.collatral.brokersAsCollatral.ConfirmAndSignBrokerAsCollateralFragment;
import digital.neobank.features.collatral.brokersAsCollatral.ConfirmBrokerAsCollateralFragment;
import digital.neobank.features.collatral.brokersAsCollatral.CreateCollateralContractResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetFoundCollateralContractResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralOptionsResponse;
import digital.neobank.features.collatral.brokersAsCollatral.SelectionBrokerAsCollateralFragment;
import digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture.BrokerAsCollateralFailedDigitalSignatureFragment;
import digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture.BrokerAsCollateralProcessingInquiryDigitalSignatureFragment;
import digital.neobank.features.collatral.cheque.ChequeConfirmFragment;
import digital.neobank.features.collatral.cheque.ChequeDetailsFragment;
import digital.neobank.features.collatral.cheque.ChequeHomeFragment;
import digital.neobank.features.collatral.cheque.ChequeListAdapter;
import digital.neobank.features.directDebit.DirectDebitActivity;
import digital.neobank.features.directDebit.DirectDebitDigitalSignFailedFragment;
import digital.neobank.features.directDebit.DirectDebitDigitalSignWaitingFragment;
import digital.neobank.features.directDebit.DirectDebitPropertyAdapter;
import digital.neobank.features.directDebit.DirectDebitPropertyGroupAdapter;
import digital.neobank.features.directDebit.MandateAdapter;
import digital.neobank.features.directDebit.MandateDetailsResponse;

import java.util.List;

// Routes a one-argument callback to the handler chosen by selector.
public final class PaidBillsCallbackDispatcher implements l_2 {
    /**
     * Picks the branch in invoke: values 0 to 28 each have their own case, and every other value,
     * negatives included, falls to the MandateAdapter branch.
     */
    public final int selector;
    /**
     * Receiver handed to the chosen handler; it is typed Object so one field can hold any of the
     * target kinds, and it is cast only inside invoke.
     */
    public final Object target;

    /**
     * Nothing checks here that target matches selector; a mismatch shows up only on the first
     * invoke.
     */
    public PaidBillsCallbackDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Returns the handler's result unchanged, so the caller receives whatever that static method
     * produces.
     */
    @Override
    public final Object invoke(Object argument) {
        // Cases take one of two forms: adapter and action cases pass argument on untouched as
        // Object, while fragment and activity cases first cast it to the payload type their
        // handler takes.
        switch (selector) {
            case 0: {
                CarServiceBillDetailsAdapter adapter = (CarServiceBillDetailsAdapter) this.target;
                return CarServiceBillDetailsAdapter.dispatchDetailClick(adapter, argument);
            }
            case 1: {
                CarServiceBillsAdapter adapter = (CarServiceBillsAdapter) this.target;
                return CarServiceBillsAdapter.dispatchBillClick(adapter, argument);
            }
            case 2: {
                CarServiceProcessingFragment fragment = (CarServiceProcessingFragment) this.target;
                // A null argument passes this cast and reaches the handler as null.
                GeneralServerError error = (GeneralServerError) argument;
                return CarServiceProcessingFragment.showServerError(fragment, error);
            }
            case 3: {
                CarServiceTransactionAdapter adapter = (CarServiceTransactionAdapter) this.target;
                return CarServiceTransactionAdapter.invokeItemClick(adapter, argument);
            }
            case 4: {
                CarServicesTransactionInvoiceFragment fragment = (CarServicesTransactionInvoiceFragment) this.target;
                // Unboxing throws NullPointerException for a null argument before the handler
                // runs; case 9 behaves the same way.
                boolean flag = ((Boolean) argument).booleanValue();
                return CarServicesTransactionInvoiceFragment.setLoadingState(fragment, flag);
            }
            case 5: {
                CarServicesTransactionsFragment fragment = (CarServicesTransactionsFragment) this.target;
                ListCarServiceUserTransactionResponseItem item = (ListCarServiceUserTransactionResponseItem) argument;
                return CarServicesTransactionsFragment.handleItemClick(fragment, item);
            }
            case 6: {
                DynamicPin1BankCardFragment fragment = (DynamicPin1BankCardFragment) this.target;
                BankCardDto card = (BankCardDto) argument;
                return DynamicPin1BankCardFragment.bindCardAction(fragment, card);
            }
            case 7: {
                CardPinsFragment2 fragment = (CardPinsFragment2) this.target;
                BankCardDto card = (BankCardDto) argument;
                // This handler takes the card first and the fragment second, unlike the cases
                // around it, so the argument order here must follow its signature.
                return CardPinsFragment2.actionBindCardActions(card, fragment);
            }
            case 8: {
                CardPinOptionsFragment fragment = (CardPinOptionsFragment) this.target;
                BankCardDto card = (BankCardDto) argument;
                return CardPinOptionsFragment.onCardSelected(fragment, card);
            }
            case 9: {
                ChargePackageInvoiceFragment fragment = (ChargePackageInvoiceFragment) this.target;
                boolean flag = ((Boolean) argument).booleanValue();
                return ChargePackageInvoiceFragment.onDownloadResult(fragment, flag);
            }
            case 10: {
                CollateralTypesAdapter adapter = (CollateralTypesAdapter) this.target;
                // Like the other adapter cases, the argument is forwarded without a cast, so its
                // type is checked only inside the adapter's handler, if at all.
                return CollateralTypesAdapter.dispatchTypeClick(adapter, argument);
            }
            case 11: {
                CollateralAmountAdapter adapter = (CollateralAmountAdapter) this.target;
                return CollateralAmountAdapter.dispatchClickBridge(adapter, argument);
            }
            case 12: {
                CollateralHistoryAdapter adapter = (CollateralHistoryAdapter) this.target;
                return CollateralHistoryAdapter.dispatchHistoryClick(adapter, argument);
            }
            case 13: {
                CollateralProductsActions actions = (CollateralProductsActions) this.target;
                return CollateralProductsActions.dispatchProductAction(actions, argument);
            }
            case 14: {
                BrokerAsCollateralTermsFragment fragment = (BrokerAsCollateralTermsFragment) this.target;
                BrokerCollateralItemsListResponse response = (BrokerCollateralItemsListResponse) argument;
                return BrokerAsCollateralTermsFragment.bindTerms(fragment, response);
            }
            case 15: {
                ConfirmAndSignBrokerAsCollateralFragment fragment = (ConfirmAndSignBrokerAsCollateralFragment) this.target;
                GetFoundCollateralContractResponse response = (GetFoundCollateralContractResponse) argument;
                return ConfirmAndSignBrokerAsCollateralFragment.onContractLoaded(fragment, response);
            }
            case 16: {
                ConfirmBrokerAsCollateralFragment fragment = (ConfirmBrokerAsCollateralFragment) this.target;
                CreateCollateralContractResponse response = (CreateCollateralContractResponse) argument;
                return ConfirmBrokerAsCollateralFragment.onContractCreated(fragment, response);
            }
            case 17: {
                SelectionBrokerAsCollateralFragment fragment = (SelectionBrokerAsCollateralFragment) this.target;
                GetFundCollateralOptionsResponse response = (GetFundCollateralOptionsResponse) argument;
                return SelectionBrokerAsCollateralFragment.lambdaBindResponse(fragment, response);
            }
            case 18: {
                BrokerAsCollateralFailedDigitalSignatureFragment fragment =
                        (BrokerAsCollateralFailedDigitalSignatureFragment) this.target;
                z_2 value = (z_2) argument;
                return BrokerAsCollateralFailedDigitalSignatureFragment.onFailureResult(fragment, value);
            }
            case 19: {
                BrokerAsCollateralProcessingInquiryDigitalSignatureFragment fragment =
                        (BrokerAsCollateralProcessingInquiryDigitalSignatureFragment) this.target;
                j_2 result = (j_2) argument;
                return BrokerAsCollateralProcessingInquiryDigitalSignatureFragment.onSigningStatus(
                        fragment, result);
            }
            case 20: {
                ChequeListAdapter adapter = (ChequeListAdapter) this.target;
                return ChequeListAdapter.dispatchClickForward(adapter, argument);
            }
            case 21: {
                ChequeConfirmFragment fragment = (ChequeConfirmFragment) this.target;
                // Cases 21 and 22 take the same RegisterChequeResponse payload but send it to
                // different fragments, so the selector alone decides which screen handles it.
                RegisterChequeResponse response = (RegisterChequeResponse) argument;
                return ChequeConfirmFragment.onRegisterResponse(fragment, response);
            }
            case 22: {
                ChequeDetailsFragment fragment = (ChequeDetailsFragment) this.target;
                RegisterChequeResponse response = (RegisterChequeResponse) argument;
                return ChequeDetailsFragment.onRegisterResponse(fragment, response);
            }
            case 23: {
                ChequeHomeFragment fragment = (ChequeHomeFragment) this.target;
                // Raw List cast: the element types are not checked at this point.
                List products = (List) argument;
                return ChequeHomeFragment.handleProducts(fragment, products);
            }
            case 24: {
                DirectDebitActivity activity = (DirectDebitActivity) this.target;
                // Cases 24 to 26 share MandateDetailsResponse as their payload and send it to the
                // activity, to the failed-signing fragment or to the waiting-signing fragment.
                MandateDetailsResponse result = (MandateDetailsResponse) argument;
                return DirectDebitActivity.onMandateDetailsReceived(activity, result);
            }
            case 25: {
                DirectDebitDigitalSignFailedFragment fragment = (DirectDebitDigitalSignFailedFragment) this.target;
                MandateDetailsResponse result = (MandateDetailsResponse) argument;
                return DirectDebitDigitalSignFailedFragment.onMandateDetailsLoaded(fragment, result);
            }
            case 26: {
                DirectDebitDigitalSignWaitingFragment fragment = (DirectDebitDigitalSignWaitingFragment) this.target;
                MandateDetailsResponse result = (MandateDetailsResponse) argument;
                return DirectDebitDigitalSignWaitingFragment.showSigningResult(fragment, result);
            }
            case 27: {
                DirectDebitPropertyGroupAdapter adapter = (DirectDebitPropertyGroupAdapter) this.target;
                return DirectDebitPropertyGroupAdapter.invokeGroupClick(adapter, argument);
            }
            case 28: {
                DirectDebitPropertyAdapter adapter = (DirectDebitPropertyAdapter) this.target;
                return DirectDebitPropertyAdapter.invokePropertyClick(adapter, argument);
            }
            // Catch-all rather than an explicit case 29: any selector outside 0 to 28 lands here.
            // For example, selector 30 with a ChequeListAdapter target fails this cast with
            // ClassCastException.
            default: {
                MandateAdapter adapter = (MandateAdapter) this.target;
                return MandateAdapter.invokeClickListener(adapter, argument);
            }
        }
    }
}
