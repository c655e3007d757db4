/*
 * Lists the cancellation rejection comments for an account and offers two ways to respond. The
 * account comes from the nav arguments, and only its review comments tagged
 * "CANCELLATION_REJECTED" are shown, through an OpenAccountMapper adapter. The primary button
 * restarts the open-account flow at the bio step and closes the host activity. The secondary
 * button opens the edit-documents screen, and the back arrow goes to home.
 */
package digital.neobank.features.followAccounts

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ButtonListBinding as RecyclerPageBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.features.openAccount.OpenAccountMapper
import digital.neobank.features.openAccount.OpenAccountSubStep
import digital.neobank.features.openAccount.ReviewComment
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class FollowOpenAccountRejectedCancellationFragment : BaseFragment<FollowAccountsViewModel, RecyclerPageBinding>() {
    private val layoutId: Int = R.drawable.ic_new_arrow_left
    private val navArgs: FollowOpenAccountRejectedCancellationFragmentArgs by navArgs()

    override fun inflateBinding(): RecyclerPageBinding = RecyclerPageBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = layoutId

    override fun getRightIconRes() = 0

    override fun handleLeftClick() {
        super.handleLeftClick()
        Navigation.findNavController(requireView()).navigate(R.id.action_to_newHomeFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.rejection_reasons))

        // The account argument must be present; the !! throws if it is missing.
        val account = navArgs.account!!
        populateReviewComments(account)
        // The primary button ("edit information") leads to the bio step, and the secondary button
        // ("edit documents") leads to document editing.
        binding.primaryButton.setText(R.string.edit_information)
        binding.secondaryButton.setText(R.string.str_edit_documents)

        binding.secondaryButton.setOnDebouncedClickListener {
            onCloseClick()
        }

        binding.primaryButton.setOnDebouncedClickListener {
            onSubmitClick()
        }
    }

    private fun onSubmitClick() {
        // The bio step is opened through the navigator before the activity finishes, so the
        // follow-up screens are closed once the new flow has been started.
        goToBioStep()
        requireActivity().finish()
    }

    private fun onCloseClick() {
        Navigation.findNavController(requireView()).navigate(R.id.action_to_newEditDocsFragment)
    }

    private fun goToBioStep() {
        navigator.openAccountStep(OpenAccountSubStep.BIO_STEP.openAccountSubStep)
    }

    private fun populateReviewComments(account: GetLastOpenAccountResponse) {
        val adapter = OpenAccountMapper()
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.itemsRecyclerView.adapter = adapter
        // Nested scrolling is turned off for the list.
        binding.itemsRecyclerView.isNestedScrollingEnabled = false
        val comments = ArrayList<ReviewComment>()
        // A null comment list adds nothing, so the adapter receives an empty list. For example, if
        // the comments are tagged "REJECTED" and "CANCELLATION_REJECTED", only the second one is
        // shown.
        comments.addAll(account.reviewComments?.filter {
            it.tag == "CANCELLATION_REJECTED"
        } ?: emptyList())
        adapter.setReviewComments(comments)
    }
}
