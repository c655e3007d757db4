/*
 * Adds optional loan details to the general base information fields.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class InstallmentLoanCampaignResponse(
  val details : Details?
): GeneralBaseInfo()
