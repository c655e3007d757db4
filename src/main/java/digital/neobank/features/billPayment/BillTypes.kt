/*
 * Enumerates bill categories, each with an id string, Persian and Latin names and a drawable icon,
 * and sends them through a Parcel by constant name. Two companion functions map to string
 * resources: one takes a constant and returns label strings, the other takes a constant's name as
 * text and returns title strings for only some names.
 */
package digital.neobank.features.billPayment

import digital.neobank.R

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class BillTypes(val id: String, val faName: String, val enName: String, val icon: Int) :
    Parcelable {
    /**
     * HAMRAHE_AVAL and MOBILE share id "5", so the id alone does not single out one constant.
     */
    HAMRAHE_AVAL("5", "همراه اول", "mob", R.drawable.ic_bill_mobile),
    MOBILE("5", "تلفن همراه", "mob", R.drawable.ic_bill_mobile),
    TELECOM("4", "تلفن ثابت", "tel", R.drawable.ic_bill_telecom),
    BRANCH("2", "برق", "bargh", R.drawable.ic_bill_electricity),
    NIGC("3", "گاز", "gaz", R.drawable.ic_bill_gas),
    WATER("1", "آب", "ab", R.drawable.ic_bill_water),
    SHAHRDARI("6", "شهرداری", "shardari", R.drawable.ic_bill_municipality),
    IRANCELL("-100", "ايرانسل", "irancell", R.drawable.ic_bill_irancell),
    RIGHTEL("8", "رایتل", "rightel", R.drawable.ic_bill_rightel),
    OTHER("7", "سایر قبض ها", "other_bill", R.drawable.ic_bill_other);

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillTypes> = object : Parcelable.Creator<BillTypes> {
            override fun createFromParcel(source: Parcel): BillTypes {
                // Reads back the name written by writeToParcel; a null string throws at !!, and a
                // name matching no constant makes valueOf throw IllegalArgumentException.
                return BillTypes.valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<BillTypes?> {
                return arrayOfNulls(size)
            }
        }


        fun getLabelResId(billType: BillTypes): Int {
            // There is no else branch, so a new constant will not compile until it is given a
            // label here.
            return when (billType) {
                HAMRAHE_AVAL -> R.string.mobileBillLabel
                MOBILE -> R.string.mobileBillLabel
                TELECOM -> R.string.telecomBillLabel
                NIGC -> R.string.gasBillLabel
                BRANCH -> R.string.electricityBillLabel
                WATER -> R.string.waterBillLabel
                IRANCELL -> R.string.mobileBillLabel
                RIGHTEL -> R.string.mobileBillLabel
                SHAHRDARI -> R.string.defaultBill
                OTHER -> R.string.defaultBill
            }
        }
        fun getLabelResIdByName(billType: String): Int {
            // Only four names are matched; any other text, such as "MOBILE" or "WATER", gets
            // R.string.defaultBill.
            return when (billType) {
                "HAMRAHE_AVAL" -> R.string.mobileBillTitle
                "TELECOM" -> R.string.telecomBillTitle
                "NIGC" -> R.string.gasBillTitle
                "BRANCH" -> R.string.electricityBillTitle
                else->R.string.defaultBill
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }
}
