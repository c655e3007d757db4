package digital.neobank.features.carServices

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.Result
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filterNotNull
import digital.neobank.features.carServices.paidBills.SuccessPaymentsFilterItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each public call builds a fresh job object and launches it, so concurrent calls are not
 * deduplicated and their responses reach the shared flows in completion order.
 */
class CarServicesViewModel(
    val carServicesRepository: CarServicesRepository,
    bankPaymentRepository: BankCardPaymentRepository,
    val profileRepository: ProfileApiService,
    private val mobileBankServicesRepository: TransactionRepository,
    val biometricUtility: BiometricKeyEncryptor
) : BankCardPaymentViewModel(bankPaymentRepository) {

    /**
     * MutableSharedFlow() has no replay and no buffer, so emit suspends until every collector
     * takes the value, and a value emitted while nothing is collecting is dropped.
     */
    val newCarServiceEventsFlow = MutableSharedFlow<CarServiceRequestResponse>()

    val carServiceLiveData=MutableLiveData<CarServiceRequestResponse>()

    val ownerDetailsEventsFlow = MutableSharedFlow<CarServiceRequestResponse>()
    val paymentResponseFlow = MutableSharedFlow<RequestCarServicePaymentResponse>()
    val markBillsTriggerFlow = MutableSharedFlow<Boolean>()

    override fun loadData() {}

    // The start screen's vehicles and vehicle types, the type picked for a new plate and the
    // vehicle picked (or just added) for the services.
    val userVehiclesFlow = MutableSharedFlow<GetUserVehiclesListResponse>()
    val vehicleTypesFlow = MutableSharedFlow<List<VehicleTypeResponse>>()
    val vehicleEventsFlow = MutableSharedFlow<UserVehicleResponse>()
    var selectedVehicleType: VehicleTypeResponse? = null
    var userVehicle: UserVehicleResponse? = null

    fun setVehicle(vehicle: UserVehicleResponse) {
        userVehicle = vehicle
    }

    // A vehicle's car services, the requests a group payment marks, and the service (with its last
    // request, the one the payment's PIN screen pays) picked on the services screen.
    val carServicesListFlow = MutableSharedFlow<ListCarServicesResponse>()
    var requestIds: List<String> = listOf()
    var carService: ListCarServicesDtoCarService? = null
    var lastRequest: CarServiceRequestResponse?
        get() = carServiceLiveData.value
        set(value) { carServiceLiveData.value = value }

    // The payment's transaction PIN (CarServiceTransactionPinFragment): the PIN the bank accepted
    // (SetTransactionPinCoroutine's PIN live data) and whether the PIN was kept for biometric use
    // (ValidationCoroutine's).
    val successMessage = EventLiveData<String>()
    val pinValidationResult = EventLiveData<Boolean?>()

    fun clearPinEntry() = profileRepository.saveDeviceToken("")

    fun hasTransactionPin() = getTransactionPin() != ""

    fun getTransactionPin(): String = mobileBankServicesRepository.getTransactionType()

    fun validatePin(pin: String) = viewModelScope.launch { ValidationCoroutine(this@CarServicesViewModel, pin).invokeCoroutine() }

    fun setTransactionPin(request: TransactionPinSetRequestDto) =
        viewModelScope.launch { SetTransactionPinCoroutine(this@CarServicesViewModel, request).invokeCoroutine() }

    fun fetchCarServices(userVehicleId: String) = viewModelScope.launch {
        setProgressFlag(true)
        withContext(Dispatchers.IO) { carServicesRepository.getCarServices(userVehicleId) }
            .foldSuspend({ handleFailure(it as Failure) }) {
                carServicesListFlow.emit(it as ListCarServicesResponse)
                carServicesList.value = it
                setProgressFlag(false)
            }
    }

    fun getCarServiceTitle(): String = carService?.title.orEmpty()

    // The payment screen's fee items and balance for the requests (or the requests a group payment marked).
    fun fetchPaymentDetails(request: GetCarServicePaymentDetailsRequest) =
        viewModelScope.launch { loadPaymentDetails(true, request) }

    // A top-up through the bank's gateway, which returns to the app by the deep link.
    fun startTopUp(amount: Long, deepLink: String, feePaymentType: PaymentType, requestIds: String) =
        requestPaymentWithIPG(amount, deepLink, feePaymentType, requestIds)

    // A request's bills (unpaid and paid) with the request's id, null while they load.
    val billEvents = MutableStateFlow<Pair<GetRequestDetailedBillsResponse, Long>?>(null)

    fun loadRequestBills(requestId: Long) =
        viewModelScope.launch { LoadRequestDetailedBills(this@CarServicesViewModel, true, requestId)() }

    fun fetchUserVehicles() = viewModelScope.launch { LoadUserVehiclesList(this@CarServicesViewModel, true)() }

    fun fetchVehicleTypes() = viewModelScope.launch {
        setProgressFlag(true)
        withContext(Dispatchers.IO) { FetchVehicleTypes(this@CarServicesViewModel)() }
            .foldSuspend({ handleFailure(it as Failure) }) { @Suppress("UNCHECKED_CAST") VehicleTypesCollector(this@CarServicesViewModel)(it as List<VehicleTypeResponse>) }
    }

    fun loadPlateAlphabets(vehicleTypeId: String) = viewModelScope.launch { loadPlateAlphabets(true, vehicleTypeId) }

    fun createUserVehicle(request: CreateUserVehicleRequest) =
        viewModelScope.launch { CreateVehicleCoroutine(this@CarServicesViewModel, true, request).invokeCoroutine() }

    // The events of the vehicle, receipt, payment-details and plate-alphabet loads below, and the
    // paged lists with the progress flag each page arrived with.
    val deleteEventsFlow = MutableSharedFlow<Any>()
    val receiptEventsFlow = MutableSharedFlow<GenerateCarServiceReceiptResponse>()
    val detailsEventsFlow = MutableSharedFlow<GetCarServicePaymentDetailsResponse>()
    val plateEventsFlow = MutableSharedFlow<List<GetPlateAlphabetsResponseItem>>()
    val filtersState = MutableSharedFlow<Pair<PagingData<Any>, Boolean>>()
    val vehiclesFiltersState = MutableSharedFlow<Pair<PagingData<UserVehicleResponse>, Boolean>>()

    // The processing screen (CarServiceProcessingFragment): its ticks, 1 to 12 one a second (it inquires at
    // some and gives up at the last), and the inquiries it makes, each with whether it was the last (forced) one:
    // a group payment's by its payment request, a request's by the request itself (FetchCarServiceCoroutine).
    fun getPollingCounterFlow() = flow {
        for (i in 1..12) {
            delay(1000)
            emit(i)
        }
    }

    val paymentInquiryFlow = MutableSharedFlow<Pair<InquiryCarServicePaymentResponse, Boolean>>()
    val billEventsStateFlow = MutableSharedFlow<Pair<CarServiceRequestResponse, Boolean>>()

    /** The request as the bank last answered it (its last payment's bills: the transfer details), kept for late collectors. */
    val carServiceBillFlow: StateFlow<CarServiceRequestResponse?> =
        billEventsStateFlow.map { it.first }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun getPaymentEventsFlow(paymentRequestId: Long, forceStatus: Boolean) = viewModelScope.launch {
        withContext(Dispatchers.IO) { carServicesRepository.inquireCarServicePayment(paymentRequestId) }
            .foldSuspend({ handleFailure(it as Failure) }) {
                paymentInquiryFlow.emit(it as InquiryCarServicePaymentResponse to forceStatus)
            }
    }

    fun fetchPaidBills(requestId: Long, forceStatus: Boolean) =
        viewModelScope.launch { FetchCarServiceCoroutine(this@CarServicesViewModel, requestId, forceStatus).invokeCoroutine() }

    // The transactions list (CarServicesTransactionsFragment): the filter applied, its pages (filtersState, with
    // whether they were filtered) and the vehicle types its filter offers, loaded when first asked for.
    val transactionFilterState = MutableStateFlow<FilterState>(FilterState.Error)
    val vehicleTypesState = MutableStateFlow<List<VehicleTypeResponse>?>(null)
    private var transactionsJob: kotlinx.coroutines.Job? = null

    fun fetchTransactions(
        fromDate: String? = null,
        toDate: String? = null,
        type: CarServiceTransactionType? = null,
        vehicleTypeIds: List<String>? = null,
        filtered: Boolean = false
    ): kotlinx.coroutines.Job {
        transactionsJob?.cancel()
        return viewModelScope.launch {
        setProgressFlag(true)
        @Suppress("UNCHECKED_CAST")
        (carServicesRepository.getTransactions(fromDate, toDate, type, vehicleTypeIds) as Flow<PagingData<Any>>)
            .cachedIn(viewModelScope).collect(loadPagingList(filtered))
        }.also { transactionsJob = it }
    }

    fun applyFilters(request: TransactionFilterRequest) {
        transactionFilterState.value = FilterState.Success(request)
    }

    fun resetFiltersState() {
        transactionFilterState.value = FilterState.Error
    }

    fun setVehicleTypeLoading() = viewModelScope.launch {
        withContext(Dispatchers.IO) { FetchVehicleTypes(this@CarServicesViewModel)() }
            .foldSuspend({ handleFailure(it as Failure) }) {
                @Suppress("UNCHECKED_CAST")
                vehicleTypesState.value = it as List<VehicleTypeResponse>
            }
    }

    // The paid bills (paidBills/CarServicesPaidBillsFragment, from the services screen's toolbar): the filter they are
    // listed by (set by the filter screen) and their pages with the filter they were asked for; as CarServicesViewModel.4
    // (another version of this class) keeps them.
    private val paidBillsFilters = MutableStateFlow(SuccessPaymentsFilterItem())
    private val paidBillsState = MutableStateFlow<Pair<Boolean, PagingData<CarServiceRequestBillResponse>>?>(null)
    private var paidBillsJob: kotlinx.coroutines.Job? = null

    // The services of the vehicle last loaded (the paid bills' filter offers them as chips).
    private val carServicesList = MutableLiveData<ListCarServicesResponse>()

    fun getSuccessMessageLiveData(): androidx.lifecycle.LiveData<ListCarServicesResponse> = carServicesList

    fun getPinEventsFlow(): Flow<SuccessPaymentsFilterItem> = paidBillsFilters

    fun getBillEventsStateFlow(): Flow<Pair<Boolean, PagingData<CarServiceRequestBillResponse>>> = paidBillsState.filterNotNull()

    fun setPaidBillsFilter(filters: SuccessPaymentsFilterItem) {
        paidBillsFilters.value = filters
    }

    fun resetPaidBillsFilters() {
        paidBillsFilters.value = SuccessPaymentsFilterItem()
    }

    /** The vehicle's paid bills, of these services and paid within these dates (null: any); each call replaces the last. */
    fun fetchUserVehicles(
        userServiceId: String,
        carServiceIds: List<String>? = null,
        fromDate: String? = null,
        toDate: String? = null,
        showProgress: Boolean = true,
        isCacheAllowed: Boolean = false
    ) {
        paidBillsJob?.cancel()
        if (showProgress) setProgressFlag(true)
        paidBillsJob = viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val pages = carServicesRepository.getPaidBills(userServiceId, carServiceIds, fromDate, toDate) as Flow<PagingData<CarServiceRequestBillResponse>>
            pages.cachedIn(viewModelScope).collect {
                setProgressFlag(false)
                paidBillsState.value = (carServiceIds != null || fromDate != null || toDate != null) to it
            }
        }
    }

    // The owner's code (inquiry/CarServicesInquiryOtpVerificationFragment): the request made last (its owner details are
    // sent for it), the code's countdown, and the request the bank answers once the code is verified.
    val vehicleTypeIdStateFlow = MutableStateFlow<CarServiceRequestResponse?>(null)
    val detailsLiveData = MutableLiveData<CarServiceRequestResponse>()
    val otpEventsFlow = MutableSharedFlow<CarServiceRequestResponse>()

    /** The seconds left of a code valid for [seconds], each second down to 0. */
    fun carServiceRequestState(seconds: Long): Flow<Long> = flow {
        for (left in seconds downTo 0) {
            emit(left)
            if (left > 0) delay(1000)
        }
    }

    fun verifyOwnerOtp(requestId: Long, request: VerifyRequestOwnerOtpRequest) =
        viewModelScope.launch { VerifyOtpCoroutine(this@CarServicesViewModel, true, requestId, request).invokeCoroutine() }

    fun requestNewCarService(showProgress: Boolean, request: RequestNewCarServiceRequest) {
        RequestNewCarServiceJob(showProgress, request).runCoroutine()
    }

    fun updateRequestOwnerDetails(
        showProgress: Boolean,
        requestId: Long,
        requestBody: UpdateRequestOwnerDetailsRequest
    ) {
        UpdateOwnerDetailsJob(showProgress, requestId, requestBody).runCoroutine()
    }

    fun requestCarServicePayment(showProgress: Boolean, request: RequestCarServicePaymentRequest) {
        RequestCarServicePaymentJob(showProgress, request).runCoroutine()
    }

    fun markBillsForPayment(showProgress: Boolean, request: MarkCarServiceRequestBillsForPaymentRequest) {
        MarkBillsForPaymentJob(showProgress, request).runCoroutine()
    }

    private inner class MarkBillsForPaymentJob(
        private val showProgress: Boolean,
        private val request: MarkCarServiceRequestBillsForPaymentRequest
    ) {
        fun runCoroutine() = viewModelScope.launch {
            // Progress is turned on only when showProgress is true, but every failure and every
            // handled success except the mark-bills one sets it to false regardless.
            setProgressFlag(showProgress)
            // The repository call runs on the IO dispatcher and the result is folded back on the
            // launching context, so the flows and LiveData are updated off the IO thread.
            withContext(Dispatchers.IO) {
                carServicesRepository.markRequestBillsForPayment(request)
            }.foldSuspend(::onFailure, ::handleResponse)
        }

        private suspend fun handleResponse(response: Unit) {
            // Unlike the other jobs, success here never clears the progress flag; only the failure
            // path sets it back to false. The mark call answers nothing but its completion (Unit),
            // which the trigger passes on as true.
            markBillsTriggerFlow.emit(true)
        }

        private fun onFailure(failure: Failure) {
            handleFailure(failure)
        }

        /**
         * Failure is shown before progress is cleared; no flow or LiveData is touched, so
         * collectors see nothing for a failed request.
         */
        private fun handleFailure(failure: Failure) {
            this@CarServicesViewModel.onFailure(failure)
            setProgressFlag(false)
        }
    }

    private inner class RequestCarServicePaymentJob(
        private val showProgress: Boolean,
        private val request: RequestCarServicePaymentRequest
    ) {
        fun runCoroutine() = viewModelScope.launch {
            setProgressFlag(showProgress)
            RequestPaymentFetch().fetchResult(request).foldSuspend(::onFailure, ::handleResponse)
        }

        private suspend fun handleResponse(response: RequestCarServicePaymentResponse) {
            RequestPaymentResponseCollector().collect(response)
        }

        private fun onFailure(failure: Failure) {
            handleFailure(failure)
        }

        private fun handleFailure(failure: Failure) {
            this@CarServicesViewModel.onFailure(failure)
            setProgressFlag(false)
        }

        private inner class RequestPaymentFetch {
            suspend fun fetchResult(
                request: RequestCarServicePaymentRequest
            ) = withContext(Dispatchers.IO) {
                carServicesRepository.requestCarServicePayment(request)
            }
        }

        private inner class RequestPaymentResponseCollector {
            suspend fun collect(response: RequestCarServicePaymentResponse) {
                paymentResponseFlow.emit(response)
                // Emit first, then clear progress, matching the other success paths.
                setProgressFlag(false)
            }
        }
    }

    private inner class UpdateOwnerDetailsJob(
        private val showProgress: Boolean,
        private val requestId: Long,
        private val requestBody: UpdateRequestOwnerDetailsRequest
    ) {
        fun runCoroutine() = viewModelScope.launch {
            setProgressFlag(showProgress)
            OwnerDetailsFetch().fetchResult(requestId = requestId, requestBody = requestBody)
                .foldSuspend(::onFailure, ::handleResponse)
        }

        private suspend fun handleResponse(response: CarServiceRequestResponse) {
            OwnerDetailsResponseCollector().collect(response)
        }

        private fun onFailure(failure: Failure) {
            handleFailure(failure)
        }

        private fun handleFailure(failure: Failure) {
            this@CarServicesViewModel.onFailure(failure)
            setProgressFlag(false)
        }

        private inner class OwnerDetailsFetch {
            suspend fun fetchResult(
                requestId: Long,
                requestBody: UpdateRequestOwnerDetailsRequest
            ) = withContext(Dispatchers.IO) {
                carServicesRepository.updateRequestOwnerDetails(
                    requestId,
                    requestBody
                )
            }
        }

        private inner class OwnerDetailsResponseCollector {
            suspend fun collect(response: CarServiceRequestResponse) {
                // Set on the main thread after withContext has returned, so assigning value
                // directly is allowed; the LiveData keeps the latest request for observers that
                // attach later, unlike the flow.
                carServiceLiveData.value = response
                ownerDetailsEventsFlow.emit(response)
                // The progress flag is cleared only after emit resumes, so a slow collector keeps
                // the progress shown until it has taken the response.
                setProgressFlag(false)
            }
        }
    }

    private inner class RequestNewCarServiceJob(
        private val showProgress: Boolean,
        private val request: RequestNewCarServiceRequest
    ) {
        fun runCoroutine() = viewModelScope.launch {
            setProgressFlag(showProgress)
            NewCarServiceFetch().fetchResult(request).foldSuspend(::onFailure, ::handleResponse)
        }

        private suspend fun handleResponse(response: CarServiceRequestResponse) {
            NewCarServiceResponseCollector().collect(response)
        }

        private fun onFailure(failure: Failure) {
            handleFailure(failure)
        }

        private fun handleFailure(failure: Failure) {
            this@CarServicesViewModel.onFailure(failure)
            setProgressFlag(false)
        }

        private inner class NewCarServiceFetch {
            suspend fun fetchResult(
                request: RequestNewCarServiceRequest
            ) = withContext(Dispatchers.IO) {
                carServicesRepository.createCarServiceRequest(request)

            }
        }

        private inner class NewCarServiceResponseCollector {
            suspend fun collect(response: CarServiceRequestResponse) {
                // Both the new-request and owner-details paths write the same LiveData, so it
                // holds whichever response arrived last.
                carServiceLiveData.value=response
                vehicleTypeIdStateFlow.value = response
                newCarServiceEventsFlow.emit(response)
                setProgressFlag(false)
            }
        }
    }

    suspend fun loadVehicleDelete(showProgress: Boolean, plateType: String) {
        setProgressFlag(showProgress)
        // The repository call runs on Dispatchers.IO, and emission resumes on the caller's context.
        val result = withContext(Dispatchers.IO) { carServicesRepository.deleteUserVehicle(plateType) }
        // The progress flag is cleared on both branches, so the indicator never stays on after a
        // failure or a success.
        result.foldSuspend({
            // handleFailure already clears the flag, so the following setProgressFlag(false) repeats
            // that step.
            handleFailure(it as Failure)
            setProgressFlag(false)
        }) {
            deleteEventsFlow.emit(Result.Success(it))
            setProgressFlag(false)
        }
    }

    // A transaction's receipt (CarServicesTransactionInvoiceFragment).
    fun generateCarServicesReceipt(transactionId: String) = viewModelScope.launch { loadReceipt(true, transactionId) }

    suspend fun loadReceipt(showProgress: Boolean, transactionId: String) {
        setProgressFlag(showProgress)
        val result = withContext(Dispatchers.IO) { carServicesRepository.generateTransactionReceipt(transactionId) }
        result.foldSuspend({
            handleFailure(it as Failure)
            setProgressFlag(false)
        }) {
            receiptEventsFlow.emit(it as GenerateCarServiceReceiptResponse)
            setProgressFlag(false)
        }
    }

    private suspend fun loadPaymentDetails(
        showProgress: Boolean,
        request: GetCarServicePaymentDetailsRequest,
    ) {
        setProgressFlag(showProgress)
        val result = withContext(Dispatchers.IO) { carServicesRepository.getCarServicePaymentDetails(request) }
        result.foldSuspend({
            handleFailure(it as Failure)
            setProgressFlag(false)
        }) {
            detailsEventsFlow.emit(it as GetCarServicePaymentDetailsResponse)
            setProgressFlag(false)
        }
    }

    private suspend fun loadPlateAlphabets(
        showProgress: Boolean,
        vehicleTypeId: String,
    ) {
        setProgressFlag(showProgress)
        val result = withContext(Dispatchers.IO) { carServicesRepository.getPlateAlphabets(vehicleTypeId) }
        result.foldSuspend({
            handleFailure(it as Failure)
            setProgressFlag(false)
        }) {
            @Suppress("UNCHECKED_CAST")
        plateEventsFlow.emit(it as List<GetPlateAlphabetsResponseItem>)
            setProgressFlag(false)
        }
    }

    /**
     * Each collected page turns the progress flag off before emitting, so the indicator clears as soon
     * as any page arrives. The showProgress value is not applied here; it travels with the page to
     * filtersState.
     */
    private fun loadPagingList(showProgress: Boolean) = FlowCollector<PagingData<Any>> {
        setProgressFlag(false)
        filtersState.emit(it to showProgress)
    }

    private fun loadVehiclesPagingList(showProgress: Boolean) =
        FlowCollector<PagingData<UserVehicleResponse>> {
            setProgressFlag(false)
            vehiclesFiltersState.emit(it to showProgress)
        }

    /**
     * Sets failureMessage to the failure and always turns progress off.
     */
    private fun handleFailure(it: Failure) {
        failureMessage.value = it
        setProgressFlag(false)
    }
}
