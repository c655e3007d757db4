/*
 * A payment step built on BankCardPaymentFragment that waits for an EPN payment result and shows a
 * one-button success dialog carrying the result's description. onViewCreated resets the status and
 * result LiveData and starts observing the result. By fragment lifecycle order, onStart then calls
 * viewModel.clear(), and onResume binds the gateway result to both the activity and the fragment.
 * The dialog's only visible button runs the activity's back handling, so leaving this screen
 * follows a shown result.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.databinding.EpnPrePayBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.platform.BaseActivity
import digital.neobank.R

class EPNPrePayFragment :
    BankCardPaymentFragment<EpnViewModel, EpnPrePayBinding>() {


    var alertDialog: AlertDialog? = null

    override fun menuId(): Int = 0

    override fun inflateBinding() = EpnPrePayBinding.inflate(layoutInflater)

    override fun layoutId(): Int = R.drawable.bg_fragment

    override fun showError(resultError: String) {

    }

    override fun showMessage(resultMessage: String) {

    }

    override fun hideLoading() {

    }

    /**
     * This runs on every resume. The gateway bindings and the observer are registered again each
     * time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.paymentGatewayResult.bindTo(requireActivity())
        viewModel.paymentGatewayResult.bindTo(this)
        viewModel.paymentGatewayResult.observe(viewLifecycleOwner) {
            hideLoading()
        }

    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated and again on each restart, so the clear comes after the
        // reset done in observeEpnPayment.
        viewModel.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.epn_details), 5, R.color.bg_top_epn)

        (activity as BaseActivity<*>).eventLiveData.observe(
            viewLifecycleOwner
        ) { }
        observeEpnPayment()
    }

    private fun observeEpnPayment() {
        // Both values are reset before observing so that a result left from an earlier visit is
        // not delivered to the new observer. Otherwise a previous result with a description would
        // reopen the dialog as soon as the observer attached. Setting value must happen on the
        // main thread.
        viewModel.epnPaymentStatus.value = null
        viewModel.epnPaymentStatus.bindTo(viewLifecycleOwner)
        viewModel.epnPaymentResult.value = null
        viewModel.epnPaymentResult.observe(viewLifecycleOwner) {
            // Only a non-null result with a non-null resultDescription opens the dialog. The
            // description becomes the dialog's body text.
            it?.resultDescription?.let { desc -> showPrePayDialog(desc) }
        }
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * The title is a fixed success string, and the body is the server-supplied description. The
     * dialog cannot be cancelled and its cancel button is hidden, so the confirm button is the
     * only way to close it.
     */
    private fun showPrePayDialog(desc: String) {
        val activity = requireActivity()
        val resDrawable: Int = R.drawable.ic_popup_check
        val strYes = getString(R.string.garanti_confirm_yes)
        val strNo = activity.getString(R.string.cansel)
        val iconTypeColor: Int = R.color.red1
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogStyle)
        val bindingD = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(bindingD.root)
        bindingD.tvOptionalDialogTitle.text = getString(R.string.success_purchase_msg)
        bindingD.btnOptionalDialogConfirm.setTypeface(bindingD.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        bindingD.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, iconTypeColor))
        if (resDrawable != 0) {
            bindingD.imgOptionalDialog.setImageResource(resDrawable)
            bindingD.imgOptionalDialog.setVisible(true)
        }
        // Although the cancel button is hidden, it still gets its label and dismiss handler below.
        bindingD.btnOptionalDialogCancel.setVisible(false)
        bindingD.tvOptionalDialogDescription.text = desc
        bindingD.btnOptionalDialogConfirm.text = strYes
        bindingD.btnOptionalDialogCancel.text = strNo
        builder.setCancelable(false)
        val alertDialog = builder.create()
        // This order hands the back press to the activity first and only then dismisses the
        // dialog.
        bindingD.btnOptionalDialogConfirm.setOnSafeClick {
            requireActivity().onBackPressed()
            alertDialog.dismiss()
        }

        bindingD.btnOptionalDialogCancel.setOnSafeClick {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

}
