/*
 * Declares the data layer for the charge-package feature in Kotlin suspend form: each method takes
 * a Continuation last and returns Object. Single-result calls complete with an Either that holds
 * either a Failure or the response DTO, so callers branch on the outcome instead of on HTTP
 * status. The two observe methods complete with a Flow of PagingData, which delivers pages as the
 * collector consumes them. The operations line up with ChargePackageApi, but several parameter
 * lists are in a different order, so an implementation must map them by meaning when it calls the
 * API.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.internetPackage.GeneralStatus;
import digital.neobank.features.internetPackage.SavedNumberListResponse;
import digital.neobank.features.internetPackage.SavedNumberRequest;
import digital.neobank.features.internetPackage.SavedNumberResponse;
import digital.neobank.features.internetPackage.SimCardType;
import digital.neobank.features.internetPackage.Status;

import java.util.List;

import digital.neobank.core.util.Either;
import androidx.paging.PagingData;
import kotlinx.coroutines.flow.Flow;
import digital.neobank.features.internetPackage.SavedNumberResponse;
import kotlin.coroutines.Continuation;

public interface ChargePackageRepository {

    public Object getOperatorPackages(
            String phoneNumber,
            String packageType,
            SimCardType simCardType,
            Continuation<? super Either<Failure, List<OperatorPackagesResponseDto>>> continuation
    );

    /**
     * finalPrice takes the place of the API's amount path value here.
     */
    Object purchaseChargePackage(
            long finalPrice,
            String phoneNumber,
            String operatorType,
            SimCardType simCardType,
            PurchaseChargePackageRequestDto purchaseChargePackageRequestDto,
            Continuation<? super Either<Failure, PurchaseChargePackageResponseDto>> continuation
    );

    /**
     * Order is account, price, phone, SIM type, operator. The API takes amount, number, operator
     * type, SIM type and account, so the arguments have to be reordered when forwarding.
     */
    Object confirmChargePackage(
            long accountId,
            long finalPrice,
            String phoneNumber,
            SimCardType simCardType,
            String oparatorType,
            Continuation<? super Either<Failure, ConfirmChargePackageResponseDto>> continuation
    );

    Object validatePhoneNumber(
            String phoneNumber,
            Continuation<? super Either<Failure, PhoneNumberValidationDto>> continuation
    );

    Object getReceipt(
            long transactionId,
            Continuation<? super Either<Failure, ReceiptChargeResponseDto>> continuation
    );

    /**
     * Takes only the status filter, with no page or size, because paging is carried by the
     * returned Flow of PagingData.
     */
    Object observeTransactionHistory(
            Status status,
            Continuation<? super Flow<PagingData<TransactionHistoryItem>>> continuation
    );

    /**
     * Page and size are nullable Integers, and the SIM card type is passed as a plain String
     * rather than the SimCardType enum.
     */
    Object getSavedNumbers(
            String ownerId,
            Integer page,
            Integer size,
            String simCardType,
            Continuation<? super Either<Failure, SavedNumberListResponse>> continuation
    );

    Object saveNumberForCharge(
            SavedNumberRequestDto savedNumberRequestDto,
            Continuation<? super Either<Failure, SavedNumberResponse>> continuation
    );

    Object updateSavedNumber(
            String id,
            SavedNumberRequest savedNumberRequest,
            Continuation<? super Either<Failure, SavedNumberResponse>> continuation
    );

    Object deleteSavedNumbers(
            List<String> ids,
            Continuation<? super Either<Failure, GeneralStatus>> continuation
    );

    Object getSavedNumber(
            String id,
            Continuation<? super Either<Failure, SavedNumberResponse>> continuation
    );

    Object getPurchaseInquiry(
            long transactionId,
            Continuation<? super Either<Failure, PurchaseChargePackageResponseDto>> continuation
    );

    /**
     * Completes with a paged Flow whose items are SavedNumberResponse values, unlike
     * getOperatorTypes, which returns one DTO in an Either.
     */
    Object observeOperatorTypes(
            Continuation<? super Flow<PagingData<SavedNumberResponse>>> continuation
    );

    Object getOperatorTypes(Continuation<? super Either<Failure, ChargePackageOperatorTypesResponseDto>> continuation);
}
