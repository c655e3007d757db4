package digital.neobank.features.profile.iranianCreditScore

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.copyViewText
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.FragmentIranianCreditScoreSuccessBinding
import digital.neobank.navigation.FlowType2
import digital.neobank.platform.BaseFragment

/**
 * An active report: its badge, score, id, dates and file. No file of the first commit holds this screen; it is
 * written from what names it (the inquiry's and my reports' actions to it, and the handlers its compiled lambdas
 * call: finishFlow, openHome, handleBack) and from the expired screen, which shows a report on the same layout.
 */
class IranianCreditScoreSuccessFragment :
    BaseFragment<IranianCreditScoreViewModel, FragmentIranianCreditScoreSuccessBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.title_iranian_credit_score), Gravity.RIGHT, R.color.ics_expired_toolbar)
        registerBackPressCallback { handleBack() }
        binding.tvStatus.text = getString(R.string.ics_status_active)

        viewModel.confirmedIcsReport.value?.let { report ->
            binding.tvLevel.text = report.scoreBadge?.name ?: getString(R.string.ics_level_none)
            report.scoreBadge?.getColor(requireContext())?.let { (badge, text) ->
                binding.badgeView.backgroundTintList = ColorStateList.valueOf(badge)
                binding.tvLevel.setTextColor(text)
            }
            binding.tvScoreValue.text = report.score?.toString()
            binding.tvUniqueIDValue.text = report.reportReference
            binding.tvCreateDateValue.text = report.createDate
            binding.tvExpirationDateValue.text = report.expirationDate
            binding.btnShowReports.setVisible(!report.reportFile.isNullOrBlank())
            binding.btnShowReports.setOnDebouncedClickListener { activity?.openLink(report.reportFile!!) }
        }

        binding.imgCopy.setOnDebouncedClickListener {
            binding.tvUniqueIDValue.copyViewText(getString(R.string.text_ics_copied_text))
            showSnackbar(R.color.ics_copy_message, getString(R.string.text_ics_copied_text))
        }
    }

    /** The installment loan's credit step ends here: the activity closes back to the loan's steps. */
    private fun finishFlow() {
        requireActivity().finish()
    }

    /** Back to the credit score's home screen. */
    private fun openHome() {
        findNavController().popBackStack(R.id.iranianCreditScoreHomeFragment, false)
    }

    private fun handleBack() {
        if ((requireActivity() as IranianCreditScoreActivity).fromWhere == FlowType2.INSTALLMENTLOANFLOW) finishFlow() else openHome()
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_home

    override fun handleRightClick() {
        handleBack()
    }

    override fun inflateBinding() = FragmentIranianCreditScoreSuccessBinding.inflate(layoutInflater)
}
