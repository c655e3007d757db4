/*
 * Wires the app's HTTP stack into Koin: one Gson with polymorphic adapters, several OkHttpClient
 * variants that differ in interceptors, timeouts and certificate pinning, and a Retrofit over each
 * client, all aimed at apiBaseUrl(). Clients and Retrofits are told apart by the string qualifiers
 * declared below, so a caller must ask for the right type and name together. Authenticated clients
 * pair a request interceptor with a TokenAuthenticator that depends on RefreshTokenRepository.
 * That repository is built on the anonymous Retrofit, so token refresh never runs through the
 * clients it serves. Koin creates each single on first request and reuses it afterwards.
 */
package digital.neobank.core.di

import android.content.Context
import android.content.SharedPreferences

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import digital.neobank.core.util.AboutSections
import digital.neobank.core.util.AdvanceMoneyStatusNotification
import digital.neobank.core.util.BankServices
import digital.neobank.core.util.BaseUrlProbeInterceptor
import digital.neobank.core.util.BaseUrlRewriteInterceptor
import digital.neobank.core.util.CardToCardTransferReceiptDto
import digital.neobank.core.util.ChargeWalletReceiptDto
import digital.neobank.core.util.ConditionalService
import digital.neobank.core.util.ContactUsSection
import digital.neobank.core.util.DeviceTypeInterceptor
import digital.neobank.core.util.DoubleItemSection
import digital.neobank.core.util.GeneralTransactionReceiptDto
import digital.neobank.core.util.HomeAccountSection
import digital.neobank.core.util.ListItemsSection
import digital.neobank.core.util.LoanDateAlertStatus
import digital.neobank.core.util.LoanStatusNotification
import digital.neobank.core.util.MainNotificationModel
import digital.neobank.core.util.MoneyServices
import digital.neobank.core.util.MoneyTransferNotification
import digital.neobank.core.util.NonAction
import digital.neobank.core.util.OpenAccountStatusNotification
import digital.neobank.core.util.PassThroughInterceptor
import digital.neobank.core.util.PaymentRequestNotification
import digital.neobank.core.util.ProtectedRequestStatusNotification
import digital.neobank.core.util.ReceiveWalletTransferReceiptDto
import digital.neobank.core.util.RenewCardStatusNotification
import digital.neobank.core.util.RuntimeTypeAdapterFactory
import digital.neobank.core.util.Section
import digital.neobank.core.util.TextPlainSection
import digital.neobank.core.util.W2WTransferReceiptDto
import digital.neobank.core.util.WithdrawlReceiptDto
import digital.neobank.features.campaign.CampaignBaseDetails
import digital.neobank.navigation.ActivityNavigator
import digital.neobank.navigation.AppFlowNavigator
import digital.neobank.features.campaign.CompletedTaskDetailsResponse
import digital.neobank.features.campaign.GeTSummerCampaignDetailsResponse
import digital.neobank.features.campaign.GeneralBaseInfo
import digital.neobank.features.campaign.GetTopUpWinCampaignDetailsResponse
import digital.neobank.features.campaign.InstallmentLoanCampaignResponse
import digital.neobank.features.campaign.PointLotteryCampaignDetailsResponse
import digital.neobank.features.campaign.ReferAndReWardDetailsResponse
import digital.neobank.features.campaign.TopUpWinCampaignDetailsResponse
import digital.neobank.features.oAuth2Feature.AuthHeaderInterceptor
import digital.neobank.features.oAuth2Feature.AuthSessionStore
import digital.neobank.features.oAuth2Feature.EncryptedRequestInterceptor
import digital.neobank.features.oAuth2Feature.OAuthPrefsManagerImpl
import digital.neobank.features.oAuth2Feature.OAuthRepositoryImpl
import digital.neobank.features.oAuth2Feature.RefreshTokenApi
import digital.neobank.features.oAuth2Feature.RefreshTokenRepository
import digital.neobank.features.oAuth2Feature.TokenAuthenticator
import digital.neobank.platform.NetworkChecker

import java.util.concurrent.TimeUnit

import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every definition here is a single, so each type and qualifier pair yields one shared instance
 * for the app's lifetime. The get() calls also resolve Context and the DEFAULT_PREF
 * SharedPreferences, and Koin throws at lookup time if no loaded module provides them.
 */
val NetworkModule =
    module {
        // One Gson instance backs every Retrofit converter here, and it is also passed to
        // TokenAuthenticator and EncryptedRequestInterceptor, so all of them share the same
        // polymorphic adapters.
        single<Gson> { buildGson() }
        single<NetworkChecker> { NetworkChecker(get<Context>()) }
        // The debug client has no certificate pinner and logs full request and response bodies
        // through HttpLoggingInterceptor.
        single<OkHttpClient>(named(mockServerClient)) { buildDebugClient() }
        single<Retrofit>(named(mockServerRetrofit)) {
            buildRetrofit(get(named(mockServerClient)), get())
        }
        // The anonymous client has no auth interceptor and no authenticator, so a 401 response
        // reaches the caller unchanged.
        single<OkHttpClient>(named(anonymousClient)) { buildAnonymousClient(androidContext()) }
        single<Retrofit>(named(anonymousRetrofit)) {
            buildRetrofit(get(named(anonymousClient)), get())
        }

        // Shares the anonymous client with anonymousRetrofit but is a separate Retrofit instance
        // under its own qualifier.
        single<Retrofit>(named(oauthServerRetrofit)) {
            buildGsonRetrofitDefault(get(named(anonymousClient)), get())
        }

        // Separate client for video upload with 60-second read and write timeouts and no
        // authentication.
        single<OkHttpClient>(named(anonymousClientUploadVideo)) {
            buildUploadVideoClient(androidContext())
        }
        single<Retrofit>(named(anonymousRetrofitUploadVideo)) {
            buildUploadRetrofit(get(named(anonymousClientUploadVideo)), get())
        }

        // The refresh API is created from the anonymous Retrofit on purpose. Building it on an
        // authenticated Retrofit would make the authenticated client need TokenAuthenticator,
        // which needs this repository, which would need the authenticated client again, and Koin
        // resolution would loop.
        single<RefreshTokenRepository> {
            OAuthRepositoryImpl(
                get<Retrofit>(named(anonymousRetrofit)).create(RefreshTokenApi::class.java),
                get<AuthSessionStore>(),
                get<NetworkChecker>()
            )
        }

        single<AppFlowNavigator> { ActivityNavigator(androidContext()) }
        // Session state is kept in the SharedPreferences registered under DEFAULT_PREF, so
        // anything else writing that file shares storage with the token store.
        single<AuthSessionStore> {
            OAuthPrefsManagerImpl(get<SharedPreferences>(named("DEFAULT_PREF")))
        }
        single<AuthHeaderInterceptor>(named(authenticatedInterceptor)) {
            AuthHeaderInterceptor(get<Context>())
        }
        // One TokenAuthenticator instance is shared by all four authenticated clients, so token
        // refresh state held inside it is common to every authenticated call.
        single<TokenAuthenticator>(named(refreshTokenAuthenticator)) {
            TokenAuthenticator(get<RefreshTokenRepository>(), get<Context>(), get<Gson>())
        }
        // The plain authenticated client adds headers through AuthHeaderInterceptor. The encrypted
        // variants below swap in EncryptedRequestInterceptor and keep the same authenticator.
        single<OkHttpClient>(named(authenticatedClient)) {
            buildAuthClient(
                get<AuthHeaderInterceptor>(named(authenticatedInterceptor)),
                get<TokenAuthenticator>(named(refreshTokenAuthenticator)),
                androidContext()
            )
        }
        single<Retrofit>(named(authenticatedRetrofit)) {
            buildGsonRetrofit(get(named(authenticatedClient)), get())
        }
        // Gets the refresh repository and Gson, so it can read current session data and serialize
        // request bodies through the same adapters as the rest of the stack.
        single<EncryptedRequestInterceptor>(named(authenticatedEncryptedInterceptor)) {
            EncryptedRequestInterceptor(
                get<RefreshTokenRepository>(),
                get<Gson>(),
                get<Context>()
            )
        }

        single<OkHttpClient>(named(authenticatedEncryptedClient)) {
            buildAuthClient(
                get<EncryptedRequestInterceptor>(named(authenticatedEncryptedInterceptor)),
                get<TokenAuthenticator>(named(refreshTokenAuthenticator)),
                androidContext()
            )
        }
        // Same interceptor and authenticator as authenticatedEncryptedClient, but with 40-second
        // read and write timeouts instead of 30. This qualifier string also names the Retrofit
        // below. Koin keys definitions by type plus qualifier, so the OkHttpClient and the
        // Retrofit do not collide.
        single<OkHttpClient>(named(authenticatedRetrofitCustom)) {
            buildAuthClient(
                get<EncryptedRequestInterceptor>(named(authenticatedEncryptedInterceptor)),
                get<TokenAuthenticator>(named(refreshTokenAuthenticator)),
                androidContext(),
                40L,
                40L,
            )
        }

        single<Retrofit>(named(authenticatedEncryptedRetrofit)) {
            buildGsonRetrofit(get(named(authenticatedEncryptedClient)), get())
        }

        single<Retrofit>(named(authenticatedRetrofitCustom)) {
            buildGsonRetrofit(get(named(authenticatedRetrofitCustom)), get())
        }

        // Encrypted authenticated client for contact upload, with 60-second read and write
        // timeouts from buildContactAuthClient.
        single<OkHttpClient>(named(authenticatedEncryptedClientUploadContact)) {
            buildContactAuthClient(
                get<EncryptedRequestInterceptor>(named(authenticatedEncryptedInterceptor)),
                get<TokenAuthenticator>(named(refreshTokenAuthenticator)),
                androidContext()
            )
        }
        single<Retrofit>(named(authenticatedEncryptedRetrofitUploadContact)) {
            buildContactRetrofit(get(named(authenticatedEncryptedClientUploadContact)), get())
        }
    }

/**
 * Qualifier names for the definitions above. A mistyped name at a get() site only fails at
 * runtime, when Koin cannot find a matching definition.
 */
const val anonymousClient = "ANONYMOUS_CLIENT"

const val anonymousClientUploadVideo = "ANONYMOUS_CLIENT_UPLOAD_VIDEO"

const val anonymousRetrofitUploadVideo = "ANONYMOUS_RETROFIT_UPLOAD_VIDEO"
const val anonymousRetrofit = "ANONYMOUS_RETROFIT"

const val oauthServerRetrofit = "OAUTH_SERVER_RETROFIT"
const val authenticatedRetrofit = "AUTHENTICATED_RETROFIT"

const val mockServerClient = "MOCK_SERVER_CLIENT"
const val mockServerRetrofit = "MOCK_SERVER_RETROFIT"
const val authenticatedClient = "AUTHENTICATED_CLIENT"
const val authenticatedInterceptor = "AUTHENTICATED_INTERCEPTOR"
const val authenticatedEncryptedInterceptor = "AUTHENTICATED_ENCRYPTED_INTERCEPTOR"
const val authenticatedEncryptedClientUploadContact = "AUTHENTICATED_ENCRYPTED_CLIENT_UPLOAD_CONTACT"
/**
 * Names both an OkHttpClient and a Retrofit; which one is returned depends on the type requested
 * alongside it.
 */
const val authenticatedRetrofitCustom = "AUTHENTICATED_RETROFIT_CUSTOM"
const val refreshTokenAuthenticator = "REFRESH_TOKEN_AUTHENTICATOR"
const val authenticatedEncryptedClient = "AUTHENTICATED_ENCRYPTED_CLIENT"
const val authenticatedEncryptedRetrofitUploadContact = "AUTHENTICATED_ENCRYPTED_RETROFIT_UPLOAD_CONTACT"
const val authenticatedEncryptedRetrofit = "AUTHENTICATED_ENCRYPTED_RETROFIT"

// The service argument is not used; the created type comes from T.
inline fun <reified T : Any> createService(service: Class<T>, retrofit: Retrofit): T =
    retrofit.create(T::class.java)

// Chucker interceptor that records the HTTP traffic for in-app inspection.
fun buildHttpCache(context: Context): ChuckerInterceptor =
    ChuckerInterceptor.Builder(context)
        .maxContentLength(250000L)
        .alwaysReadResponseBody(true)
        .collector(ChuckerCollector(context))
        .createShortcut(true)
        .build()

/**
 * OkHttp runs application interceptors in the order they are added, so URL rewriting and probing
 * happen before the auth interceptor sees the request. OkHttp calls the authenticator on a 401
 * response to get a retried request, or gives up if it returns null. The first timeout parameter
 * sets the read timeout and the second sets the write timeout, both in seconds. The connect
 * timeout stays at OkHttp's default. The defaults give 30 and 30; the custom client passes 40 and
 * 40.
 */
fun buildAuthClient(
    authenticateInterceptor: Interceptor,
    refreshTokenAuthenticator: TokenAuthenticator,
    context: Context,
    transactionReceiptTimeout: Long = 30L,
    transactionReceiptConnectTimeout: Long = 30L,
) = OkHttpClient
    .Builder()
    .addInterceptor(BaseUrlRewriteInterceptor())
    .addInterceptor(buildHttpCache(context))
    .addInterceptor(BaseUrlProbeInterceptor())
    .addInterceptor(buildHttpCache(context))
    .addInterceptor(authenticateInterceptor)
    .authenticator(refreshTokenAuthenticator)
    .readTimeout(transactionReceiptTimeout, TimeUnit.SECONDS)
    .writeTimeout(transactionReceiptConnectTimeout, TimeUnit.SECONDS)
    .certificatePinner(buildCertificatePinner())
    .build()

/**
 * PassThroughInterceptor is added before the logging interceptor, so the log shows the request as
 * that interceptor passes it down the chain. Timeouts are fixed at 30 seconds each.
 */
fun buildDebugClient(): OkHttpClient = OkHttpClient
    .Builder()
    .addInterceptor(PassThroughInterceptor())
    .readTimeout(30L, TimeUnit.SECONDS)
    .writeTimeout(30L, TimeUnit.SECONDS)
    .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
    .build()

/**
 * Here the probe interceptor runs before the rewrite interceptor, the reverse of the anonymous
 * client. DeviceTypeInterceptor is the last application interceptor, and read and write timeouts
 * are 60 seconds.
 */
fun buildUploadVideoClient(context: Context) = OkHttpClient
    .Builder()
    .addInterceptor(BaseUrlProbeInterceptor())
    .addInterceptor(BaseUrlRewriteInterceptor())
    .addInterceptor(buildHttpCache(context))
    .addInterceptor(DeviceTypeInterceptor())
    .readTimeout(60L, TimeUnit.SECONDS)
    .writeTimeout(60L, TimeUnit.SECONDS)
    .certificatePinner(buildCertificatePinner())
    .build()

/**
 * Same interceptor chain and authenticator as buildAuthClient, but with read and write timeouts
 * fixed at 60 seconds instead of taking parameters.
 */
fun buildContactAuthClient(
    authenticateInterceptor: Interceptor,
    refreshTokenAuthenticator: TokenAuthenticator,
    context: Context,
) = OkHttpClient
    .Builder()
    .addInterceptor(BaseUrlRewriteInterceptor())
    .addInterceptor(buildHttpCache(context))
    .addInterceptor(BaseUrlProbeInterceptor())
    .addInterceptor(buildHttpCache(context))
    .addInterceptor(authenticateInterceptor)
    .authenticator(refreshTokenAuthenticator)
    .readTimeout(60L, TimeUnit.SECONDS)
    .writeTimeout(60L, TimeUnit.SECONDS)
    .certificatePinner(buildCertificatePinner())
    .build()

/**
 * Rewrite, probe, the Chucker recorder, then DeviceTypeInterceptor, with 30-second read and write
 * timeouts and the shared certificate pinner.
 */
fun buildAnonymousClient(context: Context) = OkHttpClient
    .Builder()
    .addInterceptor(BaseUrlRewriteInterceptor())
    .addInterceptor(BaseUrlProbeInterceptor())
    .addInterceptor(buildHttpCache(context))
    .addInterceptor(DeviceTypeInterceptor())
    .readTimeout(30L, TimeUnit.SECONDS)
    .writeTimeout(30L, TimeUnit.SECONDS)
    .certificatePinner(buildCertificatePinner())
    .build()

/**
 * Pins each listed host to a SHA-256 public-key hash. For those hosts OkHttp fails the TLS
 * handshake when no certificate in the served chain matches, while hosts not listed are not
 * pinned. Rotating a server key without adding its pin here first breaks every pinned client.
 */
fun buildCertificatePinner(): CertificatePinner =
    okhttp3.CertificatePinner
        .Builder()
        .add("alpha.example", "sha256/1C32I9kIBNWuqZGZDV3GoHViBLTqqVcYHqIJAM79SYs=")
        .add("beta.example", "sha256/l8I8PNPQR7s446FL4e/pM/CG7nMBkfoHptdcZ1p9K8k=")
        .add("gamma.example", "sha256/iDiH3uDMYQ30GClZwZz6CDe8xz50u2TxyekoahApbkE=")
        .add("api.example", "sha256/D1SmL5R28G9QYydX9bd4h2pNTXhyE/D4Chk/oYmNVGw=")
        .add("delta.example", "sha256/qzP7j650jf6tqQpZbStBw+X2jPWxg7z89NmOKkz1y7w=")
        .build()

// The bank server's address. The "neobank.apiBaseUrl" setting (a system property) points the app
// elsewhere: the README's start points it at the stand-in server in stubs/.
fun apiBaseUrl(): String = System.getProperty("neobank.apiBaseUrl") ?: "https://api.example"

/**
 * Every Retrofit builder in this file produces the same setup: a base URL from apiBaseUrl(), the
 * given client, and Gson conversion. Because each Retrofit is a single, the system property is
 * read once, when that Retrofit is first created. Changing it later does not affect instances that
 * already exist.
 */
fun buildRetrofit(client: OkHttpClient, gosn: Gson): Retrofit =
    Retrofit
        .Builder()
        .baseUrl(apiBaseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gosn))
        .build()

/**
 * Same configuration as buildRetrofit; used only for oauthServerRetrofit.
 */
fun buildGsonRetrofitDefault(client: OkHttpClient, gson: Gson): Retrofit =
    Retrofit
        .Builder()
        .baseUrl(apiBaseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

/**
 * Same configuration as buildRetrofit; it gets its long timeouts from the upload video client it
 * is given.
 */
fun buildUploadRetrofit(client: OkHttpClient, gosn: Gson): Retrofit =
    Retrofit
        .Builder()
        .baseUrl(apiBaseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gosn))
        .build()

/**
 * Used for the three authenticated Retrofits, which differ only in the client passed in.
 */
fun buildGsonRetrofit(client: OkHttpClient, gosn: Gson): Retrofit =
    Retrofit
        .Builder()
        .baseUrl(apiBaseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gosn))
        .build()

/**
 * Same configuration as buildRetrofit, paired with the 60-second contact upload client.
 */
fun buildContactRetrofit(client: OkHttpClient, gosn: Gson): Retrofit =
    Retrofit
        .Builder()
        .baseUrl(apiBaseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gosn))
        .build()

/**
 * Each factory reads a discriminator field from the JSON object to choose the concrete subclass.
 * It applies only when Gson is asked for its base type, so deserializing straight into a subclass
 * skips the lookup.
 */
fun buildGson(): Gson {
    // The viewType value selects the Section subclass. For example, an object with viewType
    // PLAIN_TEXT deserializes as TextPlainSection, and BANK_ACCOUNT_DETAILS as HomeAccountSection.
    val sectionRuntimeTypeAdapter = RuntimeTypeAdapterFactory.of(Section::class.java, "viewType")
        .registerSubtype(MoneyServices::class.java, "MONEY_SERVICES")
        .registerSubtype(BankServices::class.java, "BANK_SERVICES")
        .registerSubtype(ConditionalService::class.java, "CONDITIONAL_SERVICES")
        .registerSubtype(AboutSections::class.java, "SINGLE_ITEM")
        .registerSubtype(ContactUsSection::class.java, "CONTACT_DETAILS")
        .registerSubtype(TextPlainSection::class.java, "PLAIN_TEXT")
        .registerSubtype(ListItemsSection::class.java, "LIST_ITEMS")
        .registerSubtype(HomeAccountSection::class.java, "BANK_ACCOUNT_DETAILS")
        .registerSubtype(DoubleItemSection::class.java, "DOUBLE_ITEM")

    // Unknown actions fall back to NonAction.
    val runtimeNotificationTypeAdapter = RuntimeTypeAdapterFactory.ofWithDefault(
        MainNotificationModel::class.java,
        "action",
        NonAction::class.java
    )
        .registerSubtype(MoneyTransferNotification::class.java, "MONEY_TRANSFERRED")
        .registerSubtype(PaymentRequestNotification::class.java, "PAYMENT_REQUEST")
        .registerSubtype(OpenAccountStatusNotification::class.java, "OPEN_ACCOUNT_STATUS_CHANGE")
        .registerSubtype(AdvanceMoneyStatusNotification::class.java, "ADVANCE_MONEY_STATUS_CHANGE")
        .registerSubtype(LoanDateAlertStatus::class.java, "LOAN_SETTLE_DUE_DATE_ALERT")
        .registerSubtype(LoanStatusNotification::class.java, "LOAN_SETTLE_STATUS_CHANGE")
        .registerSubtype(
            ProtectedRequestStatusNotification::class.java,
            "PROTECTED_REQUEST_CHANGE_STATUS"
        )
        .registerSubtype(
            RenewCardStatusNotification::class.java,
            "RENEW_CARD_STATUS_CHANGE"
        )

    // Receipt JSON is split by its category field. For example, category CARD_TRANSFER yields
    // CardToCardTransferReceiptDto when the declared type is GeneralTransactionReceiptDto.
    val receiptRuntimeTypeAdapter = RuntimeTypeAdapterFactory
        .of(GeneralTransactionReceiptDto::class.java, "category")
        .registerSubtype(ChargeWalletReceiptDto::class.java, "CHARGE")
        .registerSubtype(W2WTransferReceiptDto::class.java, "WALLET_TRANSFER")
        .registerSubtype(ReceiveWalletTransferReceiptDto::class.java, "WALLET_RECEIVE")
        .registerSubtype(WithdrawlReceiptDto::class.java, "SETTLEMENT")
        .registerSubtype(CardToCardTransferReceiptDto::class.java, "CARD_TRANSFER")

    // This factory and the next both use the category field and both register TOP_UP_WIN and
    // INSTALLMENT_LOAN, but on different base types. The declared type picks the result:
    // TOP_UP_WIN read as GeneralBaseInfo gives TopUpWinCampaignDetailsResponse, and read as
    // CampaignBaseDetails gives GetTopUpWinCampaignDetailsResponse.
    val campaignGeneralRuntimeTypeAdapter = RuntimeTypeAdapterFactory
        .of(GeneralBaseInfo::class.java, "category")
        .registerSubtype(
            TopUpWinCampaignDetailsResponse::class.java,
            "TOP_UP_WIN"
        )
        .registerSubtype(
            InstallmentLoanCampaignResponse::class.java,
            "INSTALLMENT_LOAN"
        )
        .registerSubtype(
            CompletedTaskDetailsResponse::class.java,
            "COMPLETE_TASKS"
        )
        .registerSubtype(
            ReferAndReWardDetailsResponse::class.java,
            "REFER_AND_REWARD"
        )
        .registerSubtype(
            PointLotteryCampaignDetailsResponse::class.java,
            "POINT_LOTTERY"
        )

    val campaignRuntimeTypeAdapter = RuntimeTypeAdapterFactory
        .of(CampaignBaseDetails::class.java, "category")
        .registerSubtype(GetTopUpWinCampaignDetailsResponse::class.java, "TOP_UP_WIN")
        .registerSubtype(GeTSummerCampaignDetailsResponse::class.java, "INSTALLMENT_LOAN")

    // Gson by default throws when serializing NaN or infinite doubles. This setting writes them
    // out instead, which matters for any request body built through this instance.
    return GsonBuilder()
        .serializeSpecialFloatingPointValues()
        .registerTypeAdapterFactory(sectionRuntimeTypeAdapter)
        .registerTypeAdapterFactory(runtimeNotificationTypeAdapter)
        .registerTypeAdapterFactory(receiptRuntimeTypeAdapter)
        .registerTypeAdapterFactory(campaignGeneralRuntimeTypeAdapter)
        .registerTypeAdapterFactory(campaignRuntimeTypeAdapter)
        .create()
}
