/*
 * Converts the openAccount address types to and from the AddressInfoDto that AddressAdapter shows,
 * and turns category codes into localized labels.
 */
package digital.neobank.features.address

import android.content.Context
import digital.neobank.R
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.features.openAccount.UpdateUserAddressRequest
import digital.neobank.features.openAccount.UserAddressDto

/**
 * Any code other than the delivery or work value, including an unknown one, gets the main address
 * label.
 */
fun String.toCategoryLabel(context: Context): String = when (this) {
    "DELIVERY_ADDRESS" -> context.getString(R.string.delivery_address_title)
    "WORK_ADDRESS" -> context.getString(R.string.work_address_title)
    else -> context.getString(R.string.main_address_title)
}

fun List<UserAddressDto>.toAddressInfoList(): List<AddressInfoDto> = map { it.toAddressInfo() }

private fun UserAddressDto.toAddressInfo(): AddressInfoDto {
    // Arguments are positional, so their order must match AddressInfoDto's constructor parameters;
    // reordering that class would silently put values into the wrong fields.
    return AddressInfoDto(
        cityName,
        null,
        null,
        mainStreet,
        postalCode,
        provinceName,
        description,
        "",
        null,
        "",
        category,
        id,
        provinceId,
        cityId
    )
}

fun AddressInfoDto.toUpdateRequest(): UpdateUserAddressRequest {
    return UpdateUserAddressRequest(
        category = category,
        cityId = cityId,
        cityName = city,
        mainStreet = mainStreet,
        description = description,
        postalCode = postalCode,
        provinceId = provinceId,
        provinceName = province
    )
}
