/*
 * Keeps the submit button enabled only while all six checkboxes are checked, recomputing this
 * after each tap on any of them. Submitting opens a non-cancellable permission dialog. Its confirm
 * button closes the dialog, asks the view model to create the account, and finishes the activity
 * when the view model's navigation event emits. The toolbar's back icon passes the click on to the
 * activity's back handling.
 */
package digital.neobank.features.openAccount

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled as enable
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeOnClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment
import digital.neobank.features.openAccount.OpenAccountViewModel as OpenAccountAddressTypeSelectionViewModel
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.OpenAccountCheckListBinding

class OpenAccountCheckListFragment :
    BaseFragment<OpenAccountAddressTypeSelectionViewModel, OpenAccountCheckListBinding>() {

    /**
     * These are thin aliases over the base class's binding and viewModel, so the rest of the class
     * can use the same call names as the other open-account screens. JvmName gives the accessor
     * the JVM name checkListBinding.
     */
    @JvmName("checkListBinding") private fun getBinding() = binding
    private fun requireViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.str_open_account)
        setToolbar(title)

        // Click listeners fire on user taps. Each handler ignores its View argument and recomputes
        // from all six boxes. Example: with five of six checked, isAllChecked is false and the
        // button stays disabled.
        getBinding().chkFirst.setOnClickListener {
            onFirstCheckChanged(it)
        }

        getBinding().chkSecond.setOnClickListener {
            onSecondCheckChanged(it)
        }

        getBinding().chkThird.setOnClickListener {
            onThirdCheckChanged(it)
        }

        getBinding().chkFourth.setOnClickListener {
            onFourthCheckChanged(it)
        }

        getBinding().chkFifth.setOnClickListener {
            onFifthCheckChanged(it)
        }

        getBinding().chkSixth.setOnClickListener {
            onSixthCheckChanged(it)
        }

        getBinding().btnSubmitOpenAccountCheckList.setSafeOnClickListener {
            // The dialog reference is filled in at the end of the apply block. Both button
            // listeners use it only after show has been called.
            var dialog: AlertDialog? = null
            val context = requireActivity()
            val message = getString(R.string.str_open_account_permission_desc)
            val builder = AlertDialog.Builder(context,
                R.style.full_screen_dialog_with_dim)
            DialogOptionalBinding.inflate(LayoutInflater.from(context)).apply {
                builder.setView(root)
                txtOptionalDialogTitle.text = ""
                btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD)
                btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context,
                    R.color.colorPrimary1))
                imgOptionalDialog.setImageResource(R.drawable.ic_permission)
                imgOptionalDialog.setVisible(true)
                btnOptionalDialogCancel.setVisible(false)
                btnOptionalDialogConfirm.text = getString(R.string.str_got_it)
                btnOptionalDialogCancel.text =
                    context.getString(R.string.cancel_txt)
                btnOptionalDialogConfirm.setSafeOnClickListener {
                    // The dialog is dismissed before the account is created.
                    dialog!!.dismiss()
                    requireViewModel().createOpenAccount()
                    // Any value emitted on navigationEvent finishes the hosting activity, whatever
                    // its content. The observer stops with the view lifecycle.
                    requireViewModel().navigationEvent.observe(viewLifecycleOwner) {
                        activity?.finish()
                    }

                }
                // The cancel button is hidden and its listener has no body, so confirm is the only
                // way out of this dialog.
                btnOptionalDialogCancel.setSafeOnClickListener {

                }

                txtOptionalDialogMessage.text = message
                builder.setCancelable(false)
                dialog = builder.create()
            }
            dialog?.show()
        }
    }

    /**
     * Returns true only when every one of the six boxes is checked; a single unchecked box makes
     * it false.
     */
    fun isAllChecked(): Boolean {
        return if (getBinding().chkFirst.isChecked
            && getBinding().chkSecond.isChecked
            && getBinding().chkThird.isChecked
            && getBinding().chkFourth.isChecked
            && getBinding().chkFifth.isChecked
            && getBinding().chkSixth.isChecked
        ) {
            true
        } else
            false
    }

    private fun onFirstCheckChanged(it: View) {
        getBinding().btnSubmitOpenAccountCheckList.enable(isAllChecked())
    }

    private fun onSecondCheckChanged(it: View) {
        getBinding().btnSubmitOpenAccountCheckList.enable(isAllChecked())
    }

    private fun onThirdCheckChanged(it: View) {
        getBinding().btnSubmitOpenAccountCheckList.enable(isAllChecked())
    }

    private fun onFourthCheckChanged(it: View) {
        getBinding().btnSubmitOpenAccountCheckList.enable(isAllChecked())
    }

    private fun onFifthCheckChanged(it: View) {
        getBinding().btnSubmitOpenAccountCheckList.enable(isAllChecked())
    }

    private fun onSixthCheckChanged(it: View) {
        getBinding().btnSubmitOpenAccountCheckList.enable(isAllChecked())
    }

    /**
     * The back drawable goes on the right icon, and 0 means the left side shows no icon.
     */
    override fun getRightIconRes() = R.drawable.ico_back

    override fun inflateBinding(): OpenAccountCheckListBinding =
        OpenAccountCheckListBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
