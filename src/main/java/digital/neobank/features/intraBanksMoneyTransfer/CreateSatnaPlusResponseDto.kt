package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class CreateSatnaPlusResponseDto(
    val accountId: String? = null,
    val amount: Double? = null,
//    نام و نام خانوادگی (شرکت) دریافت کننده

    val destinationAccountHolderName: String? = null,
    //    بانک مقصد
    val destinationBankName: String? = null,
    //    شماره شبا
    val destinationIban: String? = null,
    val isDestinationAccountForCustomer: Boolean? = null,
    val satnaPlusId: String? = null,
    //    وضعیت تراکنش
    val status: String? = null,
//    آیا در مبدأ، برای این تراکنش مستندات مورد نیاز است

    val transactionReasonNeedsDocument: Boolean? = null,
//    جملهٴ وارد شده برای ضبط فیلم

    val uploadVideoSentence: String? = null,
    val totalWage: Double? = null
)
