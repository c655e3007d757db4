/*
 * Shows an overview card for a mandate and lets the user continue to the details screen. The
 * overview is loaded using the id from the mandate details held in the shared view model. The
 * card's root stays hidden until the overview LiveData emits. bindOverview then fills the labels,
 * the commitment list and the merchant logo, and makes the card visible.
 */
package digital.neobank.features.lifeStyle

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ItemCardBinding2
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.features.directDebit.MandateOverview
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class LifeStyleInfoFragment : BaseFragment<LifeStyleViewModel, ItemCardBinding2>() {

    override fun inflateBinding() = ItemCardBinding2.inflate(layoutInflater)
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.ic_home_blue

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.label_bnpl_start)
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_title)

        binding.actionButton.setOnDebouncedClickListener {
            navigateToDetails()
        }

        // Hidden so the empty card is not shown while the overview is still loading.
        binding.root.setVisible(false)
        viewModel.loadMandateOverview(viewModel.mandateDetails.value?.id.toString())
        // Each emission rebinds the whole card, so a later reload replaces every field.
        viewModel.overview.observe(viewLifecycleOwner) { overview ->
            bindOverview(overview)
        }
    }

    private fun navigateToDetails() {
        findNavController().navigateSafely(
            LifeStyleInfoFragmentDirections.actionLifeStyleInfoFragmentToLifeStyleDetailsFragment()
        )
    }

    private fun bindOverview(overview: MandateOverview) {
        binding.root.setVisible(true)
        binding.labelTwo.text = overview.loanAmountTitle
        // A null amount skips formatAmount and leaves the label empty.
        binding.labelThree.text = overview.loanAmount?.formatAmount()
        binding.labelFive.text = overview.warningText
        binding.labelFour.text = overview.overviewText
        binding.labelOne.text = overview.commitmentsTitle

        // When commitments is null the list keeps whatever it held before; selectable = false
        // makes it display-only.
        overview.commitments?.let {
            binding.listView.setupOptionList(it.toTypedArray<String?>(), selectable = false)
        }

        binding.thumbnail.loadUrlImageWithCallback(overview.merchantLogoUrl)
    }

    override fun handleRightClick() {
        // Unlike the signature screens, the home icon here goes through the activity's back
        // handling instead of popping to lifeStyleEntry.
        activity?.onBackPressed()
    }
}
