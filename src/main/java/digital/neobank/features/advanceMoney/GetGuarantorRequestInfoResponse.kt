/*
 * Turns a guarantor request's status into display text: getSubtitleText picks a localized subtitle
 * with a warning or error color, or none, and getDescription picks localized text or falls back to
 * the stored description.
 */
package digital.neobank.features.advanceMoney

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.R

/**
 * Every field defaults to null, so an instance can be built from any subset of values.
 */
@Keep
data class GetGuarantorRequestInfoResponse(
    val advanceMoneyId: String? = null,
    val guarantorBirthDate: String? = null,
    val guarantorMobileNumber: String? = null,
    val guarantorNationalCode: String? = null,
    val description: String? = null,
    val guarantorFirstName: String? = null,
    val guarantorLastName: String? = null,
    val status: Status? = null,
    val guarantorRelationType: String? = null,
    val guarantorRelationTypeInPersian: String? = null,
) {

    /**
     * The status parameter is the step's status and shadows the request's own status, which is
     * read as this.status.
     */
    fun getSubtitleText(
        requireContext: Context,
        status: StepStatus?
    ): ColoredText? {

        return when (this.status) {
            null -> {
                null
            }
            Status.GUARANTOR -> {
                // A SUCCEEDED step hides the subtitle; any other step status, including null,
                // shows the warning.
                if (status == StepStatus.SUCCEEDED) {
                    null
                } else {
                    return ColoredText(
                        requireContext.getString(R.string.guarantor_subtitle),
                        R.color.warning
                    )
                }
            }
            Status.EXPIRED -> {
                ColoredText(
                    requireContext.getString(R.string.guarantor_rejected_subtitle),
                    R.color.error
                )
            }
            // REJECT and EXPIRED give the same text and color.
            Status.REJECT -> {
                ColoredText(
                    requireContext.getString(R.string.guarantor_rejected_subtitle),
                    R.color.error
                )
            }
            else -> null
        }

    }

    fun getDescription(requireContext: Context): String {

        return when (status) {
            Status.GUARANTOR -> {
                requireContext.getString(R.string.guarantor_description)
            }

            Status.REJECT,
            Status.EXPIRED -> {
                requireContext.getString(R.string.guarantor_rejected_description)
            }

            else -> description ?: ""
        }

    }

}
