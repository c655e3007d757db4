/*
 * Runs the car services screens. Each fetch or action method launches a coroutine on
 * Dispatchers.IO, calls setProgressFlag, then calls one repository method and folds its result.
 * Failures go to onFailure and success values go to one dedicated flow or LiveData that the UI
 * collects. Two paged queries keep collecting PagingData into StateFlows, and the transaction and
 * paid-bill filters each live in their own StateFlow. Choices made on earlier screens (user
 * vehicle, car service, vehicle type, request ids) are held in plain fields through setter and
 * getter pairs, so a screen must set them before a later screen reads them.
 */
package digital.neobank.features.carServices

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.carServices.paidBills.SuccessPaymentsFilterItem
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The card payment repository is passed up to BankCardPaymentViewModel.
 * mobileBankServicesRepository is only read for the stored transaction PIN. profileRepository
 * saves the device token and sets the PIN, and biometricUtility is only used to encrypt a PIN
 * before it is saved.
 */
class CarServicesViewModel(
    private val repository: CarServicesRepository,
    private val mobileBankServicesRepository: TransactionRepository,
    private val profileRepository: ProfileApiService,
    private val biometricUtility: BiometricKeyEncryptor,
    private val bankPaymentRepository: BankCardPaymentRepository
) : BankCardPaymentViewModel(bankPaymentRepository) {

    /**
     * These selections live only in memory and start as null. They change only through their
     * setters, and setCarService and setSelectedVehicleType take non-null values, so those two
     * cannot be cleared once set.
     */
    private var userVehicleResponse: UserVehicleResponse? = null
    private var carService: ListCarServicesDtoCarService? = null
    private var selectedVehicleType: VehicleTypeResponse? = null

    private val carServicesState = MutableStateFlow<List<String>>(listOf())
    val carServicesFlowState: SharedFlow<List<String>> = carServicesState.asSharedFlow()

    /**
     * Exposing a MutableStateFlow as a SharedFlow hides its value, but it keeps StateFlow
     * behaviour: a new collector gets the latest value at once, and a value equal to the current
     * one is not sent again.
     */
    private val selectedUserVehicleIdState = MutableStateFlow<String?>(null)
    val selectedUserVehicleIdStateFlow: SharedFlow<String?> = selectedUserVehicleIdState.asSharedFlow()

    /**
     * Both updateCarServiceRequest and updateCarServiceRequestResponse write this state, and both
     * have the same effect.
     */
    private val vehicleTypeIdState = MutableStateFlow<CarServiceRequestResponse?>(null)
    val vehicleTypeIdStateFlow: SharedFlow<CarServiceRequestResponse?> = vehicleTypeIdState.asSharedFlow()

    /**
     * This is the pattern for one-shot events. With replay 0, a value emitted while nobody
     * collects is lost. The one-slot extra buffer lets emit return without waiting for a slow
     * collector while the slot is free.
     */
    private val paymentEvents = MutableSharedFlow<Any>(0, 1)
    val paymentEventsFlow: SharedFlow<Any> = paymentEvents.asSharedFlow()

    /**
     * fetchPaymentDetails and requestNewCarService both emit here, so a collector cannot tell from
     * the flow alone which call produced a value.
     */
    private val requestEvents = MutableSharedFlow<Any>(0, 1)
    val requestEventsFlow: SharedFlow<Any> = requestEvents.asSharedFlow()

    private val detailsEvents = MutableSharedFlow<Any>(0, 1)
    val detailsEventsFlow: SharedFlow<Any> = detailsEvents.asSharedFlow()

    private val successMessage = EventLiveData<String>()
    val successMessageLiveData: EventLiveData<String> = successMessage

    private val transactionPinEvents = MutableSharedFlow<Any>(0, 1)
    val transactionPinEventsFlow: SharedFlow<Any> = transactionPinEvents.asSharedFlow()

    private val loadingEvents = MutableSharedFlow<Any>(0, 1)
    val loadingEventsFlow: SharedFlow<Any> = loadingEvents.asSharedFlow()

    private val detailsFlowEvents = MutableSharedFlow<Any>(0, 1)
    val detailsFlowEventsFlow: SharedFlow<Any> = detailsFlowEvents.asSharedFlow()

    private val receiptEvents = MutableSharedFlow<Any>(0, 1)
    val receiptEventsFlow: SharedFlow<Any> = receiptEvents.asSharedFlow()

    private val vehicleEvents = MutableSharedFlow<Any>(0, 1)
    val vehicleEventsFlow: SharedFlow<Any> = vehicleEvents.asSharedFlow()

    private val vehicleTypeIdFlow = MutableSharedFlow<Any>(0, 1)
    val vehicleTypeIdEvents: SharedFlow<Any> = vehicleTypeIdFlow.asSharedFlow()

    private val updateOwnerDetailsEvents = MutableSharedFlow<Any>(0, 1)
    val updateOwnerDetailsEventsFlow: SharedFlow<Any> = updateOwnerDetailsEvents.asSharedFlow()

    /**
     * This holds the PagingData from fetchUserVehicles, typed as Any?, and stays null until the
     * first page arrives.
     */
    private val carServiceRequestState = MutableStateFlow<Any?>(null)
    val carServiceRequestStateFlow: StateFlow<Any?> = carServiceRequestState.asStateFlow()

    private val requestDetailedBillsEvents = MutableSharedFlow<Any>(0, 1)
    val requestDetailedBillsEventsFlow: SharedFlow<Any> = requestDetailedBillsEvents.asSharedFlow()

    /**
     * A default MutableSharedFlow has no buffer, so emit suspends until every current collector
     * has taken the value. A value emitted with no collector is dropped.
     */
    private val carServicesEvents = MutableSharedFlow<Any>()
    val carServicesEventsFlow: SharedFlow<Any> = carServicesEvents.asSharedFlow()

    private val paymentRequestEvents = MutableSharedFlow<Any>()
    val paymentRequestEventsFlow: SharedFlow<Any> = paymentRequestEvents.asSharedFlow()

    private val paymentByRequestState = MutableStateFlow<Any?>(null)
    /**
     * This keeps the paged payments collector so the next fetchCarServicesPayments call can cancel
     * it before starting another.
     */
    private var paymentsJob: Job? = null
    val paymentByRequestStateFlow: StateFlow<Any?> = paymentByRequestState.asStateFlow()

    private val billEvents = MutableSharedFlow<Any>(0, 1)
    val billEventsFlow: SharedFlow<Any> = billEvents.asSharedFlow()

    private var requestIds = listOf<String>()

    private val pinEvents = MutableSharedFlow<Unit>(0, 1)
    val pinEventsFlow: SharedFlow<Unit> = pinEvents.asSharedFlow()

    private val deleteUserVehicleEvents = MutableSharedFlow<Any>(0, 1)
    val deleteUserVehicleEventsFlow: SharedFlow<Any> = deleteUserVehicleEvents.asSharedFlow()

    private val otpVerificationEvents = MutableSharedFlow<Any>(0, 1)
    val otpVerificationEventsFlow: SharedFlow<Any> = otpVerificationEvents.asSharedFlow()

    /**
     * getErrorMessage hands this out as MutableLiveData, so callers can write to it directly as
     * well as through setErrorMessage.
     */
    private var errorMessage = EventLiveData<String?>()

    /**
     * The declared type is MutableLiveData but the instance is an EventLiveData. It is filled from
     * fetchUserVehicleList and read through getNavigationEvent as plain LiveData.
     */
    private val navigationEvent: MutableLiveData<Any?> = EventLiveData()

    private var loadingEvent = EventLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingEvent

    /**
     * This moves between Initial (resetFiltersState), Filtered (setTransactionFilter) and Cleared
     * (fetchCarServiceList).
     */
    private val filtersState = MutableStateFlow<ClickCallback>(ClickCallback.Initial)
    val carServiceFiltersState: StateFlow<ClickCallback> = filtersState.asStateFlow()

    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshEventsFlow: SharedFlow<Unit> = refreshEvents.asSharedFlow()

    /**
     * The default SuccessPaymentsFilterItem() is both the starting value and the value restored by
     * resetPaidBillsFilters.
     */
    private val paidBillsFilters = MutableStateFlow(SuccessPaymentsFilterItem())
    val paidBillsFiltersFlowState: StateFlow<SuccessPaymentsFilterItem> =
        paidBillsFilters.asStateFlow()

    /**
     * The override is empty, so creating this view model loads nothing until a screen calls one of
     * the fetch methods.
     */
    override fun loadData() {}

    fun fetchCarServicesPayments(
        accountId: String? = null,
        userVehicleId: String? = null,
        type: CarServiceTransactionType? = null,
        carServiceIds: List<String>? = null,
        hasNext: Boolean = false,
        isLoadMore: Boolean = true
    ) {
        // Each call cancels the previous collector and starts a new one that never completes on
        // its own. cachedIn keeps loaded pages in this collector's scope, so they go with it.
        paymentsJob?.cancel()
        paymentsJob = viewModelScope.launch(Dispatchers.IO) {
            // The flag is set from isLoadMore before the query, then from hasNext on every page.
            // With the defaults (isLoadMore true, hasNext false) it starts true and turns false
            // when the first page arrives.
            setProgressFlag(isLoadMore)
            repository.getTransactions(accountId, userVehicleId, type, carServiceIds)
                .cachedIn(this)
                .collect { pagingData ->
                    setProgressFlag(hasNext)
                    paymentByRequestState.value = pagingData
                }
        }
    }

    fun setTransactionFilter(update: TransactionFilterRequest) {
        // Set transaction filter to Observable value
        viewModelScope.launch(Dispatchers.IO) {
            // The request is wrapped in Filtered. If the new value equals the current one, the
            // StateFlow keeps it and collectors receive nothing.
            filtersState.update { ClickCallback.Filtered(update) }
        }
    }

    fun resetFiltersState() {
        viewModelScope.launch(Dispatchers.IO) {
            filtersState.update { ClickCallback.Initial }
        }
    }

    fun setPaidBillsFilters(filters: SuccessPaymentsFilterItem) {
        // Set paid utility bills filters in Observable value
        paidBillsFilters.value = filters
    }

    fun fetchUserVehicles(
        userVehicleId: String,
        carServiceIds: List<String>? = null,
        licensePlate: String? = null,
        vehicleType: String? = null,
        hasNext: Boolean = true,
        isLoadMore: Boolean = false
    ) {
        // Fetch paid bills
        viewModelScope.launch(Dispatchers.IO) {
            // This is the mirror of fetchCarServicesPayments: hasNext sets the flag before the
            // query and isLoadMore on each page. With the defaults it goes true, then false on the
            // first page.
            setProgressFlag(hasNext)
            // The cache is tied to viewModelScope and the launched job is not stored. Each call
            // therefore adds one more collector that writes carServiceRequestState for as long as
            // the view model lives.
            repository.getPaidBills(userVehicleId, carServiceIds, licensePlate, vehicleType)
                .cachedIn(viewModelScope)
                .collect { pagingData ->
                    setProgressFlag(isLoadMore)
                    carServiceRequestState.value = pagingData
                }
        }
    }

    fun fetchCarServiceList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the filter state moves to Cleared; no repository call happens here.
            filtersState.update { ClickCallback.Cleared }
        }
    }

    fun updateCarServiceRequest(d: CarServiceRequestResponse?) {
        // Update car service request state
        viewModelScope.launch(Dispatchers.IO) {
            // emit on a MutableStateFlow just sets the value and never suspends. An equal value is
            // skipped.
            vehicleTypeIdState.emit(d)
        }
    }

    fun listServices(
        userVehicleId: String,
        hasNext: Boolean = true,
        isLoadMore: Boolean = true
    ) {
        // List services
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            // fold runs the first lambda with the failure and the second with the success value.
            // carServicesEvents has no buffer, so this coroutine waits until collectors take the
            // list.
            repository.getCarServicesByUserVehicle(userVehicleId)
                .fold({ onFailure(it) }) { carServicesEvents.emit(it) }
        }
    }

    fun fetchCarServiceDetails(
        billId: Long,
        hasNext: Boolean = true
    ) {
        // Fetch car service details
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            repository.getCarServiceDetails(billId)
                .fold({ onFailure(it) }) { detailsFlowEvents.emit(it) }
        }
    }

    fun fetchPaymentDetails(
        request: GetCarServicePaymentDetailsRequest,
        hasNext: Boolean = true
    ) {
        // Fetch payment details
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            // The result shares requestEvents with requestNewCarService.
            repository.getCarServicePaymentDetails(request)
                .fold({ onFailure(it) }) { requestEvents.emit(it) }
        }
    }

    fun updateOwnerDetails(
        requestId: Long,
        request: UpdateRequestOwnerDetailsRequest,
        hasNext: Boolean = true
    ) {
        // Update owner details
        setProgressFlag(hasNext)
        // The progress flag is set once on the calling thread and again inside the coroutine,
        // before the repository call.
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            repository.updateRequestOwnerDetails(requestId, request)
                .fold({ onFailure(it) }) { updateOwnerDetailsEvents.emit(it) }
        }
    }

    fun verifyOtp(
        requestId: Long,
        request: VerifyRequestOwnerOtpRequest,
        hasNext: Boolean = true
    ) {
        // Verify OTP
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            // The verification result goes to otpVerificationEvents, which is separate from
            // updateOwnerDetailsEvents, so the owner update and the OTP step are collected apart.
            repository.verifyRequestOwnerOtp(requestId, request)
                .fold({ onFailure(it) }) { otpVerificationEvents.emit(it) }
        }
    }

    fun markBillsForPayment(
        request: MarkCarServiceRequestBillsForPaymentRequest,
        hasNext: Boolean = true
    ) {
        // Mark bills for payment
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            // The marked bills result goes to billEvents, which keeps one buffered slot.
            repository.markBillsForPayment(request)
                .fold({ onFailure(it) }) { billEvents.emit(it) }
        }
    }

    fun requestNewCarService(
        request: RequestNewCarServiceRequest,
        hasNext: Boolean = true
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            repository.requestNewCarService(request)
                .fold({ onFailure(it) }) { requestEvents.emit(it) }
        }
    }

    fun fetchRequestDetailedBills(requestId: Long, hasNext: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            // hasNext has no default here, unlike the other fetch methods, so every caller must
            // pass it.
            repository.getRequestDetailedBills(requestId)
                .fold({ onFailure(it) }) { requestDetailedBillsEvents.emit(it) }
        }
    }

    // Emits the remaining seconds once per second until zero
    fun countDownTimer(seconds: Long): Flow<Long> = flow {
        // The delay follows each emit, including the last one. For seconds = 3 the flow emits 3,
        // 2, 1, 0 and completes about four seconds after it starts. A negative value emits
        // nothing.
        var remaining = seconds
        while (remaining >= 0) {
            emit(remaining)
            delay(1_000L)
            remaining--
        }
    }

    fun tickerFlow(): Flow<Unit> = flow {
        // The flow emits a single Unit and completes. Repeating is left to the collector.
        emit(Unit)
    }

    fun setUserVehicleResponse(userVehicleResponse: UserVehicleResponse?) {
        // Set user vehicle response
        this.userVehicleResponse = userVehicleResponse
    }

    fun getCarService(): ListCarServicesDtoCarService? {
        // Get car service
        return carService
    }

    fun getSelectedVehicleType(): VehicleTypeResponse? {
        // Get selected vehicle type
        return selectedVehicleType
    }

    fun getErrorMessage(): MutableLiveData<String?> {
        // Get error message
        return errorMessage
    }

    fun setErrorMessage(message: String?) {
        // Set error message
        errorMessage.o(message)
    }

    fun getNavigationEvent(): LiveData<Any?> {
        // Get navigation event
        return navigationEvent
    }

    fun getRequestIds(): List<String> {
        // Get request IDs
        return requestIds
    }

    fun setRequestIds(requestIds: List<String>) {
        // Set request IDs
        this.requestIds = requestIds
    }

    fun getCarServiceTitle(): String {
        // Get car service title
        return getCarService()?.title ?: ""
    }

    fun emitRefreshEvent() {
        // Emit refresh event
        viewModelScope.launch(Dispatchers.IO) {
            // refreshEvents has no buffer, so emit waits for collectors. Launching it keeps the
            // caller from suspending.
            refreshEvents.emit(Unit)
        }
    }

    fun clearPinEntry() {
        // Clear PIN entry
        profileRepository.saveDeviceToken("")
    }

    fun hasTransactionPin(): Boolean {
        // Check if transaction PIN is available
        return getTransactionPin() != ""
    }

    /**
     * The stored PIN is read from TransactionRepository.getTransactionType, and hasTransactionPin
     * is built on this result.
     */
    fun getTransactionPin(): String {
        // Get transaction PIN
        return mobileBankServicesRepository.getTransactionType()
    }

    @SuppressLint("NewApi")
    fun validatePin(pin: String) {
        // Validate PIN
        viewModelScope.launch(Dispatchers.IO) {
            // The PIN is encrypted before it is saved as the device token. The Unit is sent only
            // after the save, so a collector reacting to pinEvents already finds the token stored.
            profileRepository.saveDeviceToken(biometricUtility.encrypt(pin))
            pinEvents.emit(Unit)
        }
    }

    fun setTransactionPin(transactionPinSetRequestDto: TransactionPinSetRequestDto) {
        // Set transaction PIN
        viewModelScope.launch(Dispatchers.IO) {
            // The server result goes to transactionPinEvents. This path is separate from
            // validatePin, which only stores the encrypted PIN locally.
            profileRepository.setTransactionPin(transactionPinSetRequestDto)
                .fold({ onFailure(it) }) { transactionPinEvents.emit(it) }
        }
    }

    fun resetPaidBillsFilters() {
        // Reset paid bills filters
        paidBillsFilters.value = SuccessPaymentsFilterItem()
    }

    fun getUserVehicle(): UserVehicleResponse? {
        // Get user vehicle
        return userVehicleResponse
    }

    fun fetchUserVehicleList(hasNext: Boolean = true) {
        // Fetch user vehicle list
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            // postValue is used because this runs on an IO thread. LiveData's setValue may only be
            // called on the main thread.
            repository.getUserVehicles()
                .fold({ onFailure(it) }) { navigationEvent.postValue(it) }
        }
    }

    fun fetchVehicleType(
        vehicleTypeId: String,
        hasNext: Boolean = true
    ) {
        // Fetch vehicle type
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            // The response goes to the event flow vehicleTypeIdFlow, not to vehicleTypeIdState, so
            // it is not kept for later collectors.
            repository.getVehicleType(vehicleTypeId)
                .fold({ onFailure(it) }) { vehicleTypeIdFlow.emit(it) }
        }
    }

    fun createUserVehicle(
        request: CreateUserVehicleRequest,
        hasNext: Boolean = true
    ) {
        // Create user vehicle
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            // A created vehicle is delivered once on vehicleEvents.
            repository.createUserVehicle(request)
                .fold({ onFailure(it) }) { vehicleEvents.emit(it) }
        }
    }

    fun deleteUserVehicle(
        id: Long,
        hasNext: Boolean = true
    ) {
        // Delete user vehicle
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            // The delete result goes to deleteUserVehicleEvents, separate from the create path.
            repository.deleteUserVehicle(id)
                .fold({ onFailure(it) }) { deleteUserVehicleEvents.emit(it) }
        }
    }

    fun fetchUserVehicleById(
        userVehicleId: String,
        hasNext: Boolean = true
    ) {
        // Fetch user vehicle by ID
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            // A single vehicle's details go to detailsEvents, which is distinct from
            // detailsFlowEvents used for bill details.
            repository.getUserVehicle(userVehicleId)
                .fold({ onFailure(it) }) { detailsEvents.emit(it) }
        }
    }

    fun requestCarServicePayment(
        request: RequestCarServicePaymentRequest,
        hasNext: Boolean = true
    ) {
        // Request car service payment
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            // paymentRequestEvents has no buffer, so the coroutine stays suspended until a
            // collector takes the payment response.
            repository.requestCarServicePayment(request)
                .fold({ onFailure(it) }) { paymentRequestEvents.emit(it) }
        }
    }

    fun setSelectedVehicleType(selectedVehicleType: VehicleTypeResponse) {
        // Set selected vehicle type
        this.selectedVehicleType = selectedVehicleType
    }

    fun setCarService(carService: ListCarServicesDtoCarService) {
        // Set car service
        this.carService = carService
    }

    fun setLoading(hasNext: Boolean = true) {
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            // The full car services list comes from getCarServices and is sent on loadingEvents.
            // The loadingEvent LiveData is not touched here.
            repository.getCarServices()
                .fold({ onFailure(it) }) { loadingEvents.emit(it) }
        }
    }

    fun startTransactionPayment(
        transactionId: String,
        hasNext: Boolean = true
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            // The receipt for the given transaction id is delivered once on receiptEvents.
            repository.getTransactionReceipt(transactionId)
                .fold({ onFailure(it) }) { receiptEvents.emit(it) }
        }
    }

    fun getPaymentEventsFlow(
        amount: Long,
        hasNext: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(hasNext)
            // The function returns nothing. The inquiry result for the amount arrives later on
            // paymentEvents.
            repository.getPaymentInquiry(amount)
                .fold({ onFailure(it) }) { paymentEvents.emit(it) }
        }
    }

    fun updateCarServiceRequestResponse(response: CarServiceRequestResponse?) {
        // Update car service request response
        viewModelScope.launch(Dispatchers.IO) {
            // This sets the same state as updateCarServiceRequest, through update instead of emit.
            vehicleTypeIdState.update { response }
        }
    }
}
