/*
 * Looks for the bank whose sheba code prefix equals the destination's prefix. On a match it fills
 * the state list with the destination's title, status and bank, stops loading, refreshes the
 * submit button, tints the start icon with the bank's color and selects the bank in the view
 * model. It returns Unit on a match. With no match it returns null and changes no UI.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.graphics.Color
import android.util.Log
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.toColorStateList
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.BankDto
import kotlinx.coroutines.CoroutineScope

class BankMatchCoroutine(
    private val banks: List<BankDto>,
    private val dto: BankAccountBriefDto,
    private val fragment: IntraBanksFormFragment
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        with(fragment) {
            // firstOrNull keeps the first match, so when prefixes repeat, the bank earlier in the
            // list wins.
            val bankDto = banks.firstOrNull {
                it.shebaCodePrefix == dto.shebaPrefix
            }
            // Logged at error level on every call, whether or not a bank matched.
            Log.e("getBankDto", "destination:${dto} " + " banks:${banks} ")
            bankDto?.apply {
                // The third item also carries the bank logo, or an empty string when the bank has
                // none, plus a true flag.
                stateCentreLayoutIntraAdapter.submitList(
                    listOf(
                        StateItemIntra(
                            getString(R.string.filed),
                            dto.title
                        ),
                        StateItemIntra(
                            getString(R.string.status),
                            dto.status
                        ),
                        StateItemIntra(
                            getString(R.string.destination_bank),
                            dto.bank,
                            logo ?: "",
                            true
                        )
                    )
                )
                setLoading(false)
                binding.c.setButtonEnabled(isSubmitAllowed())
                // startColor is parsed with Color.parseColor, which throws
                // IllegalArgumentException for strings it cannot read, before selectBank runs.
                binding.p.startIconTintList =
                    Color.parseColor(startColor).toColorStateList()
                // The bank is selected last, after the form already reflects the match.
                viewModel.selectBank(bankDto)
            } ?: return null
        }
        return Unit
    }
}
