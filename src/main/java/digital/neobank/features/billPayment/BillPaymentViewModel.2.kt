package digital.neobank.features.billPayment

class BillPaymentViewModel {
    private suspend fun submitOperatorAndCollect(
        request: OperatorSubmitRequest
    ) {
        // Raised before the repository call so progress shows for the whole request; failures go
        // to handleFailure.
        setProgressFlag(progress = true)
        val outcome = repository.submitOperator(request)
        outcome.foldSuspend(
            this@BillPaymentViewModel::onFailure,
            OperatorSubmitCollector(this@BillPaymentViewModel),
        )
    }
    private suspend fun loadBillAmountLimit(
        token: String
    ) {
        setProgressFlag(progress = true)
        val result = repository.loadBillReceipt(token)
        result.foldSuspend(::onFailure) {
            // The limit is emitted before progress is cleared, so collectors receive the value
            // while the progress flag is still true.
            billAmountLimitMutable.emit(it)
            setProgressFlag( progress = false)
        }
    }
    private suspend fun submitExternalPaymentAndCollect(
        request: ExternalPaymentSubmissionRequest
    ) {
        setProgressFlag(progress = true)
        val applied = repository.submitExternalPayment(
            request = request,
        )
        // On success the result goes straight to amountSignalMutable; this path does not clear the
        // progress flag itself.
        applied.foldSuspend(
            ::onFailure,
            { amountSignalMutable.emit(it) }
        )
    }

}
