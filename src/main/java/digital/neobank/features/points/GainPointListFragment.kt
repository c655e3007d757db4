/*
 * Shows the points screen with two entries, average balance and organization, and sends each tap
 * to the points description screen. Both click handlers put a type string under the point_type_key
 * argument. Each then picks one of two navigation actions depending on whether the fromVamino
 * navigation argument equals "no".
 */
package digital.neobank.features.points

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import app.ui.binding.AccountSummaryBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment

class GainPointListFragment : BaseFragment<PointsViewModel, AccountSummaryBinding>() {

    /**
     * Never reassigned in this class, so getLeftIconRes always returns 0.
     */
    private var menuId = 0

    lateinit var adapter: GainPointAdapter

    override fun getLeftIconRes(): Int {
        return menuId
    }

    override fun handleLeftClick() {
    }

    override fun getRightIconRes(): Int {
        return layoutId
    }

    /**
     * Runs the base handling first, then goes back through the hosting activity; nothing happens
     * if the fragment is detached and activity is null.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    override fun inflateBinding(): AccountSummaryBinding {
        return AccountSummaryBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(digital.neobank.R.string.points), Gravity.RIGHT, digital.neobank.R.color.toolbar_color)

        // Null when the fragment was opened without arguments; the navigation helpers then take
        // their else branch.
        val fromVamino = arguments?.let {
            GainPointListFragmentArgs.fromBundle(it).fromVamino
        }

        binding.layoutAvgBalance.apply {
            setOnDebouncedClickListener {
                navigateToVamino(fromVamino)
            }
        }


        binding.layoutOrgPoint.apply {
            setOnDebouncedClickListener {
                navigateToOrg(fromVamino)
            }
        }
    }

    /**
     * Kotlin's equals on a nullable String returns false for null, so source = null or "No"
     * (different case) navigates with action_gain_points_description, and only exactly "no" uses
     * the _no action. "VAMINO" must match the case string GainPointsDescriptionFragment checks.
     */
    private fun navigateToVamino(source: String?){
        val bundle = Bundle()
        bundle.putString(getString(digital.neobank.R.string.point_type_key) , "VAMINO")
        if (source.equals("no")) {
            Navigation.findNavController(requireView())
                .navigate(digital.neobank.R.id.action_gain_points_description_no, bundle)
        } else {
            Navigation.findNavController(requireView())
                .navigate(digital.neobank.R.id.action_gain_points_description, bundle)
        }
    }

    /**
     * Same branching as navigateToVamino but with type "ORG"; both type strings must stay in step
     * with the when in GainPointsDescriptionFragment.
     */
    private fun navigateToOrg(source: String?){
        val bundle = Bundle()
        bundle.putString(getString(digital.neobank.R.string.point_type_key) , "ORG")
        if (source.equals("no")) {
            Navigation.findNavController(requireView())
                .navigate(digital.neobank.R.id.action_gain_points_description_no, bundle)
        } else {
            Navigation.findNavController(requireView())
                .navigate(digital.neobank.R.id.action_gain_points_description, bundle)
        }
    }

    /**
     * Property initializers run during construction, so this value is already set when lifecycle
     * callbacks reach getRightIconRes.
     */
    private val layoutId = digital.neobank.R.drawable.ic_toolbar_right
}
