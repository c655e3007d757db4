/*
 * Loads favourite destinations and publishes them with a second list to the view model. runSuspend
 * pairs a StandingOrderCallbackFunction with index 19 for failures with a CardToCardCallback that
 * carries the banks and flag for success. The success handler posts both lists as one pair and,
 * when the flag is set, fires a pin event before clearing the progress flag.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankDto
import digital.neobank.features.cardToCard.CardToCardCallback

class LoadBanksContinuation(
    private val viewModel: StandingOrderViewModel,
    private val banks: List<BankDto>,
    private val flag: Boolean,
) {
    suspend fun runSuspend() {
        viewModel.smartRepository.getFavoriteDestinations().fold(
            StandingOrderCallbackFunction(viewModel, handlerIndex = 19),
            CardToCardCallback(viewModel, banks, flag, handlerIndex = 5)
        )
    }

    companion object {
        @JvmStatic
        fun failureHandler(viewModel: StandingOrderViewModel, failure: Failure) =
            handleFailure(viewModel, failure)

        @JvmStatic
        fun successHandler(viewModel: StandingOrderViewModel, list: List<*>, flag: Boolean, list1: List<*>) =
            handleBanksLoaded(viewModel, list, flag, list1)

        private fun handleFailure(viewModel: StandingOrderViewModel, failure: Failure) {
            viewModel.showFailure(failure)
        }

        private fun handleBanksLoaded(viewModel: StandingOrderViewModel, list: List<*>, flag: Boolean, list1: List<*>) {
            // Both lists are emitted as a single value, list first and list1 second, so observers
            // receive them together and never see one without the other.
            viewModel.banksEvents.value = Pair(list, list1)
            // When flag is false, no pin event is emitted; only the pair is published.
            if (flag) viewModel.pinEvents.value = Unit
            viewModel.setProgressFlag(false)
        }
    }
}
