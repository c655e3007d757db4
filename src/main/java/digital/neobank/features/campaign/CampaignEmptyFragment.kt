/*
 * Shows a placeholder screen with a right-aligned title, then moves on to a campaign page once the
 * shared view model delivers general info. On view creation it reads the page index and query from
 * the view model, requests the info and navigates on each infoDetails emission. An activity-wide
 * live event triggers the same request again. The right toolbar icon pops this screen.
 */
package digital.neobank.features.campaign

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.ui.binding.FrameBinding
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class CampaignEmptyFragment : BaseFragment<
        CampaignViewModel,
        FrameBinding
        >() {

    private var menuRes: Int = 0
    override fun getLeftIconRes() = menuRes


    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun inflateBinding() = FrameBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.campaign_empty_title)
        setToolbar(title, Gravity.RIGHT)
        // Both values are read once here, so the observers below keep using these copies even if
        // the view model changes them later.
        val pageIndex = viewModel.pageIndex
        val query = viewModel.query

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            submitCode(query, it)
        }

        // With no query nothing is requested, and the live event above also does nothing, so the
        // screen stays put.
        if(query != null) {
            viewModel.loadGeneralInfo(query)
            viewModel.infoDetails.observe(viewLifecycleOwner) {
                navigateToCampaign(pageIndex, it)
            }
        }


    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }


    companion object {
        private fun CampaignEmptyFragment.submitCode(
            query: String?,
            navBarId: Boolean?
        ) {
            query?.let { viewModel.loadGeneralInfo(it) }
        }


        private fun CampaignEmptyFragment.navigateToCampaign(
            pageIndex: Int?,
            info: GeneralBaseInfo?
        ) {
            pageIndex?.let {
                // The main nav host's back stack is popped first, then this fragment's controller
                // navigates to pageIndex as a destination id; a null index does neither.
                requireActivity().findNavController(R.id.nav_host_fragment_content_main).popBackStack()
                findNavController().navigate(it)
            }
        }

    }
}
