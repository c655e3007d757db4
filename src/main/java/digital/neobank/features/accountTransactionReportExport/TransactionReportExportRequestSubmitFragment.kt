/*
 * Shows a confirmation screen for a transaction report export request and sends that request when
 * the user confirms. The request arrives as a JSON string navigation argument, which is decoded
 * once into a ReportExportEmailDto. That object fills the summary labels, and the submit button
 * passes its fields to the view model's export call. The fragment observes the view model's saved
 * flag, and a true value opens a dialog that can only be closed through its confirm button, which
 * leads home. The cancel button also goes home, and the right toolbar icon returns to the previous
 * screen.
 */
package digital.neobank.features.accountTransactionReportExport

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentTransactionReportExportRequestSubmitBinding
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment

class TransactionReportExportRequestSubmitFragment :
    BaseFragment<AccountTransactionReportViewModel, FragmentTransactionReportExportRequestSubmitBinding>() {

    /**
     * Handed to the base class as the left toolbar icon resource; nothing in this class assigns it
     * after the initial 0.
     */
    private var menuResId: Int = 0

    /**
     * Supplies reportExportEmailDto, a JSON string rather than a parcelled object.
     */
    val args by navArgs<TransactionReportExportRequestSubmitFragmentArgs>()

    override fun getLeftIconRes(): Int {
        return menuResId
    }

    override fun inflateBinding(): FragmentTransactionReportExportRequestSubmitBinding =
        FragmentTransactionReportExportRequestSubmitBinding.inflate(layoutInflater)

    override fun getRightIconRes(): Int {
        return R.drawable.ic_report_export_toolbar
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.reportExportTitle)
        setToolbar(title, Gravity.RIGHT, R.color.reportExportToolbarColor)

        binding.tvEmail.applyStyleFirst(requireContext())
        val reportData = args.reportExportEmailDto
        // The decoded object is captured by the submit listener below, so the request sent matches
        // exactly what the summary labels display.
        val reportRequestData = Gson().fromJson(reportData, ReportExportEmailDto::class.java)
        binding.tvStartGDate.text = reportRequestData.fromDate
        binding.tvEndGDate.text = reportRequestData.toDate
        binding.materialTextView31.text = reportRequestData.transactions
        binding.materialTextView32.text = reportRequestData.outPut
        binding.tvEmail.text = reportRequestData.email

        // Sends only the flags and dates held in the decoded argument; the labels are display-only
        // and have no effect on the request.
        binding.btnRenewSubmitWage.setOnDebouncedClickListener(
            action = {
                viewModel.exportAccountTransactionReport(
                    fromDate = reportRequestData.fromDate,
                    toDate = reportRequestData.toDate,
                    credit = reportRequestData.isCredit,
                    debit = reportRequestData.isDebit,
                    excel = reportRequestData.isReportExcel,
                    pdf = reportRequestData.isReportPdf,
                    accountNumber = reportRequestData.account
                )
            }
        )

        binding.btnCancel.setOnDebouncedClickListener(action = {
            navigateToHome()
        })

        // Bound to viewLifecycleOwner so the observer is removed with the view; a false emission
        // reaches showSubmitDialog but opens nothing.
        viewModel.getReportSaved().observe(
            viewLifecycleOwner, { showApprove ->
                showSubmitDialog(showApprove)
            }
        )
    }

    override fun handleRightClick() {
        // Back one screen, to the request form.
        findNavController().popBackStack()
    }


    private fun navigateToHome() {
        findNavController().navigate(R.id.homeDestination)
    }

    private fun showSubmitDialog(show: Boolean) {
        if (show) {
            val activity = requireActivity()
            // Declared before the dialog exists because the click lambdas below must reference it;
            // it is assigned right after create() and before show(), so the !! calls run only
            // after it is set.
            var dialog: AlertDialog? = null

            val message =
                getString(R.string.reportExportSubmitMessage)
            val title =
                getString(R.string.reportExportSubmitTitle)
            val iconRes: Int = R.drawable.ic_report_export_submit
            val confirmBtnTitle =
                getString(R.string.reportExportSubmitConfirm)
            val cancelBtnTitle = activity.getString(R.string.dialogCancel)

            val colorId: Int = R.color.optionalDialogConfirmColor
            val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
            val layoutInflater = LayoutInflater.from(activity)
            val binding = DialogOptionalBinding.inflate(layoutInflater)
            builder.setView(binding.root)

            // Show text message
            binding.txtOptionalDialogMessage.text = message

            // Text styling
            with(binding.btnOptionalDialogConfirm) {
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(activity, colorId))
            }

            // Image styling
            if (iconRes != 0) {
                binding.imgOptionalDialog.apply {
                    setImageResource(iconRes)
                    setVisible(true)
                }
            }

            // Buttons styling
            with(binding.btnOptionalDialogCancel) {
                // With cancel hidden and setCancelable(false) below, the confirm button is the
                // only way to close the dialog.
                setVisible(false)
            }
            binding.btnOptionalDialogConfirm.text = confirmBtnTitle
            binding.btnOptionalDialogCancel.text = cancelBtnTitle

            // Buttons click listeners
            binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                dialog!!.dismiss()
                findNavController().navigate(R.id.homeDestination)
            }
            binding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }

            binding.txtOptionalDialogTitle.text = title
            // Back presses and taps outside do not dismiss it, so every path out of the dialog
            // ends at the home destination.
            builder.setCancelable(false)
            val createdDialog = builder.create()
            dialog = createdDialog

            // Show dialog
            createdDialog.show()
        }
    }
}
