/*
 * Request body that carries the OTP for verifying the request owner.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class VerifyRequestOwnerOtpRequest(

    val otp: String? = null

)
