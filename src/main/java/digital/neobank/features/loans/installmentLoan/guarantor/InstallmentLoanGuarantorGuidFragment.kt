/*
 * Shows a guide listing the requirements a guarantor must meet, with links to outside help pages.
 * The toolbar and subtitle are set first, then the recycler is filled with four requirement
 * strings, two of them tagged through withLabel. Taps on the fourth row and on the footer text
 * open URLs through the activity. Both toolbar icons pop a single back-stack entry rather than
 * jumping to the dashboard as the signing screens do.
 */
package digital.neobank.features.loans.installmentLoan.guarantor

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollRecyclerBinding2 as ScrollRecyclerBinding
import digital.neobank.R
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.core.extentions.withLabel
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanGuarantorGuidFragment :
    BaseFragment<InstallmentLoanViewModel, ScrollRecyclerBinding>() {

    /**
     * Never reassigned, so the right icon resource reported is always 0.
     */
    private var layoutId: Int = 0

    override fun getRightIconRes(): Int {
        return layoutId
    }

    override fun getLeftIconRes(): Int {
        return R.drawable.ic_toolbar_left
    }

    /**
     * Left-icon taps pop the top entry, returning to the screen that opened the guide.
     */
    override fun handleLeftClick() {
        findNavController().popBackStack()
    }

    override fun inflateBinding(): ScrollRecyclerBinding {
        return ScrollRecyclerBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            title = getString(R.string.guarantor_guide),
            side = Gravity.RIGHT,
            backgroundColor = R.color.toolbar_color
        )
        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner, Observer { }
        )

        binding.subtitleText.run {
            text = getString(R.string.guarantor_free_please_fallow_steps)
        }

        binding.recyclerView.run {
            // The array holds four entries in a fixed order, so click positions map straight onto
            // it: position 0 is the first requirement and position 3 the fourth. Reordering or
            // adding entries shifts which row opens the help link.
            setupOptionList(
                arrayOf<String?>(
                    getString(R.string.guarantor_requirement_first),
                    getString(R.string.guarantor_requirement_second)
                        .withLabel("\u0627\u0645\u0636\u0627\u06cc \u062f\u06cc\u062c\u06cc\u062a\u0627\u0644"),
                    getString(R.string.guarantor_requirement_third),
                    getString(R.string.guarantor_requirement_fourth)
                        .withLabel("\u062f\u0627\u0634\u062a\u0646 \u06a9\u062f\u062b\u0646\u0627")
                ),
                true,
                false,
                onItemClick = { position ->
                    // Only the last requirement opens a help link
                    if (position == 3) {
                        // The ?. call skips opening the link when the fragment currently has no
                        // activity.
                        activity?.openLink(getString(R.string.savingDepositeHelpUrl))
                    }
                }
            )
        }

        binding.footerText.setOnDebouncedClickListener {
            // The footer opens a different URL resource from the fourth row, and the debounced
            // listener absorbs rapid repeat taps.
            activity?.openLink(getString(R.string.guarantorGuidUrl))
        }
    }


    override fun handleRightClick() {
        // Runs the base class's handling first, then pops one entry, giving the same result as the
        // left icon.
        super.handleRightClick()
        findNavController().popBackStack()
    }

}
