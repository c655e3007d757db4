/*
 * Retrofit endpoint declarations for address reference data, the user's saved addresses, the
 * open-account address and profile steps, and card-renewal delivery addresses. Each method is a
 * Kotlin suspend function seen from Java: the trailing Continuation receives the result, and the
 * Object return may be the coroutine suspension marker. Results arrive as Response wrappers, so
 * HTTP error statuses come back as values for the caller to inspect instead of being thrown.
 */
package digital.neobank.features.address;

import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.ProvinceCityDto;
import digital.neobank.features.myCards.NewCardSetDeliveryAddressResponse;
import digital.neobank.features.myCards.RenewCardDeliveryAddressDto;
import digital.neobank.features.openAccount.UpdateOpenAccountRequestDto;
import digital.neobank.features.openAccount.UpdateOpenAccountResponse;
import digital.neobank.features.openAccount.UpdateUserAddressRequest;
import digital.neobank.features.openAccount.UpdateUserAddressResponse;
import digital.neobank.features.openAccount.UserProfileDto;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AddressApi {

    @GET("/profile/api/v1/address/province/list")
    Object getProvinceList(Continuation<? super Response<List<ProvinceCityDto>>> continuation);

    /**
     * Inserts the province id, URL-encoded, as the last path segment; provinces and cities share
     * the ProvinceCityDto type.
     */
    @GET("/profile/api/v1/address/city/list/{provinceId}")
    Object getCityList(@Path("provinceId") String provinceId,
            Continuation<? super Response<List<ProvinceCityDto>>> continuation);

    @GET("/profile/api/v1/users/me/addresses")
    Object getUserAddresses(Continuation<? super Response<List<AddressInfoDto>>> continuation);

    /**
     * A PUT to the id in the path replaces that saved address, while addAddress POSTs the same DTO
     * to the collection; both return an untyped body.
     */
    @PUT("/profile/api/v1/users/me/addresses/{id}")
    Object updateAddress(
            @Path("id") String id,
            @Body AddressInfoDto updateAddressRequest,
            Continuation<? super Response<Object>> continuation);

    @POST("/profile/api/v1/users/me/addresses")
    Object addAddress(@Body AddressInfoDto addAddressRequest, Continuation<? super Response<Object>> continuation);

    @PUT("/open-account/api/v1/requests/{openAccountId}/profile/addresses")
    Object updateUserAddress(
            @Path(value = "openAccountId", encoded = false) String openAccountId,
            @Body UpdateUserAddressRequest updateUserAddressRequest,
            Continuation<? super Response<UpdateUserAddressResponse>> continuation);

    /**
     * fetchDocs goes out as true or false; Retrofit leaves a null userDocumentTypes out of the
     * query string.
     */
    @GET("/open-account/api/v1/requests/{openAccountId}/profile")
    Object getOpenAccountProfile(
            @Path(value = "openAccountId", encoded = false) String openAccountId,
            @Query("fetchDocs") boolean fetchDocs,
            @Query("userDocumentTypes") String userDocumentTypes,
            Continuation<? super Response<UserProfileDto>> continuation);

    @PUT("/open-account/api/v1/requests/{openAccountId}")
    Object updateOpenAccount(
            @Path(value = "openAccountId", encoded = false) String openAccountId,
            @Body UpdateOpenAccountRequestDto updateOpenAccountRequestDto,
            Continuation<? super Response<UpdateOpenAccountResponse>> continuation);

    /**
     * The id is a renew-card flow id under the flow-management service, not a saved-address id.
     */
    @PUT("/flow-management/api/v1/renew-cards/{id}/delivery-address")
    Object renewCardDeliveryAddress(
            @Path("id") String id,
            @Body RenewCardDeliveryAddressDto deliveryAddressDto,
            Continuation<? super Response<NewCardSetDeliveryAddressResponse>> continuation);

}
