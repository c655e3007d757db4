/*
 * Emits an inquiry response on the view model's progress-steps flow, then clears the progress
 * flag.
 */
package digital.neobank.features.billPayment

class InquiryBillCollector(private val viewModel: BillPaymentViewModel) {

    suspend fun emitResponse(response: InquiryBillResponse) {
        viewModel.progressStepsMutable.emit(
            response
        )
        viewModel.setProgressFlag(false)
    }
}
