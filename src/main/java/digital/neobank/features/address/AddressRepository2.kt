package digital.neobank.features.address

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.Either
import digital.neobank.core.util.ProvinceCityDto
import digital.neobank.features.myCards.NewCardSetDeliveryAddressResponse
import digital.neobank.features.myCards.RenewCardDeliveryAddressDto
import digital.neobank.features.openAccount.UpdateOpenAccountRequestDto
import digital.neobank.features.openAccount.UpdateOpenAccountResponse
import digital.neobank.features.openAccount.UpdateUserAddressRequest
import digital.neobank.features.openAccount.UpdateUserAddressResponse
import digital.neobank.features.openAccount.UserProfileDto
import digital.neobank.platform.NetworkChecker

/**
 * Repository over AddressApi; every call goes through safeCallMapped from SafeApiCaller, which is
 * given the NetworkChecker, so each method returns an Either instead of throwing.
 */
class AddressRepository2 constructor(
    private val network: AddressApi,
    networkHandler: NetworkChecker,
) : SafeApiCaller(networkHandler), AddressRepository {

    /**
     * Passes false and null as the last two arguments of getOpenAccountProfile; the fallback is
     * UserProfileDto.empty().
     */
    override suspend fun fetchAddressStatus(
        userId: String,
    ): Either<UserProfileDto> = safeCallMapped(
        call = { network.getOpenAccountProfile(userId, false, null) },
        mapper = { it },
        fallback = UserProfileDto.empty(),
    )

    override suspend fun updateOpenAccount(
        userId: String,
        request: UpdateOpenAccountRequestDto,
    ): Either<UpdateOpenAccountResponse> = safeCallMapped(
        call = { network.updateOpenAccount(userId, request) },
        mapper = { it },
        fallback = UpdateOpenAccountResponse(),
    )

    override suspend fun updateUserAddress(
        userId: String,
        request: UpdateUserAddressRequest,
    ): Either<UpdateUserAddressResponse> = safeCallMapped(
        call = { network.updateUserAddress(userId, request) },
        mapper = { it },
        fallback = UpdateUserAddressResponse.empty(),
    )

    /**
     * An empty list is the fallback here, as it is for cities and user addresses.
     */
    override suspend fun getProvinceList(): Either<List<ProvinceCityDto>> = safeCallMapped(
        call = { network.getProvinceList() },
        mapper = { it },
        fallback = emptyList(),
    )
    /**
     * provinceId is passed to getCityList unchanged, with no check here.
     */
    override suspend fun getCityList(provinceId: String): Either<List<ProvinceCityDto>> =
        safeCallMapped(
            call = { network.getCityList(provinceId) },
            mapper = { it },
            fallback = emptyList(),
        )

    override suspend fun getUserAddresses(): Either<List<AddressInfoDto>> = safeCallMapped(
        call = { network.getUserAddresses() },
        mapper = { it },
        fallback = emptyList(),
    )

    override suspend fun renewCardDeliveryAddress(
        cardId: String,
        dto: RenewCardDeliveryAddressDto,
    ): Either<NewCardSetDeliveryAddressResponse> = safeCallMapped(
        call = { network.renewCardDeliveryAddress(cardId, dto) },
        mapper = { it },
        fallback = NewCardSetDeliveryAddressResponse(),
    )

    /**
     * The result type is Any, so the fallback is an empty List<Any>, unlike addAddress, which uses
     * Unit; callers should not rely on the runtime type of the value.
     */
    override suspend fun updateAddress(
        addressId: String,
        address: AddressInfoDto,
    ): Either<Any> = safeCallMapped(
        call = { network.updateAddress(addressId, address) },
        mapper = { it },
        fallback = emptyList<Any>(),
    )

    /**
     * Falls back to Unit, which differs from updateAddress even though both return Either<Any>.
     */
    override suspend fun addAddress(address: AddressInfoDto): Either<Any> = safeCallMapped(
        call = { network.addAddress(address) },
        mapper = { it },
        fallback = Unit,
    )

}
