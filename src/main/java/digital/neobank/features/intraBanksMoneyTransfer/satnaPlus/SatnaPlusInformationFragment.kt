/*
 * Shows the SATNA Plus information screen with a colored toolbar and two lists built from the
 * transfer type the view model returns. The first list states the amount range and the upper limit
 * written as Persian words, and the second combines the formatted lower limit with fixed guide
 * strings. Both lists are filled only when a transfer type exists, and the first text opens the
 * help link.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieListBinding
import digital.neobank.R
import digital.neobank.core.extentions.*
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.platform.BaseFragment

class SatnaPlusInformationFragment : BaseFragment<IntraBankTransferViewModel, LottieListBinding>() {

    private var themeRes: Int = 0
    private val rightIconRes: Int = R.drawable.ic_toolbar_right

    override fun getLeftIconRes(): Int = themeRes

    override fun getRightIconRes(): Int = rightIconRes

    override fun inflateBinding(): LottieListBinding {
        return LottieListBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            resources.getString(
                R.string.satna_plus_title
            ),
            Gravity.RIGHT,
            R.color.satna_plus_toolbar
        )


        val transferType = viewModel.getSatnaPlusTransferType()

        // When no transfer type is present, neither list is set up and both stay as the layout
        // leaves them.
        if (transferType != null) {
            // A missing limit counts as 0 here, so a null upper limit yields zero in the range and
            // in both word forms, unlike the empty text used in the second list.
            val fromAmount = transferType.lowerLimit?.toLong() ?: 0L
            val toAmount = transferType.upperLimit?.toLong() ?: 0L

            binding.firstList.setupOptionList(
                arrayOf(
                    getString(R.string.satna_plus_information_range, Pair(fromAmount, toAmount).formatRange()),
                    getString(R.string.satna_plus_information_limit_first, toPersianWords(toAmount)),
                    getString(R.string.satna_plus_information_limit_second, toPersianWords(toAmount))
                )
            )

            binding.secondList.setupOptionList(
                arrayOf(
                    getString(
                        R.string.satna_plus_guide_lower_limit,
                        transferType.lowerLimit?.let { it.toLong().formatAmount() }.orEmpty()
                    ),
                    getString(R.string.satna_plus_rule_1),
                    getString(R.string.satna_plus_guide_2),
                    getString(R.string.satna_plus_guide_3),
                    getString(R.string.satna_plus_guide_4)
                )
            )
        }


        binding.firstText.setOnDebouncedClickListener {
            showErrorToast()
        }
    }

    /**
     * Goes up the navigation graph rather than sending a back press to the activity.
     */
    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun showErrorToast() =
        activity?.openLink(getString(R.string.satna_plus_help_link))

}
