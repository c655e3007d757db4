/*
 * Holds one campaign's display and loan details: section texts, banner links, the user's points
 * and progress, progress steps and a guide.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class Details(
    val enrolled: Boolean? = null,
    val eligibleToGetLoan: Boolean? = null,
    val bannerUrl: String? = null,
    val bannerDarkUrl: String? = null,
    val briefDescription: String? = null,
    val eligibilityWithGuarantorDescription: String? = null,
    val pointingSectionTitle: String? = null,
    val pointingSectionDescription: String? = null,
    val loanRequirementsSectionTitle: String? = null,
    val loanRequirements: Array<String> = arrayOf(),
    val loanRepaymentSectionTitle: String? = null,
    val loanRepaymentSectionDescription: String? = null,
    val userPoints: Long? = null,
    val userProgress: Double? = null,
    val userProgressWithGuarantor: Int? = null,
    val progressSteps: ArrayList<ProgressSteps> = arrayListOf(),
    val guide: Guide? = Guide(),
)
