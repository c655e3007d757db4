package digital.neobank.features.billPayment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import resources.Drawables
import resources.Strings

/**
 * Each constant pairs a service id with Persian and Latin names and an icon; ids need not be
 * unique, since HAMRAHE_AVAL and MOBILE both use "5".
 */
@Keep
enum class BillTypes(val id: String, val faName: String, val enName: String, val icon: Int) :
    Parcelable {
    HAMRAHE_AVAL("5", "همراه اول", "mob", Drawables.icBillMobile),
    MOBILE("5", "تلفن همراه", "mob", Drawables.icBillMobile),
    TELECOM("4", "تلفن ثابت", "tel", Drawables.icBillTelecom),
    BRANCH("2", "برق", "bargh", Drawables.icBillElectricity),
    NIGC("3", "گاز", "gaz", Drawables.icBillGas),
    WATER("1", "آب", "ab", Drawables.icBillWater),
    SHAHRDARI("6", "شهرداری", "shardari", Drawables.icBillMunicipality),
    IRANCELL("-100", "ايرانسل", "irancell", Drawables.icBillIrancell),
    RIGHTEL("8", "رایتل", "rightel", Drawables.icBillRightel),
    OTHER("7", "سایر قبض ها", "other_bill", Drawables.icBillOther);

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillTypes> = object : Parcelable.Creator<BillTypes> {
            override fun createFromParcel(source: Parcel): BillTypes {
                // Reads back the constant name written by writeToParcel, so renaming a constant
                // breaks any parcel already written; a missing or unknown name throws.
                return BillTypes.valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<BillTypes?> {
                return arrayOfNulls(size)
            }
        }


        /**
         * The exhaustive when makes adding a constant a compile error here until it gets a label;
         * several mobile operators share one label.
         */
        fun getLabelResId(billType: BillTypes): Int {
            return when (billType) {
                HAMRAHE_AVAL -> Strings.mobileBillLabel
                MOBILE -> Strings.mobileBillLabel
                TELECOM -> Strings.telecomBillLabel
                NIGC -> Strings.gasBillLabel
                BRANCH -> Strings.electricityBillLabel
                WATER -> Strings.waterBillLabel
                IRANCELL -> Strings.mobileBillLabel
                RIGHTEL -> Strings.mobileBillLabel
                SHAHRDARI -> Strings.defaultBill
                OTHER -> Strings.defaultBill
            }
        }
        /**
         * Matches constant names, not ids, and returns title strings; any unlisted name, including
         * MOBILE, falls back to the default label.
         */
        fun getLabelResIdByName(billType: String): Int {
            return when (billType) {
                "HAMRAHE_AVAL" -> Strings.mobileBillTitle
                "TELECOM" -> Strings.telecomBillTitle
                "NIGC" -> Strings.gasBillTitle
                "BRANCH" -> Strings.electricityBillTitle
                else->Strings.defaultBill
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so the id, names and icon come from the constant when read
        // back.
        dest.writeString(this.name)
    }
}
