/*
 * Fetches the user's last digital signature request and publishes it on the view model. A Failure
 * is only passed to showFailure. A success clears the progress flag and stores the
 * GetLastRequestUserDigitalSignatureResponse in pinSubmitLiveStatic. invoke never raises the
 * progress flag itself; it only clears it on success.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse

class LoadSignatureRoutine(private val viewModel: IntraBankTransferViewModel) {

    suspend operator fun invoke() {
        val signatureResult = viewModel.digitalSignatureRepository.getLastDigitalSignature()
        signatureResult.fold(
            { onSignatureFailed(viewModel, it) },
            { onSignatureLoaded(viewModel, it) }
        )
    }


    companion object {

        private fun onSignatureFailed(viewModel: IntraBankTransferViewModel, failure: Failure) {


            viewModel.showFailure(failure)

        }

        private fun onSignatureLoaded(
            viewModel: IntraBankTransferViewModel,
            signatureResponse: GetLastRequestUserDigitalSignatureResponse
        ) {
            viewModel.setProgressFlag(false)

            viewModel.pinSubmitLiveStatic.value = signatureResponse
        }

    }
}
