/*
 * Shows a fixed waiting screen whose title, description and button text come from string
 * resources. Every exit path, system back through navigateBack, the toolbar arrow and the inquiry
 * button, ends by finishing the host activity, so the whole flow closes rather than returning to
 * an earlier step.
 */
package digital.neobank.features.profile.ePromissoryNote

import digital.neobank.R

import android.os.Bundle
import android.view.View
import digital.neobank.databinding.FragmentEpnWaitingBinding
import digital.neobank.core.extentions.setDebouncedClick
import digital.neobank.platform.BaseFragment

class EPNWaitingFragment : BaseFragment<EpnViewModel, FragmentEpnWaitingBinding>() {

    override fun getMenuResId(): Int = 0

    override fun getLayoutId() = R.layout.epn_fragment

    override fun navigateBack() {
        finishFlow()
    }

    override fun createBinding(): FragmentEpnWaitingBinding =
        FragmentEpnWaitingBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.epn_waiting_toolbar_title), 5, R.drawable.ic_arrow_back)
        // The toolbar arrow finishes the activity as well, instead of popping a single fragment.
        setNavigationListener { closeScreen() }

        with(binding) {
            titleText.text = getString(R.string.epn_waiting_title)
            descriptionText.text = getString(R.string.epn_waiting_description)
            btnInquiry.text = getString(R.string.inquiry_button)
            btnInquiry.setDebouncedClick {
                finishFlow()
            }
        }
    }

    private fun closeScreen() {
        requireActivity().finish()
    }

    private fun finishFlow() {
        requireActivity().finish()
    }
}
