package digital.neobank.features.billPaymentNew

import androidx.annotation.Keep

@Keep
const val REQUEST_CODE_SELECT_SOURCE_ACCOUNT = 1233

@Keep
const val SELECT_CONTACT_FOR_BILL_PAYMENT = 12503

@Keep
const val SELECT_CAMERA_FOR_BILL_PAYMENT = 12502

@Keep
const val REQUEST_SCAN_BARCODE = 3685

@Keep
const val BILL_SETTLED = "2105"

@Keep
const val BILL_TYPE = "billType"

/**
 * Maps a bill organisation to its URL slug, its name in lower case. Any value not listed returns
 * an empty string.
 */
fun OrgBill.toSlug(): String {
    return when (this) {
        OrgBill.TELECOM -> "telecom"
        OrgBill.RIGHTEL -> "rightel"
        OrgBill.IRANCELL -> "irancell"
        OrgBill.BRANCH -> "branch"
        OrgBill.SHAHRDARI -> "shahrdari"
        OrgBill.NIGC -> "nigc"
        else -> ""
    }
}
