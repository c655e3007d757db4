/*
 * Emits a phone-number operator response on the view model's type-selections flow, then clears the
 * progress flag.
 */
package digital.neobank.features.billPayment

class PhoneOperatorCollector(private val viewModel: BillPaymentViewModel) {

    suspend fun emitResponse(response: PhoneNumberOperatorResponse) {
        viewModel.typeSelectionsMutable.emit(
            response
        )
        viewModel.setProgressFlag(false)
    }
}
