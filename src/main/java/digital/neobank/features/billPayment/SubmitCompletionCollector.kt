/*
 * Signals completion with Unit on the inquiry-result flow, then clears the progress flag.
 */
package digital.neobank.features.billPayment

class SubmitCompletionCollector(private val viewModel: BillPaymentViewModel) {

    suspend fun emitCompletion() {
        viewModel.inquiryResultMutable.emit(Unit)
        viewModel.setProgressFlag(false)
    }
}
