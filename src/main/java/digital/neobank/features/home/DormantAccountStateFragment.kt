/*
 * Shows the dormant-account status screen, filling two card titles from string resources under a
 * toolbar with its own background colour. The toolbar's left action goes to the asset screen
 * through the navigation graph, and its right action closes this screen through the activity.
 */
package digital.neobank.features.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import app.ui.binding.CardPairBinding
import digital.neobank.R
import digital.neobank.features.register.RegisterViewModel
import digital.neobank.platform.BaseFragment

class DormantAccountStateFragment : BaseFragment<RegisterViewModel, CardPairBinding>() {
    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_down

    override fun inflateBinding(): CardPairBinding =
        CardPairBinding.inflate(layoutInflater)

    override fun handleLeftClick() {
        super.handleLeftClick()
        // requireView throws if the view has been destroyed, so this navigation only works while
        // the screen is shown.
        Navigation.findNavController(requireView())
            .navigate(R.id.action_dormantAccountStateFragment_to_assetFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(resources.getString(R.string.dormant_account), Gravity.RIGHT, backgroundColor = R.color.stateToolbarColor)

        // Only titleFour and titleTwo are set here; the binding's other text comes from the
        // layout.
        binding.titleFour.text = getString(R.string.first_state_title_thirteenth_third)

        binding.titleTwo.text = getString(R.string.first_state_title_thirteenth_second)

    }

    /**
     * The toolbar's right (back) icon hands over to the activity's back handling, closing this screen.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

}
