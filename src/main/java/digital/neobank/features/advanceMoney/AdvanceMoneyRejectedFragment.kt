/*
 * Shows the rejection screen for an advance-money request and lets the user either file a new
 * request or leave. The request DTO comes from the navigation arguments and supplies the id for a
 * new submission. Leaving is done through the activity's back press, either from the toolbar back
 * icon or whenever the view model's rejection result is observed.
 */
package digital.neobank.features.advanceMoney

import android.os.Bundle
import android.view.View
import digital.neobank.features.advanceMoney.AdvanceMoneyRejectedFragmentArgs
import digital.neobank.features.advanceMoney.AdvanceMoneyViewModel
import digital.neobank.R
import digital.neobank.core.extentions.applyStyleFirst as applyFont
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.FragmentAdvanceMoneyRejectedBinding

class AdvanceMoneyRejectedFragment : BaseFragment<AdvanceMoneyViewModel, FragmentAdvanceMoneyRejectedBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.str_follow_advance_money))

        binding.tvRejectedCommentTitle.apply {
            applyFont(requireActivity())
        }

        binding.tvRejectionMessage.apply {
            text = getString(R.string.str_rejection_request_confirmed)
        }

        // Null when the fragment was opened without arguments; the generated Args class then is
        // never touched.
        val dto: AdvanceMoneyDto? = arguments?.let {
            AdvanceMoneyRejectedFragmentArgs.fromBundle(it).ent
        }
        // Both buttons get listeners only when a DTO arrived, so without one neither the
        // new-request nor the cancel button responds to clicks.
        dto?.let { mDto ->
            binding.btnRejectCommentNewRequest.setOnDebouncedClickListener {
                // Sends the id of the rejected request; the rejectionChanged observer below then
                // closes the screen.
                viewModel.submitNewRequest(mDto.id)
            }
            binding.btnRejectCommentCancel.setOnDebouncedClickListener {
                activity?.onBackPressed()
            }
        }

        // Any rejection result closes the screen
        viewModel.rejectionChanged.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }
    }

    override fun inflateBinding(): FragmentAdvanceMoneyRejectedBinding {
        return FragmentAdvanceMoneyRejectedBinding.inflate(layoutInflater)
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ico_back
    }
}
