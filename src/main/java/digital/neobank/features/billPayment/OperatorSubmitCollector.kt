/*
 * Emits an operator submit response on the view model's operator-signal flow and leaves progress
 * untouched.
 */
package digital.neobank.features.billPayment

class OperatorSubmitCollector(private val viewModel: BillPaymentViewModel) {

    suspend fun emitResponse(response: OperatorSubmitResponse) {
        viewModel.operatorSignalMutable.emit(
            response
        )
    }
}
