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
 * Each call goes through safeCall from SafeApiCaller with three arguments: the API call, a mapper
 * over its result, and a default value of the result type.
 */
class CarServiceRepository(private val network: CarServicesApi, networkHandler: NetworkChecker) : SafeApiCaller(networkHandler),
    CarServicesRepository {

    /**
     * List endpoints pass an empty list as the default, while single-object endpoints pass a
     * response built with its no-argument constructor.
     */
    override suspend fun getVehicleTypes(): Either<Failure, List<VehicleTypeResponse>> {
        return safeCall({ network.getVehicleTypes() }, { it }, listOf())
    }

    /**
     * Vehicle ids are String here and in getPaidBills, but Long in getUserVehicle, so callers must
     * convert between the two forms.
     */
    override suspend fun deleteUserVehicle(id: String): Either<Failure, UserVehicleResponse> {
        return safeCall({ network.deleteUserVehicle(id) }, { it }, UserVehicleResponse())
    }

    override suspend fun getUserVehicles(): Either<Failure, GetUserVehiclesListResponse> {
        return safeCall({ network.getUserVehicles() }, { it }, GetUserVehiclesListResponse())
    }

    override suspend fun updateRequestOwnerDetails(
        id: Long,
        request: UpdateRequestOwnerDetailsRequest
    ): Either<Failure, CarServiceRequestResponse> {
        return safeCall(
            { network.updateRequestOwnerDetails(id, request) },
            { it },
            CarServiceRequestResponse()
        )
    }

    override suspend fun createCarServiceRequest(request: RequestNewCarServiceRequest): Either<Failure, CarServiceRequestResponse> {
        return safeCall({ network.createCarServiceRequest(request) }, { it }, CarServiceRequestResponse())
    }

    override suspend fun getRequestBillDetails(id: Long): Either<Failure, GetRequestDetailedBillsResponse> {
        return safeCall({ network.getRequestBillDetails(id) }, { it }, GetRequestDetailedBillsResponse())
    }

    override suspend fun getCarServiceRequest(id: Long): Either<Failure, CarServiceRequestResponse> {
        return safeCall({ network.getCarServiceRequest(id) }, { it }, CarServiceRequestResponse())
    }

    override suspend fun getTransactions(
        startDate: String,
        endDate: String,
        transactionType: CarServiceTransactionType,
        filterValues: List<String>
    ): Flow<PagingData<CarServiceTransaction>> =
        Pager(PagingConfig(pageSize = 30), pagingSourceFactory = {
            CarServiceTransactionPagingSource(network, startDate, endDate, transactionType, filterValues)
        }).flow

    /**
     * The mapper discards the response and the default is Unit, so success carries no data, only
     * the fact that the call completed.
     */
    override suspend fun markRequestBillsForPayment(request: MarkCarServiceRequestBillsForPaymentRequest): Either<Failure, Unit> {
        return safeCall({ network.markRequestBillsForPayment(request) }, { Unit }, Unit)
    }

    override suspend fun requestCarServicePayment(request: RequestCarServicePaymentRequest):
            Either<Failure, RequestCarServicePaymentResponse> {
        return safeCall({ network.requestCarServicePayment(request) }, { it }, RequestCarServicePaymentResponse())
    }

    override suspend fun getCarServicePaymentDetails(
        request: GetCarServicePaymentDetailsRequest
    ): Either<Failure, GetCarServicePaymentDetailsResponse> {
        return safeCall(
            { network.getCarServicePaymentDetails(request) },
            { it },
            GetCarServicePaymentDetailsResponse()
        )
    }

    override suspend fun getPaidBills(
        userVehicleId: String,
        statuses: List<String>,
        fromDate: String,
        toDate: String,
    ): Flow<PagingData<TranferedBill>> =
        Pager(PagingConfig(pageSize = 30), pagingSourceFactory = {
            BillsPagingSource(network, userVehicleId, statuses, fromDate, toDate)
        }).flow

    override suspend fun generateTransactionReceipt(transactionId: String): Either<Failure, GenerateCarServiceReceiptResponse> {
        return safeCall(
            { network.generateTransactionReceipt(transactionId) },
            { it },
            GenerateCarServiceReceiptResponse()
        )
    }

    override suspend fun getPlateAlphabets(plateType: String): Either<Failure, List<GetPlateAlphabetsResponseItem>> {
        return safeCall({ network.getPlateAlphabets(plateType) }, { it }, listOf())
    }

    override suspend fun getCarServices(serviceType: String): Either<Failure, ListCarServicesResponse> {
        return safeCall({ network.getCarServices(serviceType) }, { it }, ListCarServicesResponse())
    }

    override suspend fun createUserVehicle(request: CreateUserVehicleRequest): Either<Failure, UserVehicleResponse> {
        return safeCall({ network.createUserVehicle(request) }, { it }, UserVehicleResponse())
    }

    /**
     * This goes with updateRequestOwnerDetails: both take the same Long request id, with the owner
     * details and the OTP sent as separate calls on that one request.
     */
    override suspend fun verifyRequestOwnerOtp(
        id: Long,
        request: VerifyRequestOwnerOtpRequest
    ): Either<Failure, CarServiceRequestResponse> {
        return safeCall({ network.verifyRequestOwnerOtp(id, request) }, { it }, CarServiceRequestResponse())
    }

    override suspend fun getUserVehicle(id: Long): Either<Failure, UserVehicleResponse> {
        return safeCall({ network.getUserVehicle(id) }, { it }, UserVehicleResponse())
    }

    override suspend fun inquireCarServicePayment(id: Long): Either<Failure, InquiryCarServicePaymentResponse> {
        return safeCall({ network.inquireCarServicePayment(id) }, { it }, InquiryCarServicePaymentResponse())
    }

}
