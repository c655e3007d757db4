/*
 * Declares the Retrofit HTTP endpoints that the account-opening flow calls, spread over the
 * open-account, flow-management, auth and profile services. Each method takes a Kotlin
 * Continuation as its last parameter, so callers invoke it as a suspending function, and the
 * Object return is either the result or the coroutine suspension marker. Each result comes wrapped
 * in retrofit2.Response, so a non-2xx status reaches the caller as a response with its code and
 * error body rather than as an exception. The endpoints under /requests/{openAccountId} act on one
 * existing request, so they need the id of a request that already exists.
 */
package digital.neobank.features.openAccount;

import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.CardTypesDtoItem;
import digital.neobank.core.util.GetAccountTypeResponse;
import digital.neobank.core.util.ProvinceCityDto;
import digital.neobank.core.util.UserAccountDto;
import digital.neobank.core.util.UserDetailDto;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OpenAccountApi {

    /**
     * Every path starts with a slash, so Retrofit resolves it against the root of the base URL's
     * host and drops any path the base URL carries. The id is sent as a query parameter: for
     * example, 3 gives /open-account/api/v1/requests/me/last?accountTypeId=3.
     */
    @GET("/open-account/api/v1/requests/me/last")
    Object getLastOpenAccount(@Query("accountTypeId") int accountTypeId,
            Continuation<? super Response<GetLastOpenAccountResponse>> continuation);

    @GET("/open-account/api/v1/account-types")
    Object getAccountTypes(Continuation<? super Response<List<GetAccountTypeResponse>>> continuation);

    /**
     * The request object is turned into the body by whatever converter the Retrofit instance was
     * built with.
     */
    @POST("/open-account/api/v1/requests/me")
    Object createOpenAccountRequest(@Body CreateOpenAccountRequest request,
            Continuation<? super Response<CreateOpenAccountResponse>> continuation);


    /**
     * No body parameter is declared, so the call carries only the id in the path: for example, id
     * abc gives /open-account/api/v1/requests/abc.
     */
    @POST("/open-account/api/v1/requests/{openAccountId}")
    Object submitOpenAccount(
        @Path("openAccountId") String openAccountId,
        Continuation<? super Response<SubmitOpenAccountResponse>> continuation
    );

    /**
     * Here the body comes before the path id, unlike the other per-request updates. Retrofit binds
     * parameters by annotation, not by position, so the URL is built the same way.
     */
    @PUT("/open-account/api/v1/requests/{openAccountId}/profile/documents")
    Object updateUserDocument(
        @Body UpdateUserDocumentRequest updateUserDocumentRequest,
        @Path("openAccountId") String openAccountId,
        Continuation<? super Response<UpdateUserDocumentResponse>> continuation
    );

    @GET("/flow-management/api/v1/card-designs")
    Object getCardDesigns(Continuation<? super Response<List<CardTypesDtoItem>>> continuation);

    @GET("/flow-management/api/v1/accounts/me")
    Object getUserAccounts(Continuation<? super Response<List<UserAccountDto>>> continuation);


    @GET("/auth/api/v1/details")
    Object getUserDetails(Continuation<? super Response<UserDetailDto>> continuation);

    @GET("/profile/api/v1/user/info/identification")
    Object getIdentificationInfo(Continuation<? super Response<IdentificationInfoDto>> continuation);

    @GET("/profile/api/v1/address/province/list")
    Object getProvinces(Continuation<? super Response<List<ProvinceCityDto>>> continuation);

    /**
     * The province id is substituted into the path, and Retrofit URL-encodes path values by
     * default.
     */
    @GET("/profile/api/v1/address/city/list/{provinceId}")
    Object getCities(@Path("provinceId") String provinceId,
            Continuation<? super Response<List<ProvinceCityDto>>> continuation);

    @PUT("/profile/api/v1/user/info/additional")
    Object updateAdditionalUserInfo(@Body AdditionalUserInfoDto additionalUserInfoDto,
            Continuation<? super Response<GeneralOpenAccountFormResult<AdditionalInfoForm>>> continuation);

    @GET("/profile/api/v1/user/info/additional")
    Object getAdditionalUserInfo(Continuation<? super Response<AdditionalUserInfoDto>> continuation);

    /**
     * The type string becomes the last path segment of the picture URL.
     */
    @GET("/profile/api/v1/user/info/picture/{type}")
    Object getUserDocumentPicture(@Path("type") String type,
            Continuation<? super Response<UserDocumentDto>> continuation);

    @GET("/profile/api/v1/user/info/address")
    Object getUserAddress(Continuation<? super Response<AddressInfoDto>> continuation);

    /**
     * This uses the same path as submitOpenAccount, so only the HTTP method (PUT here, POST there)
     * tells an update apart from a submit.
     */
    @PUT("/open-account/api/v1/requests/{openAccountId}")
    Object updateOpenAccountRequest(@Path("openAccountId") String openAccountId,
            @Body UpdateOpenAccountRequestDto requestDto,
            Continuation<? super Response<UpdateOpenAccountResponse>> continuation);

    /**
     * fetchDocs is sent as the text true or false, and userDocumentTypes goes as a single string.
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("/open-account/api/v1/requests/{openAccountId}/profile")
    Object getUserProfile(
        @Path("openAccountId") String openAccountId,
        @Query("fetchDocs") boolean fetchDocument,
        @Query("userDocumentTypes") String userDocumentTypes,
        Continuation<? super Response<UserProfileDto>> continuation
    );

    @GET("/open-account/api/v1/requests/{openAccountId}/video-sentence")
    Object getVideoSentence(
        @Path("openAccountId") String openAccountId,
        Continuation<? super Response<GenerateOpenAccountSentenceResponse>> continuation
    );

    @PUT("/open-account/api/v1/requests/{openAccountId}/profile/identification")
    Object updateUserNationalIdentity(
        @Path("openAccountId") String openAccountId,
        @Body UpdateUserNationalIdentityRequest updateUserNationalIdentityRequest,
        Continuation<? super Response<UpdateUserNationalIdentityResponse>> continuation
    );

    @PUT("/open-account/api/v1/requests/{openAccountId}/profile/addresses")
    Object updateUserAddress(
        @Path("openAccountId") String openAccountId,
        @Body UpdateUserAddressRequest updateUserAddressRequest,
        Continuation<? super Response<UpdateUserAddressResponse>> continuation
    );

    @PUT("/open-account/api/v1/requests/{openAccountId}/profile/details")
    Object updateUserProfile(
        @Path("openAccountId") String openAccountId,
        @Body UpdateUserProfileRequest updateUserProfileRequest,
        Continuation<? super Response<UpdateUserProfileResponse>> continuation
    );

    /**
     * The argument named openAccountId fills the {id} placeholder of a profile address path, not
     * an open-account request path.
     */
    @PUT("/profile/api/v1/users/me/addresses/{id}")
    Object updateUserAddressById(
        @Path("id") String openAccountId,
        @Body AddressInfoDto updateAddressInfoDto,
        Continuation<? super Response<AddressInfoDto>> continuation
    );

    @POST("/profile/api/v1/users/me/addresses")
    Object createUserAddress(
        @Body AddressInfoDto updateAddressInfoDto,
        Continuation<? super Response<AddressInfoDto>> continuation
    );

    @GET("/profile/api/v1/users/me/addresses")
    Object getUserAddresses(Continuation<? super Response<List<AddressInfoDto>>> continuation);

    /**
     * Here the account type id is a String path segment, while getLastOpenAccount sends it as an
     * int query parameter.
     */
    @GET("/open-account/api/v1/account-types/{accountTypeId}/configs")
    Object getConfigurationPaymentDetails(@Path("accountTypeId") String accountTypeId,
            Continuation<? super Response<GetConfigurationPaymentDetailsResponse>> continuation);
}
