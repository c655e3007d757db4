/*
 * Exposes the car-service backend (vehicle types, user vehicles, service requests, bills,
 * payments, receipts and plate alphabets) as suspend calls that return Either<Failure, T>. Each
 * plain call hands its API call to safeCallMapped from SafeApiCaller, which also receives the
 * NetworkChecker passed to the constructor. Transaction and paid-bill history instead return cold
 * Paging flows, built from CarServicesApi through their own paging sources. No state is shared
 * between calls, so they can run in any order.
 */
package digital.neobank.features.carServices

import digital.neobank.core.exception.Failure
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.Either
import digital.neobank.features.carServices.paidBills.BillsPagingSource
import digital.neobank.features.carServices.transactions.CarServiceTransactionPagingSource
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow

/**
 * Each call goes through safeCallMapped from SafeApiCaller with three arguments: the API call, a mapper
 * over its result, and a default value of the result type.
 */
class CarServiceRepository(private val network: CarServicesApi, networkHandler: NetworkChecker) : SafeApiCaller(networkHandler),
    CarServicesRepository {

    /**
     * The identity mapper passes the API list through unchanged, and an empty list is the fallback
     * value of that type.
     */
    override suspend fun getVehicleTypes(): Either<Failure, List<VehicleTypeResponse>> {
        return safeCallMapped({ network.getVehicleTypes() }, { it }, listOf())
    }

    /**
     * The vehicle id is a String here, while getUserVehicle takes a Long, so callers must pass the
     * id in the form each endpoint expects.
     */
    override suspend fun deleteUserVehicle(id: String): Either<Failure, UserVehicleResponse> {
        return safeCallMapped({ network.deleteUserVehicle(id) }, { it }, UserVehicleResponse())
    }

    override suspend fun getUserVehicles(): Either<Failure, GetUserVehiclesListResponse> {
        return safeCallMapped({ network.getUserVehicles() }, { it }, GetUserVehiclesListResponse())
    }

    /**
     * The request id and the new owner details go to the API together, and the result is the
     * updated request as the server returns it.
     */
    override suspend fun updateRequestOwnerDetails(
        id: Long,
        request: UpdateRequestOwnerDetailsRequest
    ): Either<Failure, CarServiceRequestResponse> {
        return safeCallMapped(
            { network.updateRequestOwnerDetails(id, request) },
            { it },
            CarServiceRequestResponse()
        )
    }

    override suspend fun createCarServiceRequest(request: RequestNewCarServiceRequest): Either<Failure, CarServiceRequestResponse> {
        return safeCallMapped({ network.createCarServiceRequest(request) }, { it }, CarServiceRequestResponse())
    }

    override suspend fun getRequestBillDetails(id: Long): Either<Failure, GetRequestDetailedBillsResponse> {
        return safeCallMapped({ network.getRequestBillDetails(id) }, { it }, GetRequestDetailedBillsResponse())
    }

    override suspend fun getCarServiceRequest(id: Long): Either<Failure, CarServiceRequestResponse> {
        return safeCallMapped({ network.getCarServiceRequest(id) }, { it }, CarServiceRequestResponse())
    }

    /**
     * A new Pager with 30 items per page is built on each call. The factory lambda creates a fresh
     * CarServiceTransactionPagingSource every time Paging asks for one, because an invalidated
     * PagingSource cannot be reused. The nullable filters are passed through unchanged. Nothing is
     * requested until the returned flow is collected.
     */
    override suspend fun getTransactions(
        startDate: String?,
        endDate: String?,
        transactionType: CarServiceTransactionType?,
        filterValues: List<String>?
    ): Flow<PagingData<ListCarServiceUserTransactionResponseItem>> =
        Pager(PagingConfig(pageSize = 30), pagingSourceFactory = {
            CarServiceTransactionPagingSource(network, startDate, endDate, transactionType, filterValues)
        }).flow

    /**
     * The mapper discards the response body and yields Unit, so a caller only learns whether the
     * call succeeded or failed.
     */
    override suspend fun markRequestBillsForPayment(request: MarkCarServiceRequestBillsForPaymentRequest): Either<Failure, Unit> {
        return safeCallMapped({ network.markRequestBillsForPayment(request) }, { Unit }, Unit)
    }

    override suspend fun requestCarServicePayment(request: RequestCarServicePaymentRequest):
            Either<Failure, RequestCarServicePaymentResponse> {
        return safeCallMapped({ network.requestCarServicePayment(request) }, { it }, RequestCarServicePaymentResponse())
    }

    override suspend fun getCarServicePaymentDetails(
        request: GetCarServicePaymentDetailsRequest
    ): Either<Failure, GetCarServicePaymentDetailsResponse> {
        return safeCallMapped(
            { network.getCarServicePaymentDetails(request) },
            { it },
            GetCarServicePaymentDetailsResponse()
        )
    }

    /**
     * Uses the same Pager setup as getTransactions, with 30 items per page and a fresh
     * BillsPagingSource from each factory call. Here every filter is non-null, and the status list
     * is forwarded as given.
     */
    override suspend fun getPaidBills(
        userVehicleId: String,
        statuses: List<String>,
        fromDate: String,
        toDate: String,
    ): Flow<PagingData<CarServiceRequestBillResponse>> =
        Pager(PagingConfig(pageSize = 30), pagingSourceFactory = {
            BillsPagingSource(network, userVehicleId, statuses, fromDate, toDate)
        }).flow

    override suspend fun generateTransactionReceipt(transactionId: String): Either<Failure, GenerateCarServiceReceiptResponse> {
        return safeCallMapped(
            { network.generateTransactionReceipt(transactionId) },
            { it },
            GenerateCarServiceReceiptResponse()
        )
    }

    override suspend fun getPlateAlphabets(plateType: String): Either<Failure, List<GetPlateAlphabetsResponseItem>> {
        return safeCallMapped({ network.getPlateAlphabets(plateType) }, { it }, listOf())
    }

    override suspend fun getCarServices(serviceType: String): Either<Failure, ListCarServicesResponse> {
        return safeCallMapped({ network.getCarServices(serviceType) }, { it }, ListCarServicesResponse())
    }

    override suspend fun createUserVehicle(request: CreateUserVehicleRequest): Either<Failure, UserVehicleResponse> {
        return safeCallMapped({ network.createUserVehicle(request) }, { it }, UserVehicleResponse())
    }

    /**
     * Sends the OTP for the request with this id. The result is the request as the server returns
     * it after the check.
     */
    override suspend fun verifyRequestOwnerOtp(
        id: Long,
        request: VerifyRequestOwnerOtpRequest
    ): Either<Failure, CarServiceRequestResponse> {
        return safeCallMapped({ network.verifyRequestOwnerOtp(id, request) }, { it }, CarServiceRequestResponse())
    }

    override suspend fun getUserVehicle(id: Long): Either<Failure, UserVehicleResponse> {
        return safeCallMapped({ network.getUserVehicle(id) }, { it }, UserVehicleResponse())
    }

    /**
     * Asks the server for the state of the payment with this id.
     */
    override suspend fun inquireCarServicePayment(id: Long): Either<Failure, InquiryCarServicePaymentResponse> {
        return safeCallMapped({ network.inquireCarServicePayment(id) }, { it }, InquiryCarServicePaymentResponse())
    }

}
