/*
 * Makes two form kinds Parcelable by hand: each constant is written as its name string and read
 * back by that name.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class FormType : Parcelable {
    PERSON_FORM, COMPANY_FORM;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<FormType> {
        override fun createFromParcel(parcel: Parcel): FormType {
            // The !! and valueOf throw when the string is null or names no constant, so this must
            // read what writeToParcel wrote.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FormType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormType> = ParcelCreator()
    }
}
