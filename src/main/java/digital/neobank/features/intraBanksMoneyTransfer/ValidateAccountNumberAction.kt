/*
 * Hands the account number to the biometric utility's storeEncryptedPin with progress on, then the
 * callback clears progress and copies the Boolean result into pendingRecords.
 */
package digital.neobank.features.intraBanksMoneyTransfer

class ValidateAccountNumberAction(
    private val viewModel: IntraBankTransferViewModel,
    private val accountNumber: String
) {
    suspend operator fun invoke() {
        viewModel.setProgressFlag(true)
        viewModel.biometricUtility.storeEncryptedPin(accountNumber) { result ->
            applyResult(viewModel, result)
        }
    }

    private fun applyResult(viewModel: IntraBankTransferViewModel, result: Boolean) {
        viewModel.setProgressFlag(false)
        // Both branches store the result unchanged: true sets pendingRecords to true, and false
        // sets it to false.
        if (result) {
            viewModel.pendingRecords.value = true
        } else {
            viewModel.pendingRecords.value = false
        }
    }
}
