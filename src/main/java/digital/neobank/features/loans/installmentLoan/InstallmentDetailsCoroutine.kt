/*
 * Loads the details of one advance money request for a given installment type and publishes a
 * single installment to the view model. Before posting, it copies the loan-level repayment window
 * onto that installment; failures go to onFailure.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.core.exception.Failure
import digital.neobank.features.advanceMoney.GetAdvanceMoneyRequestDetailsResponse
import digital.neobank.features.advanceMoney.InstallmentInfo
import digital.neobank.features.advanceMoney.InstallmentType

internal class InstallmentDetailsCoroutine(
    private val viewModel: InstallmentLoanViewModel,
    private val requestId: String,
    private val isFromList: Boolean,
    private val installmentType: InstallmentType
) {
    suspend operator fun invoke() {
        viewModel.advanceMoneyRepository.getAdvanceMoneyDetails(requestId, isFromList, installmentType)
            .fold(
                { handleFailure(it) },
                { handleInstallmentDetailsLoaded(it) }
            )
    }

    private fun handleFailure(it: Failure) {
        viewModel.onFailure(it)

    }

    private fun handleInstallmentDetailsLoaded(it: GetAdvanceMoneyRequestDetailsResponse) {

        // Only the first installment is published. When the loan details or their installment list
        // are null, installmentInfo is null, the two copies below are skipped, and the view model
        // receives null.
        val installmentInfo: InstallmentInfo? =
            it.installmentLoanDetails?.installments?.get(0)


        // These writes change the installment object held inside the response, so they run before
        // it is posted and observers see the window already filled in.
        installmentInfo?.durationInWhichRepaymentIsAllowed =
            it.installmentLoanDetails?.durationInWhichRepaymentIsAllowed
        installmentInfo?.daysPassedSinceRepaymentIsAllowed =
            it.installmentLoanDetails?.daysPassedSinceRepaymentIsAllowed

        viewModel.installmentLiveData.value =
            installmentInfo

    }
}
