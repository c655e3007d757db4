/*
 * Shows the review comments of a rejected request and lets the user try again. When the view is
 * created, it fills a list from the current protectedResultLiveData value. The primary button then
 * starts observing changeEmailState. Any status other than VERIFIED or REJECTED stores the secured
 * phone number and moves on to the first reset-pin step with the response id.
 */
package digital.neobank.features.profile.pin.forget

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ButtonListBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.CreateResetTransactionPinRequestStatus
import digital.neobank.core.util.CreateResetTransactionPinResponse
import digital.neobank.features.openAccount.OpenAccountMapper
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class ProfileForgetPinTransactionRejectedReasonsFragment
    : BaseFragment<ProfileViewModel, ButtonListBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ico_back

    private fun observeViewModel() {

        viewModel.changePhoneState(true)

        // Earlier observers are removed first so that repeated retry taps do not stack several
        // observers, each of which would handle the same emission and navigate again.
        viewModel.changeEmailState.removeObservers(viewLifecycleOwner)
        viewModel.userProfileLiveData.removeObservers(viewLifecycleOwner)
        viewModel.changeEmailState.observe(viewLifecycleOwner) { response ->
            handleStatus(response!!)
        }
        viewModel.userProfileLiveData.observe(viewLifecycleOwner) {
            viewModel.refreshUserDetail()
        }
    }

    private fun handleStatus(response: CreateResetTransactionPinResponse) {

        when (response.statusType) {

            CreateResetTransactionPinRequestStatus.VERIFIED -> {
            }

            CreateResetTransactionPinRequestStatus.REJECTED -> {
            }

            else -> {
                // A missing phone number or id is passed on as an empty string rather than null,
                // here and in navigateToStep1.
                viewModel.setSecuredPhoneNumber(response.otpSecuredPhoneNumber ?: "")
                navigateToStep1(response)
            }
        }
    }

    private fun navigateToStep1(response: CreateResetTransactionPinResponse) {

        val action = ProfileForgetPinTransactionRejectedReasonsFragmentDirections
            .toResetPinStep1Action(response.id ?: "")
        findNavController().navigate(action)
    }

    override fun inflateBinding(): ButtonListBinding = ButtonListBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.satna_plus_rejected_reasons_title), Gravity.RIGHT)

        val adapter = OpenAccountMapper()
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.itemsRecyclerView.adapter = adapter
        // The list scrolls along with its parent instead of on its own.
        binding.itemsRecyclerView.isNestedScrollingEnabled = false

        // The value is read once and not observed, so the list shows the comments held when the
        // view is created. It stays empty if there is no value or no comments yet.
        val resource = viewModel.protectedResultLiveData.value
        when {
            resource != null -> {

                resource.reviewComments?.let { reviewComments ->
                    adapter.setComments(reviewComments)
                }
            }
        }

        // Retry is the only action, so the secondary button is hidden.
        binding.primaryButton.setText(R.string.try_again)
        binding.secondaryButton.visibility = View.GONE
        binding.primaryButton.setOnDebouncedClickListener(
        ) {
            observeViewModel()
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
