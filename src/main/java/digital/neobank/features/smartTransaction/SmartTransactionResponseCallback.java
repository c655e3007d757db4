/*
 * Exposes thirty one-argument mapping and result functions through the value-callback interface.
 * They serve smart-transaction and standing-order repositories, adapters, the splash repository
 * and platform classes. The instance stores only the kind, so two instances with the same kind act
 * the same. Each call casts the incoming value to the mapper's input type and returns whatever
 * that mapper returns.
 */
package digital.neobank.features.smartTransaction;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.OtpResultDto;
import digital.neobank.core.util.ResultDeleteCards;
import digital.neobank.core.util.UserDetailDto;
import digital.neobank.features.cardToCard.CardToCardSubmitResultDto;
import digital.neobank.features.smartTransaction.contact.ContactsAdapter;
import digital.neobank.features.splash.SplashRepository;
import digital.neobank.features.standingOrder.GenerateStandingOrderTransactionReceiptResponse;
import digital.neobank.features.standingOrder.ListStandingOrdersTransactionsResponse;
import digital.neobank.features.standingOrder.StandingOrderCalenderDay;
import digital.neobank.features.standingOrder.StandingOrderCalendarResponse;
import digital.neobank.features.standingOrder.StandingOrderListItem;
import digital.neobank.features.standingOrder.StandingOrderListResponse;
import digital.neobank.features.standingOrder.StandingOrderRepositoryImpl;
import digital.neobank.features.standingOrder.StandingOrderScheduleOptionsResponse;
import digital.neobank.features.standingOrder.StandingOrderTransactionClientResponse;
import digital.neobank.features.standingOrder.TaskAdapter;
import digital.neobank.features.widget.BaseActivity;
import digital.neobank.platform.AndroidApplication;
import digital.neobank.platform.BaseFragment;
import digital.neobank.platform.PlatformCallbacks;

import java.util.List;

import runtime.Unit;

public final class SmartTransactionResponseCallback implements ValueCallback {
    /**
     * Chooses one of thirty branches: 0 to 28 explicitly and all other values by default.
     */
    public final int kind;

    public SmartTransactionResponseCallback(int i) {
        this.kind = i;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        // Example: kind 17 casts the value to StandingOrderListResponse and returns
        // mapStandingOrderList's result; the same value under kind 18 fails the cast.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 7 feed SmartTransactionRepositoryImpl mappers; kinds 1 and 2 both
                // take a Unit but call different methods.
                return SmartTransactionRepositoryImpl.mapCardToCardResult((CardToCardSubmitResultDto) obj);
            case 1:
                return SmartTransactionRepositoryImpl.mapUnitResult((Unit) obj);
            case 2:
                return SmartTransactionRepositoryImpl.mapEmptyResult((Unit) obj);
            case 3:
                return SmartTransactionRepositoryImpl.mapAccountDetail((BankAccountDetilDto) obj);
            case 4:
                return SmartTransactionRepositoryImpl.mapValidationResult((ValidateSmartDestinationNumberResponse) obj);
            case 5:
                return SmartTransactionRepositoryImpl.mapOtpResult((OtpResultDto) obj);
            case 6:
                return SmartTransactionRepositoryImpl.mapListResult((List) obj);
            case 7:
                return SmartTransactionRepositoryImpl.mapDeleteCardsResult((ResultDeleteCards) obj);
            case 8:
                // Kinds 8 and 9 route to the contacts adapter and the splash repository
                // respectively.
                return ContactsAdapter.mapContactItem((GetCustomerContactsListResponseItem) obj);
            case 9:
                return SplashRepository.mapUserDetail((UserDetailDto) obj);
            case 10:
                // Kinds 10 to 24 feed StandingOrderRepositoryImpl. Seven of them take a
                // StandingOrderListItem, and kinds 14 and 20 both take a
                // StandingOrderTransactionClientResponse, so only the kind tells those calls
                // apart.
                return StandingOrderRepositoryImpl.mapCreatedOrder((StandingOrderListItem) obj);
            case 11:
                return StandingOrderRepositoryImpl.mapUpdatedOrder((StandingOrderListItem) obj);
            case 12:
                return StandingOrderRepositoryImpl.mapScheduleOptions((StandingOrderScheduleOptionsResponse) obj);
            case 13:
                return StandingOrderRepositoryImpl.mapDeletedOrder((StandingOrderListItem) obj);
            case 14:
                return StandingOrderRepositoryImpl.mapTransactionResult((StandingOrderTransactionClientResponse) obj);
            case 15:
                return StandingOrderRepositoryImpl.mapActivatedOrder((StandingOrderListItem) obj);
            case 16:
                return StandingOrderRepositoryImpl.mapDeactivatedOrder((StandingOrderListItem) obj);
            case 17:
                return StandingOrderRepositoryImpl.mapStandingOrderList((StandingOrderListResponse) obj);
            case 18:
                return StandingOrderRepositoryImpl.mapReceipt((GenerateStandingOrderTransactionReceiptResponse) obj);
            case 19:
                return StandingOrderRepositoryImpl.mapTransactions((ListStandingOrdersTransactionsResponse) obj);
            case 20:
                return StandingOrderRepositoryImpl.mapTransactionStatus((StandingOrderTransactionClientResponse) obj);
            case 21:
                return StandingOrderRepositoryImpl.mapCalendar((StandingOrderCalendarResponse) obj);
            case 22:
                return StandingOrderRepositoryImpl.mapPausedOrder((StandingOrderListItem) obj);
            case 23:
                return StandingOrderRepositoryImpl.mapResumedOrder((StandingOrderListItem) obj);
            case 24:
                return StandingOrderRepositoryImpl.mapCanceledOrder((StandingOrderListItem) obj);
            case 25:
                // Kind 25 maps a StandingOrderCalenderDay through TaskAdapter.
                return TaskAdapter.mapCalenderDay((StandingOrderCalenderDay) obj);
            case 26:
                // Kinds 26 to 28 cast to boxed Boolean or Byte; a null value passes the cast and
                // reaches the handler as null.
                return BaseActivity.onFlagResult((Boolean) obj);
            case 27:
                return AndroidApplication.mapByte((Byte) obj);
            case 28:
                return PlatformCallbacks.onFlagResult((Boolean) obj);
            default:
                // Kind 29 and any other value outside 0 to 28 take this branch, so the value must
                // be a Failure.
                return BaseFragment.onFailureResult((Failure) obj);
        }
    }
}
