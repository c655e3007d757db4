/*
 * Loads one advance money request's details and splits its installments into paid and unpaid
 * lists. It gives the first unpaid one the loan's repayment window, then posts both lists, each
 * paired with the loan id, plus the full response, to the view model before clearing progress.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.core.exception.Failure
import digital.neobank.features.advanceMoney.GetAdvanceMoneyRequestDetailsResponse
import digital.neobank.features.advanceMoney.PaymentStatus

internal class RequestDetailsCoroutine(
    private val viewModel: InstallmentLoanViewModel,
    val requestId: String,
    val isFromList: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.advanceMoneyRepository.getAdvanceMoneyDetails(requestId, isFromList)
            .fold(
                { handleFailure(it) },
                { handleRequestDetailsLoaded(it) }
            )
    }

    private fun handleFailure(it: Failure) {
        viewModel.onFailure(it)
    }

    private fun handleRequestDetailsLoaded(it: GetAdvanceMoneyRequestDetailsResponse) {
        // PAID and IN_PROGRESS_PAYMENT both count as paid, and any other status falls outside both
        // lists. For statuses PAID, IN_PROGRESS_PAYMENT, NOT_PAID, NOT_PAID, the paid list holds
        // the first two and the unpaid list the last two.
        val paidInstallments by lazy { it.installmentLoanDetails?.installments?.filter { it.paymentStatus == PaymentStatus.PAID || it.paymentStatus == PaymentStatus.IN_PROGRESS_PAYMENT } }
        val notPaidInstallments by lazy { it.installmentLoanDetails?.installments?.filter { it.paymentStatus == PaymentStatus.NOT_PAID } }

        // The first unpaid installment takes the loan's repayment window
        notPaidInstallments?.let { notPaid ->
            if (notPaid.isNotEmpty()) {
                // filter makes a new list but keeps the same items, so this also changes that
                // installment inside the response posted to requestDetailsLiveData below.
                notPaid[0].durationInWhichRepaymentIsAllowed =
                    it.installmentLoanDetails!!.durationInWhichRepaymentIsAllowed
                notPaid[0].daysPassedSinceRepaymentIsAllowed =
                    it.installmentLoanDetails!!.daysPassedSinceRepaymentIsAllowed
            }
        }


        viewModel.paidInstallmentsLiveData.value = paidInstallments to it.installmentLoanDetails?.loanId
        viewModel.notPaidInstallmentsLiveData.value = notPaidInstallments to it.installmentLoanDetails?.loanId
        viewModel.requestDetailsLiveData.value = it
        viewModel.setProgressFlag(false)
    }
}
