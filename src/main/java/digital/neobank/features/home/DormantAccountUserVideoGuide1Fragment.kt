/*
 * Intro screen of the dormant-account video step. It shows a right-aligned toolbar, and both the
 * submit button and the guide link go to the same recording destination. The toolbar's right icon
 * acts as a back press.
 */
package digital.neobank.features.home

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ManageBankCardUserImageBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment

class DormantAccountUserVideoGuide1Fragment :
    BaseFragment<HomeViewModel, ManageBankCardUserImageBinding>() {

    /**
     * Stays 0, so the toolbar has no left icon.
     */
    private var menuResId = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.dormant_account), Gravity.RIGHT, R.color.stateToolbarColor)

        // The debounced listener, like the guide link's, keeps quick repeated taps from navigating
        // twice.
        binding.btnSubmitUserImage.setOnDebouncedClickListener {
            findNavController().navigate(R.id.action_dormantAccountUserVideoGuide1Fragment_to_dormantAccountUserVideoGuideFragment)
        }

        binding.guidLink.setOnDebouncedClickListener {
            findNavController().navigate(R.id.action_dormantAccountUserVideoGuide1Fragment_to_dormantAccountUserVideoGuideFragment)
        }
    }

    override fun handleRightClick() {
        // Delegates to the activity's back handling. Once the fragment is detached, activity is
        // null and nothing happens.
        activity?.onBackPressed()
    }

    override fun inflateBinding() = ManageBankCardUserImageBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = menuResId

    override fun getRightIconRes() = R.drawable.ic_down
}
