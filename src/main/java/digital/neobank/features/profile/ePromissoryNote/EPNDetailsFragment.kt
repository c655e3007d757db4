/*
 * Shows the EPN details held in the view model's initialEpnResponse and asks the user to confirm
 * before leaving the screen. onViewCreated fills the text views once from whatever value that
 * LiveData holds at that moment. It also ties the continue button's enabled state to the
 * confirmation checkbox. Both the edit and continue buttons open the same dialog built in
 * showConfirm, and confirming there runs the activity's back handling before the dialog is
 * dismissed.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.databinding.EpnDetailsBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.extentions.setAmountText
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class EPNDetailsFragment :
    BaseFragment<EpnViewModel, EpnDetailsBinding>() {


    override fun menuId(): Int = 0

    override fun inflateBinding() = EpnDetailsBinding.inflate(layoutInflater)

    override fun layoutId(): Int = R.drawable.bg_fragment


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.epn_details), 5, R.color.toolbar_background)

        binding.apply {
            // The value is read once rather than observed. If it is null here, every field keeps
            // its layout default, and a later update does not refill them.
            viewModel.initialEpnResponse.value?.let {
                // A missing epnType or epnAmount falls back to 0.0. For example, a response whose
                // epnType is null still shows an amount of 0.0.
                tvAmountOfPromissoryNoteResult.setAmountText(it.epnType?.epnAmount?.toDouble() ?: 0.0)
                tvCreateDate.text = it.createDate
                tvDueDate.text = it.dueDate
                // Each null-safe chain yields null when agentBank or issuerUserData is missing,
                // and TextView shows null text as empty.
                tvAgentBank.text = it.agentBank?.persianBankName
                tvIssuerName.text = it.issuerUserData?.firstname
                tvIssuerNationalId.text = it.issuerUserData?.nationalId
                tvIssuerPhoneNumber.text = it.issuerUserData?.phoneNumber
                tvIssuerAccountNumber.text = it.issuerUserData?.accountNumber
            }
            // The edit and continue buttons both lead to the same confirmation dialog.
            btnEdit.setOnSafeClick {
                showConfirm()
            }
            (activity as BaseActivity<*>).eventLiveData.observe(
                viewLifecycleOwner
            ) { }
            // This sets the starting state from the checkbox as it is now, for example when it is
            // restored already checked. The listener below only reacts to later changes.
            btnContinue.setEnabledState(cbConfirm.isChecked)

            cbConfirm.setOnCheckedChangeListener { buttonView, isChecked ->
                binding.btnContinue.setEnabledState(isChecked)
            }

            btnContinue.setOnSafeClick {
                showConfirm()
            }

        }

    }




    /**
     * Builds a dialog that cannot be cancelled, using the shared optional-dialog layout. Because
     * of setCancelable(false), the back key and outside taps do not close it, so its two buttons
     * are the only ways out.
     */
    private fun showConfirm() {
        val activity = requireActivity()
        val title = getString(R.string.epn_confirm)
        val description = getString(R.string.epn_confirm_msg_2)
        val resDrawable: Int = R.drawable.ic_popup_check
        val strButton1 = getString(R.string.yes)
        val strButton2 = activity.getString(R.string.cansel)
        val iconTypeColor: Int = R.color.red1

        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogStyle)
        val bindingD = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(bindingD.root)
        bindingD.tvOptionalDialogTitle.text = title
        bindingD.btnOptionalDialogConfirm.setTypeface(bindingD.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        bindingD.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, iconTypeColor))
        // The icon is applied and shown only for a non-zero drawable id, and the id set above is
        // non-zero.
        if (resDrawable != 0) {
            bindingD.imgOptionalDialog.setImageResource(resDrawable)
            bindingD.imgOptionalDialog.setVisible(true)
        }
        bindingD.tvOptionalDialogDescription.text = description
        bindingD.btnOptionalDialogConfirm.text = strButton1
        bindingD.btnOptionalDialogCancel.text = strButton2
        builder.setCancelable(false)
        val alertDialog = builder.create()
        // Confirming first hands the back press to the activity and then dismisses the dialog.
        // Cancelling only dismisses it.
        bindingD.btnOptionalDialogConfirm.setOnSafeClick {
            requireActivity().onBackPressed()
            alertDialog.dismiss()
        }

        bindingD.btnOptionalDialogCancel.setOnSafeClick {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The back press is passed straight to the host activity.
     */
    override fun onBackPressed() {
        activity?.onBackPressed()
    }
}
