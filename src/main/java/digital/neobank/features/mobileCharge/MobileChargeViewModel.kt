package digital.neobank.features.mobileCharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure

/**
 * The mobile charge's operator and amount screens (MobileChargeActivity), written from what they call: the number
 * to charge and the operators' services. No file holds the bank's call that lists those services (their prefixes,
 * colours and amounts), so loadOperators reports a failure. One instance serves the activity's two screens.
 */
class MobileChargeViewModel : BaseViewModel() {

    private val services = MutableLiveData<List<ServiceItem>>()

    val operators: LiveData<List<ServiceItem>> get() = services

    var phoneNumber: String = ""

    override fun loadData() {}

    fun loadOperators() = onFailure(Failure.InternalError)
}
