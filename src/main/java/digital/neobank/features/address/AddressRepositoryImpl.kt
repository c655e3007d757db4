/*
 * Exposes the address, profile, province/city and card-delivery endpoints of AddressApi as suspend
 * calls returning Either<Failure, T>. Each method hands one AddressApi call to safeCallMapped,
 * inherited from SafeApiCaller, which is built with the injected NetworkChecker. Every method
 * passes an identity transform, so the API's value is passed on unchanged, plus a default value
 * chosen per result type. The only state is the api reference and the checker held by the parent,
 * so calls need no set order.
 */
package digital.neobank.features.address

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.core.util.Either
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.ProvinceCityDto
import digital.neobank.features.myCards.NewCardSetDeliveryAddressResponse
import digital.neobank.features.myCards.RenewCardDeliveryAddressDto
import digital.neobank.features.openAccount.UpdateOpenAccountRequestDto
import digital.neobank.features.openAccount.UpdateOpenAccountResponse
import digital.neobank.features.openAccount.UpdateUserAddressRequest
import digital.neobank.features.openAccount.UpdateUserAddressResponse
import digital.neobank.features.openAccount.UserProfileDto
import digital.neobank.platform.NetworkChecker

class AddressRepositoryImpl constructor(
    private val network: AddressApi,
    networkHandler: NetworkChecker,
) : SafeApiCaller(networkHandler), AddressRepository {

    /**
     * Passes false and null as the last two arguments of getOpenAccountProfile; the fallback is
     * UserProfileDto.createEmpty().
     */
    override suspend fun fetchAddressStatus(
        userId: String,
    ): Either<Failure, UserProfileDto> = safeCallMapped(
        block = { network.getOpenAccountProfile(userId, false, null) },
        transform = { it },
        default = UserProfileDto.createEmpty(),
    )

    /**
     * Sends the whole request for the given user; the default is a no-argument
     * UpdateOpenAccountResponse.
     */
    override suspend fun updateOpenAccount(
        userId: String,
        request: UpdateOpenAccountRequestDto,
    ): Either<Failure, UpdateOpenAccountResponse> = safeCallMapped(
        block = { network.updateOpenAccount(userId, request) },
        transform = { it },
        default = UpdateOpenAccountResponse(),
    )

    /**
     * The default here comes from UpdateUserAddressResponse.createEmpty() rather than a
     * constructor.
     */
    override suspend fun updateUserAddress(
        userId: String,
        request: UpdateUserAddressRequest,
    ): Either<Failure, UpdateUserAddressResponse> = safeCallMapped(
        block = { network.updateUserAddress(userId, request) },
        transform = { it },
        default = UpdateUserAddressResponse.createEmpty(),
    )

    /**
     * The default is an empty list, so callers can iterate the result without a null check.
     */
    override suspend fun getProvinceList(): Either<Failure, List<ProvinceCityDto>> = safeCallMapped(
        block = { network.getProvinceList() },
        transform = { it },
        default = emptyList(),
    )
    /**
     * provinceId goes to the API as is, with no blank check here; the default is an empty list.
     */
    override suspend fun getCityList(provinceId: String): Either<Failure, List<ProvinceCityDto>> =
        safeCallMapped(
            block = { network.getCityList(provinceId) },
            transform = { it },
            default = emptyList(),
        )

    /**
     * Takes no user id; which addresses come back is decided by getUserAddresses alone.
     */
    override suspend fun getUserAddresses(): Either<Failure, List<AddressInfoDto>> = safeCallMapped(
        block = { network.getUserAddresses() },
        transform = { it },
        default = emptyList(),
    )

    /**
     * cardId and dto go to the API together in one call.
     */
    override suspend fun renewCardDeliveryAddress(
        cardId: String,
        dto: RenewCardDeliveryAddressDto,
    ): Either<Failure, NewCardSetDeliveryAddressResponse> = safeCallMapped(
        block = { network.renewCardDeliveryAddress(cardId, dto) },
        transform = { it },
        default = NewCardSetDeliveryAddressResponse(),
    )

    /**
     * The result is typed Any, and the default is an empty list of Any.
     */
    override suspend fun updateAddress(
        addressId: String,
        address: AddressInfoDto,
    ): Either<Failure, Any> = safeCallMapped(
        block = { network.updateAddress(addressId, address) },
        transform = { it },
        default = emptyList<Any>(),
    )

    /**
     * Also typed Any, but unlike updateAddress the default is Unit.
     */
    override suspend fun addAddress(address: AddressInfoDto): Either<Failure, Any> = safeCallMapped(
        block = { network.addAddress(address) },
        transform = { it },
        default = Unit,
    )

}
