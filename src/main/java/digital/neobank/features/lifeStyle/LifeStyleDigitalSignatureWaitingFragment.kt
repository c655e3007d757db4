/*
 * Shows a waiting screen while a mandate signature is pending and lets the user poll its status.
 * The check button asks the shared view model to reload mandate details for the id in
 * mandateSummaryLiveData. On the first tap for each view, it also attaches an observer to
 * mandateDetails that pops back to lifeStyleEntry once a non-null response arrives. The home icon
 * and back press clear mandateDetails before popping, so an attached observer receives null and
 * does nothing.
 */
package digital.neobank.features.lifeStyle

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieTextBinding3
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.features.directDebit.MandateDetailsResponse
import digital.neobank.features.directDebit.SigningStatus
import digital.neobank.platform.BaseFragment

class LifeStyleDigitalSignatureWaitingFragment : BaseFragment<LifeStyleViewModel, LottieTextBinding3>() {

    /**
     * Reset in onViewCreated because the fragment can outlive its view: the old observer is
     * removed with the old viewLifecycleOwner, so a new view needs a new one.
     */
    private var signingStatusObserved = false

    override fun inflateBinding() = LottieTextBinding3.inflate(layoutInflater)
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.ic_home_blue

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signingStatusObserved = false

        val title = getString(R.string.str_mandate_completed)
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_title)
        binding.button.setEnabledSelected(true)
        binding.button.text = getString(R.string.txt_check_status)

        binding.button.setOnDebouncedClickListener { refreshSigningStatus() }

        registerBackPressCallback {
            clearAndNavigateHome()
        }
    }

    override fun handleRightClick() {
        clearAndNavigateHome()
    }

    private fun refreshSigningStatus() {
        // If there is no summary or no id, an empty string is sent as the id.
        viewModel.loadMandateDetails(
            viewModel.mandateSummaryLiveData.value?.id?.toString() ?: ""
        )
        // A single observer is attached per view and navigates on the next emission.
        if (!signingStatusObserved) {
            signingStatusObserved = true
            // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and
            // cannot navigate from a dead view.
            viewModel.mandateDetails.observe(viewLifecycleOwner) { response ->
                response?.let { navigateOnSigningStatus(it) }
            }
        }
    }


    private fun navigateOnSigningStatus(response: MandateDetailsResponse) {
        if (response.signingStatus != SigningStatus.FAILED) {
            findNavController().popBackStack(R.id.lifeStyleEntry, false)
        } else {
            findNavController().popBackStack(R.id.lifeStyleEntry, false)
        }
    }

    private fun clearAndNavigateHome() {
        viewModel.mandateDetails.value = null
        // Passing false keeps lifeStyleEntry itself and drops only the screens above it.
        findNavController().popBackStack(R.id.lifeStyleEntry, false)
    }
}
