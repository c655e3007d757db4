/*
 * Shows a confirmed credit score report in its expired state, with the toolbar and status text in
 * the expired color and message. The level badge, score, reference, dates and report button are
 * filled from the view model's confirmedIcsReport. That value is read once when the view is
 * created, and nothing is filled if it is null then. The copy icon copies the reference text and
 * shows a snackbar, and the right toolbar icon navigates up.
 */
package digital.neobank.features.profile.iranianCreditScore

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.databinding.FragmentIranianCreditScoreSuccessBinding
import digital.neobank.core.extentions.applyStyleFirst as applyTextStyle
import digital.neobank.core.extentions.copyViewText
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener as setDebouncedClick
import digital.neobank.core.extentions.setVisible as setVisibleIf
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class IranianCreditScoreExpiredFragment :
    BaseFragment<IranianCreditScoreViewModel, FragmentIranianCreditScoreSuccessBinding>() {

    private var themeId: Int = 0

    @JvmName("expiredViewModel") private fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.title_iranian_credit_score), Gravity.RIGHT, R.color.ics_expired_toolbar)

        binding.tvLevel.applyTextStyle(requireContext())
        binding.tvStatus.setText(getString(R.string.text_ics_expired))
        binding.tvStatus.setTextColor(
            ColorStateList.valueOf(
                resources.getColor(
                    R.color.ics_expired_status
                )
            )
        )

        val bankDetailActivity = activity as BaseActivity
        // The empty observer is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        bankDetailActivity.liveEvent.observe(
            viewLifecycleOwner
        ) { }

        // Read once rather than observed, so later changes to confirmedIcsReport do not refresh
        // this screen.
        val valueIcsResponse = getViewModel().confirmedIcsReport.value
        if (valueIcsResponse != null) {
            // A missing badge leaves the level text empty.
            binding.tvLevel.text = valueIcsResponse.scoreBadge?.name?.toString().orEmpty()
            valueIcsResponse.scoreBadge?.apply {
                // Within apply, the pair from getColor supplies two colors: first tints the badge
                // background and second colors the level text.
                binding.badgeView.backgroundTintList = ColorStateList.valueOf(
                    (getColor(requireContext()).first).toInt()
                )
                binding.tvLevel.setTextColor(
                    ColorStateList.valueOf(
                        (getColor(requireContext()).second).toInt()
                    )
                )
            }

            // Kotlin's toString on a null field gives the text "null", so missing values show that
            // word rather than an empty field.
            binding.tvScoreValue.text = valueIcsResponse.score.toString()
            binding.tvUniqueIDValue.text = valueIcsResponse.reportReference.toString()
            binding.tvCreateDateValue.text = valueIcsResponse.createDate.toString()
            binding.tvExpirationDateValue.text = valueIcsResponse.expirationDate.toString()

            // The button is shown only for a non-blank reportFile, which is what makes the
            // non-null assertion in the click handler hold.
            binding.btnShowReports.setVisibleIf(!valueIcsResponse.reportFile.isNullOrBlank())
            binding.btnShowReports.setDebouncedClick {
                activity?.openLink(valueIcsResponse.reportFile!!)
            }
        }

        binding.imgCopy.setDebouncedClick {
            // Any exception from copying or from the snackbar is caught and ignored, so a failed
            // copy shows no message.
            try {
                binding.tvUniqueIDValue.copyViewText(getString(R.string.text_ics_copied_text))
                showSnackbar(
                    R.color.ics_copy_message,
                    getString(R.string.text_ics_copied_text)
                )
            } catch (e: Exception) {
            }
        }
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun getLeftIconRes(): Int = themeId

    override fun getRightIconRes(): Int = R.drawable.ic_home

    override fun inflateBinding() = FragmentIranianCreditScoreSuccessBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        // The right icon's click moves one level up the navigation graph.
        findNavController().navigateUp()
    }

}
