/*
 * Defines the data-layer contract for car services. Each method of CarServicesApi has a same-named
 * counterpart here, but HTTP stays hidden: most suspending methods yield a raw Either instead of a
 * retrofit2.Response. getUserVehicle spells out its type as Either of Failure and
 * UserVehicleResponse. The two history queries, getPaidBills and getTransactions, yield a Flow
 * instead and take only the filters, with no pageIndex or pageSize.
 */
package digital.neobank.features.carServices;

import java.util.List;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CarServicesRepository {
    Object createCarServiceRequest(RequestNewCarServiceRequest requestNewCarServiceRequest, Continuation<? super Either> $completion);

    Object createUserVehicle(CreateUserVehicleRequest createUserVehicleRequest, Continuation<? super Either> $completion);

    Object deleteUserVehicle(String userVehicleId, Continuation<? super Either> $completion);

    Object generateTransactionReceipt(String transactionId, Continuation<? super Either> $completion);

    Object getCarServicePaymentDetails(GetCarServicePaymentDetailsRequest getCarServicePaymentDetailsRequest, Continuation<? super Either> $completion);

    Object getCarServiceRequest(long requestId, Continuation<? super Either> $completion);

    Object getCarServices(String userVehicleId, Continuation<? super Either> $completion);

    /**
     * Unlike the API call, no page index or size is passed here, so the caller picks no page and
     * collects values from the returned Flow instead of a single Either.
     */
    Object getPaidBills(String userVehicleId, List<String> carServiceIds, String paymentFromDate, String paymentToDate, Continuation<? super Flow> $completion);

    Object getPlateAlphabets(String vehicleTypeId, Continuation<? super Either> $completion);

    Object getRequestBillDetails(long requestId, Continuation<? super Either> $completion);

    Object getTransactions(String paymentFromDate, String paymentToDate, CarServiceTransactionType carServiceTransactionType, List<String> vehicleTypeIds, Continuation<? super Flow> $completion);

    /**
     * This is the only method whose Either type arguments are written out, with Failure on one
     * side and the vehicle on the other. Its id is a long, as in the API's getUserVehicle.
     */
    Object getUserVehicle(long userVehicleId, Continuation<? super Either<digital.neobank.core.exception.Failure, UserVehicleResponse>> $completion);

    Object getUserVehicles(Continuation<? super Either> $completion);

    Object getVehicleTypes(Continuation<? super Either> $completion);

    Object inquireCarServicePayment(long paymentRequestId, Continuation<? super Either> $completion);

    Object markRequestBillsForPayment(MarkCarServiceRequestBillsForPaymentRequest markCarServiceRequestBillsForPaymentRequest, Continuation<? super Either> $completion);

    Object requestCarServicePayment(RequestCarServicePaymentRequest requestCarServicePaymentRequest, Continuation<? super Either> $completion);

    Object updateRequestOwnerDetails(long requestId, UpdateRequestOwnerDetailsRequest updateRequestOwnerDetailsRequest, Continuation<? super Either> $completion);

    Object verifyRequestOwnerOtp(long requestId, VerifyRequestOwnerOtpRequest verifyRequestOwnerOtpRequest, Continuation<? super Either> $completion);
}
