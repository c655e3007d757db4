/*
 * Lists the intra-bank transfer types that the shared view model provides, keeping only those with
 * display set to true. Tapping a type stores it in the view model and then navigates to the next
 * destination. The adapter and its click listener are both set from the types observer.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.platform.BaseFragment
import app.ui.binding.RecyclerTextBinding

class IntraBanksTransactionTypeSelectionFragment : BaseFragment<IntraBankTransferViewModel,RecyclerTextBinding>() {
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.toolbar_right_icon
    override fun inflateBinding() = RecyclerTextBinding.inflate(layoutInflater)

    private val navArgs: IntraBanksTypeSelectionFragmentArgs by navArgs()
    /**
     * The adapter is created once per fragment instance and is attached to the list each time the
     * view is created.
     */
    private val adapter = TransactionTypeAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recordText = getString(R.string.transferTypeTitle)
        setToolbar(recordText, Gravity.RIGHT, R.color.transferTypeToolbarColor)
        binding.itemsList.adapter = adapter
        viewModel.intraTransferTypes.observe(viewLifecycleOwner) {result ->
            if (result != null) {
                // A null result, or a null or empty type list, leaves the adapter unchanged and
                // the click listener unset. A list that becomes empty after filtering still
                // replaces the adapter's contents.
                if (result.transferTypes?.isNotEmpty() == true) {
                    adapter.replaceTransactionTypes(
                        result.transferTypes.filter { it.display == true }
                    )

                    // The listener is reassigned on every non-empty emission, replacing the
                    // previous one. The chosen type is stored before navigation happens.
                    adapter.clickListener = { item: IntraTransferTypeDto ->
                        viewModel.setIntraTransferType(item)
                        val directions = IntraBanksTypeSelectionDirections.actionToFragment()
                        findNavController().navigate(directions)
                    }
                }
            }
        }
    }

    override fun handleRightClick() {
        // The base handling runs first, then the activity's back press.
        super.handleRightClick()
        activity?.onBackPressed()
    }
}
