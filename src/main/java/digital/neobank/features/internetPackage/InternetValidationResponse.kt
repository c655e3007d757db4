/*
 * Holds a number with its operator type, SIM card type and saved-number data, all nullable;
 * @Parcelize generates the Parcelable code for it.
 */
package digital.neobank.features.internetPackage

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InternetValidationResponse(
    var operatorType: OperatorType?,
    val number: String?,
    var simCardType: SimCardType?,
    var savedNumberResponse: SavedNumberResponse?,
) : Parcelable {
    companion object {
        /**
         * All four fields start null; number is a val, so only the other three can be set later.
         */
        fun createEmpty(): InternetValidationResponse {
            return InternetValidationResponse(
                operatorType = null,
                number = null,
                simCardType = null,
                savedNumberResponse = null,
            )
        }
    }
}
