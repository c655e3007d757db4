package digital.neobank.features.home

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ManageBankCardUserImageBinding
import digital.neobank.core.extentions.setOnSafeClickListener
import digital.neobank.platform.BaseFragment
import res.ToolbarRes

/**
 * First dormant-account video step; both the submit button and the guide link open the recording
 * screen.
 */
class DormantAccountUserVideoGuide1Fragment :
    BaseFragment<HomeViewModel, ManageBankCardUserImageBinding>() {

    /**
     * Stays 0, so getMenuId always returns 0.
     */
    private var menuResId = 0

    override fun getLayoutId() = R.layout.default_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(getString(R.string.dormantAccountTitle), 5, ToolbarRes.dormantToolbarColor)

        binding.btnSubmitUserImage.setOnSafeClickListener {
            findNavController().navigate(
                DormantAccountUserVideoGuide1FragmentDirections.actionDormantAccountUserVideoGuide1FragmentToDormantAccountUserVideoGuideFragment()
            )
        }

        binding.guidLink.setOnSafeClickListener {
            findNavController().navigate(
                DormantAccountUserVideoGuide1FragmentDirections.actionDormantAccountUserVideoGuide1FragmentToDormantAccountUserVideoGuideFragment()
            )
        }
    }

    /**
     * Left empty with no super call, so the base observers are not set up for this screen.
     */
    override fun setupBaseObservers() {
    }

    override fun onNavigateBack() {
        // Back goes through the activity's back handling, not the nav controller.
        activity?.onBackPressed()
    }

    override fun inflateBinding() = ManageBankCardUserImageBinding.inflate(layoutInflater)

    override fun getMenuId() = menuResId
}
