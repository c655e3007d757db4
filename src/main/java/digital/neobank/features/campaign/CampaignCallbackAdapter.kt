/*
 * Routes one callback value to one of many handler functions across the campaign, car services,
 * card PIN, card-to-card, charge package, collateral, direct debit and drugstore screens. The
 * handler is picked by the integer kind fixed at construction. The two captured values, cast to
 * each handler's types, go in with the value passed to invoke. A captured value or argument of the
 * wrong type throws at invoke time, not at construction. Any kind outside 0 to 28 reaches the
 * final branch, the drugstore text handler, so an unexpected kind fails there with a cast error or
 * calls that handler. The handler's return value is returned unchanged.
 */
package digital.neobank.features.campaign

import callbacks.ValueCallback

import common.Pair

import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.CardProperties
import digital.neobank.core.util.CardPropertiesConfigDto
import digital.neobank.core.util.OtpResultDto
import digital.neobank.core.util.ReceiptDto
import digital.neobank.features.accountTransactions.ReceiptResponse
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.GenerateCarServiceReceiptResponse
import digital.neobank.features.carServices.transactions.CarServicesTransactionInvoiceFragment
import digital.neobank.features.cardPins.CardPinViewModel
import digital.neobank.features.cardPins.Pin1GuidFragment
import digital.neobank.features.cardPins.SetCardPin1OtpResult
import digital.neobank.features.cardToCard.CardToCardDao_Impl
import digital.neobank.features.cardToCard.CardToCardFormStepCardNumberFragment
import digital.neobank.features.cardToCard.CardToCardFormStepOtpCvvFragment
import digital.neobank.features.cardToCard.CardToCardInvoiceFragment
import digital.neobank.features.cardToCard.CardToCardSubmitRequestDto
import digital.neobank.features.cardToCard.CardToCardSubmitResultDto
import digital.neobank.features.cardToCard.CardToCardSummeryFragment
import digital.neobank.features.cardToCard.CardToCardViewModel
import digital.neobank.features.chargePackage.ChargePackageMyPhonesFragment
import digital.neobank.features.chargePackage.Operator
import digital.neobank.features.chargePackage.TransactionHistoryItem
import digital.neobank.features.chargePackage.adapter.TransactionHistoryAdapter
import digital.neobank.features.collatral.CollateralHomeFragment
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.collatral.HintsChequesResponse
import digital.neobank.features.collatral.ProviderCollateralProductsResponse
import digital.neobank.features.collatral.cheque.ChequeEnterIdFragment
import digital.neobank.features.collatral.cheque.ChequeHomeFragment
import digital.neobank.features.directDebit.DirectDebitInvoiceFragment
import digital.neobank.features.directDebit.DirectDebitViewModel
import digital.neobank.features.directDebit.MandateResponse
import digital.neobank.features.drugStore.DrugstoreRevokeReasonFragment
import digital.neobank.features.profile.TransactionPinSetRequestDto

import sqlite.SqliteConnection

/**
 * Forwards a single callback value to one of several handlers, chosen by [kind],
 * together with the two values captured at construction.
 */
class CampaignCallbackAdapter(
    val firstArg: Any?,
    val secondArg: Any?,
    val kind: Int,
) : ValueCallback {

    /**
     * The suppression only silences compiler warnings about the casts below. At runtime a
     * mismatched value still throws, and so does null for every non-nullable target type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (kind) {
        // Kind 0 needs a Pair argument; anything else, including null, throws before the handler
        // runs.
        0 -> {
            // The Pair is passed whole; its parts are not checked here.
            val p = argument as Pair<*, *>
            // The captured second value is itself a ValueCallback, so this branch hands a further
            // callback to the handler.
            CampaignAllCampaignListFragment.onConfirmResult(
                firstArg as CampaignAllCampaignListFragment,
                secondArg as ValueCallback,
                p,
            )
        }
        // Here the captured String comes first and the fragment second, unlike most kinds. The
        // argument is a nullable Boolean, so null reaches the handler.
        1 -> CampaignEmptyFragment.submitCodeCallback(
            firstArg as String,
            secondArg as CampaignEmptyFragment,
            argument as Boolean?,
        )
        // The captured Int may be null, but the argument must be a non-null GeneralBaseInfo.
        2 -> CampaignEmptyFragment.navigateToCampaignCallback(
            firstArg as Int?,
            secondArg as CampaignEmptyFragment,
            argument as GeneralBaseInfo,
        )
        // A null argument throws here because the Boolean target is non-nullable.
        3 -> CampaignSummerExpiredFragment.updateLoadingState(
            firstArg as CampaignSummerExpiredFragment,
            secondArg as GeTSummerCampaignDetailsResponse,
            argument as Boolean,
        )
        // The captured Category travels with the loaded details into the handler.
        4 -> CampaignViewModel.LoadCampaignDetails.onSuccess(
            firstArg as CampaignViewModel,
            secondArg as Category,
            argument as CampaignBaseDetails,
        )
        // The argument is forwarded without any cast, so any value, including null, reaches the
        // handler.
        5 -> CarServicesViewModel.SetTransactionPinCoroutine.onPinSetSuccess(
            firstArg as CarServicesViewModel,
            secondArg as TransactionPinSetRequestDto,
            argument,
        )
        // The argument must be a non-null Boolean.
        6 -> CarServicesTransactionInvoiceFragment.ReceiptCoroutine.onReceiptDownloaded(
            firstArg as CarServicesTransactionInvoiceFragment,
            secondArg as GenerateCarServiceReceiptResponse,
            argument as Boolean,
        )
        // The captured first value is a coroutine scope. The list argument is star-projected, so
        // its element types are not checked here.
        7 -> CardPinViewModel.LoadBanksAction.onBanksLoaded(
            firstArg as kotlinx.coroutines.CoroutineScope,
            secondArg as CardPinViewModel,
            argument as List<*>,
        )
        // The captured card and the OTP result are both required to be non-null.
        8 -> Pin1GuidFragment.onPinSetResult(
            firstArg as Pin1GuidFragment,
            secondArg as BankCardDto,
            argument as SetCardPin1OtpResult,
        )
        // Kinds 9 and 10 route to the same DAO object with different captured data. The argument
        // must be a SqliteConnection in both.
        9 -> CardToCardDao_Impl.bankDtoInsertAction(
            firstArg as CardToCardDao_Impl,
            secondArg as List<*>,
            argument as SqliteConnection,
        )
        // It uses the same DAO instance as kind 9, but the captured value is a single
        // CardProperties, not a list.
        10 -> CardToCardDao_Impl.cardPropertiesInsertAction(
            firstArg as CardToCardDao_Impl,
            secondArg as CardProperties,
            argument as SqliteConnection,
        )
        // The argument must be a non-null OtpResultDto.
        11 -> CardToCardFormStepCardNumberFragment.onOtpSubmitted(
            firstArg as CardToCardFormStepCardNumberFragment,
            secondArg as CardProperties,
            argument as OtpResultDto,
        )
        // Both the captured list and the argument list are checked only as lists, not element by
        // element.
        12 -> CardToCardFormStepCardNumberFragment.onBankCardsLoaded(
            firstArg as CardToCardFormStepCardNumberFragment,
            secondArg as List<*>,
            argument as List<*>,
        )
        // A captured View is forwarded with a Pair argument whose parts are not checked here.
        13 -> CardToCardFormStepOtpCvvFragment.onOtpCvvResult(
            firstArg as CardToCardFormStepOtpCvvFragment,
            secondArg as android.view.View,
            argument as Pair<*, *>,
        )
        // The receipt response is the first captured value and the fragment the second.
        14 -> CardToCardInvoiceFragment.onOpenReceiptClicked(
            firstArg as ReceiptResponse,
            secondArg as CardToCardInvoiceFragment,
            argument as Boolean,
        )
        // The captured submit request is paired with the card-properties config passed at call
        // time.
        15 -> CardToCardInvoiceFragment.onCardPropertiesReady(
            firstArg as CardToCardInvoiceFragment,
            secondArg as CardToCardSubmitRequestDto,
            argument as CardPropertiesConfigDto,
        )
        // The captured View and the loaded list go in together; the list's elements are unchecked.
        16 -> CardToCardSummeryFragment.onBankListLoaded(
            firstArg as CardToCardSummeryFragment,
            secondArg as android.view.View,
            argument as List<*>,
        )
        // The captured request is forwarded alongside the submit result.
        17 -> CardToCardViewModel.SubmitCardToCardAction.onSubmitSuccess(
            firstArg as CardToCardViewModel,
            secondArg as CardToCardSubmitRequestDto,
            argument as CardToCardSubmitResultDto,
        )
        // As in kinds 5, 22 and 28, the argument is passed through uncast.
        18 -> CardToCardViewModel.SetTransactionPinLambda.onSuccessCallback(
            firstArg as CardToCardViewModel,
            secondArg as TransactionPinSetRequestDto,
            argument,
        )
        // The captured ObjectRef is a mutable holder, so the handler sees whatever element it
        // holds when invoke runs, not when this adapter was built.
        19 -> ChargePackageMyPhonesFragment.forwardOperatorClicked(
            firstArg as ChargePackageMyPhonesFragment,
            secondArg as kotlin.jvm.internal.Ref.ObjectRef<*>,
            argument as Operator,
        )
        // The clicked item is captured, and the argument is forwarded without a cast.
        20 -> TransactionHistoryAdapter.invokeOnItemClick(
            firstArg as TransactionHistoryAdapter,
            secondArg as TransactionHistoryItem,
            argument,
        )
        // The captured String comes first, then the fragment, as in kinds 1 and 24.
        21 -> CollateralHomeFragment.onToolbarTitleChanged(
            firstArg as String,
            secondArg as CollateralHomeFragment,
            argument as ProviderCollateralProductsResponse,
        )
        // The argument is forwarded uncast alongside the captured PIN request.
        22 -> CollateralViewModel.TransactionPinSetCoroutine.onSuccess(
            firstArg as CollateralViewModel,
            secondArg as TransactionPinSetRequestDto,
            argument,
        )
        // The captured hints response comes first, and the argument must be a non-null String.
        23 -> ChequeEnterIdFragment.onIdTextChanged(
            firstArg as HintsChequesResponse,
            secondArg as ChequeEnterIdFragment,
            argument as String,
        )
        // This follows the same argument layout as kind 21.
        24 -> ChequeHomeFragment.setToolbarTitle3(
            firstArg as String,
            secondArg as ChequeHomeFragment,
            argument as ProviderCollateralProductsResponse,
        )
        // The argument must be a non-null Boolean.
        25 -> DirectDebitInvoiceFragment.onSaveResult(
            firstArg as DirectDebitInvoiceFragment,
            secondArg as ReceiptDto,
            argument as Boolean,
        )
        // A nullable Boolean argument lets null through to the handler.
        26 -> DirectDebitInvoiceFragment.onInvoiceNumberChanged(
            firstArg as DirectDebitInvoiceFragment,
            secondArg as String,
            argument as Boolean?,
        )
        // The captured String and the fetched mandate are forwarded together.
        27 -> DirectDebitViewModel.FetchMandateAction.onMandateFetched(
            firstArg as DirectDebitViewModel,
            secondArg as String,
            argument as MandateResponse,
        )
        // This is the last numbered kind; the argument is passed through uncast.
        28 -> DirectDebitViewModel.SetTransactionPinAction.onTransactionPinSet(
            firstArg as DirectDebitViewModel,
            secondArg as TransactionPinSetRequestDto,
            argument,
        )
        else -> DrugstoreRevokeReasonFragment.onOtherReasonTextChanged(
            firstArg as DrugstoreRevokeReasonFragment,
            secondArg as com.google.android.material.textfield.TextInputEditText,
            argument as String,
        )
    }
}
