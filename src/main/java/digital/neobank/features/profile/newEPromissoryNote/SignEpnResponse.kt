/*
 * Holds an epnId with its sign status and EPN status, all nullable; the companion builds an
 * all-null instance.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep
import digital.neobank.features.collatral.brokersAsCollatral.SignStatusType
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType

@Keep
data class SignEpnResponse(
    val epnId: String? = null,
    val signStatusType: SignStatusType? = null,
    val statusType: EPNStatusType? = null
){
    companion object SignEpnResponseCompanion{
        /**
         * Equals SignEpnResponse(), since every default is null.
         */
        fun empty(): SignEpnResponse{
            return SignEpnResponse(null,null,null)
        }
    }
}
