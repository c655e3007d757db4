/*
 * Declares the remote calls for internet packages in Kotlin's suspend-function calling convention.
 * Each method takes a Continuation that receives an Either of Failure or the response type. The
 * Object return may be the suspension marker instead of a value. The calls cover SIM and number
 * lookups, operator and package listings, saved numbers, purchase, and a paged purchase-status
 * stream.
 */
package digital.neobank.features.internetPackage;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccount;
import digital.neobank.core.util.Either;

import java.util.List;
import kotlin.coroutines.Continuation;

public interface InternetPackageService {
    Object fetchSimInfo(String phoneNumber, Continuation<? super Either<Failure, PurchaseResponse>> continuation);

    Object fetchNumberDetails(String phoneNumber, Continuation<? super Either<Failure, GeneralStatus>> continuation);

    Object validatePhoneNumber(String phoneNumber, Continuation<? super Either<Failure, ReceiptResponse>> continuation);

    /**
     * page and pageSize are boxed Integers, so the signature lets callers pass null for either.
     */
    Object fetchInternetTypes(OperatorType operatorType, Integer page, Integer pageSize, Continuation<? super Either<Failure, SavedNumberListResponse>> continuation);

    Object fetchPackageList(String phoneNumber, OperatorType operatorType, SimCardType simCardType, Continuation<? super Either<Failure, InternetPackagesResponse>> continuation);

    Object getOperatorList(Continuation<? super Either<Failure, EnabledOperatorTypeResponse>> continuation);

    Object fetchOperatorForNumber(String phoneNumber, Continuation<? super Either<Failure, InternetValidationResponse>> continuation);

    Object fetchInternetPackages(String phoneNumber, OperatorType operatorType, String packageType, SimCardType simCardType, String simSerial, Continuation<? super Either<Failure, InternetConfirmationResponse>> continuation);

    Object fetchSavedNumbers(Continuation<? super Either<Failure, List<BankAccount>>> continuation);

    Object fetchUserInternetPackages(String phoneNumber, Continuation<? super Either<Failure, SavedNumberResponse>> continuation);

    Object saveNumber(SavedNumberRequest savedNumberRequest, Continuation<? super Either<Failure, SavedNumberResponse>> continuation);

    Object updateSavedNumber(String id, SavedNumberRequest savedNumberRequest, Continuation<? super Either<Failure, SavedNumberResponse>> continuation);

    /**
     * Takes the same number, operator, package type and SIM type as fetchPackageList's wider
     * sibling, plus a PurchaseRequest.
     */
    Object purchaseInternetPackage(String phoneNumber, OperatorType operatorType, String packageType, SimCardType simCardType, PurchaseRequest purchaseRequest, Continuation<? super Either<Failure, PurchaseResponse>> continuation);

    /**
     * The only call here whose result is a Flow of PagingData holding
     * InternetPackageRecordResponse items rather than an Either.
     */
    Object observePurchaseStatus(Status status, Continuation<? super kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<InternetPackageRecordResponse>>> continuation);
}
