/*
 * Holds the latest campaign's display data: light and dark banner URLs, description texts,
 * category, identifiers, date strings and a remaining-days count.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class GetLatestCampaignResponse(
  val bannerUrl              : String?   = null,
  val briefDescription       : String?   = null,
  val briefDescriptionTitle  : String?   = null,
  val popUpDescription              : String?   = null,
  val category               : Category? = null,
  val code                   : String?   = null,
  val id                     : String?   = null,
  val lotteryDate            : String?   = null,
  val name                   : String?   = null,
  val startDate              : String?   = null,
  val endDate                : String?   = null,
  val currentDate            : String?   = null,
  val daysLeftTillExpiration : Int? = null,
  val bannerDarkUrl              : String?   = null
)
