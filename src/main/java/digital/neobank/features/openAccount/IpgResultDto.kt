/*
 * Carries amount, mobile, name, payment id, token and url, kept from shrinking.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class IpgResultDto(
   val amount: Double,
   val mobile: String,
   val name: String,
   val paymentId: String,
   val token: String,
   val url: String
) {
   companion object {
      /**
       * A getter, so every read builds a new blank instance.
       */
      val Empty get() = IpgResultDto(0.0, "", "", "", "" ,"")
   }
}
