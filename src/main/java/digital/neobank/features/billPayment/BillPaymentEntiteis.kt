/*
 * Holds the request codes used by the bill payment screens to match activity results.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
const val REQUEST_CODE_SELECT_SOURCE_ACCOUNT = 1233

@Keep
const val REQUEST_SCAN_BARCODE = 3685
