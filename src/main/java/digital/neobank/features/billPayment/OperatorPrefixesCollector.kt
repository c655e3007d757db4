/*
 * Emits a loaded operator-prefixes response, unchanged, on the view model's payment-status flow.
 */
package digital.neobank.features.billPayment

class OperatorPrefixesCollector(private val viewModel: BillPaymentViewModel) {

    suspend fun emitResponse(response: OperatorPrefixesResponse) {
        viewModel.paymentStatusMutable.emit(
            response
        )
    }
}
