/*
 * Shows the last screen of the broker registration flow, where a single action button closes the
 * whole host activity. On view creation it puts the cached fund name in the toolbar, clears the
 * view model's loading flag and enables the button. The toolbar's right icon goes back instead.
 */
package digital.neobank.features.broker

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.ItemCardBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment

class BrokerWaitingRegisterFragment : BaseFragment<BrokerViewModel, ItemCardBinding>() {
    override fun getLeftIconRes(): Int = titleRes

    override fun getRightIconRes(): Int = layoutRes

    private var titleRes: Int = 0
    private val layoutRes: Int = R.drawable.broker_toolbar_icon
    private var selectedPage = BrokerSejamInquiryFragment.WhichPage.CONTRACT
    private var pendingText: String = ""

    override fun inflateBinding(): ItemCardBinding {
        return ItemCardBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to the default fund title when either fundListCache or its fundName is null.
        val title = viewModel.fundListCache?.fundName ?: getString(R.string.brokerDefaultFundTitle)
        setToolbar(title, Gravity.RIGHT)

        binding.includedRow.btnBrokerAction.setText(getString(R.string.brokerWaitingRegisterButton))
        viewModel.setLoading(false)
        binding.includedRow.btnBrokerAction.isEnabled = true
        // Finishing the activity leaves the broker flow entirely, unlike the right icon, which
        // only calls onBackPressed.
        binding.includedRow.btnBrokerAction.setOnDebouncedClickListener {
            requireActivity().finish()
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    override fun handleLeftClick() {}
}
