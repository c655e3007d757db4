package digital.neobank.features.myCards

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.Navigation.findNavController
import digital.neobank.R
import jg.setOnSingleClickListener
import jg.setVisible
import kg.createDialog
import ki.BaseFragment
import q0.ColorCompat
import sh.EditBankCardViewModel
import sh.RejectedCardCommentsFragmentArgs
import sh.RejectedCardCommentsFragmentDirections
import ug.RejectedCardCommentsBinding
import wg.OptionalDialogBindingInflater

class RejectedCardCommentsFragment :
    BaseFragment<EditBankCardViewModel, RejectedCardCommentsBinding>() {

    private var navigationIconRes: Int = 0

    private val backIconRes: Int
        get() = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(getString(R.string.str_activate_card))
        binding.btnRejectCommentCancel.setOnSingleClickListener {
            activity?.onBackPressed()
        }
        hideNavigationIcon()
        // With no arguments renewCardStatus stays null. Then the new-request button gets no
        // listener and no comments are shown.
        val renewCardStatus = arguments?.let { it ->
            RejectedCardCommentsFragmentArgs.fromBundle(
                it
            ).renewCardStatus
        }

        renewCardStatus?.let {
            binding.btnRejectCommentNewRequest.setOnSingleClickListener {
                this.showRenewCard(renewCardStatus.id)
            }
            renewCardStatus.reviewComments?.forEach {
                // Each review comment is added as its own bullet line, so "a" and "b" give two
                // lines.
                binding.commentsText.append("\u2022\t$it\n")
            }
        }

        // A non-null renew result opens the next screen with the result id as a string.
        viewModel.renewResult.observe(viewLifecycleOwner, Observer { result ->
            result?.let {
                findNavController(view).navigate(
                    RejectedCardCommentsFragmentDirections.actionRejectCardComments(
                        it.id.toString()
                    )
                )
            }
        })
    }

    override fun onNavigateBack() {
        activity?.onBackPressed()
    }

    /**
     * A null id is sent to renewCard as an empty string.
     */
    private fun showRenewCard(id: String?) {
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(requireActivity(), R.style.full_screen_dialog_with_dim)
        val binding = OptionalDialogBindingInflater.inflate(requireActivity())
        builder.setView(binding.root)
        binding.apply {
            title.text = getString(R.string.cancel_txt)
            confirm.setTypeface(confirm.typeface, Typeface.BOLD)
            confirm.setTextColor(ColorCompat.getColor(requireActivity(), R.color.colorPrimary1))
            image.setImageResource(R.drawable.ic_pay_attention)
            image.setVisible(true)
            cancel.setVisible(false)
            confirm.text = getString(R.string.str_got_it)
            cancel.text = getString(R.string.cancel_txt)
            binding.confirm.setOnSingleClickListener {
                viewModel.renewCard(id ?: "")
                dialog!!.dismiss()
            }
            binding.cancel.setOnSingleClickListener {
                dialog!!.dismiss()
            }
            // The dialog is assigned here, after the listeners that dismiss it; they can only fire
            // once it is shown.
            dialog = binding.description.createDialog(
                getString(R.string.str_cancel_renew_card_request),
                builder,
                false
            )
        }
        dialog?.show()
        // This observer is added again each time the dialog opens. A removal result goes back one
        // screen and shows a message.
        viewModel.removeRequestResult.observe(
            viewLifecycleOwner,
            Observer {
                activity?.onBackPressed()
                showMessage(message = getString(R.string.str_request_removed))
            }
        )
    }

    override fun getNavigationIconRes(): Int {
        // This is always 0, and the navigation icon is hidden in onViewCreated.
        return navigationIconRes
    }

    override fun getSecondaryIconRes(): Int {
        return backIconRes
    }

    override fun createBinding(): RejectedCardCommentsBinding {
        return RejectedCardCommentsBinding.inflate(layoutInflater)
    }
}
