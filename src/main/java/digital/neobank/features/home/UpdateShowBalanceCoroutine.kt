/*
 * Turns on the progress flag and sends the new show-balance setting with the given token. On
 * success it clears progress and leaves showBalanceFlag equal to the value sent. On failure it
 * passes the error to onFailure, and the progress flag is not touched on that path.
 */
package digital.neobank.features.home

import digital.neobank.core.exception.Failure
import digital.neobank.features.myAccounts.UpdateAccountShowBalanceSettingRequestDto

internal class UpdateShowBalanceCoroutine(
    val viewModel: HomeViewModel,
    val showBalance: Boolean,
    val token: String,
) {
    suspend fun runCoroutine() {

        // Progress is raised before the suspending request, so it stays on for the whole call.
        viewModel.setProgressFlag(true)
        viewModel.myAccountsRepository.updateShowBalanceSetting(
            dto = UpdateAccountShowBalanceSettingRequestDto(showBalance),
            token = token
        ).fold(
            { consumeFailure(viewModel, it) },
            {
                finishUpdate(viewModel, it)
                viewModel.showBalanceFlag.value = showBalance
            }
        )
    }

    companion object {
        /**
         * This path only reports the error; the progress flag is cleared in finishUpdate alone.
         */
        private fun consumeFailure(
            viewModel: HomeViewModel,
            p: Failure
        ): Unit = viewModel.onFailure(p)

        private fun finishUpdate(
            viewModel: HomeViewModel,
            p: Unit
        ): Unit {

            // The flag is set to true here; runCoroutine then sets it to the showBalance value sent.
            viewModel.showBalanceFlag.value = true
            viewModel.setProgressFlag(false)
        }
    }
}
