package ir.dorravo.device

import android.content.Context
import ir.dorravo.utils.common.AdvertisingInfo

/**
 * Holds the advertising information once it has been retrieved.
 */
internal class AdvertisingInfoHolder(val context: Context) {

    /**
     * Stays null until something assigns it; readers must handle the not-yet-retrieved case.
     */
    var advertisingInfo: AdvertisingInfo? = null

}
