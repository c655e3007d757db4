/*
 * Asks the repository to generate a contract for a given id and contract type, then reports the
 * outcome to the view model. Failures go through onFailure; the generated response goes to
 * contractGeneratedLiveData after the progress flag is cleared.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.core.exception.Failure
import digital.neobank.features.advanceMoney.ContractType
import digital.neobank.features.advanceMoney.GenerateContractResponse

internal class GenerateContractCoroutine(
    private val viewModel: InstallmentLoanViewModel,
    private val contractId:String,
    private val contractType:ContractType,

) {
    suspend operator fun invoke() {
        viewModel.advanceMoneyRepository.generateContract(contractId,contractType)
            .fold(
                { handleFailure(it) },
                { handleContractGenerated(it) }
            )
    }

    private fun handleFailure(it:Failure){
        viewModel.onFailure(it)
    }

    private fun handleContractGenerated(it: GenerateContractResponse) {
        // Progress is cleared only on the success path, as in the creation request.
        viewModel.setProgressFlag(false)
        viewModel.contractGeneratedLiveData.value = it
    }
}
