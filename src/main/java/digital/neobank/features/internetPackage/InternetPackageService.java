package digital.neobank.features.internetPackage;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style calls: each takes a Continuation and returns Object, which is either the result or
 * a suspension marker for the caller.
 */
public interface InternetPackageService {
    Object fetchSimInfo(String phoneNumber, Continuation<? super Either> continuation);

    Object fetchNumberDetails(String phoneNumber, Continuation<? super Either> continuation);

    Object validatePhoneNumber(String phoneNumber, Continuation<? super Either> continuation);

    /**
     * Page and page size are boxed, so either may be passed as null.
     */
    Object fetchInternetTypes(OperatorType operatorType, Integer page, Integer pageSize, Continuation<? super Either> continuation);

    Object fetchPackageList(String phoneNumber, OperatorType operatorType, SimCardType simCardType, Continuation<? super Either> continuation);

    Object getOperatorList(Continuation<? super Either> continuation);

    Object fetchOperatorForNumber(String phoneNumber, Continuation<? super Either> continuation);

    /**
     * Package type and SIM serial are plain strings, not enums like operator and SIM type.
     */
    Object fetchInternetPackages(String phoneNumber, OperatorType operatorType, String packageType, SimCardType simCardType, String simSerial, Continuation<? super Either> continuation);

    Object fetchSavedNumbers(Continuation<? super Either> continuation);

    Object fetchUserInternetPackages(String phoneNumber, Continuation<? super Either> continuation);

    Object saveNumber(SavedNumberRequest savedNumberRequest, Continuation<? super Either> continuation);

    Object deleteSavedNumber(SavedNumberRequest savedNumberRequest, Continuation<? super Either> continuation);

    Object purchaseInternetPackage(String phoneNumber, OperatorType operatorType, String packageType, SimCardType simCardType, PurchaseRequest purchaseRequest, Continuation<? super Either> continuation);

    /**
     * Unlike the others this yields a flow of values, not a single Either.
     */
    Object observePurchaseStatus(Status status, Continuation<? super kotlinx.coroutines.flow.i_2> continuation);
}
