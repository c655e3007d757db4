/*
 * Shows internet packages for the phone number, operator type and SIM card type that arrive as
 * navigation arguments, in two lists: a horizontal one on top and a vertical one below.
 * onViewCreated reads the arguments and asks the view model for packages, then asks again each
 * time the host activity's liveEvent fires. Each internetPackages result is pushed into both list
 * adapters. Tapping a top item filters the bottom list by that item's duration name, and tapping a
 * bottom item opens the package details screen.
 */
package digital.neobank.features.internetPackage

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DualListBinding
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InternetPackageSelectInternetTypeFragment : BaseFragment<InternetPackageViewModel2, DualListBinding>() {

    override fun getRightIconRes(): Int = 0
    override fun getLeftIconRes(): Int = R.drawable.left_icon

    /**
     * Kept as fields because the package observer and the details navigation both read them after
     * onViewCreated has finished.
     */
    private var simCardType: SimCardType? = null
    private var phoneNumber: String? = null

    private var operatorAdapter: InternetPackageCallbacks? = null
    private var internetTypeAdapter: InternetPackageViewModel? = null

    override fun inflateBinding(): DualListBinding = DualListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.toolbarTitle), Gravity.RIGHT, R.color.internetTypeToolbar)

        // Each argument is null when the fragment has no arguments bundle, and then no fetch is
        // made.
        phoneNumber = arguments?.let {
            InternetPackageSelectInternetTypeFragmentArgs.fromBundle(it).phoneNumber
        }
        val operatorType = arguments?.let {
            InternetPackageSelectInternetTypeFragmentArgs.fromBundle(it).operatorType
        }
        simCardType = arguments?.let {
            InternetPackageSelectInternetTypeFragmentArgs.fromBundle(it).simCardType
        }
        // The fetch runs only when all three arguments are present; the non-null assertions are
        // covered by this check.
        if (phoneNumber != null && operatorType != null && simCardType != null)
            viewModel.fetchInternetPackages(phoneNumber!!, operatorType, simCardType!!)

        // Reload the packages whenever the host activity emits an event
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // Uses the same guard as the first fetch, with operatorType captured from the local
            // value, so a reload repeats the same request.
            if (phoneNumber != null && operatorType != null && simCardType != null)
                viewModel.fetchInternetPackages(phoneNumber!!, operatorType, simCardType!!)
        }

        // The adapters are created before observing, so a result that is delivered right away
        // already finds both adapters set.
        setupRecyclerViews()
        observeInternetPackages()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun observeInternetPackages() {
        viewModel.internetPackages.observe(viewLifecycleOwner) {
            // A result whose items is null leaves both lists unchanged.
            it.items?.let {items ->
                operatorAdapter?.setItems(items, requireContext())
                internetTypeAdapter?.updateItems(items, simCardType!!)
            }
        }
    }

    private fun setupRecyclerViews() {
        operatorAdapter = InternetPackageCallbacks()
        binding.topList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.topList.adapter = operatorAdapter
        // A null duration passes a null name to filterByDuration.
        operatorAdapter?.onItemClick = {
            internetTypeAdapter?.filterByDuration(it.duration?.name)
        }

        internetTypeAdapter = InternetPackageViewModel()
        binding.bottomList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.bottomList.adapter = internetTypeAdapter
        internetTypeAdapter?.onItemClick = {
            navigateToPackageDetails(it)
        }
    }

    /**
     * Each nested let stops on a null, so navigation happens only when the number, the package's
     * operator type and code, and the SIM type are all set; the package code is turned into a
     * String for the action.
     */
    private fun navigateToPackageDetails(it: InternetPackageDto) {
        phoneNumber?.let { number ->
            it.operatorType?.let { operatorType ->
                it.packageCode?.let {packageCode ->
                    simCardType?.let { simCardType ->
                        Navigation.findNavController(requireView()).navigateSafely(
                            InternetPackageSelectInternetTypeFragmentDirections.actionToInternetPackageDetailsFragment(
                                number,
                                operatorType,
                                packageCode.toString(),
                                simCardType
                            )
                        )
                    }
                }
            }
        }
    }

}
