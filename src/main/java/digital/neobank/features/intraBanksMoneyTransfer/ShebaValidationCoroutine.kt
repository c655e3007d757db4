/*
 * Applies two independent checks to a sheba value, and one input can trigger both. A value under
 * 24 characters clears the bank state list, starts loading, and then runs two child coroutines and
 * waits for both: one updates the view model's sheba state and refreshes it, the other resets the
 * error display. A blank value disables submit and clears the helper text.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setErrorVisibility
import digital.neobank.core.extentions.setEnabledSelected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class ShebaValidationCoroutine(
    private val sheba: String,
    private val fragment: IntraBanksFormFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            when {
                sheba.length < 24 -> {
                    binding.b.setEnabledSelected(true)
                    stateCentreLayoutIntraAdapter.submitList(listOf())
                    setLoading(true)
                    // state comes from binding.i's raw text rather than sheba, so it can differ
                    // from the check above. For example, a 20-character sheba with 24 raw
                    // characters gives true.
                    val state = binding.i.getRawText().length >= 24
                    // joinAll suspends until both jobs finish, so invoke returns only after
                    // refreshSheba and the error reset are done.
                    joinAll(
                        scope.launch {
                            viewModel.setShebaState(state)
                            refreshSheba()
                        },
                        scope.launch {
                            with(binding.p) {
                                setErrorVisibility()
                                error = null
                            }
                            binding.p.isErrorEnabled = state
                        }
                    )
                }
            }
            when {
                // Because of trim, whitespace-only input also counts as empty.
                sheba.trim().toString().isEmpty() -> {
                    binding.c.setButtonEnabled(false)
                    with(binding.o) {
                        setErrorVisibility()
                        helperText = null
                    }
                }
            }
        }
    }
}
