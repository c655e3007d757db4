/*
 * Drives the car-service screens by calling CarServicesRepository off the main thread and
 * publishing each outcome to observers. Each call runs its repository work in
 * withContext(Dispatchers.IO) and then folds the result. A failure goes to onFailure and clears
 * the progress flag. A success is emitted on that operation's SharedFlow, sometimes also stored in
 * a LiveData so late observers get the last value, and then the progress flag is cleared. The
 * SharedFlows have no replay or buffer, so a value emitted while nothing collects is dropped, and
 * LiveData writes through value require callers to resume on the main thread.
 */
package digital.neobank.features.carServices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Each operation has a private mutable stream with a read-only public view, so only this class can
 * publish results.
 */
class CarServicesViewModel @Inject constructor(
    private val carServicesRepository: CarServicesRepository,
) : BaseViewModel() {

    /**
     * Keeps the last vehicle types, so an observer that attaches after the load still receives
     * them, unlike the event flow below.
     */
    private val _vehicleTypesLiveData = MutableLiveData<VehicleTypes>()
    val vehicleTypesLiveData: LiveData<VehicleTypes> get() = _vehicleTypesLiveData

    private val _vehicleTypesEvent = MutableSharedFlow<VehicleTypes>()
    val vehicleTypesEvent = _vehicleTypesEvent.asSharedFlow()

    suspend fun fetchVehicleTypes() {
        // The public entry always turns the progress indicator on before the request.
        loadVehicleTypes(loading = true)
    }

    private suspend fun loadVehicleTypes(loading: Boolean) {
        coroutineScope {
            // Progress is raised on the caller's dispatcher before switching to IO, and it is
            // lowered again either by the failure branch or by handleSuccess.
            setProgressFlag(loading)
            val result = withContext(Dispatchers.IO) {
                carServicesRepository.getCarServiceTypes()
            }
            // Both branches must be able to suspend, because onFailure and handleSuccess run
            // inside them and handleSuccess emits.
            result.suspendFold(
                { failure ->
                    onFailure(failure)
                    setProgressFlag(false)
                },
                { vehicleTypes ->
                    handleSuccess(vehicleTypes)
                }
            )
        }
    }

    private suspend fun handleSuccess(vehicleTypes: VehicleTypes) {
        coroutineScope {
            // The LiveData is set before emitting, so by the time event subscribers take the value
            // the LiveData already holds it.
            _vehicleTypesLiveData.value = vehicleTypes
            _vehicleTypesEvent.emit(vehicleTypes)
            setProgressFlag(false)
        }
    }

    private val _billsForPaymentEvent = MutableSharedFlow<BillsForPayment>()
    val billsForPaymentEvent = _billsForPaymentEvent.asSharedFlow()

    /**
     * Unlike the other calls, this returns the repository result as is and leaves failure handling
     * and the progress flag to the caller.
     */
    suspend fun addBillsForPayment(addBillsForPaymentRequest: AddCarServiceBillsForPaymentRequest) =
        withContext(Dispatchers.IO) { carServicesRepository.addBillsForPayment(addBillsForPaymentRequest) }

    private val _inquiryBillsEvent = MutableSharedFlow<InquiryServiceBillsResponse>()
    val inquiryBillsEvent = _inquiryBillsEvent.asSharedFlow()

    suspend fun inquiryServiceBills(
        inquiryServiceBillsRequest: InquiryServiceBillsRequest,
        showLoading: Boolean,
    ) = withContext(Dispatchers.IO) { carServicesRepository.inquiryServiceBills(inquiryServiceBillsRequest) }.suspendFold(
        { failure ->
            onFailure(failure)
            setProgressFlag(false)
        },
        { billsForPayment: InquiryServiceBillsResponse ->
            _inquiryBillsEvent.emit(billsForPayment)
            setProgressFlag(false)
        }
    )

    /**
     * Pairs each response with the caller's showLoading flag so the subscriber can decide how to
     * present it.
     */
    private val _inquiryPaymentEvent =
        MutableSharedFlow<Pair<InquiryCarServicePaymentResponse, Boolean>>()
    val inquiryPaymentEvent = _inquiryPaymentEvent.asSharedFlow()

    suspend fun inquiryPayment(inquiryId: Long, showLoading: Boolean) {
        loadInquiryPayment(inquiryId, showLoading)
    }

    private suspend fun loadInquiryPayment(inquiryId: Long, showLoading: Boolean) {
        coroutineScope {
            // Progress is lowered rather than raised here, so this request runs without an
            // indicator whatever showLoading holds.
            setProgressFlag(false)
            val result = withContext(Dispatchers.IO) {
                carServicesRepository.inquireCarServicePayment(inquiryId)
            }
            result.suspendFold(
                { failure ->
                    onFailure(failure)
                    setProgressFlag(false)
                },
                { paymentResponse ->
                    handlePaymentSuccess(paymentResponse, showLoading)
                }
            )
        }
    }

    private suspend fun handlePaymentSuccess(
        paymentResponse: InquiryCarServicePaymentResponse,
        showLoading: Boolean,
    ) {
        coroutineScope {
            // showLoading reaches subscribers only through this pair.
            _inquiryPaymentEvent.emit(Pair(paymentResponse, showLoading))
            setProgressFlag(false)
        }
    }

    private val _verifyPaymentEvent = MutableSharedFlow<VerifyCarServicePaymentResponse>()
    val verifyPaymentEvent = _verifyPaymentEvent.asSharedFlow()

    suspend fun verifyPayment(verifyPaymentRequest: VerifyCarServicePaymentRequest) =
        withContext(Dispatchers.IO) { carServicesRepository.verifyCarServicePayment(verifyPaymentRequest) }.suspendFold(
            { failure ->
                onFailure(failure)
                setProgressFlag(false)
            },
            { verifyPaymentResponse: VerifyCarServicePaymentResponse ->
                _verifyPaymentEvent.emit(verifyPaymentResponse)
                setProgressFlag(false)
            }
        )

    /**
     * Emits timeInSec down to 0 and waits one second before each value. For 3 it emits 3, 2, 1 and
     * 0 at about 1, 2, 3 and 4 seconds, while a negative value gives an empty range that completes
     * at once.
     */
    private fun getCountdownFlow(timeInSec: Long) = flow {
        (timeInSec downTo 0).forEach {
            delay(1000)
            emit(it)
        }
    }

    // Emits 1 to 25, one value per second.
    val sec = flow {
        (1..25).forEach {
            delay(1000)
            emit(it)
        }
    }

    /**
     * Suspends until the last value is collected, because the countdown flow is cold and collect
     * starts a fresh run on each call.
     */
    suspend fun startCountdown(
        timeInSec: Long,
        onCollect: suspend (t: Long) -> Unit,
        onCompletion: suspend (t: Long) -> Unit,
    ) =
        getCountdownFlow(timeInSec = timeInSec).collect(onCollect)

    private val _servicesEvent = MutableSharedFlow<ListCarServicesResponse>()
    val servicesEvent = _servicesEvent.asSharedFlow()

    /**
     * Holds the last services response for observers that attach after the event has already been
     * emitted.
     */
    private val _servicesLiveData = MutableLiveData<ListCarServicesResponse>()
    val servicesLiveData: LiveData<ListCarServicesResponse> get() = _servicesLiveData

    suspend fun listServices(carType: String) {
        loadCarServices(loading = true, carType = carType)
    }

    private suspend fun loadCarServices(loading: Boolean, carType: String) {
        coroutineScope {
            // Raising progress before the request mirrors loadVehicleTypes, and both fold branches
            // lower it afterwards.
            setProgressFlag(loading)
            val result = withContext(Dispatchers.IO) { carServicesRepository.getCarServices(carType) }
            result.suspendFold(
                { failure ->
                    onFailure(failure)
                    setProgressFlag(false)
                },
                { servicesResponse ->
                    handleServicesSuccess(servicesResponse)
                }
            )
        }
    }

    private suspend fun handleServicesSuccess(servicesResponse: ListCarServicesResponse) {
        coroutineScope {
            _servicesEvent.emit(servicesResponse)
            // Here the event goes out before the LiveData is updated, the reverse of
            // handleSuccess, so event subscribers may run while servicesLiveData still holds the
            // previous response.
            _servicesLiveData.value = servicesResponse
            setProgressFlag(false)
        }
    }

    private val _searchServicesEvent = MutableSharedFlow<ListCarServicesResponse>()
    val searchServicesEvent = _searchServicesEvent.asSharedFlow()

    /**
     * Search results go only to the event flow, so servicesLiveData keeps the response from
     * listServices.
     */
    suspend fun searchServices(carType: String, query: String) =
        withContext(Dispatchers.IO) {
            carServicesRepository.searchCarService(carType, query)
        }.suspendFold(
            { failure ->
                onFailure(failure)
                setProgressFlag(false)
            },
            { servicesResponse ->
                _searchServicesEvent.emit(servicesResponse)
                setProgressFlag(false)
            }
        )

    private val _markTriggerEvent = MutableSharedFlow<Unit>()
    val markTriggerEvent = _markTriggerEvent.asSharedFlow()

    suspend fun markBillsForPayment(markRequestBillsForPaymentRequest: MarkCarServiceRequestBillsForPaymentRequest) =
        withContext(Dispatchers.IO) { carServicesRepository.markRequestBillsForPayment(markRequestBillsForPaymentRequest) }.suspendFold(
            { failure ->
                onFailure(failure)
                setProgressFlag(false)
            },
            {
                // The response body is ignored, and subscribers only learn that marking succeeded.
                _markTriggerEvent.emit(Unit)
                setProgressFlag(false)
            }
        )

    private val _listBillsEvent = MutableSharedFlow<ListCarServiceBillsForPaymentResponse>()
    val listBillsEvent = _listBillsEvent.asSharedFlow()

    private val _listBillsLiveData = MutableLiveData<ListCarServiceBillsForPaymentResponse>()
    val listBillsLiveData: LiveData<ListCarServiceBillsForPaymentResponse> get() = _listBillsLiveData

    /**
     * page and size are forwarded unchanged, and each success replaces listBillsLiveData entirely,
     * so pages are not accumulated here.
     */
    suspend fun listBillsForPayment(page: Int, size: Int) =
        withContext(Dispatchers.IO) {
            carServicesRepository.listBillsForPayment(page, size)
        }.suspendFold(
            { failure ->
                onFailure(failure)
                setProgressFlag(false)
            },
            { billsResponse ->
                _listBillsEvent.emit(billsResponse)
                _listBillsLiveData.value = billsResponse
                setProgressFlag(false)
            }
        )
}
