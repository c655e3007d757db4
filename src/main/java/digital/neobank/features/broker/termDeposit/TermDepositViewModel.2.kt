package digital.neobank.features.broker.termDeposit

import digital.neobank.core.exception.Failure

class TermDepositViewModel : BaseViewModel() {

    private fun onContractSigned(dto: TermDepositContractDto) {
        saveContract(dto)
    }

    private fun onSignError(failure: Failure) {
        showSignError(failure)
    }

    private fun showSignError(failure: Failure) {
        onFailure(failure)
    }

    private fun saveContract(dto: TermDepositContractDto) {
        contractLiveData.value = dto
        setProgressFlag(false)
    }

    /**
     * Failures go to the shared failure handler; only a success stores the contract and clears the
     * progress flag, so progress clearing on failure is left to that handler.
     */
    private suspend fun signContract(flowToken: Long, timestamp: Long, request: ContractSignRequest) {
        val result = termDepositRepository.signContract(flowToken, timestamp, request)
        result.fold(::onSignError, ::onContractSigned)
    }
}
