package digital.neobank.features.collatral

import digital.neobank.core.exception.Failure
import digital.neobank.features.advanceMoney.ContractType
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralConfirmResponse
import digital.neobank.features.collatral.brokersAsCollatral.SignContractRequest
import digital.neobank.features.collatral.brokersAsCollatral.SignFoundCollateralResponse
import digital.neobank.features.collatral.brokersAsCollatral.SubmitFoundCollateralRequest
import digital.neobank.features.collatral.brokersAsCollatral.SubmitFundCollateralWageResponse
import digital.neobank.features.profile.TransactionPinSetRequestDto

// fold takes the failure handler first and the success handler second
private suspend fun stringResultCoroutine(id: String) {
    // The failure branch goes to onFailure, which does not touch progressFlag.
    collateralRepository.registerCheque(id).fold(
        { onFailure(it) },
        { onSuccessRegisterCheque(it) })
}

private fun onSuccessRegisterCheque(response: RegisterChequeResponse) {
    // Only the success path clears the flag here, and this call never set it to true itself.
    progressFlag = false
    fundingOptions.value = response
}

private fun onFailure(failure: Failure) {
    handleFailure(failure)
}

private suspend fun verifyChequeCoroutine(id: String) {
    collateralRepository.returnCheque(id).fold(
        { onFailure(it) },
        { onSuccessReturnCheque(it) })
}

private fun onSuccessReturnCheque(response: RegisterChequeResponse) {
    progressFlag = false
    pendingSignatures.value = response
}

private suspend fun signContractCoroutine(id: String, type: ContractType, signContractRequest: SignContractRequest) {
    progressFlag = true
    collateralRepository.signContract(id, type, signContractRequest).fold(
        { onFailure(it) },
        { onSuccessSignCollateral(it) }
    )
}

fun onSuccessSignCollateral(response: SignFoundCollateralResponse) {
    guaranteeSummary.value = response
    progressFlag = false
}

private suspend fun isCollateralAvailableCoroutine(type: ContractType, fromEligibilityScreen: Boolean) {
    // Without a contract id there is nothing to query, so this returns without a request and
    // leaves every observed value unchanged.
    val cId: String = contractId ?: return
    collateralRepository.getContractSignStatus(cId, type).fold(
        { onFailure(it) },
        { onSuccessIsCollateralAvailable(fromEligibilityScreen, it) }
    )
}

private fun onSuccessIsCollateralAvailable(fromEligibilityScreen: Boolean, response: SignFoundCollateralResponse) {
    // The flag travels with the response so the observer can tell which screen started the check.
    collateralSummary.value = Pair(fromEligibilityScreen, response)
    progressFlag = false
}

private suspend fun submitCollateralCoroutine(submitFoundCollateralRequest: SubmitFoundCollateralRequest) {
    progressFlag = true
    // The progress flag is already true at this point, so an early return here skips the success
    // handler that clears it.
    val cId: String = contractId ?: return
    collateralRepository.submitFundCollateral(cId, submitFoundCollateralRequest).fold(
        { onFailure(it) },
        { onSuccessSubmitFound(it) }
    )
}

private fun onSuccessSubmitFound(response: BrokerCollateralConfirmResponse) {
    fundingStatus.value = response
    progressFlag = false
}

private suspend fun submitCollateralWageCoroutine() {
    progressFlag = true
    // The progress flag is already true at this point, so an early return here skips the success
    // handler that clears it.
    val cId: String = contractId ?: return
    collateralRepository.submitFundCollateralWage(cId).fold(
        { onFailure(it) },
        { onSuccessSubmitWage(it) }
    )
}

private fun onSuccessSubmitWage(response: SubmitFundCollateralWageResponse) {
    loanOffers.value = response
    progressFlag = false
}

private suspend fun transactionPinSetCoroutine(transactionPinSetRequestDto: TransactionPinSetRequestDto) {
    progressFlag = true
    profileApiService.confirmTransactionPin(transactionPinSetRequestDto).fold(
        { onFailure(it) },
        { onSuccessTransactionPin(transactionPinSetRequestDto) }
    )
}

private fun onSuccessTransactionPin(transactionPinSetRequestDto: TransactionPinSetRequestDto) {
    progressFlag = false
    // The success value from the service is ignored, and the pin from the outgoing request is
    // published instead.
    loanDetailsData.value = transactionPinSetRequestDto.transactionPin
}

private suspend fun booleanResultCoroutine(pin: String) {
    progressFlag = true
    // The result arrives through the callback, not a return value, so progress is cleared inside
    // handleSuccessBoolean.
    biometricUtility.storeEncryptedPin(pin) { handleSuccessBoolean(it) }
}

private fun handleSuccessBoolean(success: Boolean) {
    progressFlag = false
    if (success) {
        // Both outcomes are published, so an observer receives a value whether storing the pin
        // worked or not.
        contractTypeEvents.value = true
    } else {
        contractTypeEvents.value = false
    }
}
