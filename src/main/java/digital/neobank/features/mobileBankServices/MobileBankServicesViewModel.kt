package digital.neobank.features.mobileBankServices

import digital.neobank.core.base.BaseViewModel

/**
 * Shared by the mobile-bank-services screens. MobileBankServicesActivity stores the request it
 * restores from its submit-details extra here before it opens the submit screen, which reads it.
 */
class MobileBankServicesViewModel : BaseViewModel() {

    var pendingTransactionRequest: InternalTransactionRequestDto? = null
        private set

    // The activity passes what fromJson gave for InternalTransactionRequestDto.
    fun setPendingTransactionRequest(request: Any?) {
        pendingTransactionRequest = request as InternalTransactionRequestDto?
    }

    override fun loadData() {}
}
