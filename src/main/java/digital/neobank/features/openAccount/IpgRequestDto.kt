/*
 * Carries an amount with callback URL, campaign code, mobile and request id; @Keep shields it from
 * shrinking.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class IpgRequestDto(
   val amount: Double,
   val callbackUrl: String,
   val campaignCode: String,
   val mobile: String,
   val requestId: String,
) {
   companion object {
      /**
       * A getter, so each read builds a new zero-amount blank instance.
       */
      val Empty get() = IpgRequestDto(0.0, "", "", "", "")
   }
}
