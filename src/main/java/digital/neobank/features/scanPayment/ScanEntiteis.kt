/*
 * Declares the top-level integer constant QR_CONTACT_REQUEST_CODE.
 */
package digital.neobank.features.scanPayment

import androidx.annotation.Keep

@Keep
const val QR_CONTACT_REQUEST_CODE = 15645
