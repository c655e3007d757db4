/*
 * Displays review comments for an account-opening request, taking the request's response from
 * navigation arguments rather than fetching it. onViewCreated sets the toolbar and passes that
 * response to populateViews, which wires two buttons and fills the list adapter. The first button
 * either moves to cancelling the request (REJECTED status) or returns to the previous screen. The
 * second asks the view model to repair the request.
 */
package digital.neobank.features.openAccount

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment
import app.ui.binding.RecyclerPanelBinding

class OpenAccountRejectionReasonsFragment : BaseFragment<OpenAccountViewModel, RecyclerPanelBinding>() {

    private val args by navArgs<OpenAccountRejectionReasonsFragmentArgs>()

    private fun populateViews(response: GetLastOpenAccountResponse) {

        // The condition is true only for a non-null balance above zero, so null or 0.0 gives false
        // and 0.01 gives true.
        binding.firstButton.setVisible(response.userWalletBalance != null && response.userWalletBalance > 0.0)
        binding.firstButton.setDebouncedClickListener(action = {
            navigateByStatus(response)
        })

        binding.secondButton.setText(getString(R.string.repairRequestTitle))
        binding.secondButton.setDebouncedClickListener(action = {
            onRepairRequest(response)
        })


        val adapter = OpenAccountMapper()
        binding.itemList.layoutManager = LinearLayoutManager(activity)
        binding.itemList.adapter = adapter
        binding.itemList.isNestedScrollingEnabled = false

        // A rejected request shows its own review comments, any other status the previous request's.
        when (response.statusType) {
            "REJECTED" -> {
                // A null list skips the call, so the adapter is never given comments for that
                // case.
                if (response.reviewComments != null)
                    adapter.setReviewComments(response.reviewComments)
            }
            else -> {
                if (response.previousOpenAccountReviewComments != null)
                    adapter.setReviewComments(response.previousOpenAccountReviewComments)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        setToolbar(getString(R.string.rejectionReasonsTitle),Gravity.RIGHT)


        // navArgs reads the response from this fragment's arguments, so the navigating screen must
        // supply it before this view is created.
        val response = args.response
        populateViews(response)
    }

    /**
     * The right toolbar icon (rejection_reasons_icon) acts as the back action.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun onRepairRequest(response: GetLastOpenAccountResponse) = viewModel.repairOpenAccountRequest(response)

    private fun navigateByStatus(response: GetLastOpenAccountResponse) {
        // Uses the same "REJECTED" string as populateViews, so both must change together.
        if(response.statusType == "REJECTED")
            requireView().findNavController().navigate(R.id.actionToCancelRequest)
        else
            findNavController().popBackStack()
    }

    /**
     * In Android, 0 is not a valid resource id, so no left icon resource is given.
     */
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.rejection_reasons_icon
    override fun inflateBinding(): RecyclerPanelBinding = RecyclerPanelBinding.inflate(layoutInflater)

}
