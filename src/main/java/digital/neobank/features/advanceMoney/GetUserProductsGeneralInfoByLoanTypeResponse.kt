/*
 * Holds a user's product and credit figures for one loan type; every field defaults to null, so
 * any value may be absent.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class GetUserProductsGeneralInfoByLoanTypeResponse(
    val title:String ? = null,
    val alertTitle :String ? = null,
    val  alertDescription :String ? = null,
    val  showAlert:Boolean ? = null,
    val  currentDate :String ? = null,
    val  description:Any ? = null,
    val  maximumProductAmount :Double ? = null,
    val  maxAllowedAmount :Double? = null,
    val  usedAmount:Double ? = null,
    val  pendingRequestsAmount :Double ? = null,
    val  userLoyaltyPoints:Int ? = null,
    val  maximumCredit :Double ? = null,
    val  remainingCredit :Double ? = null,
    val  userPoints:Long ? = null,
    val  products:List<Product> ? = null
)
