/*
 * Carries one address, with its coordinates, names, ids and two flags for list display, and makes
 * it Parcelable by hand so it can be passed in a Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree field for field: both walk the same sixteen values in the
 * same order, and each nullable double is preceded by a presence flag. equals and hashCode are
 * overridden over a subset of the fields. Two addresses that differ only in longitude,
 * description, provinceId, cityId or the flags therefore compare equal. createEmpty builds a blank
 * starting instance.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AddressInfoDto(
    var city: String?,
    var latitude: Double?,
    var longitude: Double?,
    var mainStreet: String?,
    var postalCode: String?,
    var province: String?,
    var description: String?,
    var streetAddress: String?,
    var supportingNumber: String?,
    var unit: String?,
    var category: String?,
    var id: String?,
    var provinceId: String?,
    var cityId: String?,
    var isSelected: Boolean = false,
    var isLastItem: Boolean = false
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (other !is AddressInfoDto) {
            return false
        }

        // Inside run, bare names resolve to other's properties, so each line compares other's
        // value with this instance's using Kotlin ==, which treats two nulls as equal.
        return other.run {
            city == this@AddressInfoDto.city &&
                    latitude == this@AddressInfoDto.latitude &&
                    mainStreet == this@AddressInfoDto.mainStreet &&
                    postalCode == this@AddressInfoDto.postalCode &&
                    streetAddress == this@AddressInfoDto.streetAddress &&
                    province == this@AddressInfoDto.province &&
                    supportingNumber == this@AddressInfoDto.supportingNumber &&
                    unit == this@AddressInfoDto.unit &&
                    category == this@AddressInfoDto.category &&
                    id == this@AddressInfoDto.id
        }
    }

    /**
     * Only the fields equals compares feed the hash; a null field contributes 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        // The fields are hashed in a slightly different order than equals lists them, but it is
        // the same set, so equal objects still get equal hashes.
        var result = city.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + mainStreet.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + streetAddress.hashCode()
        result = 31 * result + supportingNumber.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        // A presence flag precedes each nullable Double. Null writes just 0, while a latitude of
        // 35.7 writes 1 and then 35.7, and createFromParcel reads the flag first to decide whether
        // a double follows.
        if (latitude == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        }
        if (longitude == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude!!)
        }
        // writeString accepts null, so the nullable strings need no presence flag.
        parcel.writeString(mainStreet)
        parcel.writeString(postalCode)
        parcel.writeString(province)
        parcel.writeString(description)
        parcel.writeString(streetAddress)
        parcel.writeString(supportingNumber)
        parcel.writeString(unit)
        parcel.writeString(category)
        parcel.writeString(id)
        parcel.writeString(provinceId)
        parcel.writeString(cityId)
        // Booleans travel as ints, 1 for true and 0 for false, and are read back as "not zero".
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isLastItem) 1 else 0)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressInfoDto> = object : Parcelable.Creator<AddressInfoDto> {
            // Values are read by position in exactly the order writeToParcel wrote them. Adding or
            // moving a field on only one side shifts every later value into the wrong property.
            override fun createFromParcel(parcel: Parcel): AddressInfoDto {
                return AddressInfoDto(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AddressInfoDto?> {
                // The array slots start as null and are filled by the framework when it unparcels
                // an array.
                return arrayOfNulls(size)
            }
        }

        // Blank address with zero coordinates and no province or city id
        fun createEmpty(): AddressInfoDto = AddressInfoDto(
            city = "",
            latitude = 0.0,
            longitude = 0.0,
            mainStreet = "",
            postalCode = "",
            province = "",
            description = "",
            streetAddress = "",
            supportingNumber = "",
            unit = "",
            category = "",
            id = "",
            provinceId = null,
            cityId = null
        )
    }
}
