package digital.neobank.stubs

// Stand-in for the bank's server, which can't be had here: one plain HTTP server on loopback
// (OkHttp's mockwebserver). It answers the calls of the app's start (version check, user details,
// cards, device registration), of the home screen (layout, accounts, stories, a card's one-time
// password and dynamic PIN, the wallet top-up through the gateway), of the register screens (user data, account
// state, terms, support, device removal), the card list (own and source cards), the bank list, the
// campaign calculator, a dormant account's reactivation (code, its check, face video), the bill payment (bill types,
// a bill's inquiry by bill id and payment id, recent bills, balance check, payment and its confirmation, receipt, the
// payments list, the saved bills: save, list, delete), the direct-debit and buy-now-pay-later mandates and advocacy
// plans (with their terms and a mandate's details), a promissory note's wages, the drugstore's buyer credit, the password
// check and change of the fingerprint and profile screens, the profile's transaction PIN (set, and reset with the
// password check's token), the open-account request's addresses, identity, document photos and video sentence, the
// inter-bank transfers (IBAN lookup, transfer types, submit, PIN confirmation, receipt), and of
// the sign-in (config with its public key, sign-in and token refresh, their bodies encrypted as the
// bank's protocol has them) with well-formed JSON built from the request and from what earlier
// calls stored. It computes nothing that the app computes. The app reaches it through the
// "neobank.apiBaseUrl" setting (see NetworkModule and the README).

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BankServerStandIn {

    /** A release the server offers; the version check compares its code with the caller's. */
    data class Release(
        val code: Int,
        val versionName: String,
        val mandatory: Boolean,
        val url: String,
        val linkType: String = "MARKET",
        val showSplashUpdatePopup: Boolean? = true,
        val numberOfShowSplashUpdatePopup: Int? = 3,
    )

    private val gson = Gson()
    private val server = MockWebServer()
    private val users = ConcurrentHashMap<String, JsonObject>()
    private val devices = ConcurrentHashMap<String, String>()
    private val accounts = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val stories = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val sourceCards = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val carServiceRequests = java.util.concurrent.atomic.AtomicLong()
    private val vehicleTypes = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    private val userVehicles = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val userVehicleIds = java.util.concurrent.atomic.AtomicLong()
    private val plateAlphabets = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val carServices = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    // The fee items the bank charges for a car service's inquiry (service id → items), and the
    // car-service requests it numbered (id → the request, with the token it was made with).
    private val carServiceInquiryFees = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val carServiceRequestsById = ConcurrentHashMap<String, Pair<String, JsonObject>>()
    // The unpaid bills of each inquired request (request id → bills), and the bills each customer marked for payment.
    private val carServiceRequestBills = ConcurrentHashMap<String, List<JsonObject>>()
    private val carServiceMarkedBills = ConcurrentHashMap<String, List<JsonObject>>()
    private val carServicePayments = ConcurrentHashMap<String, MutableList<JsonObject>>()
    // Car services' processing, transactions and receipts: the customer's car-service transactions.
    private val carServiceTransactions = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val banks = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    private val funds = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val fundDetails = ConcurrentHashMap<String, JsonObject>()
    private val fundOrderUnits = ConcurrentHashMap<String, Long>()
    private val fundOtpOrders = ConcurrentHashMap<String, String>()
    /** The registry's (Sejam) code texted for a fund registration, per customer: the fund and the code. */
    private val sejamRegistrationCodes = ConcurrentHashMap<String, Pair<String, String>>()
    /** Each customer's fund actions (buy and sell requests), newest last. */
    private val fundActions = ConcurrentHashMap<String, MutableList<JsonObject>>()
    // The fund requests' numbers, one run across customers (a receipt's address names one request).
    private val fundActionIds = java.util.concurrent.atomic.AtomicLong()
    private val termDeposits = ConcurrentHashMap<String, MutableMap<Long, JsonObject>>()
    private val debtStatuses = ConcurrentHashMap<String, JsonObject>()
    private val withdrawalQuotes = ConcurrentHashMap<String, JsonObject>()
    /** The withdrawal quote the bank last answered for each deposit (token/accountId): the withdrawal it confirms. */
    private val answeredWithdrawalQuotes = ConcurrentHashMap<String, JsonObject>()
    private val openAccountQuotes = ConcurrentHashMap<String, JsonObject>()
    private val sejamRegistered = ConcurrentHashMap<String, Boolean>()
    private val fundContracts = ConcurrentHashMap<String, JsonObject>()
    private val withdrawals = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    private val depositTypes = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    private val accountTypes = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    private val openAccountRequests = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val cardDesigns = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    private val accountTypeConfigs = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val userData = ConcurrentHashMap<String, String>()
    private val plainRecords = setOf(
        "/auth/api/v1/accounts/me/state", "/auth/api/v1/accounts/me/registration-steps",
        "/mobile/api/v1/configurations/terms", "/mobile/api/v1/configurations/support",
        "/advance-money/api/v1/requests/me/status",
    )
    private val points = ConcurrentHashMap<String, Long>()
    private val campaignChances = ConcurrentHashMap<String, Long>()
    private val campaigns = java.util.concurrent.ConcurrentSkipListMap<String, JsonObject>()
    private val campaignDailyChances = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val pointGroups = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val pointGroupItems = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val loanTypeInfos = ConcurrentHashMap<String, String>()
    private val loanTypeSummaries = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val loanCredits = ConcurrentHashMap<String, JsonObject>()
    private val loanTypes = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val advanceMoneyProducts = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val pendingGuaranteeRequests = ConcurrentHashMap<String, Int>()
    private val requestHistoryLoans = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val myLoans = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val loanRequestSteps = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val loanRequestDeadlines = ConcurrentHashMap<String, Int>()
    private val loanContracts = ConcurrentHashMap<String, JsonObject>()
    private val loanRequestAmounts = ConcurrentHashMap<String, JsonObject>()
    private val loanProductTerms = ConcurrentHashMap<String, JsonObject>()
    // Installment loan requests: a loan type's products (per token and type) and the requests made of them.
    private val loanTypeProducts = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val installmentLoanRequests = ConcurrentHashMap<String, JsonObject>()
    private val signedContracts = ConcurrentHashMap<String, String>()
    private val installmentLoanHistory = ConcurrentHashMap<String, MutableList<JsonObject>>()
    // Loans: a loan's installment details, per token and loan id.
    private val loanInstallmentDetails = ConcurrentHashMap<String, JsonObject>()
    // … and a loan type info's sections, beside its title (loanTypeInfos).
    private val loanTypeInfoDetails = ConcurrentHashMap<String, List<Map<String, Any>>>()
    private val guarantorRequestInfos = ConcurrentHashMap<String, JsonObject>()
    private val guaranteeRequests = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** The guarantor's flow of a guarantee request (its status and days left) and its steps, by token and request id. */
    private val guaranteeFlows = ConcurrentHashMap<String, JsonObject>()
    private val productWages = ConcurrentHashMap<String, Double>()
    private val guaranteeSteps = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val productAssessments = ConcurrentHashMap<String, JsonObject>()
    private val charges = ConcurrentHashMap<String, JsonObject>()
    private val standingOrders = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val transferReasons = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    private val transactionReports = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val printReports = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val printReportIds = java.util.concurrent.atomic.AtomicLong(7000)
    private val random = SecureRandom()
    private val mandates = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    // Each customer's buy-now-pay-later (split-pay) mandates: token -> mandate id -> mandate.
    private val splitPayMandates = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    // The automatic-payment services the bank offers (direct debit, split pay, auto transfer), as a test adds them.
    private val autoPaymentServices = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    // The debits made on each customer's mandates: token -> mandate id -> transactions, newest first.
    private val mandateTransactions = ConcurrentHashMap<String, MutableMap<String, MutableList<JsonObject>>>()
    private val epnWages = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    private val lastEpns = ConcurrentHashMap<String, JsonObject>()
    private val epnInquiryAnswers = ConcurrentHashMap<String, JsonObject>()
    private val epnInquiriesAsked = ConcurrentHashMap<String, MutableList<String>>()
    private val collateralProducts = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    private val collateralCredits = ConcurrentHashMap<String, Long>()
    private val signatureRequests = ConcurrentHashMap<String, JsonObject>()
    private val signatureRequestIds = java.util.concurrent.atomic.AtomicLong(100)
    private val signatureWages = ConcurrentHashMap<String, Double>()
    // "nationalCode:phoneNumber" pairs the bank's phone registry holds under another national code.
    private val unownedPhoneNumbers = ConcurrentHashMap.newKeySet<String>()
    // The documents each customer signed with their digital signature (token -> sign requests, newest first).
    private val signedDocuments = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val buyers = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    // Drugstore: the receipts the sellers issued to each buyer (token -> receipts, newest first).
    private val buyerReceipts = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val receiptRejectReasons = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val verifiedEmails = ConcurrentHashMap.newKeySet<String>()
    // The profile's e-mail and transaction SMS jobs: the address a customer set, the code last sent
    // to it, and the accounts whose transaction SMS go to the customer's number.
    private val emailAddresses = ConcurrentHashMap<String, String>()
    private val emailCodes = ConcurrentHashMap<String, String>()
    private val smsAccounts = ConcurrentHashMap.newKeySet<String>()
    private val smsOtps = ConcurrentHashMap<String, String>()
    // The protected request a customer made last (a PIN reset …), and the status the bank gives the next one.
    private val protectedRequests = ConcurrentHashMap<String, JsonObject>()
    private val protectedRequestStatuses = ConcurrentHashMap<String, String>()
    /** The causes the bank lists for a protected request's action (CLOSE_ACCOUNT …), as the bank sets them. */
    val protectedRequestCauses = ConcurrentHashMap<String, List<String>>()
    // A PIN reset's code texted to the customer, under the reset's id (the customer's token and the code).
    private val resetPinCodes = ConcurrentHashMap<String, Pair<String, String>>()
    private val openAccountAddresses = ConcurrentHashMap<String, MutableList<JsonObject>>()
    // The national card identity and the personal data sent for each open-account request (its id → the fields sent).
    private val openAccountIdentities = ConcurrentHashMap<String, JsonObject>()
    // The cities (places of birth and issue) and the jobs the bank lists for a request's personal data.
    private val configCities = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    private val configBusinesses = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    private val configJobs = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    // The documents (photos) sent for each open-account request, one per document type.
    private val openAccountDocuments = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    // Inter-bank transfers (paya/satna): the IBANs the bank can look up, the transfer types it
    // offers, each customer's transaction PIN, the submitted transfers and the saved destinations.
    private val ibanHolders = ConcurrentHashMap<String, JsonObject>()
    private val transferTypes = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    private val transactionPins = ConcurrentHashMap<String, String>()
    private val faqSections = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val aboutUsSections = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    private val userConfigs = ConcurrentHashMap<String, MutableMap<String, Boolean>>()
    private val intraTransfers = ConcurrentHashMap<String, JsonObject>()
    private val savedShebas = ConcurrentHashMap.newKeySet<String>()
    private val favoriteDestinations = ConcurrentHashMap<String, MutableList<JsonObject>>()
    // Each customer's phone book as the contacts sync last sent it.
    private val syncedContacts = ConcurrentHashMap<String, JsonArray>()
    private val renewCardRequests = ConcurrentHashMap<String, MutableList<JsonObject>>()
    // Satna plus requests (large inter-bank transfers the bank reviews), per customer token.
    private val satnaPlusRequests = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** The sentence a customer reads in the video of a card renewal, and its wage, as the bank sets them. */
    @Volatile
    var renewCardSentence: String = ""
    @Volatile
    var renewCardWage: Double = 0.0
    /** The review comments with which the bank returns a customer's last renew request (none: it stays new). */
    @Volatile
    var renewCardReviewComments: List<String> = emptyList()


    /** The card renew requests the customer with this token made (cardId, useOldPan, id …). */
    fun renewCardRequests(token: String): List<JsonObject> = renewCardRequests[token].orEmpty()

    /** A renew request the customer made before for one of their cards (on the card screens), numbered and kept by the bank; its id. */
    fun addRenewCardRequest(token: String, cardId: String): String {
        val id = renewCardRequests.values.sumOf { it.size }.plus(1).toString()
        renewCardRequests.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("cardId", cardId)
            addProperty("useOldPan", false)
            addProperty("preferInternalTransaction", false)
            addProperty("createDate", java.time.Instant.now().toString())
        })
        return id
    }
    /**
     * The state the bank gives the card of the customer's last renew request (VERIFICATION_PENDING,
     * ACTIVATION_PENDING, RETURNED, DEACTIVATED …): the request then stands for that card, renewed before.
     */
    fun setRenewCardStatusTag(token: String, tag: String, newRequestAllowed: Boolean = false) {
        renewCardRequests[token].orEmpty().last().apply {
            addProperty("cardStatusTag", tag)
            // whether the bank lets the customer ask for this card's renewal again
            addProperty("isNewRenewCardAllowed", newRequestAllowed)
            addProperty("lastCardId", get("cardId").asString)
            addProperty("isFirstActivation", false)
            addProperty("statusType", "COMPLETED")
        }
    }
    /** The balance the bank holds for one of the customer's accounts. */
    fun accountBalance(token: String, accountId: Long): Double? =
        accounts[token].orEmpty().firstOrNull { it.get("id").asLong == accountId }?.get("balance")?.asDouble
    private val dormantRequests = ConcurrentHashMap<String, JsonObject>()
    private val protectedVideos = ConcurrentHashMap<String, JsonObject>()
    private val poaPlans = ConcurrentHashMap<String, MutableList<JsonObject>>()
    // Advocacy mandates the customers asked for (numbered by the bank) and each customer's mandate history.
    private val poaMandateIds = java.util.concurrent.atomic.AtomicLong(7000)
    private val poaHistory = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** The advocacy service's description and terms as the bank publishes them (GET poa/service-info). */
    @Volatile
    var poaServiceInfo: JsonObject = JsonObject().apply {
        addProperty("name", "advocacy")
        addProperty("header", "Pay your purchases from your account")
        add("descriptions", gson.toJsonTree(listOf("The merchant collects each instalment from your account.")))
        add("conditions", gson.toJsonTree(listOf("The plan's amount is blocked in your account.")))
        add("steps", gson.toJsonTree(listOf("Choose a plan", "Accept the contract", "Confirm with your PIN")))
    }

    /** The sentence the bank asks a customer to read in the face video of a reactivation request. */
    @Volatile
    var dormantVideoSentence: String = "I ask to reactivate my account"
    private val passwordMatchTokens = ConcurrentHashMap<String, String>()
    private val trustedDevices = ConcurrentHashMap<String, MutableList<JsonObject>>()
    // The devices each customer (national code) has trusted, and the customers asked for a new phone number.
    private val customerDevices = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val phoneResets = ConcurrentHashMap.newKeySet<String>()
    private val customerPhones = ConcurrentHashMap<String, String>()
    private val trustedDeviceRequests = ConcurrentHashMap<String, JsonObject>()
    private val invitationCodes = ConcurrentHashMap<String, String>()
    private val trustedDeviceOtps = ConcurrentHashMap<String, String>()
    private val qrCodes = ConcurrentHashMap<String, String>()
    /** QR codes a trusted device approved (by the customer's transaction PIN), each with the approving session's token. */
    private val approvedQrCodes = ConcurrentHashMap<String, String>()
    private val phoneChanges = ConcurrentHashMap<String, Pair<String, String>>()
    private val identities = ConcurrentHashMap<String, JsonObject>()
    // Sign-up: the code texted to each new phone number (phone → code).
    private val signUpOtps = ConcurrentHashMap<String, String>()
    private val passwordResets = ConcurrentHashMap<String, JsonObject>()
    private val billTypes = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    private val bills = ConcurrentHashMap<String, JsonObject>()
    private val typedBills = ConcurrentHashMap<String, JsonObject>()
    private val recentBills = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val billPayments = ConcurrentHashMap<String, JsonObject>()
    private val billPaymentIds = java.util.concurrent.atomic.AtomicLong()
    // The customer's saved bills ("my bills") by token.
    private val myBillings = ConcurrentHashMap<String, MutableList<JsonObject>>()
    // Internet packages: those the bank sells, by "operator/SIM card type", and their purchases by number.
    private val internetPackages = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val internetPurchases = ConcurrentHashMap<String, JsonObject>()
    private val internetPurchaseIds = java.util.concurrent.atomic.AtomicLong()
    // The numbers a customer saved for internet packages, by token.
    private val savedNetNumbers = ConcurrentHashMap<String, MutableList<JsonObject>>()
    // Mobile top-ups (charges) the bank holds, by their number.
    private val chargePurchases = ConcurrentHashMap<String, JsonObject>()
    private val chargePurchaseIds = java.util.concurrent.atomic.AtomicLong(1000)
    // The top-up packages the bank sells, by "operator/SIM card type", and the numbers a customer saved for top-ups, by token.
    private val chargePackages = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val savedChargeNumbers = ConcurrentHashMap<String, MutableList<JsonObject>>()
    // The operators the bank sells top-ups for.
    private val chargeOperators = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()

    /** The home screen's layout as the bank configures it (GET mobile/api/v1/layout/app-home). */
    @Volatile
    var homeLayout: JsonObject = JsonObject().apply {
        addProperty("id", 1)
        addProperty("name", "app-home")
        add("sections", gson.toJsonTree(listOf(mapOf("viewType" to "BANK_ACCOUNT_DETAILS", "id" to 1))))
    }
    /** The services an account offers on its details screen, as the bank lays them out (GET mobile/api/v1/layout/mobile-bank-services). */
    private val otherBankAccounts = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** An account the customer holds at another bank, as the bank lists it (GET /financial/api/v1/bank-accounts/). */
    fun otherBankAccounts(token: String): List<JsonObject> = otherBankAccounts[token].orEmpty()

    fun addOtherBankAccount(token: String, id: Long, bankId: Long, bankName: String, accountNo: String, iban: String) {
        otherBankAccounts.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", id); addProperty("title", bankName); addProperty("bankName", bankName)
            addProperty("accountNo", accountNo); addProperty("sheba", iban); addProperty("shebaPrefix", iban.substring(4, 7))
            addProperty("bankId", bankId); addProperty("type", "OTHER"); addProperty("isDefault", false)
            addProperty("isShared", false); addProperty("hasPin", false); addProperty("isFirstAccessToShahkar", false)
            addProperty("isPrivate", false)
        })
    }

    @Volatile
    var mobileBankServicesLayout: JsonObject = JsonObject().apply { add("sections", JsonArray()) }
    // How often that layout was asked for, per token.
    private val servicesLayoutRequests = ConcurrentHashMap<String, Int>()

    /** How many times the customer with this token was sent the mobile-bank services' layout. */
    fun servicesLayoutsSent(token: String): Int = servicesLayoutRequests[token] ?: 0
    private val passwords = ConcurrentHashMap<String, String>()
    private val clientKeys = ConcurrentHashMap<String, PublicKey>()
    private val serverKeys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    @Volatile
    var release: Release? = null

    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            // One request at a time, as the records are shared JSON objects that two answers could change together.
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@BankServerStandIn) { refuseTokenless(request, answer(request)) }
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        return server.url("/").toString()
    }

    /** Starts the server and points the app's base-URL setting at it. */
    fun startForApp(): String = start().also { System.setProperty(BASE_URL_SETTING, it) }

    fun shutdown() {
        server.shutdown()
    }

    /** A customer signed in on the server's side: the token it handed out and the customer's record. */
    fun addSession(token: String, nationalCode: String, firstName: String, lastName: String) {
        val user = JsonObject()
        user.add("authorities", gson.toJsonTree(emptyList<Any>()))
        user.addProperty("userId", nationalCode)
        user.addProperty("firstName", firstName)
        user.addProperty("lastName", lastName)
        user.addProperty("username", nationalCode)
        user.addProperty("nationalCode", nationalCode)
        users[token] = user
    }

    /** A vehicle type the car services know (plateType CAR or MOTOR_CYCLE). */
    fun addVehicleType(id: String, title: String, plateType: String) {
        vehicleTypes.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("title", title)
            addProperty("plateType", plateType)
            addProperty("viewOrder", vehicleTypes.size + 1)
        })
    }

    /** A letter of the plates of this vehicle type (the Maloolin sign when isMaloolin). */
    fun addPlateAlphabet(vehicleTypeId: String, id: String, title: String, isMaloolin: Boolean) {
        val letters = plateAlphabets.getOrPut(vehicleTypeId) { java.util.concurrent.CopyOnWriteArrayList() }
        letters.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("title", title)
            addProperty("isMaloolin", isMaloolin)
            addProperty("viewOrder", letters.size + 1)
        })
    }

    /** A car service the bank offers for every vehicle; a tap on it makes a new request. */
    fun addCarService(id: String, title: String) {
        carServices.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("title", title)
            addProperty("navigationType", "CREATE_REQUEST")
        })
    }

    /** The last request of a car service as the bank holds it (WAIT_FOR_INQUIRY …, with its status texts): a tap then views it. */
    fun addCarServiceLastRequest(carServiceId: String, statusType: String, statusTitle: String, statusDescription: String) {
        carServices.first { it.get("id").asString == carServiceId }.apply {
            addProperty("navigationType", "VIEW_LAST_REQUEST")
            add("lastRequest", JsonObject().apply {
                addProperty("id", carServiceRequests.incrementAndGet().toString())
                addProperty("carServiceId", carServiceId)
                addProperty("statusType", statusType)
                add("statusDetails", JsonObject().apply {
                    addProperty("statusTitle", statusTitle)
                    addProperty("statusDescription", statusDescription)
                })
            })
        }
    }

    /**
     * The bank's successful inquiry of this car service for the customer with this token: the service's last request,
     * with the inquired service's title and its unpaid bills (title → amount), which may be paid in total.
     */
    fun addCarServiceInquiry(token: String, carServiceId: String, inquiryServiceTitle: String, bills: Map<String, Long>): String {
        val id = carServiceRequests.incrementAndGet().toString()
        carServiceRequestBills[id] = bills.entries.mapIndexed { index, (title, amount) ->
            JsonObject().apply {
                addProperty("id", "$id-${index + 1}")
                addProperty("title", title)
                addProperty("amount", amount)
                addProperty("viewOrder", index + 1)
                addProperty("allowedToPay", true)
                addProperty("issueDate", java.time.LocalDate.now().toString())
            }
        }
        val inquiry = JsonObject().apply {
            addProperty("id", id)
            addProperty("carServiceId", carServiceId)
            addProperty("statusType", "INQUIRY_SUCCESSFUL")
            addProperty("isInquirySuccessful", true)
            addProperty("allowedToPayTotalBills", true)
            addProperty("hasBillDetails", true)
            addProperty("inquiryServiceTitle", inquiryServiceTitle)
            addProperty("inquiryDate", java.time.LocalDate.now().toString())
            addProperty("totalUnpaidBillAmount", bills.values.sum())
        }
        carServiceRequestsById[id] = token to inquiry
        carServices.first { it.get("id").asString == carServiceId }.apply {
            addProperty("navigationType", "VIEW_LAST_REQUEST")
            add("lastRequest", inquiry)
        }
        return id
    }

    /**
     * The bank settles the customer's last car-service payment request: its requests take this status (INQUIRY_SUCCESSFUL,
     * PAYMENT_SUCCESSFUL, PAYMENT_FAILED …) with its texts, as does the payment's inquiry (SUCCESS, FAILED or WAITING);
     * a settled one (SUCCESS) is kept among the customer's transactions, its amount being what the payment was for, and
     * that amount is taken from the customer's account.
     */
    fun settleCarServicePayment(token: String, requestStatus: String, paymentStatus: String, statusTitle: String, statusDescription: String) {
        val payment = carServicePayments[token]!!.last()
        payment.addProperty("inquiryStatusType", paymentStatus)
        payment.addProperty("statusTitle", statusTitle)
        payment.addProperty("statusDescription", statusDescription)
        val requests = payment.getAsJsonArray("carServiceRequestIds").mapNotNull { carServiceRequestsById[it.asString]?.second }
        requests.forEach {
            it.addProperty("statusType", requestStatus)
            it.add("statusDetails", JsonObject().apply {
                addProperty("statusTitle", statusTitle)
                addProperty("statusDescription", statusDescription)
            })
        }
        if (paymentStatus == "SUCCESS") addCarServiceTransaction(token, payment.get("paymentRequestId").asString, statusTitle,
            if (payment.get("stage")?.asString == "INQUIRY")
                requests.sumOf { r -> carServiceInquiryFees[r.get("carServiceId")?.asString].orEmpty().sumOf { it.get("amount").asLong } }
            else carServiceMarkedBills[token].orEmpty().sumOf { it.get("amount").asLong }, "DIRECT")
        if (paymentStatus == "SUCCESS") carServiceTransactions[token]!!.first().get("amount").asDouble.let { amount ->
            accounts[token].orEmpty().firstOrNull { it.get("balance").asDouble >= amount }?.let { account ->
                account.addProperty("balance", account.get("balance").asDouble - amount)
                account.addProperty("withdrawableBalance", account.get("balance").asDouble)
            }
        }
    }

    /** A car-service transaction of the customer with this token (DIRECT: a payment, REFUND: money back), paid today. */
    fun addCarServiceTransaction(token: String, id: String, title: String, amount: Long, transactionType: String) {
        carServiceTransactions.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(0, JsonObject().apply {
            addProperty("id", id)
            addProperty("title", title)
            addProperty("amount", amount)
            addProperty("transactionType", transactionType)
            addProperty("paymentDate", java.time.LocalDate.now().toString())
        })
    }

    /** A fee the bank charges for an inquiry of this car service: its requests then wait for the inquiry's payment. */
    fun addCarServiceInquiryFee(carServiceId: String, title: String, amount: Long) {
        val fees = carServiceInquiryFees.getOrPut(carServiceId) { java.util.concurrent.CopyOnWriteArrayList() }
        fees.add(JsonObject().apply {
            addProperty("title", title)
            addProperty("amount", amount)
            addProperty("viewOrder", fees.size + 1)
        })
    }

    /** A FAQ section the bank publishes under this category (GENERAL, TRANSFER_MONEY …): questions to answers. */
    fun addFaqSection(category: String, title: String, answers: Map<String, String>) {
        val section = JsonObject()
        section.addProperty("questionCategory", title)
        section.add("objects", gson.toJsonTree(answers.map { (question, answer) ->
            mapOf("text" to question, "answer" to mapOf("text" to answer, "steps" to emptyList<Any>()))
        }))
        faqSections.getOrPut(category) { mutableListOf() }.add(section)
    }

    /** A section of the bank's about-us page: one SINGLE_ITEM section of these texts, in this order. */
    fun addAboutUsSection(vararg texts: String) {
        val section = JsonObject()
        section.addProperty("viewType", "SINGLE_ITEM")
        section.add("items", gson.toJsonTree(texts.map { mapOf("text" to it) }))
        aboutUsSections.add(section)
    }

    /** A setting of the customer with this national code (LOGIN_SMS …), as its last update stored it. */
    fun userConfig(nationalCode: String, type: String): Boolean? = userConfigs[nationalCode]?.get(type)

    fun setUserConfig(nationalCode: String, type: String, on: Boolean) {
        userConfigs.getOrPut(nationalCode) { ConcurrentHashMap() }[type] = on
    }

    /** A role the bank grants the customer with this token (e.g. ROLE_ACCOUNT once an account is open). */
    fun addRole(token: String, role: String) {
        val authority = JsonObject()
        authority.addProperty("authority", role)
        authority.addProperty("id", role)
        users.getValue(token).getAsJsonArray("authorities").add(authority)
    }

    /**
     * Internet packages of a number: the list by duration (number/packages/operator/sim), one package's
     * confirmation with the paying account's balance (…/code?accountId=), and its purchase (POST …/code),
     * refused unless the body carries the customer's transaction PIN and the account covers the amount.
     */
    private fun internetPackage(token: String, method: String, parts: List<String>, url: okhttp3.HttpUrl, body: String): MockResponse {
        val number = parts[0]
        val packages = internetPackages["${parts.getOrNull(2)}/${parts.getOrNull(3)}"].orEmpty()
        fun dto(p: JsonObject) = p.deepCopy().apply { remove("durationTitle") }
        if (parts.size == 4 && method == "GET") {
            return json(JsonObject().apply {
                add("items", gson.toJsonTree(packages.groupBy { it.get("periodicDuration").asString }.map { (duration, list) ->
                    JsonObject().apply {
                        add("duration", JsonObject().apply {
                            addProperty("name", duration)
                            addProperty("title", list[0].get("durationTitle").asString)
                        })
                        add("packages", JsonObject().apply { add(duration, gson.toJsonTree(list.map(::dto))) })
                    }
                }))
            }.toString())
        }
        val pack = packages.firstOrNull { it.get("packageCode").asString == parts.getOrNull(4) }
            ?: return status(404, "no such package")
        val amount = pack.get("amount").asLong
        val sent = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
        val accountId = url.queryParameter("accountId") ?: sent.get("accountId")?.asString
        val account = accounts[token].orEmpty().firstOrNull { it.get("id").asString == accountId }
            ?: return status(400, "no such account")
        if (method == "GET") return json(JsonObject().apply {
            addProperty("date", java.time.Instant.now().toString())
            add("internetPackage", dto(pack))
            addProperty("number", number)
            addProperty("taxPercentage", 0)
            addProperty("taxAmount", 0.0)
            addProperty("totalAmount", amount)
            addProperty("balance", account.get("balance").asDouble)
            addProperty("simCardType", parts[3])
            addProperty("operatorType", parts[2])
        }.toString())
        if (sent.get("pin")?.asString != transactionPins[users[token]?.get("nationalCode")?.asString])
            return status(400, "wrong transaction pin", "WRONG_PIN")
        val balance = account.get("balance").asDouble
        if (balance < amount) return status(400, "insufficient balance", "INSUFFICIENT_BALANCE")
        account.addProperty("balance", balance - amount)
        account.addProperty("withdrawableBalance", balance - amount)
        val id = internetPurchaseIds.incrementAndGet()
        val purchase = JsonObject().apply {
            addProperty("id", id)
            addProperty("accountNumber", account.get("accountNumber").asString)
            addProperty("transactionId", UUID.randomUUID().toString())
            addProperty("status", "SUCCESSFUL")
        }
        internetPurchases[id.toString()] = purchase.deepCopy().apply { addProperty("number", number); add("internetPackage", dto(pack)); addProperty("token", token) }
        return json(purchase.toString())
    }

    /** An account of the customer with this token, as the bank holds it. */
    private val cardPin1s = ConcurrentHashMap<String, String>()

    /** The first PIN kept for a customer's card (set by a PIN change), if any. */
    fun cardPin1(token: String, cardId: String): String? = cardPin1s["$token/$cardId"]

    private val cardPinOtps = ConcurrentHashMap<String, String>()

    /** The one-time password last sent for setting the card's first PIN (as the customer reads it from the SMS). */
    fun cardPinOtp(token: String, cardId: String): String? = cardPinOtps["$token/$cardId"]

    fun addAccount(token: String, id: Long, accountNumber: String, balance: Double, cardNumber: String?,
                   showBalanceInHome: Boolean = true, coreStatus: String = "NON") {
        val account = JsonObject()
        account.addProperty("id", id)
        account.addProperty("bankId", 1L)
        account.addProperty("accountNumber", accountNumber)
        account.addProperty("bankName", "Neobank")
        account.addProperty("iban", "IR" + accountNumber.padStart(24, '0'))
        account.addProperty("type", "DIGITAL")
        // The account's card carries the account's id as its own; a digital account's card is digital.
        account.add("cards", gson.toJsonTree(listOfNotNull(cardNumber?.let { mapOf("cardNumber" to it, "id" to id.toString(), "isDigital" to true) })))
        account.addProperty("balance", balance)
        account.addProperty("withdrawableBalance", balance)
        account.addProperty("freezeBalance", 0.0)
        account.addProperty("showAccountBalanceInHomeLayout", showBalanceInHome)
        account.addProperty("coreAccountStatus", coreStatus)
        accounts.getOrPut(token) { mutableListOf() }.add(account)
    }

    /** The design the bank issued the customer's card in (the one chosen when opening the account). */
    fun setCardDesign(token: String, cardId: String, title: String, fontColor: String) {
        accounts[token].orEmpty().flatMap { it.getAsJsonArray("cards") }.map { it.asJsonObject }
            .first { it.get("id").asString == cardId }
            .add("cardDesignInfo", gson.toJsonTree(mapOf("id" to "1", "title" to title, "fontColor" to fontColor)))
    }

    /** A bill type the bill payment screen offers (GET /bill-payment/api/v1/inquiry-types). */
    fun addBillType(name: String, org: String) {
        billTypes.add(JsonObject().apply {
            addProperty("name", name)
            addProperty("org", org)
            addProperty("isSelected", false)
            // Its icon in each size the bank serves (ImgSizes).
            add("image", gson.toJsonTree(listOf("small", "medium", "large").map { size ->
                mapOf("size" to size, "url" to server.url("/images/bill-types/$name-$size.png").toString()) }))
        })
    }

    /** A bill the bank can inquire by its bill id and payment id, issued by org (OrgBill's names). */
    fun addBill(billId: String, paymentId: String, amount: Long, org: String, expirationDate: String? = null) {
        bills["$billId/$paymentId"] = JsonObject().apply {
            addProperty("billId", billId)
            addProperty("paymentId", paymentId)
            addProperty("amount", amount.toString())
            addProperty("org", org)
            expirationDate?.let { addProperty("expirationDate", it) }
            addProperty("paid", false)
        }
    }

    /** A bill the bank can inquire by its type and the customer's bill identifier (WATER, GAS, MOBILE, TELEPHONE …). */
    fun addTypedBill(type: String, billIdentifier: String, billId: String, paymentId: String, amount: Long) {
        typedBills["$type/$billIdentifier"] = JsonObject().apply {
            addProperty("billId", billId)
            addProperty("paymentId", paymentId)
            addProperty("amount", amount.toString())
            // The organisation that issued it (the inquiry's type), which the balance check and payment name.
            addProperty("org", type)
            addProperty("paid", false)
        }.also { bills["$billId/$paymentId"] = it }
    }

    /**
     * A bill inquired by type and identifier that the bank answers in two terms, as a landline's (TELECOM): the mid-term
     * debt and the end-of-term one, each a bill of its own (bill id, payment id, amount) that is paid as any bill. A mobile
     * operator's is inquired by its kebab-case type (`rightel`) and answered with its organisation (`RIGHTEL`).
     */
    fun addTermBill(type: String, billIdentifier: String, midTerm: Triple<String, String, Long>, lastTerm: Triple<String, String, Long>, org: String = type) {
        fun term(t: Triple<String, String, Long>) = JsonObject().apply {
            addProperty("billId", t.first); addProperty("paymentId", t.second); addProperty("amount", t.third.toString())
            addProperty("org", org); addProperty("paid", false)
        }.also { bills["${t.first}/${t.second}"] = it }
        typedBills["$type/$billIdentifier"] = JsonObject().apply {
            addProperty("org", org)
            add("midTerm", term(midTerm))
            add("lastTerm", term(lastTerm))
            addProperty("isConnected", true)
        }
    }

    // Bills (auto payment): the amount limits the bank offers for a bill type's automatic payment.
    private val billAmountLimits = ConcurrentHashMap<String, List<Double>>()

    /** The amount limits a bill type's automatic payment may be set to (GET /bill-payment/api/v1/auto-payments/{type}/bill-amount-limits). */
    fun addBillAmountLimits(type: String, vararg limits: Double) {
        billAmountLimits[type] = limits.toList()
    }

    // Bills (mobile): the operators whose numbers the bank inquires, by name: their title and number prefixes.
    private val mobileOperators = ConcurrentHashMap<String, Pair<String, List<String>>>()

    /** A mobile operator (MobileOperators' names) whose bills the bank inquires, and the prefixes of its numbers. */
    fun addMobileOperator(name: String, title: String, vararg prefixes: String) {
        mobileOperators[name] = title to prefixes.toList()
    }

    /** The mobile operators (GET /bill-payment/api/v1/inquiry-types/mobiles) and their number prefixes (GET …/inquiries/operators). */
    private fun mobileOperatorsAnswer(request: RecordedRequest, path: String): MockResponse? = when {
        request.method != "GET" -> null
        path == "/bill-payment/api/v1/inquiry-types/mobiles" -> json(JsonObject().apply {
            add("types", gson.toJsonTree(mobileOperators.map { (name, operator) ->
                val images = listOf("small", "medium", "large").map { size ->
                    mapOf("size" to size, "url" to server.url("/images/operators/$name-$size.png").toString()) }
                mapOf("name" to name, "org" to operator.first, "isSelected" to false, "image" to images, "deactivateImage" to images)
            }))
        }.toString())
        path == "/bill-payment/api/v1/inquiries/operators" ->
            json(JsonObject().apply { add("items", gson.toJsonTree(mobileOperators.mapValues { it.value.second })) }.toString())
        else -> null
    }

    fun billPaid(billId: String, paymentId: String): Boolean = bills["$billId/$paymentId"]?.get("paid")?.asBoolean == true

    /** An account type the bank offers to open (GET /open-account/api/v1/account-types). */
    fun addAccountType(id: String, title: String, allowable: Boolean) {
        accountTypes.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("title", title)
            addProperty("policy", "")
            addProperty("allowable", allowable)
        })
    }

    /** A card design the bank offers for a new account's card (GET /flow-management/api/v1/card-designs). */
    fun addCardDesign(id: String, title: String) {
        cardDesigns.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("title", title)
            addProperty("persianTitle", title)
            addProperty("isEnabled", true)
        })
    }

    /** A city the bank lists for places of birth and issue (GET /core-api/open/v1/config/cities). */
    fun addConfigCity(code: String, title: String) {
        configCities.add(JsonObject().apply {
            addProperty("code", code); addProperty("placeCode", code); addProperty("placeStdCode", code); addProperty("title", title)
        })
    }

    /** A business and one of its jobs, as the bank lists them for a request's personal data (GET /core-api/open/v1/config/jobs). */
    fun addConfigJob(business: String, code: String, title: String) {
        if (configBusinesses.none { it.get("title").asString == business })
            configBusinesses.add(JsonObject().apply { addProperty("title", business); addProperty("workAddressRequired", false) })
        configJobs.add(JsonObject().apply { addProperty("title", title); addProperty("jobCode", code) })
    }

    /** A request of the customer with this token to open an account, in the given state. */
    fun addOpenAccountRequest(token: String, id: String, accountTypeId: String, statusType: String) {
        openAccountRequests.getOrPut(token) { mutableListOf() }.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("accountTypeId", accountTypeId)
            addProperty("statusType", statusType)
            addProperty("refundable", false)
        })
    }

    /**
     * A payment configuration (package) offered with an account type
     * (GET /open-account/api/v1/account-types/{id}/configs); `selected` marks the one the customer chose. The bank
     * words the label of its total (the fees screen shows it beside the amount) and gives the package's gift balance.
     */
    fun addAccountTypeConfig(accountTypeId: String, configId: String, title: String, totalPayment: Double,
                             selected: Boolean, giftBalance: Double = 0.0) {
        accountTypeConfigs.getOrPut(accountTypeId) { mutableListOf() }.add(JsonObject().apply {
            addProperty("configId", configId)
            addProperty("title", title)
            addProperty("totalPaymentAmount", totalPayment)
            addProperty("totalPaymentText", "Total to pay")
            addProperty("giftBalanceAmount", giftBalance)
            addProperty("isSelected", selected)
            addProperty("showWageDetailsList", totalPayment > 0)
        })
    }

    /** Sets fields of the customer's open-account request as the bank's review leaves them (its step, enabled steps …). */
    fun updateOpenAccountRequest(token: String, id: String, fields: Map<String, Any>) {
        val record = openAccountRequest(token, id)!!
        fields.forEach { (name, value) -> record.add(name, gson.toJsonTree(value)) }
    }

    /** The personal data and identity the app sent for this open-account request. */
    fun openAccountProfile(requestId: String): JsonObject? = openAccountIdentities[requestId]

    /** The addresses sent for an open-account request, one a category, as the bank keeps them. */
    fun keptOpenAccountAddresses(requestId: String): List<JsonObject> = openAccountAddresses[requestId].orEmpty()

    /** An address (HOME_ADDRESS, WORK_ADDRESS, DELIVERY_ADDRESS) already sent for an open-account request; its id as the bank numbers it. */
    fun addOpenAccountAddress(requestId: String, category: String, province: String, city: String, mainStreet: String): String {
        val stored = openAccountAddresses.getOrPut(requestId) { java.util.concurrent.CopyOnWriteArrayList() }
        val id = "$requestId-${stored.size + 1}"
        stored.add(JsonObject().apply {
            addProperty("id", id); addProperty("category", category)
            addProperty("provinceName", province); addProperty("cityName", city); addProperty("mainStreet", mainStreet)
        })
        return id
    }

    /** The document of this type (its content, mime type and address) the app sent for this open-account request. */
    fun openAccountDocument(requestId: String, type: String): JsonObject? = openAccountDocuments[requestId]?.get(type)

    /** The customer's open-account request with this id, as the server holds it. */
    fun openAccountRequest(token: String, id: String): JsonObject? =
        openAccountRequests[token].orEmpty().firstOrNull { it.get("id").asString == id }

    // The steps the bank takes an open-account request through, in the app's order (OpenAccountLastSteps; the steps
    // screen opens each), and the flag of the request that keeps an upload step open for the customer: the
    // identification (its card photos only with documents), the signature, the selfie photo and the video. The birth
    // certificate photos are asked only as extra documents (after the card photos the app goes on to the signature).
    private val openAccountStepOrder = listOf("PERSONAL_DATA", "HOME_ADDRESS", "IDENTIFICATION_INFO", "MELLI_CARD_FRONT",
        "MELLI_CARD_BACK", "BIRTH_CERTIFICATE_FIRST", "BIRTH_CERTIFICATE_DESC", "SIGNATURE", "SELFIE_PHOTO", "SELFIE_VIDEO",
        "CARD_DESIGN", "DELIVERY_ADDRESS", "CONFIGURATION", "SUBMISSION", "COMPLETED")

    private fun openAccountStepFlag(step: String): String? = when (step) {
        "IDENTIFICATION_INFO", "MELLI_CARD_FRONT", "MELLI_CARD_BACK" -> "identificationInfoStepEnabled"
        "SIGNATURE" -> "signaturePhotoStepEnabled"
        "SELFIE_PHOTO" -> "selfiePhotoStepEnabled"
        "SELFIE_VIDEO" -> "selfieVideoStepEnabled"
        else -> null
    }

    private fun openAccountStepAsked(record: JsonObject, step: String): Boolean = when (step) {
        "BIRTH_CERTIFICATE_FIRST", "BIRTH_CERTIFICATE_DESC" -> false
        "MELLI_CARD_FRONT", "MELLI_CARD_BACK" -> record.get("identificationInfoStepEnabled")?.asBoolean == true &&
            record.get("identificationInfoStepType")?.asString == "WITH_DOCUMENTS"
        else -> openAccountStepFlag(step)?.let { record.get(it)?.asBoolean == true } ?: true
    }

    /**
     * The customer sent the [submitted] step of this request: the bank moves the request on to the next step it still
     * asks for (never back to an earlier one) and closes the upload flag of the step the request leaves; answers the
     * request's step (the submitted one for a request it does not hold).
     */
    private fun moveOpenAccountRequestOn(token: String, requestId: String, submitted: String): String {
        val record = openAccountRequest(token, requestId) ?: return submitted
        val from = openAccountStepOrder.indexOf(submitted)
        val current = record.get("openAccountStep")?.takeIf { !it.isJsonNull }?.asString
        if (from < 0 || openAccountStepOrder.indexOf(current ?: "") > from) return current ?: submitted
        val next = openAccountStepOrder.drop(from + 1).first { openAccountStepAsked(record, it) }
        openAccountStepFlag(submitted)?.takeIf { it != openAccountStepFlag(next) }?.let { record.addProperty(it, false) }
        record.addProperty("openAccountStep", next)
        return next
    }

    /** A card of another bank that the customer with this token has registered as a source card. */
    fun addSourceCard(token: String, cardNumber: String, holderName: String) {
        sourceCards.getOrPut(token) { mutableListOf() }.add(JsonObject().apply {
            addProperty("cardNumber", cardNumber)
            addProperty("holderName", holderName)
        })
    }

    /** A story the bank publishes to the customer with this token; it starts unseen. */
    fun addStory(token: String, storyConfigId: String, text: String, buttonText: String? = null, buttonLink: String? = null) {
        val story = JsonObject()
        story.addProperty("storyConfigId", storyConfigId)
        story.addProperty("seen", false)
        // A story's button: its text and the in-app link it opens.
        buttonLink?.let { story.addProperty("hasButton", true); story.addProperty("buttonType", "ACTION_LINK"); story.addProperty("buttonLink", it) }
        buttonText?.let { story.addProperty("buttonText", it) }
        story.add("userStoryTexts", gson.toJsonTree(listOf(mapOf("text" to text))))
        stories.getOrPut(token) { mutableListOf() }.add(story)
    }

    /** The ids of this customer's stories that the app has marked seen. */
    fun seenStories(token: String): List<String> =
        stories[token].orEmpty().filter { it.get("seen").asBoolean }.map { it.get("storyConfigId").asString }

    /** An advocacy (proxy-account) plan offered to this customer, with the customer's mandate on it if any. */
    fun addPoaPlan(token: String, planId: String, merchantName: String, blockAmount: Double, mandateStatus: String?) {
        poaPlans.getOrPut(token) { mutableListOf() }.add(JsonObject().apply {
            add("plan", gson.toJsonTree(mapOf("merchantId" to "m-$planId", "merchantName" to merchantName,
                "planId" to planId, "planName" to "Plan $planId", "blockAmount" to blockAmount, "type" to "PROXY_FUND_BLOCK")))
            mandateStatus?.let { add("mandate", gson.toJsonTree(mapOf("id" to planId.hashCode().toLong(), "status" to it))) }
        })
    }

    /** The advocacy plan item (plan with its mandate) holding this customer's mandate. */
    private fun poaMandate(token: String?, mandateId: String): JsonObject? =
        poaPlans[token].orEmpty().firstOrNull { it.getAsJsonObject("mandate")?.get("id")?.asString == mandateId }

    /** Sets the mandate's status on its plan and records the change in the customer's mandate history. */
    private fun poaStatus(token: String, item: JsonObject, status: String) {
        val plan = item.getAsJsonObject("plan")
        item.getAsJsonObject("mandate").addProperty("status", status)
        poaHistory.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(0, JsonObject().apply {
            addProperty("mandateId", item.getAsJsonObject("mandate").get("id").asString)
            addProperty("status", status)
            add("mandateType", plan.get("type"))
            addProperty("occurredAt", java.time.LocalDate.now().toString())
            addProperty("amount", plan.get("blockAmount")?.asDouble?.toLong())
            add("planId", plan.get("planId"))
            add("planName", plan.get("planName"))
            add("merchantName", plan.get("merchantName"))
        })
    }

    /** The statuses this customer's advocacy mandate went through, newest first (its history). */
    fun poaMandateHistory(token: String): List<JsonObject> = poaHistory[token].orEmpty()

    /** The code the server last sent (by SMS or call) to reactivate this customer's dormant account. */
    fun dormantOtp(token: String): String? =
        dormantRequests.values.lastOrNull { it.get("token").asString == token }?.get("otp")?.asString

    /** The face video uploaded for this protected request, as it was sent. */
    fun uploadedVideo(requestId: String): JsonObject? = protectedVideos[requestId]
    /** A device that the customer with this token has trusted (GET auth/api/v1/device/list): its model, maker and OS version. */
    fun addTrustedDevice(token: String, id: String, deviceModel: String, deviceVendor: String, osVersion: String) {
        trustedDevices.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("deviceModel", deviceModel)
            addProperty("deviceVendor", deviceVendor)
            addProperty("osVersion", osVersion)
            addProperty("trusted", true)
        })
    }

    /**
     * A device the customer with this national code has trusted: a sign-in from any other device then
     * needs the new device trusted first, and that session's device list is the customer's.
     */
    fun addCustomerDevice(nationalCode: String, id: String, deviceModel: String) {
        customerDevices.getOrPut(nationalCode) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("deviceModel", deviceModel)
            addProperty("trusted", true)
        })
    }

    /** The mobile number the bank holds for the customer with this national code (each session of theirs has it). */
    fun setCustomerPhone(nationalCode: String, phone: String) {
        customerPhones[nationalCode] = phone
    }

    /** The bank asks this customer for a new phone number at a sign-in from a new device. */
    fun requirePhoneReset(nationalCode: String) {
        phoneResets.add(nationalCode)
    }

    /** A device signed in once (by a code or a QR code) that the customer may add to the trusted ones. */
    fun addOneTimeTrustedDevice(token: String, id: String, deviceModel: String, deviceVendor: String, osVersion: String) {
        addTrustedDevice(token, id, deviceModel, deviceVendor, osVersion)
        trustedDevices.getValue(token).last().apply {
            addProperty("isOneTimeTrustedDevice", true)
            addProperty("enableToAddTrustedDevice", true)
            addProperty("addToTrustedDeviceMessage", "Add this device to your trusted devices")
        }
    }

    /** The device the customer with this token signed in on (their detail's deviceId). */
    fun setSignedInDevice(token: String, deviceId: String) {
        users[token]!!.addProperty("deviceId", deviceId)
    }

    /** The code the bank texted for this customer's last new-device request. */
    fun trustedDeviceOtp(token: String): String? =
        trustedDeviceRequests[token]?.let { trustedDeviceOtps[it.get("trustedDeviceId").asString] }

    /** This customer's last new-device request as the bank keeps it (its status). */
    fun trustedDeviceRequest(token: String): JsonObject? = trustedDeviceRequests[token]?.deepCopy()

    /** The QR codes the bank issued for a new device to show, each with the token of the session that asked. */
    fun issuedQrCodes(): Map<String, String> = HashMap(qrCodes)

    /** The forgotten-password request last made for this national code (its code, state and new password). */
    fun passwordReset(nationalCode: String): JsonObject? =
        passwordResets.values.lastOrNull { it.get("nationalCode").asString == nationalCode }

    /**
     * A person in the civil registry the bank checks sign-ups against (birth date as yyyy-MM-dd, Persian),
     * with the birth certificate number and father's name the registry holds.
     */
    fun addIdentity(nationalCode: String, jalaliBirthDate: String, firstName: String, lastName: String,
                    birthCertificateId: String, fatherName: String) {
        identities[nationalCode] = JsonObject().apply {
            addProperty("nationalCode", nationalCode)
            addProperty("birthDate", jalaliBirthDate)
            addProperty("firstName", firstName)
            addProperty("lastName", lastName)
            addProperty("birthCertificateId", birthCertificateId)
            addProperty("fatherName", fatherName)
        }
    }

    /** The code texted to the new number this customer asked to change to. */
    fun phoneChangeOtp(token: String): String? = phoneChanges[token]?.second

    /** The customer's phone number as the bank holds it. */
    fun phoneNumber(token: String): String? = users[token]?.get("mobileNumber")?.asString

    /** The mobile number the bank holds for the customer (where it texts one-time passwords). */
    fun setMobileNumber(token: String, phone: String) = users.getValue(token).addProperty("mobileNumber", phone)

    /** The invitation code the customer with this token registered, if any. */
    fun invitationCode(token: String): String? = invitationCodes[token]

    // Profile (invite friends): the customer's own invitation code, which the bank hands
    // out with the text to share it by (GET /auth/api/v1/invitation/code).
    private val ownInvitations = ConcurrentHashMap<String, JsonObject>()

    // Profile (sejam account change): the code the bank texts for a change of the account
    // registered at sejam, kept per change until the customer submits it.
    private val sejamChanges = ConcurrentHashMap<String, Pair<String, String>>()
    private val sejamChangeIds = java.util.concurrent.atomic.AtomicLong()

    /** The code the bank texted the customer with this token for their last sejam account change. */
    fun sejamChangeOtp(token: String): String? = lastSejamOtps[token]
    private val lastSejamOtps = ConcurrentHashMap<String, String>()

    // Profile (contact us): the bank's contact items (GET /mobile/api/v1/layout/contact-us, one
    // CONTACT_DETAILS section).
    private val contactUsItems = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()

    /** A contact item of the bank: its title, action (CALL, SMS, LINK …) and the number or address. */
    fun addContactUsItem(title: String, action: String, text: String) {
        contactUsItems.add(JsonObject().apply {
            addProperty("title", title)
            addProperty("action", action)
            addProperty("text", text)
        })
    }

    /** The invitation code the bank gave the customer with this token, with its share text and referral image. */
    fun setOwnInvitation(token: String, code: String, displayText: String, referralImageUrl: String? = null) {
        ownInvitations[token] = JsonObject().apply {
            addProperty("code", code)
            addProperty("displayText", displayText)
            addProperty("inAppText", "Invite your friends with your code")
            referralImageUrl?.let { addProperty("referralImageUrl", it) }
        }
    }

    /** The code last texted to this phone number for sign-up (as the customer reads it from the SMS). */
    fun signUpOtp(phone: String): String? = signUpOtps[phone]

    /** A customer who can sign in with this national code and password; [verified]: holds an opened account (else sign-up goes on). */
    fun addCustomer(nationalCode: String, password: String, verified: Boolean = true) {
        passwords[nationalCode] = password
        if (verified) verifiedCustomers.add(nationalCode)
    }

    /** The customers whose account the bank has opened (sign-in answers them with the verified account role). */
    private val verifiedCustomers = ConcurrentHashMap.newKeySet<String>()

    /** A bank the server lists (GET core-api/api/v1/banks), with the card prefixes of its cards. */
    /** An investment fund in the list this customer sees, with what the customer holds in it. */
    fun addFund(token: String, fundDsCode: String, fundName: String, customerTotalAmountInFund: Long, customerNumberOfUnits: Int = 0) {
        funds.getOrPut(token) { mutableListOf() }.add(JsonObject().apply {
            addProperty("customerFundRegistrationStatus", "COMPLETED")
            addProperty("customerNumberOfUnits", customerNumberOfUnits)
            addProperty("customerTotalAmountInFund", customerTotalAmountInFund)
            addProperty("fundDsCode", fundDsCode)
            addProperty("fundId", fundDsCode)
            addProperty("fundName", fundName)
            addProperty("incomeType", "NON")
            addProperty("isEnabled", true)
            addProperty("isSelected", false)
            addProperty("simpleMonthly3", 0.0)
            addProperty("simpleYearly", 0.0)
        })
    }

    /** A fund action the customer made earlier (GET broker-api/api/v1/customers/me/actions): ISSUE for an amount, CANCEL for units. */
    fun addFundAction(token: String, fundDsCode: String, actionType: String, amount: Long?, numberOfUnits: Int?, createDate: String) {
        val fundName = funds[token].orEmpty().firstOrNull { it.get("fundDsCode").asString == fundDsCode }?.get("fundName")?.asString ?: fundDsCode
        fundActions.getOrPut(token) { mutableListOf() }.add(JsonObject().apply {
            addProperty("id", "$fundDsCode-${fundActionIds.incrementAndGet()}")
            addProperty("actionType", actionType)
            addProperty("amount", amount)
            addProperty("numberOfUnits", numberOfUnits)
            addProperty("createDate", createDate)
            addProperty("completeDate", "")
            addProperty("fundDsCode", fundDsCode)
            addProperty("fundName", fundName)
            addProperty("initiatedByBankino", true)
            addProperty("requestStatus", "WAIT_FOR_VERIFY")
        })
    }

    /** A fund's profile (GET broker-api/api/v1/funds/{fundDsCode}): its prices per unit, capital and returns. */
    fun addFundDetails(fundDsCode: String, name: String, purchaseNav: Long, saleNav: Long, fundCapital: Long, simpleMonthly3: Double, simpleYearly: Double) {
        fundDetails[fundDsCode] = JsonObject().apply {
            addProperty("fundDsCode", fundDsCode)
            addProperty("name", name)
            addProperty("incomeType", "NON")
            addProperty("fundDescription", "")
            add("fundDescriptionItems", JsonArray())
            add("fundNavInfo", JsonObject().apply {
                addProperty("calcDate", "1405/09/23")
                addProperty("minimumPurchaseNav", purchaseNav)
                addProperty("purchaseNav", purchaseNav)
                addProperty("saleNav", saleNav)
            })
            add("fundStatisticInfo", JsonObject().apply {
                addProperty("fundCapital", fundCapital)
                addProperty("simpleMonthly3", simpleMonthly3)
                addProperty("simpleYearly", simpleYearly)
            })
        }
    }

    /** The whole units the bank estimates a buy order of this fund at (GET …/funds/{fundDsCode}/order/estimate-number). */
    fun setFundOrderUnits(fundDsCode: String, units: Long) {
        fundOrderUnits[fundDsCode] = units
    }

    /** A term deposit type the bank offers (GET term-deposit/api/v1/deposit-types), with its rate per period and what leaving early costs. */
    fun addDepositType(code: String, name: String, interestRate: Float, termDuration: String, unitAmount: Long, vararg rates: Pair<String, Float>,
                       penaltyDescription: String? = null) {
        depositTypes.add(JsonObject().apply {
            addProperty("code", code)
            addProperty("name", name)
            addProperty("penaltyDescription", penaltyDescription)
            addProperty("interestRate", interestRate)
            addProperty("termDuration", termDuration)
            addProperty("unitAmount", unitAmount)
            add("interestRateDetails", gson.toJsonTree(rates.map { mapOf("period" to it.first, "interestRate" to it.second) }))
        })
    }

    /**
     * What the bank quotes for a withdrawal from this deposit (POST term-deposit/api/v1/accounts/withdraw/overview), with the
     * interest rate it applies for the period the deposit was held (a period and rate of the deposit type's table).
     */
    fun setWithdrawalQuote(token: String, accountId: Long, requestedAmount: Long, interestPayable: Long, penaltyAmount: Long, withdrawalAmount: Long,
                           ratePeriod: String, interestRate: Float) {
        withdrawalQuotes["$token/$accountId"] = JsonObject().apply {
            addProperty("requestedAmount", requestedAmount)
            addProperty("interestPayable", interestPayable)
            addProperty("penaltyAmount", penaltyAmount)
            addProperty("withdrawalAmount", withdrawalAmount)
            add("interestRate", JsonObject().apply { addProperty("period", ratePeriod); addProperty("interestRate", interestRate) })
        }
    }

    /** The bank's quote for a new deposit of this type (POST term-deposit/api/v1/accounts/open/overview). */
    fun setOpenAccountQuote(depositTypeCode: String, amount: Long, monthlyInterest: Double) {
        openAccountQuotes[depositTypeCode] = JsonObject().apply {
            addProperty("amount", amount)
            addProperty("monthlyInterest", monthlyInterest)
        }
    }

    /** The customer's term deposits as the bank keeps them (read back by tests). */
    fun termDeposits(token: String): List<JsonObject> = termDeposits[token]?.values?.map { it.deepCopy() }.orEmpty()

    // The quotes the bank answered for new deposits, by number (the address of their contract's PDF names it), and the
    // contracts whose PDF it served, by contract id.
    private val answeredOpenAccountQuotes = ConcurrentHashMap<String, JsonObject>()
    private val openAccountQuoteNumbers = java.util.concurrent.atomic.AtomicLong(7000)
    private val servedTermDepositContracts = ConcurrentHashMap.newKeySet<String>()

    /** Whether the bank served the PDF of a new deposit's contract [contractId] (as the contract's viewer downloads it). */
    fun termDepositContractServed(contractId: String): Boolean = contractId in servedTermDepositContracts

    /**
     * A new deposit's quote for a type (POST term-deposit/api/v1/accounts/open/overview: setOpenAccountQuote, with the
     * units asked for); its contract id names it and its contractDocumentUrl is its contract's PDF
     * (GET term-deposit/api/v1/contracts/{number}.pdf), which sets out the terms quoted.
     */
    private fun openAccountQuoteAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (request.method == "GET" && path.startsWith("/term-deposit/api/v1/contracts/") && path.endsWith(".pdf")) {
            val quote = answeredOpenAccountQuotes[path.removePrefix("/term-deposit/api/v1/contracts/").removeSuffix(".pdf")]
                ?: return status(404, "no such contract")
            servedTermDepositContracts.add(quote.get("contractId").asString)
            val lines = listOf("Term deposit contract ${quote.get("contractId").asString}",
                "Units: ${quote.get("units").asString}", "Amount: ${quote.get("amount").asString} rials",
                "Term: ${quote.get("termDuration").asString}", "Interest rate: ${quote.get("interestRate").asString} percent",
                "Monthly interest: ${quote.get("monthlyInterest").asString} rials")
            return MockResponse().setHeader("Content-Type", "application/pdf").setBody(okio.Buffer().write(onePagePdf(lines)))
        }
        if (request.method != "POST" || path != "/term-deposit/api/v1/accounts/open/overview") return null
        if (!users.containsKey(token)) return status(401, "unknown token")
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val code = body.get("depositTypeCode").asString
        val quote = openAccountQuotes[code] ?: return status(404, "no such deposit type")
        val type = depositTypes.first { it.get("code").asString == code }
        val number = openAccountQuoteNumbers.incrementAndGet().toString()
        val answered = quote.deepCopy().apply {
            addProperty("units", body.get("units").asInt)
            add("termDuration", type.get("termDuration"))
            add("interestRate", type.get("interestRate"))
            addProperty("contractId", "contract-$code")
            addProperty("contractDocumentUrl", server.url("/term-deposit/api/v1/contracts/$number.pdf").toString())
        }
        answeredOpenAccountQuotes[number] = answered
        return json(answered.toString())
    }

    /** A fund's contract: its headers, text and items (GET broker-api/api/v1/funds/{fundDsCode}/contract). */
    fun setFundContract(fundDsCode: String, textHeader: String, text: String, itemsHeader: String, vararg items: String) {
        fundContracts[fundDsCode] = JsonObject().apply {
            addProperty("id", "contract-$fundDsCode")
            addProperty("fundDsCode", fundDsCode)
            addProperty("contractTextHeader", textHeader)
            addProperty("contractText", text)
            addProperty("contractItemsHeader", itemsHeader)
            add("fundContractItems", gson.toJsonTree(items.map { mapOf("text" to it) }))
        }
    }

    /** The code the registry last texted this customer to register in a fund (as the customer reads it from the SMS). */
    fun sejamRegistrationOtp(token: String): String? = sejamRegistrationCodes[token]?.second

    /** Whether the securities registry (Sejam) knows this customer (GET broker-api/api/v1/sejam). */
    fun setSejamRegistered(token: String, registered: Boolean) {
        sejamRegistered[token] = registered
    }

    /** The registry's record of this customer's unpaid loans and bounced cheques (GET term-deposit/api/v1/financial/debt-status). */
    fun setDebtStatus(token: String, unpaidLoan: String?, bouncedCheque: String?) {
        debtStatuses[token] = JsonObject().apply {
            addProperty("hasDebt", unpaidLoan != null || bouncedCheque != null)
            add("details", JsonObject().apply {
                addProperty("hasUnpaidLoan", unpaidLoan != null)
                addProperty("unpaidLoanDescription", unpaidLoan)
                addProperty("hasBouncedCheque", bouncedCheque != null)
                addProperty("bouncedChequeDescription", bouncedCheque)
            })
        }
    }

    /**
     * A term deposit account of this customer (GET term-deposit/api/v1/accounts/{id}), in the bank's status for it, with the
     * number of the customer's account its withdrawals pay into (its principal account), if any.
     */
    fun addTermDeposit(token: String, id: Long, currentBalance: Long, currentUnits: Int, totalInterestPaid: Long, status: String = "ACTIVE",
                       principalAccount: String? = null) {
        termDeposits.getOrPut(token) { ConcurrentHashMap() }[id] = JsonObject().apply {
            addProperty("id", id)
            addProperty("accountNumber", "TD-$id")
            addProperty("currentBalance", currentBalance)
            addProperty("currentUnits", currentUnits)
            if (currentUnits > 0) addProperty("unitAmount", currentBalance / currentUnits) // the price of one of its units
            addProperty("totalInterestPaid", totalInterestPaid)
            addProperty("status", status)
            if (principalAccount != null) addProperty("principalAccount", principalAccount)
        }
    }

    /** The id of the listed bank whose card prefix begins this card number (a card lookup names its bank), else null. */
    private fun cardBankId(number: String): Long? =
        banks.firstOrNull { b -> b.getAsJsonArray("cardPrefix").any { number.startsWith(it.asString) } }?.get("id")?.asLong

    fun addBank(id: Long, title: String, cardPrefix: List<String>) {
        banks.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("bic", "")
            addProperty("title", title)
            addProperty("startColor", "#FFFFFF")
            addProperty("endColor", "#FFFFFF")
            add("cardPrefix", gson.toJsonTree(cardPrefix))
            addProperty("bankAccountWildCard", "")
            addProperty("shebaCodePrefix", "")
            add("accountPrefix", gson.toJsonTree(listOf<String>()))
        })
    }

    /** An IBAN the bank can look up (GET /core-api/api/v1/iban/{iban}), with its holder and bank. */
    fun addIbanHolder(iban: String, holderName: String, bankName: String) {
        ibanHolders[iban] = JsonObject().apply {
            addProperty("accountNo", iban.takeLast(13))
            addProperty("bank", bankName)
            addProperty("sheba", iban)
            addProperty("status", "ACTIVE")
            addProperty("title", holderName)
        }
    }

    /** A transfer type the bank offers for inter-bank transfers (PAYA, SATNA, SATNA_PLUS …). */
    fun addTransferType(processingType: String, title: String, wage: Double) {
        transferTypes.add(JsonObject().apply {
            addProperty("enabled", true)
            addProperty("display", true)
            addProperty("transferType", processingType)
            addProperty("processingType", processingType)
            addProperty("title", title)
            addProperty("wage", wage)
        })
    }

    fun setTransactionPin(token: String, pin: String) {
        val nationalCode = users.getValue(token).get("nationalCode").asString
        transactionPins[nationalCode] = pin
        wrongTransactionPins.keys.removeIf { it.startsWith("$nationalCode/") }
    }

    /** The car-service payments asked for with this token (the requests and stage sent, the bank's payment id). */
    fun carServicePayments(token: String): List<JsonObject> = carServicePayments[token].orEmpty()

    /** The inter-bank transfers submitted with this token, each with its state (SUBMITTED, CONFIRMED). */
    fun favoriteDestinations(token: String): List<JsonObject> = favoriteDestinations[token].orEmpty()

    /** A destination the customer saved (as POST …/destinations/add keeps it). */
    fun addFavoriteDestination(token: String, type: String, number: String, holderName: String, bankName: String) {
        favoriteDestinations.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", favoriteDestinations.values.sumOf { it.size } + 1)
            addProperty("type", type); addProperty("number", number)
            addProperty("holderName", holderName); addProperty("bankName", bankName)
        })
    }
    fun intraTransfers(token: String): List<JsonObject> = intraTransfers.values.filter { it.get("token").asString == token }

    /** A satna plus request of the customer with this token, as the bank keeps it (status, the signed receipt's address, a failed one's reason …). */
    fun addSatnaPlusRequest(token: String, id: String, amount: Double, status: String, destinationIban: String, receiptSignedUrl: String?, failReason: String? = null) {
        satnaPlusRequests.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("amount", amount)
            addProperty("status", status)
            addProperty("destinationIban", destinationIban)
            addProperty("createDate", java.time.LocalDate.now().toString())
            addProperty("requestReferenceNumber", "SP-$id")
            receiptSignedUrl?.let { addProperty("receiptSignedUrl", it) }
            failReason?.let { addProperty("failReason", it) }
        })
    }

    /** The signed request form's digest the bank keeps for the satna plus request with this id (null: none was signed). */
    fun satnaPlusSignedForm(token: String, id: String): String? =
        satnaPlusRequests[token].orEmpty().firstOrNull { it.get("id").asString == id }?.get("signedRequestFormDigest")?.asString

    /**
     * A satna plus request's form and its signing: the bank generates the request's form (POST …/{id}/request-form/generate:
     * the SHA-256 digest of the request's id, amount and destination IBAN, kept with the request) and takes the form signed
     * with the customer's digital signature (PUT …/{id}/submit, only for a generated form: the signed digest and the signed
     * form's address are kept; the request waits for the bank's check as it did).
     */
    private fun satnaPlusFormAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        val form = Regex("/flow-management/api/v1/satna-plus/([^/]+)/(request-form/generate|submit)").matchEntire(path) ?: return null
        val id = form.groupValues[1]
        val satna = token?.let { satnaPlusRequests[it] }.orEmpty().firstOrNull { it.get("id").asString == id }
            ?: return status(404, "no such satna plus request")
        if (form.groupValues[2] == "submit") {
            if (request.method != "PUT") return null
            val signed = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("signedRequestFormDigest")
                ?.takeIf { !it.isJsonNull }?.asString
            if (!satna.has("requestFormDigest") || signed.isNullOrEmpty()) return status(400, "no signed request form")
            satna.addProperty("signedRequestFormDigest", signed)
            satna.addProperty("requestFormSignedUrl", server.url("/satna-plus-forms/$id.pdf").toString())
            return json(JsonObject().apply { addProperty("status", satna.get("status").asString) }.toString())
        }
        if (request.method != "POST") return null
        val digest = java.util.Base64.getEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-256")
            .digest("$id|${satna.get("amount").asString}|${satna.get("destinationIban").asString}".toByteArray()))
        satna.addProperty("requestFormDigest", digest)
        return json(JsonObject().apply {
            addProperty("requestFormDigestContent", digest)
            addProperty("satnaPlusId", id)
            addProperty("signHashAlgorithm", "SHA256")
        }.toString())
    }

    /**
     * A satna plus request's documents (the over-200-million transfer's photos): a photo sent (POST …/satna-plus/{id}/document,
     * base64 content; with a satnaPlusDocumentId it replaces that one) is kept in the request's userDocuments with the address
     * the bank serves it at; DELETE …/satna-plus/{id}/document/{documentId} removes one. Only a request still CREATED (no
     * video sent yet) takes them.
     */
    private fun satnaPlusDocumentsAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        val match = Regex("/flow-management/api/v1/satna-plus/([^/]+)/document(?:/([^/]+))?").matchEntire(path) ?: return null
        val (id, documentId) = match.destructured
        val satna = token?.let { satnaPlusRequests[it] }.orEmpty().firstOrNull { it.get("id").asString == id }
            ?: return status(404, "no such satna plus request")
        if (satna.get("status").asString != "CREATED") return status(400, "the request takes no documents")
        val documents = satna.getAsJsonArray("userDocuments") ?: com.google.gson.JsonArray().also { satna.add("userDocuments", it) }
        if (request.method == "DELETE" && documentId.isNotEmpty()) {
            if (!documents.removeAll { it.asJsonObject.get("id").asString == documentId }) return status(404, "no such document")
            return json(JsonObject().apply { addProperty("status", "DELETED"); addProperty("responseId", documentId) }.toString())
        }
        if (request.method != "POST" || documentId.isNotEmpty()) return null
        val body = bodyOf(request)
        val content = body.get("content")?.takeIf { !it.isJsonNull }?.asString
        if (content.isNullOrEmpty() || runCatching { Base64.getDecoder().decode(content) }.isFailure) return status(400, "no photo sent")
        val replaced = body.get("satnaPlusDocumentId")?.takeIf { !it.isJsonNull }?.asString
        documents.removeAll { it.asJsonObject.get("id").asString == replaced }
        val newId = "$id-doc-${satnaPlusDocumentIds.incrementAndGet()}"
        val document = JsonObject().apply {
            addProperty("id", newId)
            addProperty("url", server.url("/satna-plus-documents/$newId.jpg").toString())
        }
        documents.add(document)
        return json(JsonObject().apply {
            addProperty("satnaPlusDocumentId", newId)
            addProperty("documentUrl", document.get("url").asString)
            add("documentType", body.get("mimeType"))
        }.toString())
    }

    private val satnaPlusDocumentIds = java.util.concurrent.atomic.AtomicLong()

    /** The ids of the documents the bank keeps for the satna plus request with this id. */
    fun satnaPlusDocuments(token: String, id: String): List<String> =
        satnaPlusRequests[token].orEmpty().firstOrNull { it.get("id").asString == id }?.getAsJsonArray("userDocuments")
            ?.map { it.asJsonObject.get("id").asString }.orEmpty()

    /** The status the bank holds for the satna plus request with this id. */
    fun satnaPlusStatus(token: String, id: String): String? =
        satnaPlusRequests[token].orEmpty().firstOrNull { it.get("id").asString == id }?.get("status")?.asString

    /** The customer with this token as a buyer on credit of a business product (e.g. the drugstore's). */
    fun addBuyer(token: String, productType: String, productTitle: String, remainingCredit: Long, usedCredit: Long) {
        buyers.getOrPut(token) { ConcurrentHashMap() }[productType] = JsonObject().apply {
            addProperty("productTitle", productTitle)
            addProperty("totalRemainingCredit", remainingCredit)
            addProperty("totalUsedCredit", usedCredit)
        }
    }

    /** Drugstore: a receipt a seller issued to this buyer for a business product (its status `WAIT_FOR_VERIFY`, `SETTLED`, `REJECTED` …)
     *  under the seller's factor (invoice) number, by default the receipt's id. */
    fun addBuyerReceipt(token: String, id: String, productType: String, status: String, issuer: String, totalAmount: Long,
                        factorNumber: String = id) {
        buyerReceipts.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(0, JsonObject().apply {
            addProperty("id", id); addProperty("productType", productType); addProperty("status", status); addProperty("factorNumber", factorNumber)
            addProperty("issuer", issuer); addProperty("totalAmount", totalAmount); addProperty("createDate", "1403/09/01")
        })
    }

    /** Drugstore: a reason the bank offers a buyer for revoking a receipt of this product (the buyer writes one when userEditable). */
    fun addReceiptRejectReason(productType: String, text: String, userEditable: Boolean) {
        receiptRejectReasons.getOrPut(productType) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("text", text); addProperty("userEditable", userEditable)
        })
    }

    /** The reasons the buyer gave for revoking this receipt (PUT …/receipts/{id}/reject), null while it stands. */
    fun receiptRejectReasonsOf(token: String, id: String): List<String>? =
        buyerReceipts[token].orEmpty().firstOrNull { it.get("id").asString == id }?.getAsJsonArray("rejectReasons")?.map { it.asString }

    /**
     * Drugstore: the reasons to revoke a receipt of a product (GET business-credit/api/v1/receipts/reject-reasons) and a
     * buyer's revocation of a receipt awaiting them (PUT …/receipts/{id}/reject): the receipt keeps the status REJECTED and the reasons.
     */
    private fun receiptRejectAnswer(request: RecordedRequest, path: String, url: okhttp3.HttpUrl, token: String?): MockResponse? {
        if (request.method == "GET" && path == "/business-credit/api/v1/receipts/reject-reasons")
            return json(gson.toJson(receiptRejectReasons[url.queryParameter("productType")].orEmpty()))
        if (request.method != "PUT" || !path.startsWith("/business-credit/api/v1/receipts/") || !path.endsWith("/reject")) return null
        val receipt = buyerReceipts[token].orEmpty().firstOrNull { it.get("id").asString == path.removeSuffix("/reject").substringAfterLast('/') }
            ?: return status(404, "no such receipt")
        if (receipt.get("status").asString != "WAIT_FOR_VERIFY") return status(400, "the receipt is ${receipt.get("status").asString}")
        val reasons = JsonParser.parseString(request.body.readUtf8()).asJsonObject.getAsJsonArray("reasons")
            ?: return status(400, "no reasons")
        receipt.addProperty("status", "REJECTED")
        receipt.add("rejectReasons", reasons)
        return json(JsonObject().apply { addProperty("status", "REJECTED") }.toString())
    }

    // Drugstore: the ways the bank offers to pay a receipt of a product (product -> options, in the bank's order).
    private val receiptPaymentOptions = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /**
     * Drugstore: a way the bank offers to pay a receipt of this product: `CREDIT` (the buyer's credit), `CASH` (the
     * buyer's account), `SPLIT_PAY` …, with the flow the app follows once it is chosen (`RECEIPTS_LIST`: verified at
     * once; `INTERNAL_CONFIRMATION`: after the transaction PIN; `ADVANCE_MONEY_STEPS`: an installment loan).
     */
    fun addReceiptPaymentOption(productType: String, optionType: String, title: String, flowType: String) {
        val options = receiptPaymentOptions.getOrPut(productType) { java.util.concurrent.CopyOnWriteArrayList() }
        options.add(JsonObject().apply {
            addProperty("optionType", optionType); addProperty("title", title); addProperty("optionFlowType", flowType)
            addProperty("viewOrder", options.size + 1)
        })
    }

    /** A drugstore receipt's status as the bank keeps it, and the way it was paid (null while it waits). */
    fun receiptStatusOf(token: String, id: String): Pair<String, String?>? =
        buyerReceipts[token].orEmpty().firstOrNull { it.get("id").asString == id }
            ?.let { it.get("status").asString to it.get("paymentOptionType")?.asString }

    /**
     * Drugstore: a receipt's payment options (GET business-credit/api/v1/receipts/{id}/payment-options: its amount, the
     * buyer's remaining credit of the product and account balance; credit and cash are offered only when they cover
     * the amount) and its verification by the way chosen (PUT …/{id}/verify: credit and cash settle it, the credit
     * used or the balance drawn; a loan's ways put it in the loan process with an advance numbered by the bank, a loan
     * request whose steps the installment loan screens read).
     */
    private fun receiptPaymentAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (!path.startsWith("/business-credit/api/v1/receipts/")) return null
        val options = request.method == "GET" && path.endsWith("/payment-options")
        if (!options && !(request.method == "PUT" && path.endsWith("/verify"))) return null
        val receiptId = path.substringBeforeLast('/').substringAfterLast('/')
        val receipt = buyerReceipts[token].orEmpty().firstOrNull { it.get("id").asString == receiptId }
            ?: return status(404, "no such receipt")
        val productType = receipt.get("productType").asString
        val amount = receipt.get("totalAmount").asLong
        val buyer = buyers[token]?.get(productType)
        val credit = buyer?.get("totalRemainingCredit")?.asLong ?: 0L
        val account = accounts[token].orEmpty().firstOrNull()
        val balance = account?.get("balance")?.asDouble?.toLong() ?: 0L
        // A way whose flow is the loan's steps (ADVANCE_MONEY_STEPS) pays by a loan, whatever its type.
        fun loan(type: String) = receiptPaymentOptions[productType].orEmpty()
            .any { it.get("optionType").asString == type && it.get("optionFlowType").asString == "ADVANCE_MONEY_STEPS" }
        fun covered(type: String) = when {
            loan(type) -> true
            type == "CREDIT" -> credit >= amount; type == "CASH" -> balance >= amount
            type == "SPLIT_PRIORITY_CREDIT" || type == "SPLIT_PRIORITY_CASH" -> credit + balance >= amount
            else -> true
        }
        if (options) return json(JsonObject().apply {
            addProperty("receiptAmount", amount)
            addProperty("remainingCredit", credit)
            addProperty("availableBalance", balance)
            addProperty("topUpRequired", false)
            add("paymentOptions", gson.toJsonTree(receiptPaymentOptions[productType].orEmpty().map { option ->
                option.deepCopy().apply {
                    val enabled = covered(option.get("optionType").asString)
                    addProperty("enabled", enabled)
                    if (!enabled) { addProperty("disabledMessage", "Not enough to pay ${"%,d".format(amount)} Rials"); addProperty("disableType", "INFO") }
                }
            }))
        }.toString())
        if (receipt.get("status").asString != "WAIT_FOR_VERIFY") return status(400, "the receipt is ${receipt.get("status").asString}")
        val type = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("paymentOptionType")?.asString
            ?: return status(400, "no payment option")
        if (receiptPaymentOptions[productType].orEmpty().none { it.get("optionType").asString == type }) return status(400, "no such payment option")
        if (!covered(type)) return status(400, "not enough to pay the receipt")
        val answer = JsonObject()
        when (if (loan(type)) "LOAN" else type) {
            "CREDIT" -> {
                buyer!!.addProperty("totalRemainingCredit", credit - amount)
                buyer.addProperty("totalUsedCredit", (buyer.get("totalUsedCredit")?.asLong ?: 0L) + amount)
                receipt.addProperty("status", "SETTLED")
            }
            "CASH" -> { account!!.addProperty("balance", (balance - amount).toDouble()); receipt.addProperty("status", "SETTLED") }
            // A split: the credit (or the balance) first, the rest from the other.
            "SPLIT_PRIORITY_CREDIT", "SPLIT_PRIORITY_CASH" -> {
                val fromCredit = if (type == "SPLIT_PRIORITY_CREDIT") minOf(credit, amount) else amount - minOf(balance, amount)
                buyer!!.addProperty("totalRemainingCredit", credit - fromCredit)
                buyer.addProperty("totalUsedCredit", (buyer.get("totalUsedCredit")?.asLong ?: 0L) + fromCredit)
                account!!.addProperty("balance", (balance - (amount - fromCredit)).toDouble())
                receipt.addProperty("status", "SETTLED")
            }
            else -> {
                receipt.addProperty("status", "IN_LOAN_PROCESS")
                answer.addProperty("advanceMoneyId", "advance-$receiptId")
                // The bank's loan request for the receipt, with its steps: the credit check, then signing.
                addLoanRequestStep(token!!, "advance-$receiptId", "ICS", "IN_PROGRESS", "Credit rating")
                addLoanRequestStep(token, "advance-$receiptId", "DIGITAL_SIGNATURE", "NOT_STARTED", "Digital signature")
            }
        }
        receipt.addProperty("paymentOptionType", type)
        answer.addProperty("status", receipt.get("status").asString)
        return json(answer.toString())
    }

    /** A direct-debit mandate the customer with this token has signed up for with a merchant. */
    fun addMandate(token: String, id: Long, merchantName: String, status: String) {
        mandates.getOrPut(token) { ConcurrentHashMap() }[id.toString()] = JsonObject().apply {
            addProperty("id", id.toString())
            addProperty("merchantName", merchantName)
            addProperty("status", status)
            add("propertyGroups", gson.toJsonTree(listOf<Any>()))
        }
    }

    /** A buy-now-pay-later (split-pay) mandate of this customer (GET direct-debit/api/v1/split-pay/mandates). */
    fun addSplitPayMandate(token: String, id: Long, merchantName: String, status: String) {
        splitPayMandates.getOrPut(token) { ConcurrentHashMap() }[id.toString()] = JsonObject().apply {
            addProperty("id", id.toString())
            addProperty("merchantName", merchantName)
            addProperty("status", status)
        }
    }

    /** Life style: what the bank's debt inquiry says of this customer (GET direct-debit/api/v1/financial/debt-status). */
    fun setDebtStatus(token: String, hasBouncedCheque: Boolean, hasUnpaidLoan: Boolean) =
        setDebtStatus(token, "A loan installment is overdue".takeIf { hasUnpaidLoan }, "A bounced cheque is on record".takeIf { hasBouncedCheque })

    /** A product the bank takes collateral for (GET collateral-manager/api/v1/products) and the credit its collaterals give. */
    fun addCollateralProduct(id: String, title: String, productType: String, creditAmount: Long) {
        collateralProducts.add(JsonObject().apply {
            addProperty("id", id); addProperty("title", title); addProperty("productType", productType)
        })
        collateralCredits[productType] = creditAmount
    }

    // The ways the bank takes a product's collateral (productType -> the least collateral and the collateral types).
    private val collateralWaysByProduct = ConcurrentHashMap<String, Pair<Long, List<String>>>()

    /** The ways the bank takes this product's collateral (PROMISSORY_NOTE, FUND, ELECTRONIC_CHEQUE) and the least it takes. */
    fun setCollateralWays(productType: String, minimumAmount: Long, vararg collateralTypes: String) {
        collateralWaysByProduct[productType] = minimumAmount to collateralTypes.toList()
    }

    /**
     * The product's ways (of the types asked, none: all), each needing what the amount asked lacks after the credit the
     * collaterals give, at least the product's least collateral; and whether that credit already covers the amount.
     */
    private fun collateralWays(productType: String, credit: Long, amount: Long?, types: List<String?>): Pair<JsonArray, Boolean>? {
        val (minimum, offered) = collateralWaysByProduct[productType] ?: return null
        val needed = maxOf(minimum, (amount ?: 0L) - credit)
        val ways = JsonArray()
        offered.filter { types.isEmpty() || it in types }.forEach { type ->
            ways.add(JsonObject().apply {
                addProperty("collateralType", type); addProperty("collateralTypeTitle", type.lowercase().replace('_', ' '))
                addProperty("neededCollateralAmount", needed); addProperty("enabled", true)
            })
        }
        return ways to (amount != null && credit >= amount)
    }

    /** An automatic-payment service the bank offers: its name, type (`DIRECT_DEBIT` …) and app status (`AVAILABLE` …). */
    fun addAutoPaymentService(name: String, type: String, status: String) {
        autoPaymentServices += JsonObject().apply {
            addProperty("name", name)
            addProperty("type", type)
            addProperty("status", status)
        }
    }

    /** A transaction the merchant made on this customer's mandate (`DEBIT`/`CREDIT`, status `COMMITTED`, `FAILED` with the bank's reason …). */
    fun addMandateTransaction(token: String, mandateId: Long, id: Long, amount: Double, type: String, status: String, commitDate: String, errorMessage: String? = null) {
        mandateTransactions.getOrPut(token) { ConcurrentHashMap() }.getOrPut(mandateId.toString()) { java.util.concurrent.CopyOnWriteArrayList() }
            .add(0, JsonObject().apply {
                addProperty("id", id)
                addProperty("amount", amount)
                addProperty("transactionType", type)
                addProperty("status", status)
                addProperty("commitDate", commitDate)
                addProperty("errorMessage", errorMessage)
            })
    }

    /** The wages the bank asks for the promissory note with this id of the customer with this token. */
    fun addEpnWage(token: String, epnId: String, paymentAmount: Double, accountBalance: Double) {
        epnWages.getOrPut(token) { ConcurrentHashMap() }[epnId] = JsonObject().apply {
            addProperty("epnId", epnId)
            addProperty("paymentAmount", paymentAmount)
            addProperty("accountBalance", accountBalance)
        }
    }

    /** The last promissory note of the customer with this token: its id and status. */
    fun addLastEpn(token: String, epnId: String, statusType: String) {
        lastEpns[token] = JsonObject().apply {
            addProperty("epnId", epnId)
            addProperty("statusType", statusType)
        }
    }

    /**
     * The bank's answer to a promissory note inquiry of the customer with this token, for the role asked: its checks
     * (title, message, statusType, typeCode, updateDate) and the first check that failed.
     */
    fun setEpnInquiry(
        token: String, roleType: String, allVerified: Boolean, waiting: Boolean,
        inquiryItems: List<Map<String, String>> = emptyList(), firstUnverifiedTypeCode: String? = null
    ) {
        epnInquiryAnswers["$token/$roleType"] = JsonObject().apply {
            addProperty("allVerified", allVerified)
            addProperty("waiting", waiting)
            add("inquiryItems", gson.toJsonTree(inquiryItems))
            firstUnverifiedTypeCode?.let { addProperty("firstUnverifiedTypeCode", it) }
        }
    }

    // The e-promissory note's sign, PIN, lists and details: the note types the bank issues.
    private val epnClientTypes = java.util.Collections.synchronizedList(mutableListOf<JsonObject>())

    private val epnActions = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** The note actions (guarantee, settlement …) the customer with this token asked for, in order. */
    fun epnActions(token: String): List<JsonObject> = epnActions[token]?.toList() ?: emptyList()

    private val epnActionOutcomes = ConcurrentHashMap<String, String>()

    /** How the bank's side of the signed note actions of the customer with this token ends (WAITING, COMPLETED, FAILED). */
    fun setEpnActionOutcome(token: String, statusType: String) {
        epnActionOutcomes[token] = statusType
    }

    private val epnDrafts = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** The draft updates of notes the customer with this token asked for, in order (each with its note's epnId). */
    fun epnDrafts(token: String): List<JsonObject> = epnDrafts[token]?.toList() ?: emptyList()

    /** A type of promissory note the bank issues (GET /promissory-note/api/v1/client-types). */
    fun addEpnClientType(clientType: String, title: String, description: String, needInquiry: Boolean = true) {
        epnClientTypes.add(JsonObject().apply {
            addProperty("clientType", clientType)
            addProperty("title", title)
            addProperty("description", description)
            addProperty("needInquiry", needInquiry)
        })
    }

    // The notes the customer created: each as the bank keeps it, with the owner the customer named.
    private val epns = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()

    /** The note [epnId] of the customer with this token as the bank keeps it (null: no such note). */
    fun epn(token: String, epnId: String): JsonObject? = epns[token]?.get(epnId)

    /** The roles of the promissory note inquiries the customer with this token asked for, in order. */
    fun epnInquiries(token: String): List<String> = epnInquiriesAsked[token]?.toList() ?: emptyList()

    // Issuing a note: the reasons the bank lists for a note, and the note's draft as the customer fills it.
    private val epnReasons = java.util.Collections.synchronizedList(mutableListOf<JsonObject>())

    /** A reason the bank lists for issuing a note (GET /promissory-note/api/v1/epn-reasons): one of EpnReason's names. */
    fun addEpnReason(reason: String, title: String) {
        epnReasons.add(JsonObject().apply { addProperty("reason", reason); addProperty("title", title) })
    }

    /** A note of the customer with this token as the bank keeps it, whose beneficiary (owner) is of [ownerClientType]. */
    fun addEpn(token: String, epnId: String, ownerClientType: String, needInquiry: Boolean) {
        epns.getOrPut(token) { ConcurrentHashMap() }[epnId] = JsonObject().apply {
            addProperty("epnId", epnId)
            addProperty("statusType", "NEW")
            addProperty("ownerClientType", ownerClientType)
            addProperty("ownerClientTypeNeedInquiry", needInquiry)
            addProperty("draftGenerated", false)
            add("endorsements", com.google.gson.JsonArray())
        }
    }

    private val epnSignOutcomes = ConcurrentHashMap<String, String>()

    /** How the bank's side of signing note [epnId] ends once the customer signed its draft (WAITING, COMPLETED, FAILED). */
    fun setEpnSignOutcome(token: String, epnId: String, signStatusType: String) {
        epnSignOutcomes["$token/$epnId"] = signStatusType
    }

    // The notes whose draft PDF was fetched (the draft's viewer downloads it with no token).
    private val servedEpnDrafts = ConcurrentHashMap.newKeySet<String>()

    fun epnDraftServed(epnId: String): Boolean = epnId in servedEpnDrafts

    /** A generated draft's PDF (the promissoryDraftUrl the draft update gives): the note's terms as the bank keeps them. */
    private fun epnDraftPdfAnswer(request: RecordedRequest, path: String): MockResponse? {
        val epnId = Regex("/promissory-note/api/v1/epn/([^/]+)/draft\\.pdf").matchEntire(path)?.groupValues?.get(1) ?: return null
        if (request.method != "GET") return null
        val note = epns.values.firstNotNullOfOrNull { it[epnId] }?.takeIf { it.get("draftGenerated")?.asBoolean == true }
            ?: return status(404, "no draft of this promissory note")
        servedEpnDrafts.add(epnId)
        val lines = listOf("Promissory note draft $epnId") + listOf("amount", "epnReason", "paymentPlace", "description", "dueDate")
            .mapNotNull { field -> note.get(field)?.takeIf { !it.isJsonNull }?.let { "$field: ${it.asString}" } }
        return MockResponse().setHeader("Content-Type", "application/pdf").setBody(okio.Buffer().write(onePagePdf(lines)))
    }

    private fun epnIssuanceAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        // (answer() is at the JVM method size limit: the Bankino notes' details and settle request, and the draft's PDF,
        // are asked here.)
        bankinoEpnAnswer(request, path, token)?.let { return it }
        epnDraftPdfAnswer(request, path)?.let { return it }
        val epnPath = Regex("/promissory-note/api/v1/epn/([^/]+)/([a-z-]+)").matchEntire(path)
        val note = epnPath?.let { epns[token]?.get(it.groupValues[1]) }
        return when {
            request.method == "GET" && path == "/promissory-note/api/v1/epn-reasons" -> json(epnReasons.toString())
            // A draft update: the fields sent (null ones left as they were) go on the note, which is answered whole;
            // the draft is generated when asked.
            request.method == "PUT" && epnPath?.groupValues?.get(2) == "update-draft" -> {
                val asked = bodyOf(request).apply { addProperty("epnId", epnPath.groupValues[1]) }
                epnDrafts.getOrPut(token ?: "") { java.util.Collections.synchronizedList(mutableListOf()) }.add(asked)
                val kept = note ?: JsonObject()
                asked.entrySet().filter { !it.value.isJsonNull && it.key != "generatePromissoryDraft" }.forEach { kept.add(it.key, it.value) }
                if (asked.get("generatePromissoryDraft")?.takeIf { !it.isJsonNull }?.asBoolean == true) {
                    kept.addProperty("draftGenerated", true)
                    kept.addProperty("promissoryDraftUrl", request.requestUrl!!.resolve("/promissory-note/api/v1/epn/${epnPath.groupValues[1]}/draft.pdf").toString())
                    kept.addProperty("promissoryDraftSignDigest", java.util.Base64.getEncoder().encodeToString(
                        java.security.MessageDigest.getInstance("SHA-256").digest(kept.toString().toByteArray())))
                } else if (!kept.has("draftGenerated")) kept.addProperty("draftGenerated", false)
                json(kept.toString())
            }
            // The customer's signature of the draft: kept on the note, whose sign status becomes what the bank's side
            // of signing comes to (WAITING until it is set).
            request.method == "POST" && epnPath?.groupValues?.get(2) == "sign" -> {
                if (note == null || note.get("draftGenerated")?.asBoolean != true) return status(400, "no draft to sign", "4090")
                note.add("signedDraftDigest", bodyOf(request).get("signedDraftDigest"))
                note.addProperty("signStatusType", epnSignOutcomes["$token/${epnPath.groupValues[1]}"] ?: "WAITING")
                json(JsonObject().apply { add("epnId", note.get("epnId")); add("signStatusType", note.get("signStatusType")); add("statusType", note.get("statusType")) }.toString())
            }
            // The note's wages: what the bank asks for it, against the customer's balance.
            request.method == "GET" && epnPath?.groupValues?.get(2) == "wages" -> {
                val wage = epnWages[token]?.get(epnPath.groupValues[1]) ?: return status(404, "no such promissory note")
                val payment = wage.get("paymentAmount").asDouble
                val balance = wage.get("accountBalance").asDouble
                json(wage.deepCopy().apply {
                    note?.get("amount")?.let { add("epnAmount", it) }
                    addProperty("balanceEnough", balance >= payment)
                    addProperty("requiredAmount", payment)
                    addProperty("topUpAmount", maxOf(0.0, payment - balance))
                    add("wages", com.google.gson.JsonArray().apply { add(JsonObject().apply { addProperty("title", "Issuing fee"); addProperty("amount", payment) }) })
                }.toString())
            }
            // The signed note's submission: its wage is paid from the balance, and the note gets its treasury id and its
            // multi-signed PDF.
            request.method == "POST" && epnPath?.groupValues?.get(2) == "submit" -> {
                if (note == null || note.get("signStatusType")?.asString != "COMPLETED") return status(400, "the note is not signed", "4091")
                val wage = epnWages[token]?.get(epnPath.groupValues[1])
                if (wage != null && wage.get("accountBalance").asDouble < wage.get("paymentAmount").asDouble) return status(400, "balance not enough", "4092")
                note.addProperty("statusType", "COMPLETED")
                note.addProperty("promissoryTreasuryId", (1_000_000_000_000_000L + epnPath.groupValues[1].hashCode().toLong().and(0xFFFFFFFFL)).toString())
                note.addProperty("promissoryMultiSignedPdfUrl", "/promissory-note/api/v1/epn/${epnPath.groupValues[1]}/signed.pdf")
                json(JsonObject().apply { listOf("epnId", "promissoryTreasuryId", "promissoryMultiSignedPdfUrl", "statusType").forEach { add(it, note.get(it)) } }.toString())
            }
            else -> null
        }
    }

    // The Bankino my-notes list: the customer's notes, each in the role the customer has in it.
    private val bankinoEpns = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** A note of the customer with this token, in the role the customer has in it (ISSUER, OWNER, GUARANTOR). */
    fun addBankinoEpn(token: String, roleType: String, epnId: String, statusType: String, amount: Double, promissoryTreasuryId: String) {
        bankinoEpns.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("roleType", roleType)
            addProperty("epnId", epnId)
            addProperty("statusType", statusType)
            addProperty("amount", amount)
            addProperty("promissoryTreasuryId", promissoryTreasuryId)
        })
    }

    // A Bankino note's details and its settlement request: the note as the my-notes list keeps it, the
    // customer in the role listed and the other parties as set.
    private val bankinoEpnParties = ConcurrentHashMap<String, JsonObject>()

    /** Another party of a Bankino note of the customer with this token: its ISSUER, OWNER or GUARANTOR. */
    fun setBankinoEpnParty(token: String, epnId: String, role: String, clientType: String, fullName: String,
                           identityNumber: String, phoneNumber: String) {
        bankinoEpnParties["$token/$epnId/$role"] = JsonObject().apply {
            addProperty("clientType", clientType); addProperty("fullName", fullName)
            addProperty("identityNumber", identityNumber); addProperty("phoneNumber", phoneNumber)
        }
    }

    private fun bankinoEpnDetails(token: String?, listed: JsonObject): JsonObject {
        val user = users[token]
        val epnId = listed.get("epnId").asString
        return JsonObject().apply {
            listOf("epnId", "statusType", "amount", "promissoryTreasuryId").forEach { add(it, listed.get(it)) }
            add("userIdentityNumber", user?.get("nationalCode"))
            addProperty("draftGenerated", true)
            add("endorsements", JsonArray()); add("guarantees", JsonArray())
            listOf("ISSUER", "OWNER", "GUARANTOR").forEach { role ->
                val party = if (listed.get("roleType").asString == role) JsonObject().apply {
                    addProperty("clientType", "INDIVIDUAL")
                    addProperty("fullName", "${user?.get("firstName")?.asString} ${user?.get("lastName")?.asString}")
                    add("identityNumber", user?.get("nationalCode"))
                } else bankinoEpnParties["$token/$epnId/$role"]
                party?.let { add(role.lowercase(), it) }
            }
            getAsJsonObject("owner")?.let { add("ownerClientType", it.get("clientType")) }
        }
    }

    private fun bankinoEpnAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        val id = Regex("/promissory-note/api/v1/epn/([^/]+)(/settle-request)?").matchEntire(path) ?: return null
        val listed = bankinoEpns[token]?.firstOrNull { it.get("epnId").asString == id.groupValues[1] } ?: return null
        return when {
            request.method == "GET" && id.groupValues[2].isEmpty() && epns[token]?.containsKey(id.groupValues[1]) != true ->
                json(bankinoEpnDetails(token, listed).toString())
            // The issuer asks an issued note's settlement of its owner.
            request.method == "POST" && id.groupValues[2].isNotEmpty() -> {
                if (listed.get("roleType").asString != "ISSUER" || listed.get("statusType").asString != "COMPLETED")
                    return status(400, "the note's settlement can't be asked", "4029")
                listed.addProperty("statusType", "SETTLE_REQUESTED")
                json(JsonObject().apply { listOf("epnId", "promissoryTreasuryId", "statusType").forEach { add(it, listed.get(it)) } }.toString())
            }
            else -> null
        }
    }

    // The notes of all banks: each in the role the customer has in it (ISSUER, GUARANTOR,
    // CURRENT_OWNER, PREVIOUS_OWNER), as the banks' common registry keeps it.
    private val allBankEpns = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** A note of any bank that the customer with this token has [roleType] in; its issuer and owner are persons. */
    fun addAllBankEpn(
        token: String, roleType: String, statusType: String, treasuryId: String, amount: Double,
        issuerIdentityNumber: String, issuerFullName: String, ownerIdentityNumber: String, ownerFullName: String
    ) {
        allBankEpns.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("roleType", roleType)
            addProperty("statusType", statusType)
            addProperty("treasuryId", treasuryId)
            addProperty("amount", amount)
            addProperty("agentBankName", "Bankino")
            addProperty("promissoryCreationDate", "1403/01/15")
            addProperty("persianDueDate", "1404/01/15")
            addProperty("issuerClientType", "INDIVIDUAL")
            addProperty("issuerIdentityNumber", issuerIdentityNumber)
            addProperty("issuerFullName", issuerFullName)
            addProperty("ownerClientType", "INDIVIDUAL")
            addProperty("ownerIdentityNumber", ownerIdentityNumber)
            addProperty("ownerFullName", ownerFullName)
            addProperty("isEndorsed", false)
            addProperty("isGuaranteed", false)
        })
    }

    /** The all-banks calls: the customer's notes of a role, one page of them (numbered from 1), and one note's details. */
    private fun allBankEpnAnswer(request: RecordedRequest, path: String, url: okhttp3.HttpUrl, token: String?): MockResponse? {
        return when {
            request.method == "GET" && path == "/promissory-note/api/v1/epn/all/list" -> {
                val role = url.queryParameter("roleType")
                val all = allBankEpns[token].orEmpty().filter { role == null || it.get("roleType").asString == role }
                val size = url.queryParameter("pageSize")?.toIntOrNull() ?: 10
                val index = url.queryParameter("pageIndex")?.toIntOrNull() ?: 1
                json(JsonObject().apply {
                    add("items", gson.toJsonTree(all.drop((index - 1) * size).take(size)))
                    addProperty("totalElements", all.size)
                    addProperty("totalPages", (all.size + size - 1) / size)
                }.toString())
            }
            request.method == "GET" && path == "/promissory-note/api/v1/epn/details" -> {
                val note = allBankEpns[token].orEmpty().firstOrNull {
                    it.get("treasuryId").asString == url.queryParameter("treasuryId") &&
                        it.get("issuerIdentityNumber").asString == url.queryParameter("issuerIdentityNumber")
                }
                note?.let { n ->
                    json(n.deepCopy().apply {
                        remove("roleType")
                        users[token]?.let { u -> add("userIdentityNumber", u.get("nationalCode")) }
                    }.toString())
                } ?: status(404, "no such promissory note")
            }
            // A document of an all-banks note (the note itself, its settlement, a guarantee or an endorsement): where
            // the bank keeps it.
            request.method == "POST" && path == "/promissory-note/api/v1/epn/fetch-document" -> {
                val asked = bodyOf(request)
                val treasuryId = asked.get("treasuryId")?.takeIf { !it.isJsonNull }?.asString
                allBankEpns[token].orEmpty().firstOrNull { it.get("treasuryId").asString == treasuryId }?.let {
                    val type = asked.get("documentType").asString
                    val party = asked.get("identityNumber")?.takeIf { p -> !p.isJsonNull }?.asString?.let { p -> "/$p" } ?: ""
                    json(JsonObject().apply {
                        addProperty("documentContentUrl", url.newBuilder("/documents/$treasuryId/$type$party.pdf")!!.query(null).build().toString())
                        addProperty("documentType", type)
                    }.toString())
                } ?: status(404, "no such promissory note")
            }
            // A settlement the owner asks for on an all-banks note (kept for epnActions): no more than the note's amount.
            request.method == "POST" && path == "/promissory-note/api/v1/epn-action/create" -> {
                val asked = bodyOf(request)
                allBankEpns[token].orEmpty().firstOrNull {
                    it.get("treasuryId").asString == asked.get("treasuryId")?.takeIf { t -> !t.isJsonNull }?.asString
                }?.let { note ->
                    val settlement = asked.get("settlementAmount")?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
                    if (settlement > note.get("amount").asDouble) return status(400, "The settlement is more than the note's amount", "4021")
                    val actions = epnActions.getOrPut(token ?: "") { java.util.Collections.synchronizedList(mutableListOf()) }
                    actions.add(asked)
                    json(note.deepCopy().apply {
                        remove("roleType")
                        remove("statusType")
                        addProperty("epnActionId", "epn-action-${actions.size}")
                        add("actionType", asked.get("epnActionType"))
                        addProperty("settlementAmount", settlement)
                        addProperty("draftSignDigest", "settlement-${note.get("treasuryId").asString}-$settlement")
                        addProperty("hashAlgorithm", "SHA256")
                        users[token]?.let { u ->
                            addProperty("requesterFullName", u.get("firstName").asString + " " + u.get("lastName").asString)
                            add("requesterNationalId", u.get("nationalCode"))
                        }
                    }.toString())
                }
            }
            // The customer's signature of a note action's draft (a settlement, a guarantee), kept on the action as
            // "signDigest"; the bank's side of the action then waits for its own signing.
            request.method == "POST" && path.matches(Regex("/promissory-note/api/v1/epn-action/epn-action-\\d+/sign")) -> {
                val actionId = path.split("/")[5]
                val action = epnActions[token]?.getOrNull(actionId.removePrefix("epn-action-").toInt() - 1)
                    ?: return status(404, "no such promissory note action")
                val signDigest = bodyOf(request).get("signDigest")?.takeIf { !it.isJsonNull }?.asString
                if (signDigest.isNullOrEmpty()) return status(400, "the action's draft is not signed", "4016")
                action.addProperty("signDigest", signDigest)
                json(JsonObject().apply {
                    addProperty("epnActionId", actionId)
                    add("actionType", action.get("epnActionType"))
                    addProperty("signStatusType", "WAITING")
                    addProperty("statusType", "WAIT_FOR_SIGN_PROCESS")
                }.toString())
            }
            // A note action as the bank keeps it: a signed one ends as setEpnActionOutcome says (WAITING until set).
            request.method == "GET" && path.matches(Regex("/promissory-note/api/v1/epn-action/epn-action-\\d+")) -> {
                val actionId = path.split("/")[5]
                val action = epnActions[token]?.getOrNull(actionId.removePrefix("epn-action-").toInt() - 1)
                    ?: return status(404, "no such promissory note action")
                json(JsonObject().apply {
                    addProperty("epnActionId", actionId)
                    add("actionType", action.get("epnActionType"))
                    add("treasuryId", action.get("treasuryId"))
                    addProperty("statusType", if (action.has("signDigest")) epnActionOutcomes[token] ?: "WAITING" else "NEW")
                }.toString())
            }
            else -> null
        }
    }

    /** An issued signature as its last request: the public key of its certificate request, not revoked. */
    fun addIssuedSignature(token: String, id: String, userPublicKey: String) {
        signatureRequests[token] = JsonObject().apply {
            addProperty("id", id)
            addProperty("statusType", "ISSUED")
            add("userCSRData", JsonObject().apply { addProperty("userPublicKey", userPublicKey) })
            // issued today, valid for a year
            add("certificate", JsonObject().apply {
                addProperty("revoked", false); addProperty("validFrom", java.time.LocalDate.now().toString())
                addProperty("validTo", java.time.LocalDate.now().plusYears(1).toString())
            })
        }
    }

    /** The last digital signature request of the customer with this token: its status and the reviewers' comments. */
    fun addSignatureRequest(token: String, id: String, statusType: String, vararg reviewComments: String) {
        signatureRequests[token] = JsonObject().apply {
            addProperty("id", id)
            addProperty("statusType", statusType)
            add("reviewComments", gson.toJsonTree(reviewComments.map { mapOf("reviewComment" to it, "tag" to "") }))
        }
    }

    /** The fee the bank asks for a digital signature request of this type (ISSUE …). */
    fun setSignatureWage(wageType: String, amount: Double) {
        signatureWages[wageType] = amount
    }

    /** The id of the last digital signature request of the customer with this token, if any. */
    fun signatureRequestId(token: String): String? = signatureRequests[token]?.get("id")?.asString

    /** The last digital signature request of the customer with this token as the bank keeps it (with the CSR once sent). */
    fun signatureRequest(token: String): JsonObject? = signatureRequests[token]?.deepCopy()

    /** The customer's number on file, which the bank's phone registry holds under another national code. */
    fun setUnownedPhoneNumber(token: String, phoneNumber: String) {
        val user = users[token]!!
        user.addProperty("mobileNumber", phoneNumber)
        unownedPhoneNumbers.add(user.get("nationalCode").asString + ":" + phoneNumber)
    }

    /** A sign request of this type the customer signed, with its signed contents (their titles). */
    fun addSignedDocument(token: String, id: String, requestTypeId: String, persianTitle: String, vararg contents: String) {
        signedDocuments.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(0, JsonObject().apply {
            addProperty("id", id)
            addProperty("signRequestTypeId", requestTypeId)
            addProperty("signRequestPersianTitle", persianTitle)
            addProperty("createDate", java.time.LocalDate.now().toString())
            addProperty("signCompleted", true)
            add("signResponseContentItem", gson.toJsonTree(contents.mapIndexed { i, title ->
                mapOf("id" to "$id-$i", "persianSignedTitle" to title, "signedResponseContentMimeType" to "application/pdf")
            }))
        })
    }

    /** The bank's estimates for a sale of a fund's units (GET broker-api/api/v1/funds/{code}/cancel/estimate-number for an
     *  amount, …/cancel/estimate-amount for units), at the sale price per unit of the fund's profile ([addFundDetails]). */
    private fun brokerSaleAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (request.method != "GET" || !path.startsWith("/broker-api/api/v1/funds/") || !path.contains("/cancel/estimate-")) return null
        if (!users.containsKey(token)) return status(401, "unknown token")
        val url = request.requestUrl!!
        val saleNav = fundDetails[path.removePrefix("/broker-api/api/v1/funds/").substringBefore('/')]
            ?.getAsJsonObject("fundNavInfo")?.get("saleNav")?.asLong?.takeIf { it > 0 } ?: return status(404, "no such fund")
        return if (path.endsWith("/cancel/estimate-number")) {
            val amount = url.queryParameter("cancelAmount")?.toLongOrNull() ?: return status(400, "cancelAmount is required")
            json(JsonObject().apply { addProperty("cancelUnitNumber", amount / saleNav) }.toString())
        } else {
            val units = url.queryParameter("numberOfUnit")?.toLongOrNull() ?: return status(400, "numberOfUnit is required")
            json(JsonObject().apply { addProperty("cancelAmount", units * saleNav) }.toString())
        }
    }

    /** A bill of this car service that the customer with this token paid for their vehicle (title, amount, paid on this day). */
    fun addCarServicePaidBill(token: String, carServiceId: String, title: String, amount: Long, paymentDate: String) {
        carServicePaidBills.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", "paid-${carServicePaidBills.values.sumOf { it.size } + 1}")
            addProperty("carServiceId", carServiceId)
            addProperty("title", title)
            addProperty("amount", amount)
            addProperty("paymentDate", paymentDate)
            addProperty("statusType", "PAID")
            addProperty("allowedToPay", false)
        })
    }

    private val carServicePaidBills = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** A fund sale's estimates, a car service's paid bills, items and owner's code, the point history and a term deposit's transactions (answer() is at the JVM's method size limit). */
    private fun fundSaleCarServiceAndHistoryAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? =
        brokerSaleAnswer(request, path, token) ?: carServicePaidBillsAnswer(request, path, token) ?: carServiceItemsAnswer(request, path, token)
            ?: carServiceOwnerAnswer(request, path, token)
            ?: pointHistoryAnswer(request, path, token) ?: termDepositTransactionsAnswer(request, path, token)

    /** A withdrawal the customer made from this term deposit (as POST …/accounts/{id}/withdrawals stores one). */
    fun addTermDepositWithdrawal(accountId: Long, amount: Long): Long {
        val id = 500L + withdrawals.size
        withdrawals.add(JsonObject().apply { addProperty("amount", amount); addProperty("id", id); addProperty("accountId", accountId) })
        return id
    }

    /** The withdrawals made from this term deposit, as the bank keeps them (read back by tests). */
    fun termDepositWithdrawals(accountId: Long): List<JsonObject> = withdrawals.filter { it.get("accountId").asLong == accountId }.map { it.deepCopy() }

    /**
     * A withdrawal from one of the customer's deposits (POST …/accounts/{id}/withdrawals): paid, the amount the bank quoted
     * for it (setWithdrawalQuote), with where the bank serves its receipt. The deposit loses the units and the amount of the
     * quote the bank gave for it; a whole withdrawal closes it. The payout goes into the deposit's principal account.
     */
    private fun termDepositWithdrawalAnswer(request: RecordedRequest, path: String, token: String?): MockResponse {
        if (!users.containsKey(token)) return status(401, "unknown token")
        val accountId = path.removePrefix("/term-deposit/api/v1/accounts/").substringBefore('/').toLongOrNull()
        val account = termDeposits[token]?.get(accountId) ?: return status(404, "no such term deposit")
        val quoted = answeredWithdrawalQuotes.remove("$token/$accountId") ?: return status(404, "no quote")
        account.addProperty("currentUnits", account.get("currentUnits").asInt - quoted.get("requestedUnits").asInt)
        account.addProperty("currentBalance", account.get("currentBalance").asLong - quoted.get("requestedAmount").asLong)
        if (quoted.get("fullWithdrawal").asBoolean) account.addProperty("status", "CLOSED")
        accounts[token].orEmpty().firstOrNull { it.get("accountNumber").asString == account.get("principalAccount")?.asString }?.let {
            it.addProperty("balance", it.get("balance").asDouble + quoted.get("withdrawalAmount").asDouble)
            it.addProperty("withdrawableBalance", it.get("balance").asDouble)
        }
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val id = 500L + withdrawals.size
        body.add("amount", quoted.get("withdrawalAmount"))
        withdrawals.add(body.deepCopy().apply { addProperty("id", id); addProperty("accountId", accountId) })
        return json(body.deepCopy().apply {
            addProperty("id", id)
            addProperty("status", "SUCCEEDED")
            addProperty("receiptUrl", request.requestUrl!!.newBuilder().encodedPath("/receipts/term-deposit-withdrawal-$id.png").query(null).build().toString())
        }.toString())
    }

    /**
     * A term deposit's transactions (GET term-deposit/api/v1/accounts/{id}/transactions: its withdrawals) and a withdrawal's
     * receipt (POST …/withdrawals/{id}/receipt: where the bank serves its picture).
     */
    private fun termDepositTransactionsAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        val url = request.requestUrl!!
        return when {
            request.method == "GET" && path.startsWith("/term-deposit/api/v1/accounts/") && path.endsWith("/transactions") -> {
                if (token == null || !users.containsKey(token)) return status(401, "unknown token")
                val accountId = path.removePrefix("/term-deposit/api/v1/accounts/").substringBefore('/').toLongOrNull()
                termDeposits[token]?.get(accountId) ?: return status(404, "no such term deposit")
                json(gson.toJson(withdrawals.filter { it.get("accountId").asLong == accountId }.map {
                    mapOf("withdrawalId" to it.get("id").asLong, "amount" to it.get("amount")?.asLong)
                }))
            }
            request.method == "POST" && path.startsWith("/term-deposit/api/v1/withdrawals/") && path.endsWith("/receipt") -> {
                if (token == null || !users.containsKey(token)) return status(401, "unknown token")
                val id = path.removePrefix("/term-deposit/api/v1/withdrawals/").removeSuffix("/receipt").toLongOrNull()
                val known = withdrawals.find { it.get("id").asLong == id } ?: return status(404, "no such withdrawal")
                if (termDeposits[token]?.get(known.get("accountId").asLong) == null) return status(404, "no such withdrawal")
                json(JsonObject().apply {
                    addProperty("url", url.newBuilder().encodedPath("/receipts/term-deposit-withdrawal-$id.png").query(null).build().toString())
                }.toString())
            }
            else -> null
        }
    }

    private val pointGuidePages = ConcurrentHashMap<String, String>()
    private val pointGuideItems = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** The bank's page of the ways to get ([kind] "gain") or to use ([kind] "use") points: its text, over its ways. */
    fun setPointGuidePage(kind: String, description: String) {
        pointGuidePages[kind] = description
    }

    /** One way on the "gain" or "use" page (title, short and long description; [deepLink] an ActionLink name or none). */
    fun addPointGuideItem(kind: String, title: String, shortDescription: String, longDescription: String?, deepLink: String? = null) {
        pointGuideItems.getOrPut(kind) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("title", title); addProperty("lightIcon", ""); addProperty("darkIcon", "")
            addProperty("shortDescription", shortDescription); addProperty("longDescription", longDescription)
            addProperty("deepLink", deepLink)
        })
    }

    /** GET pointing-system/api/v1/stats: the customer's points (setPoints) and, by kind, the point groups a test added (addPointGroup). */
    private fun pointStatsAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (request.method != "GET" || path != "/pointing-system/api/v1/stats") return null
        if (token == null || !users.containsKey(token)) return status(401, "unknown token")
        return json(JsonObject().apply {
            addProperty("point", points[token] ?: 0)
            add("stats", gson.toJsonTree(pointGroups[token].orEmpty().map { g ->
                JsonObject().apply {
                    addProperty("title", g.get("group").asString); addProperty("persianTitle", g.get("name").asString)
                    addProperty("point", g.get("availablePoint").asLong)
                }
            }))
        }.toString())
    }

    /**
     * GET loyalty/api/v1/transactions (pageNo, pageSize): the customer's points history (addPointHistory) by page, each
     * entry as a transaction (its sign 1 or -1; ACTIVE and EXPIRED entries keep their state, the others have none).
     */
    private fun pointTransactionsAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (request.method != "GET" || path != "/loyalty/api/v1/transactions") return null
        if (token == null || !users.containsKey(token)) return status(401, "unknown token")
        val url = request.requestUrl!!
        val size = url.queryParameter("pageSize")?.toIntOrNull() ?: 30
        val pageNo = url.queryParameter("pageNo")?.toIntOrNull() ?: 0
        val entries = pointHistory[token].orEmpty()
        val page = entries.drop(pageNo * size).take(size)
        return json(JsonObject().apply {
            add("content", gson.toJsonTree(page.mapIndexed { i, e ->
                val state = e.get("commandTypeFilter").asString
                mapOf("action" to e.get("type").asString, "createDate" to e.get("createDate").asString, "createTime" to "",
                    "description" to e.get("desc").asString, "id" to pageNo * size + i + 1, "point" to e.get("points").asLong,
                    "status" to (if (state == "ACTIVE" || state == "EXPIRED") state else "NON"),
                    "sign" to (if (e.get("sign").asString == "-") -1 else 1), "type" to e.get("type").asString)
            }))
            addProperty("empty", page.isEmpty()); addProperty("first", pageNo == 0)
            addProperty("last", (pageNo + 1) * size >= entries.size); addProperty("number", pageNo)
            addProperty("numberOfElements", page.size); addProperty("size", size)
        }.toString())
    }

    /** GET pointing-system/api/v1/content/point-gain/details and …/point-use/details: the page as the bank holds it. */
    private fun pointGuideAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        val kind = when (path) {
            "/pointing-system/api/v1/content/point-gain/details" -> "gain"
            "/pointing-system/api/v1/content/point-use/details" -> "use"
            else -> return null
        }
        if (request.method != "GET") return null
        if (token == null || !users.containsKey(token)) return status(401, "unknown token")
        return json(JsonObject().apply {
            addProperty("point${kind.replaceFirstChar { it.uppercase() }}PageDescription", pointGuidePages[kind])
            add("point${kind.replaceFirstChar { it.uppercase() }}PageItems", gson.toJsonTree(pointGuideItems[kind].orEmpty()))
        }.toString())
    }

    private val pointHistory = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /**
     * An entry of the customer's points history: [typeFilter] is its state (ACTIVE, FROZEN, USED, EXPIRED), [type] the
     * command that made it (GAIN, DIRECT_SPEND, …), [group] the point group it belongs to; [splits] the points it is made
     * of by kind (point name to points).
     */
    fun addPointHistory(
        token: String, identifier: String, type: String, typeFilter: String, points: Long, sign: String, description: String,
        group: String, createDate: String, expirationDate: String, splits: Map<String, Long> = emptyMap()
    ) {
        pointHistory.getOrPut(token) { mutableListOf() }.add(JsonObject().apply {
            addProperty("identifier", identifier); addProperty("type", type); addProperty("commandTypeFilter", typeFilter)
            addProperty("points", points); addProperty("sign", sign); addProperty("desc", description); addProperty("group", group)
            addProperty("dateTime", createDate); addProperty("createDate", createDate); addProperty("expirationDate", expirationDate)
            add("splitView", gson.toJsonTree(splits.map { (name, p) -> mapOf("points" to p, "sign" to sign, "pointName" to name) }))
        })
    }

    /**
     * The points history (POST pointing-system/api/v2/stats/history: by page from `offset`, of the states in `type`, the
     * point groups in `userPoints`, the text in the body's `text`), one entry (GET …/stats/history/{identifier}), the point
     * groups to filter by (GET …/stats/point-groups: each group with its kinds of point) and the totals by state
     * (GET …/stats/overall).
     */
    private fun pointHistoryAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (!path.startsWith("/pointing-system/api/v2/stats/")) return null
        if (token == null || !users.containsKey(token)) return status(401, "unknown token")
        val entries = pointHistory[token].orEmpty()
        val url = request.requestUrl!!
        return when {
            request.method == "POST" && path == "/pointing-system/api/v2/stats/history" -> {
                val states = url.queryParameterValues("type").filterNotNull()
                val groups = url.queryParameterValues("userPoints").filterNotNull().filter { it.isNotEmpty() }
                val text = bodyOf(request).get("text")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
                val matching = entries.filter { e ->
                    (states.isEmpty() || e.get("commandTypeFilter").asString in states) &&
                        (groups.isEmpty() || e.get("group").asString in groups) &&
                        (text.isEmpty() || e.get("desc").asString.contains(text))
                }
                val from = url.queryParameter("offset")?.toIntOrNull() ?: 0
                val size = url.queryParameter("size")?.toIntOrNull() ?: 30
                val page = matching.drop(from).take(size)
                json(JsonObject().apply {
                    addProperty("size", page.size)
                    addProperty("offset", if (from + page.size < matching.size) (from + page.size).toString() else "")
                    add("items", gson.toJsonTree(page.map { e ->
                        JsonObject().apply { listOf("identifier", "type", "commandTypeFilter", "points", "sign", "desc", "dateTime").forEach { add(it, e.get(it)) } }
                    }))
                }.toString())
            }
            request.method == "GET" && path.startsWith("/pointing-system/api/v2/stats/history/") -> {
                val entry = entries.find { it.get("identifier").asString == path.substringAfterLast('/') }
                    ?: return status(404, "no such points history entry")
                json(JsonObject().apply {
                    listOf("points", "sign", "createDate", "expirationDate", "splitView").forEach { add(it, entry.get(it)) }
                    add("typeFilter", entry.get("commandTypeFilter")); add("fullDescription", entry.get("desc"))
                }.toString())
            }
            request.method == "GET" && path == "/pointing-system/api/v2/stats/point-groups" -> json(JsonObject().apply {
                add("items", gson.toJsonTree(pointGroups[token].orEmpty().map { g ->
                    val group = g.get("group").asString
                    mapOf("name" to group, "faName" to g.get("name").asString, "subItems" to pointGroupItems["$token/$group"].orEmpty().map {
                        mapOf("name" to it.get("pointName").asString, "faName" to it.get("pointNameFa").asString)
                    })
                }))
                addProperty("textSearchEnabled", false)
            }.toString())
            request.method == "GET" && path == "/pointing-system/api/v2/stats/overall" -> {
                fun total(state: String) = entries.filter { it.get("commandTypeFilter").asString == state }.sumOf { it.get("points").asLong }
                json(JsonObject().apply {
                    addProperty("availablePoints", points[token] ?: 0); addProperty("frozenPoints", total("FROZEN"))
                    addProperty("freezeExpiredPoints", 0); addProperty("expiredPoints", total("EXPIRED")); addProperty("spentPoints", total("USED"))
                }.toString())
            }
            else -> null
        }
    }

    /** An item of a car service (one kind of its inquiry): the customer picks one of them before the bank makes a request. */
    fun addCarServiceItem(carServiceId: String, itemId: String, title: String, description: String) {
        carServices.first { it.get("id").asString == carServiceId }.apply {
            addProperty("hasCarServiceItems", true)
            addProperty("createRequestWithItemsHintMessage", "Pick what to inquire")
            (getAsJsonArray("carServiceItems") ?: com.google.gson.JsonArray().also { add("carServiceItems", it) }).add(JsonObject().apply {
                addProperty("id", itemId)
                addProperty("title", title)
                addProperty("description", description)
            })
        }
    }

    /** A new request (POST …/car-services/requests) of a service with items is refused unless it names one of them. */
    private fun carServiceItemsAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (request.method != "POST" || path != "/bill-payment/api/v1/car-services/requests") return null
        val sent = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
        val items = carServices.firstOrNull { it.get("id").asString == sent.get("carServiceId")?.asString }
            ?.getAsJsonArray("carServiceItems") ?: return null
        val item = sent.get("carServiceItemId")?.takeIf { !it.isJsonNull }?.asString
        return if (items.any { it.asJsonObject.get("id").asString == item }) null else status(400, "Pick one of the service's items")
    }

    /** A car service whose requests the bank makes only after the vehicle's owner verifies them with a texted code. */
    fun addCarServiceOwnerVerification(carServiceId: String) {
        carServicesNeedingOwner.add(carServiceId)
    }

    /** The code the bank last texted for this customer's request to the owner (read by tests, as the SMS would be). */
    fun carServiceOwnerCode(token: String): String? = carServiceOwnerCodes[token]?.second

    private val carServicesNeedingOwner = ConcurrentHashMap.newKeySet<String>()
    private val carServiceOwnerCodes = ConcurrentHashMap<String, Pair<String, String>>()

    /**
     * A request of a service that needs the owner's verification (POST …/car-services/requests, answered with
     * ownerVerificationNeeded), its owner's details (PUT …/requests/{id}/owner-details: a code texted to the owner, valid
     * 120 s) and the code sent back (PUT …/requests/{id}/verify-owner-otp: another code is refused with 1606; the request then
     * waits for its inquiry's payment when the bank charges for it).
     */
    private fun carServiceOwnerAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (!path.startsWith("/bill-payment/api/v1/car-services/requests")) return null
        if (request.method == "POST" && path == "/bill-payment/api/v1/car-services/requests") {
            val sent = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
            if (sent.get("carServiceId")?.asString !in carServicesNeedingOwner) return null
            if (!users.containsKey(token)) return status(401, "unknown token")
            sent.addProperty("id", carServiceRequests.incrementAndGet().toString())
            sent.addProperty("ownerVerificationNeeded", true)
            carServiceRequestsById[sent.get("id").asString] = token!! to sent
            return json(sent.toString())
        }
        if (request.method != "PUT") return null
        val id = path.removePrefix("/bill-payment/api/v1/car-services/requests/").substringBefore('/')
        val held = carServiceRequestsById[id]
        if (held == null || held.first != token) return if (path.endsWith("/owner-details") || path.endsWith("/verify-owner-otp")) status(404, "request not found") else null
        val user = users[token]!!
        return when {
            path.endsWith("/owner-details") -> {
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                carServiceOwnerCodes[token!!] = id to (100000 + random.nextInt(900000)).toString()
                val phone = sent.get("ownerPhoneNumber")?.takeIf { !it.isJsonNull }?.asString ?: user.get("mobileNumber")?.asString.orEmpty()
                json(held.second.deepCopy().apply {
                    addProperty("otpExpirationInSeconds", 120)
                    addProperty("otpSecurePhoneNumber", if (phone.length > 7) phone.take(4) + "*".repeat(phone.length - 7) + phone.takeLast(3) else phone)
                    userVehicles[token].orEmpty().firstOrNull { it.get("id").asString == held.second.get("userVehicleId")?.asString }?.let { add("userVehicle", it) }
                }.toString())
            }
            path.endsWith("/verify-owner-otp") -> {
                val code = carServiceOwnerCodes[token!!]
                val otp = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("otp")?.asString
                if (code == null || code.first != id) status(400, "no code asked for this request")
                else if (otp != code.second) status(400, "The code is wrong", "1606")
                else {
                    carServiceOwnerCodes.remove(token)
                    held.second.addProperty("ownerVerificationNeeded", false)
                    if (carServiceInquiryFees.containsKey(held.second.get("carServiceId")?.asString)) held.second.addProperty("inquiryPaymentNeeded", true)
                    json(held.second.toString())
                }
            }
            else -> null
        }
    }

    /** A vehicle's paid bills (GET bill-payment/api/v1/car-services/paid-bills), of the services and payment dates asked, by page. */
    private fun carServicePaidBillsAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (request.method != "GET" || path != "/bill-payment/api/v1/car-services/paid-bills") return null
        if (!users.containsKey(token)) return status(401, "unknown token")
        val url = request.requestUrl!!
        if (userVehicles[token].orEmpty().none { it.get("id").asString == url.queryParameter("userVehicleId") }) return status(404, "vehicle not found")
        val services = url.queryParameterValues("carServiceIds").filterNotNull()
        val from = url.queryParameter("paymentFromDate")
        val to = url.queryParameter("paymentToDate")
        val all = carServicePaidBills[token].orEmpty().filter {
            (services.isEmpty() || it.get("carServiceId").asString in services) &&
                (from == null || it.get("paymentDate").asString >= from) && (to == null || it.get("paymentDate").asString <= to)
        }
        val size = url.queryParameter("pageSize")?.toInt() ?: 30
        val page = url.queryParameter("pageIndex")?.toInt() ?: 0
        return json(JsonObject().apply {
            add("items", gson.toJsonTree(all.drop(page * size).take(size)))
            addProperty("totalElements", all.size)
            addProperty("totalPages", (all.size + size - 1) / size)
        }.toString())
    }

    /** The digital signature calls answered by [digitalSignatureAnswer] (answer is at the JVM's method size limit). */
    /** A fund registration through the registry (GET broker-api/api/v1/sejam/otp, POST …/fund/{code}/register/sejam). */
    private fun sejamRegistrationAnswer(request: RecordedRequest, path: String, token: String?): MockResponse {
        val url = request.requestUrl!!
        return when {
            // A fund registration through the registry: a fresh texted code valid 120 s; the registration sent with it
            // puts the customer's fund under the bank's review, another code is refused (3445).
            request.method == "GET" && path == "/broker-api/api/v1/sejam/otp" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                sejamRegistrationCodes[token!!] = url.queryParameter("fundDsCode").orEmpty() to (10000 + random.nextInt(90000)).toString()
                json("{\"otpValidRemainingTime\": 120}")
            }
            request.method == "POST" && path.startsWith("/broker-api/api/v1/fund/") && path.endsWith("/register/sejam") -> {
                val code = path.removePrefix("/broker-api/api/v1/fund/").removeSuffix("/register/sejam")
                val sent = sejamRegistrationCodes[token ?: ""]
                if (sent == null || sent.first != code) status(404, "no code asked for this fund")
                else if (url.queryParameter("otp") != sent.second) status(400, "The code is wrong", "3445")
                else {
                    sejamRegistrationCodes.remove(token)
                    funds[token!!]?.filter { it.get("fundDsCode").asString == code }
                        ?.forEach { it.addProperty("customerFundRegistrationStatus", "WAIT_FOR_ASSESSMENT") }
                    json("{}")
                }
            }
            else -> status(404, "no such call")
        }
    }

    private fun isDigitalSignatureCall(request: RecordedRequest, path: String, token: String?): Boolean {
        if (!path.startsWith("/digital-signature/")) return false
        val user = users[token ?: return false] ?: return false
        return request.method == "POST" && path == "/digital-signature/api/v1/digital-signatures/revoke-certificate" ||
            request.method == "GET" && path == "/digital-signature/api/v1/user-sign-documents" ||
            request.method == "GET" && path == "/digital-signature/api/v1/digital-signatures" &&
            unownedPhoneNumbers.contains(user.get("nationalCode").asString + ":" + user.get("mobileNumber")?.asString)
    }

    private fun digitalSignatureAnswer(request: RecordedRequest, path: String, token: String?): MockResponse {
        val user = users[token]!!
        val url = request.requestUrl!!
        if (path.endsWith("/user-sign-documents")) {
            // A page of the customer's signed documents (of one request type when asked), each content with
            // the address the bank serves its signed file at.
            val type = url.queryParameter("requestTypeId").orEmpty()
            val all = signedDocuments[token].orEmpty().filter { type.isEmpty() || it.get("signRequestTypeId").asString == type }
            val size = url.queryParameter("pageSize")?.toInt() ?: 30
            val page = all.drop((url.queryParameter("pageIndex")?.toInt() ?: 0) * size).take(size).map { item ->
                item.deepCopy().apply {
                    getAsJsonArray("signResponseContentItem").forEach { content ->
                        val id = content.asJsonObject.get("id").asString
                        content.asJsonObject.addProperty("signedDocumentUrl",
                            url.newBuilder().encodedPath("/digital-signature/api/v1/signed-documents/$id").query(null).build().toString())
                    }
                }
            }
            return json(JsonObject().apply {
                add("signRequestItems", gson.toJsonTree(page))
                addProperty("totalElements", all.size)
                addProperty("totalPages", (all.size + size - 1) / size)
            }.toString())
        }
        if (path.endsWith("/revoke-certificate")) {
            // The customer's issued certificate revoked: the request is kept as REVOKED, and answered as the last request is.
            val last = signatureRequests[token!!]?.takeIf { it.get("statusType").asString == "ISSUED" }
                ?: return status(400, "no issued certificate to revoke")
            val revoked = last.deepCopy().apply {
                addProperty("statusType", "REVOKED")
                getAsJsonObject("certificate")?.addProperty("revoked", true)
            }
            signatureRequests[token] = revoked
            return json(revoked.deepCopy().apply {
                addProperty("userNationalId", user.get("nationalCode").asString)
                addProperty("userFirstName", user.get("firstName").asString)
                addProperty("userLastName", user.get("lastName").asString)
            }.toString())
        }
        // A new request while the number on file is not the customer's: the bank asks for another number.
        return status(400, "Your phone number is not registered under your national code.", "3701")
    }

    /** The loyalty points of the customer with this token, as the bank holds them. */
    fun setPoints(token: String, point: Long) {
        points[token] = point
    }

    /** The chances a campaign's calculator gives (POST loyalty/api/v1/campaigns/{id}/calculator/calculate-chances). */
    fun setCampaignChances(campaignId: String, chances: Long) {
        campaignChances[campaignId] = chances
    }

    /** A group of the customer's points (ORGANIZATIONAL, DAILY_BALANCE, REWARDS), listed in GET pointing-system/api/v2/stats. */
    fun addPointGroup(token: String, group: String, name: String, availablePoint: Long) {
        pointGroups.getOrPut(token) { mutableListOf() }.add(JsonObject().apply {
            addProperty("group", group); addProperty("name", name); addProperty("availablePoint", availablePoint); addProperty("isVisible", true)
        })
    }

    /** One kind of point in a group (GET pointing-system/api/v2/stats/point-groups/{group}: the group's name and these). */
    fun addPointGroupItem(token: String, group: String, pointName: String, availablePoints: Long) {
        pointGroupItems.getOrPut("$token/$group") { mutableListOf() }.add(JsonObject().apply {
            addProperty("pointGroupName", group); addProperty("pointName", pointName); addProperty("pointNameFa", pointName)
            addProperty("availablePoints", availablePoints)
        })
    }

    /** A day of a campaign's chances (GET loyalty/api/v1/campaigns/{id}/chance-history lists them). */
    fun addCampaignDailyChance(campaignId: String, chances: Int, persianDate: String, description: String) {
        campaignDailyChances.getOrPut(campaignId) { mutableListOf() }.add(JsonObject().apply {
            addProperty("chances", chances); addProperty("persianDate", persianDate); addProperty("description", description)
        })
    }

    /** A campaign the bank runs (GET loyalty/api/v1/campaigns, by page; GET …/campaigns/{id}: it with its details JSON). */
    fun addCampaign(id: String, name: String, category: String, status: String, details: String = "{}") {
        campaigns[id] = JsonObject().apply {
            addProperty("id", id); addProperty("name", name); addProperty("category", category); addProperty("status", status)
            add("details", JsonParser.parseString(details))
        }
    }

    // Points: a point lottery's chances by lottery
    private val lotteryChances = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** A lottery of a point lottery campaign, with the customer's chances per loan amount (`conditions`: loan amount to chances). */
    fun addLotteryChance(campaignId: String, title: String, date: String, conditions: Map<Long, Long>) {
        lotteryChances.getOrPut(campaignId) { mutableListOf() }.add(JsonObject().apply {
            addProperty("title", title); addProperty("date", date)
            add("lotteryConditions", com.google.gson.JsonArray().apply {
                conditions.forEach { (loan, chances) -> add(JsonObject().apply { addProperty("loanAmount", loan); addProperty("chanceAmount", chances) }) }
            })
        })
    }

    /**
     * The title of a loan type's info in one category (GET advance-money/api/v1/loan-types/{id}/info) and its sections
     * (infoDetails: header, topDescription … as the bank names them).
     */
    fun setLoanTypeInfo(loanTypeId: String, loanInfoCategory: String, title: String, infoDetails: List<Map<String, Any>> = emptyList()) {
        loanTypeInfos["$loanTypeId/$loanInfoCategory"] = title
        loanTypeInfoDetails["$loanTypeId/$loanInfoCategory"] = infoDetails
    }

    /**
     * The customer's loan credit as the bank reckons it (GET advance-money/api/v1/loan-types/me, with
     * the loan types `addLoanType` stored).
     */
    fun setLoanCredit(token: String, maximumCredit: Long, maximumProductAmount: Long, usedAmount: Long, remainingCredit: Long, userPoints: Long) {
        loanCredits[token] = JsonObject().apply {
            addProperty("maximumCredit", maximumCredit); addProperty("maximumProductAmount", maximumProductAmount)
            addProperty("usedAmount", usedAmount); addProperty("remainingCredit", remainingCredit); addProperty("userPoints", userPoints)
        }
    }

    /**
     * A loan type the bank offers the customer with this token (GET advance-money/api/v1/loan-types/me); each type the bank
     * offers carries its interest rate.
     */
    fun addLoanType(token: String, id: String, title: String, description: String, typeName: String? = null, status: String? = null,
                    lastRequestId: String? = null, interestRate: Long, maximumAmount: Long? = null) {
        loanTypes.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", id); addProperty("title", title); addProperty("description", description)
            // the type's interest rate (percent) and the most the customer may borrow of it (the loan type cards)
            addProperty("interestRate", interestRate); maximumAmount?.let { addProperty("maximumAmount", it) }
            // the type (INSTALLMENT or NON_INSTALLMENT) and the customer's request status for it (the loan type selection)
            typeName?.let { addProperty("typeName", it); addProperty("isInstallment", it == "INSTALLMENT") }
            status?.let { addProperty("loanRequestStatus", it) }
            // the customer's last request of the type (its advance-money id), which a request in progress continues
            lastRequestId?.let { add("lastRequestedProductInfo", JsonObject().apply { addProperty("advanceMoneyId", it) }) }
        })
    }

    /**
     * An advance-money product the bank offers the customer with this token (GET advance-money/api/v1/products):
     * the credit the customer's points give for it, what was received of it, what is left to receive, the amount of
     * a request still pending, and its guides (title to description).
     */
    fun addAdvanceMoneyProduct(token: String, id: Long, title: String, creditAmount: Long, deptAmount: Long,
                               maximumAmount: Long, pendingRequestAmount: Long = 0, guides: Map<String, String> = emptyMap()) {
        advanceMoneyProducts.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", id); addProperty("title", title); addProperty("enabled", true)
            addProperty("creditAmount", creditAmount); addProperty("deptAmount", deptAmount)
            addProperty("maximumAmount", maximumAmount); addProperty("pendingRequestAmount", pendingRequestAmount)
            add("productGuides", gson.toJsonTree(guides.map { (title, description) -> mapOf("title" to title, "description" to description) }))
        })
    }

    /**
     * The credit level screen's calls: the customer's loyalty points (GET loyalty/api/v1/points/me, as `setPoints` set
     * them) and the products `addAdvanceMoneyProduct` stored for the customer (GET advance-money/api/v1/products).
     */
    /**
     * The transaction PIN's change (PUT core-api/api/v1/customers/me/transaction-pin): the old PIN must
     * be the one the bank keeps (a wrong one is error 2103, as its check answers); the new one is kept.
     */
    private fun transactionPinChangeAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (request.method != "PUT" || path != "/core-api/api/v1/customers/me/transaction-pin") return null
        val nationalCode = users[token]?.get("nationalCode")?.asString ?: return status(401, "unknown token")
        val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val old = sent.get("oldTransactionPin")?.asString
        if (old == null || old != transactionPins[nationalCode]) return status(400, "wrong transaction pin", "2103")
        val new = sent.get("newTransactionPin")?.asString ?: return status(400, "no new transaction pin")
        transactionPins[nationalCode] = new
        return MockResponse().setResponseCode(200)
    }

    private fun creditLevelAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (request.method != "GET" || path != "/advance-money/api/v1/products" && path != "/loyalty/api/v1/points/me") return null
        if (!users.containsKey(token)) return status(401, "unknown token")
        if (path == "/loyalty/api/v1/points/me") return json(JsonObject().apply { addProperty("point", points[token] ?: 0) }.toString())
        val products = advanceMoneyProducts[token].orEmpty()
        return json(JsonObject().apply {
            addProperty("title", "Advance money"); addProperty("description", "${products.size} products")
            add("productGuides", JsonArray())
            add("products", gson.toJsonTree(products))
        }.toString())
    }

    /** How many guarantee requests wait for the customer's answer (GET advance-money/api/v1/guarantee/requests/count). */
    fun setPendingGuaranteeRequests(token: String, count: Int) {
        pendingGuaranteeRequests[token] = count
    }

    /**
     * A loan type the customer with this token holds loans of, in one request category
     * (GET advance-money/api/v1/installment-loans/overview).
     */
    fun addLoanTypeSummary(token: String, requestCategory: String, loanType: String, typeTitle: String, loansCount: Int, firstUnpaidLoanId: String? = null) {
        loanTypeSummaries.getOrPut("$token/$requestCategory") { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("loanType", loanType)
            addProperty("typeTitle", typeTitle)
            addProperty("loansCount", loansCount)
            firstUnpaidLoanId?.let { addProperty("firstUnpaidLoanId", it) }
        })
    }

    /**
     * A loan in one list of the customer's request history (GET advance-money/api/v1/requests/me):
     * noSettledLoans, settledLoans or waitingForSettledLoans.
     */
    /** A transfer reason the bank offers (listed by GET /core-api/api/v1/transaction/reasons). */
    fun addTransferReason(code: String, title: String, hintMessage: String, needsSatnaPlusDocuments: Boolean = false) {
        transferReasons.add(JsonObject().apply {
            addProperty("code", code); addProperty("title", title); addProperty("hintMessage", hintMessage)
            addProperty("needsSatnaPlusDocuments", needsSatnaPlusDocuments)
        })
    }

    /** A transfer of a customer's standing order, with the text of its receipt. */
    fun addStandingOrderTransaction(token: String, transactionId: String, textReceipt: String) {
        standingOrderTransactions[token to transactionId] = textReceipt
    }

    private val standingOrderTransactions = ConcurrentHashMap<Pair<String, String>, String>()

    /**
     * A transfer of a customer's standing order as the bank keeps it: its state (COMPLETED, FAILED, CANCELED, ACTIVE
     * or DISABLED), its Persian date and, for a failed one, the bank's reason.
     */
    fun addStandingOrderTransfer(
        token: String, standingOrderId: String, transferId: String, status: String, persianDate: String,
        failureDescription: String? = null,
    ) {
        standingOrderTransfers.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", transferId); addProperty("standingOrderId", standingOrderId); addProperty("status", status)
            add("scheduledDate", JsonObject().apply {
                addProperty("persianDate", persianDate); addProperty("persianDateWithDayOfWeek", persianDate)
            })
            failureDescription?.let { addProperty("paymentFailureDescription", it) }
        })
    }

    private val standingOrderTransfers = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** A transfer of the customer's standing orders as the bank keeps it (null when it has none under that id). */
    fun standingOrderTransfer(token: String, id: String): JsonObject? =
        standingOrderTransfers[token].orEmpty().firstOrNull { it.get("id").asString == id }

    /** The bank's standing-order terms (descriptions and notes) that the order list carries. */
    fun setStandingOrderTerms(descriptions: List<String>, points: List<String>) {
        standingOrderTerms = descriptions to points
    }

    @Volatile private var standingOrderTerms: Pair<List<String>, List<String>>? = null

    /** The customer's standing order as the bank keeps it (null when it has none under that id). */
    fun standingOrder(token: String, id: String): JsonObject? =
        standingOrders[token].orEmpty().firstOrNull { it.get("id")?.asString == id }

    fun addRequestHistoryLoan(
        token: String, list: String, advanceMoneyId: String, receiveAmount: Long, settlementDate: String,
        statusType: String? = null, trackingCode: String? = null
    ) {
        requestHistoryLoans.getOrPut("$token/$list") { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", advanceMoneyId)
            addProperty("advanceMoneyId", advanceMoneyId)
            addProperty("receiveAmount", receiveAmount)
            addProperty("settlementDate", settlementDate)
            statusType?.let { addProperty("statusType", it) }
            trackingCode?.let { addProperty("trackingCode", it) }
        })
    }

    /**
     * A loan the customer holds (GET advance-money/api/v1/loans/me, my loans): a Vamino advance (NON_INSTALLMENT)
     * with its amount, due date, days left and days used, or an installment loan of a loan type with its first unpaid installment.
     */
    fun addMyLoan(
        token: String, advanceMoneyId: String, loanType: String, title: String, amount: Long, settlementDate: String,
        remainingDay: Int? = null, depositSpentDay: Int? = null, firstUnpaidInstallmentTitle: String? = null,
        firstUnpaidInstallmentNumber: Int? = null, firstUnpaidInstallmentAmount: Long? = null, loanAccountNumber: String = "LN-$advanceMoneyId"
    ) {
        myLoans.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", "loan-$advanceMoneyId"); addProperty("loanId", "loan-$advanceMoneyId")
            addProperty("loanAccountNumber", loanAccountNumber)
            addProperty("advanceMoneyId", advanceMoneyId); addProperty("loanType", loanType); addProperty("title", title)
            addProperty("isInstallment", loanType == "INSTALLMENT"); addProperty("receiveAmount", amount)
            addProperty("settlementDate", settlementDate); remainingDay?.let { addProperty("remainingDay", it) }
            depositSpentDay?.let { addProperty("depositSpentDay", it) }
            firstUnpaidInstallmentTitle?.let { addProperty("firstUnpaidInstallmentNumberTitle", it) }
            firstUnpaidInstallmentNumber?.let { addProperty("installmentNumber", it) }
            firstUnpaidInstallmentAmount?.let { addProperty("firstUnpaidInstallmentAmount", it) }
        })
    }

    /**
     * The repayment terms of an unsettled loan of the request history (noSettledLoans), as the bank keeps
     * them: the loan's id, interest and penalty, the days left to repay (below zero when overdue) and the
     * days the money has been used. Its payment invoice (GET advance-money/api/v1/loans/{loanId}/payment-invoice)
     * and settlement (PUT …/loans/{loanId}/settle) answer from them.
     */
    fun setLoanRepaymentTerms(
        token: String, advanceMoneyId: String, loanId: String, interestAmount: Long, penaltyAmount: Long,
        remainingDay: Int, depositSpentDay: Int, openDate: String
    ) {
        val loan = requestHistoryLoans["$token/noSettledLoans"].orEmpty().first { it.get("advanceMoneyId").asString == advanceMoneyId }
        loan.addProperty("id", loanId)
        loan.addProperty("interestAmount", interestAmount)
        loan.addProperty("penaltyAmount", penaltyAmount)
        loan.addProperty("totalAmount", loan.get("receiveAmount").asLong + interestAmount + penaltyAmount)
        loan.addProperty("remainingDay", remainingDay)
        loan.addProperty("actualRemainingDay", remainingDay)
        loan.addProperty("depositSpentDay", depositSpentDay)
        loan.addProperty("openDate", openDate)
    }

    /** The advance-money ids of the loans in one list of the customer's request history, as the bank holds them. */
    fun requestHistoryLoanIds(token: String, list: String): List<String> = requestHistoryLoans["$token/$list"].orEmpty().map { it.get("advanceMoneyId").asString }

    /**
     * An installment loan's payment invoice (GET advance-money/api/v1/loans/{loanId}/payment-invoice) for its
     * next [count] unpaid installments, against the customer's balance; null when the loan has no
     * installment details.
     */
    private fun installmentLoanInvoice(token: String?, loanId: String, count: Int): JsonObject? {
        val unpaid = loanInstallmentDetails["$token/$loanId"]?.getAsJsonArray("installments")?.map { it.asJsonObject }
            ?.filter { (it.get("paymentStatus")?.asString ?: "NOT_PAID") == "NOT_PAID" } ?: return null
        val installments = unpaid.take(count)
        val penalty = installments.sumOf { it.get("penaltyAmount")?.asLong ?: 0L }
        val due = installments.sumOf { it.get("installmentAmount").asLong } + penalty
        val balance = accounts[token].orEmpty().sumOf { it.get("balance").asDouble }
        return JsonObject().apply {
            addProperty("loanId", loanId); add("paymentDate", installments.firstOrNull()?.get("settlementDate"))
            addProperty("penaltyAmount", penalty.toDouble()); addProperty("finalRepaymentAmount", due.toDouble())
            addProperty("userBalance", balance)
            addProperty("topUpRequiredAmount", maxOf(0L, due - balance.toLong())); addProperty("realRequiredTopUpAmount", maxOf(0L, due - balance.toLong()))
            add("installmentInvoiceInfo", JsonObject().apply {
                addProperty("numberOfInstallments", installments.size)
                addProperty("numberOfUnpaidInstallments", unpaid.size)
                add("installmentAmount", installments.firstOrNull()?.get("installmentAmount"))
            })
        }
    }

    /**
     * A product of a loan type the bank offers the customer (GET advance-money/api/v1/loan-types/{id}/products), repaid over
     * one settlement period of [periodMonths] installments of [installmentAmount] each, with or without a guarantor.
     */
    fun addLoanProduct(token: String, loanTypeId: String, productId: String, title: String, amount: Long, interestRate: Long, wage: Long,
                       periodId: String, periodMonths: Long, installmentAmount: Long, guarantorRequired: Boolean) {
        loanTypeProducts.getOrPut("$token/$loanTypeId") { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", productId); addProperty("title", title); addProperty("isAllowed", true); addProperty("maximumAmount", amount)
            addProperty("productIsAvailableWithoutGuarantor", !guarantorRequired)
            addProperty("interestRate", interestRate); addProperty("wage", wage)
            add("settlementPeriodOptions", gson.toJsonTree(listOf(mapOf("id" to periodId, "title" to "$periodMonths months",
                "periodValue" to periodMonths, "periodUnit" to "MONTH", "installmentAmount" to installmentAmount, "requiredPoint" to 0,
                "isGuarantorRequired" to guarantorRequired, "isLocked" to false, "isEnabled" to true))))
        })
    }

    /** The installment loan request the customer made (POST advance-money/api/v1/advance-money), as the bank holds it. */
    fun installmentLoanRequest(advanceMoneyId: String): JsonObject? = installmentLoanRequests[advanceMoneyId]

    /** The installment loan request calls: a loan type's products, a product's initial receipt and the request itself; my loans. */
    /**
     * The guarantor's flow of a guarantee request asked of the customer: its steps as the bank syncs them
     * (GET advance-money/api/v1/{advanceMoneyId}/guarantee-steps/synced-status) and the request itself
     * (GET advance-money/api/v1/guarantee-request/{id}), from the requests a test stored.
     */
    private fun guarantorFlowAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (!path.startsWith("/advance-money/api/v1/")) return null
        val parts = path.split('/')
        return when {
            // The customer's answer to a guarantee request: yes starts the guarantor's steps, no declines it.
            request.method == "PUT" && parts.size == 7 && parts[4] == "guarantee-request" && parts[6] == "respond" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val guarantee = guaranteeRequests[token].orEmpty().firstOrNull { it.get("id").asString == parts[5] }
                    ?: return status(404, "no such guarantee request")
                val status = if (request.requestUrl?.queryParameter("approve") == "true") "ACCEPTED" else "REJECTED"
                guarantee.addProperty("requestStatus", status)
                json(JsonObject().apply { addProperty("guaranteeRequestStatus", status) }.toString())
            }
            // The guarantor's signed guarantee contract (POST …/advance-money/{advanceMoneyId}/contracts/GUARANTEE_LOAN/submit):
            // kept, and the guarantee step done.
            request.method == "POST" && path.endsWith("/contracts/GUARANTEE_LOAN/submit") -> {
                val guarantee = guaranteeRequests[token].orEmpty().firstOrNull { it.get("advanceMoneyId").asString == parts[5] }
                    ?: return null
                val signed = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)?.get("signedDigest")?.asString
                if (signed.isNullOrEmpty()) return status(400, "the contract is not signed", "4016")
                signedContracts["$token/${parts[5]}/GUARANTEE_LOAN"] = signed
                guaranteeSteps["$token/${guarantee.get("id").asString}"].orEmpty()
                    .filter { it.get("stepType").asString == "ACCEPT_GUARANTEE" }.forEach { it.addProperty("status", "SUCCEEDED") }
                json(JsonObject().apply { addProperty("contractType", "GUARANTEE_LOAN") }.toString())
            }
            request.method != "GET" -> null
            // A paid installment's receipt (GET advance-money/api/v1/settlements/{loanId}/receipt?installmentId=): among the
            // installments of the loan (a history loan by its loan account, or the loan's own installments) one that was paid.
            parts.size == 7 && parts[4] == "settlements" && parts[6] == "receipt" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val installmentId = request.requestUrl?.queryParameter("installmentId")
                val fromHistory = installmentLoanHistory[token].orEmpty().filter { it.get("loanAccountId")?.asString == parts[5] }
                    .flatMap { it.getAsJsonArray("installmentDetailListForLoanHistory").map { i -> i.asJsonObject } }
                    .filter { it.get("installmentId")?.asString == installmentId }
                val fromLoan = loanInstallmentDetails["$token/${parts[5]}"]?.getAsJsonArray("installments")?.map { it.asJsonObject }.orEmpty()
                    .filter { it.get("id")?.asString == installmentId }
                (fromHistory + fromLoan).firstOrNull { it.get("paymentStatus")?.asString != "NOT_PAID" } ?: return status(404, "no such receipt")
                json(JsonObject().apply {
                    addProperty("transactionId", installmentId)
                    addProperty("url", server.url("/receipts/installment-$installmentId.png").toString())
                }.toString())
            }
            // What a requested product's wage is against the account it is paid from (the Vamino wage screen).
            path.startsWith("/advance-money/api/v1/my-requests/products/") && path.endsWith("/wage-stats") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val wage = productWages[parts[6]] ?: return status(404, "no such product")
                val account = accounts[token].orEmpty().firstOrNull { it.get("id").asString == request.requestUrl?.queryParameter("bankAccountId") }
                    ?: return status(404, "no such account")
                json(JsonObject().apply { addProperty("wageAmount", wage); add("userBalance", account.get("balance")) }.toString())
            }
            path.endsWith("/guarantee-steps/synced-status") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val guarantee = guaranteeRequests[token].orEmpty().firstOrNull { it.get("advanceMoneyId").asString == parts[4] }
                    ?: return status(404, "no such guarantee request")
                val id = guarantee.get("id").asString
                val flow = guaranteeFlows["$token/$id"] ?: return status(404, "no guarantor flow")
                json(JsonObject().apply {
                    add("advanceMoneyId", guarantee.get("advanceMoneyId")); addProperty("guaranteeRequestId", id)
                    add("guaranteeAmount", guarantee.get("guaranteeAmount"))
                    flow.entrySet().forEach { (name, value) -> add(name, value) }
                    add("stepInfoList", gson.toJsonTree(guaranteeSteps["$token/$id"].orEmpty()))
                }.toString())
            }
            parts.size == 6 && parts[4] == "guarantee-request" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val guarantee = guaranteeRequests[token].orEmpty().firstOrNull { it.get("id").asString == parts[5] }
                    ?: return status(404, "no such guarantee request")
                json(guarantee.toString())
            }
            else -> null
        }
    }

    /** The status of the guarantee request [id] asked of the customer with this token (REJECTED once declined). */
    fun guaranteeRequestStatus(token: String, id: String): String? =
        guaranteeRequests[token].orEmpty().firstOrNull { it.get("id").asString == id }?.get("requestStatus")?.asString

    /** The wage the bank takes for a loan of the product [productId] (GET advance-money/api/v1/my-requests/products/{id}/wage-stats). */
    fun setProductWage(productId: String, wageAmount: Double) {
        productWages[productId] = wageAmount
    }

    /** The guarantor's flow of the guarantee request [id]: its status (ACCEPTED while the guarantor takes its steps) and days left. */
    fun setGuaranteeFlow(token: String, id: String, requestStatus: String, requestCompletionDeadline: Int, epnId: String? = null) {
        guaranteeFlows["$token/$id"] = JsonObject().apply {
            addProperty("requestStatus", requestStatus); addProperty("requestCompletionDeadline", requestCompletionDeadline)
            // the borrower's promissory note that the guarantor is asked to guarantee
            epnId?.let { addProperty("epnId", it) }
        }
    }

    /** A step of the guarantor's flow of the guarantee request [id] (ICS, ACCEPT_GUARANTEE …) with its status and title. */
    fun addGuaranteeStep(token: String, id: String, stepType: String, status: String, title: String, description: String) {
        guaranteeSteps.getOrPut("$token/$id") { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("stepType", stepType); addProperty("status", status)
            addProperty("title", title); addProperty("description", description)
        })
    }

    private fun installmentLoanRequestAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        val url = request.requestUrl ?: return null
        val parts = path.split('/')
        fun product(productId: String) = loanTypeProducts.filterKeys { it.startsWith("$token/") }.values.flatten().firstOrNull { it.get("id").asString == productId }
        return when {
            // A loan type's request history (the repayment details): the loans of that type (a loan stored with no type is
            // of any type asked), or the one request asked for.
            request.method == "GET" && path == "/advance-money/api/v1/requests/me" && url.queryParameter("loanType") != null -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val type = url.queryParameter("loanType"); val id = url.queryParameter("requestId")
                json(JsonObject().apply {
                    for (list in listOf("advanceMoneyRequests", "noSettledLoans", "settledLoans", "waitingForSettledLoans"))
                        add(list, gson.toJsonTree(requestHistoryLoans["$token/$list"].orEmpty().filter {
                            (it.get("loanType")?.asString ?: type) == type && (id == null || it.get("advanceMoneyId")?.asString == id)
                        }))
                }.toString())
            }
            request.method == "GET" && path == "/advance-money/api/v1/loans/me" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val type = request.requestUrl?.queryParameter("loanType")
                json(gson.toJson(myLoans[token].orEmpty().filter { type == null || it.get("loanType").asString == type }))
            }
            request.method == "GET" && path.startsWith("/advance-money/api/v1/loan-types/") && path.endsWith("/products") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                json(JsonObject().apply {
                    addProperty("userPoints", points[token] ?: 0L)
                    // the customer's credit (setLoanCredit): what is used of it and what is left to ask for, as of today
                    loanCredits[token]?.let { add("usedAmount", it.get("usedAmount")); add("maxAllowedAmount", it.get("remainingCredit")) }
                    addProperty("currentDate", java.time.LocalDate.now().toString())
                    add("products", gson.toJsonTree(loanTypeProducts["$token/${parts[5]}"].orEmpty()))
                }.toString())
            }
            request.method == "GET" && path.startsWith("/advance-money/api/v1/products/") && path.endsWith("/initial-receipt") -> {
                val product = product(parts[5]) ?: return status(404, "no such product")
                val period = product.getAsJsonArray("settlementPeriodOptions").map { it.asJsonObject }.firstOrNull { it.get("id").asString == parts[7] }
                    ?: return status(404, "no such settlement period")
                val count = period.get("periodValue").asLong
                val perInstallment = period.get("installmentAmount").asLong
                val balance = accounts[token].orEmpty().firstOrNull { it.get("id").asString == url.queryParameter("bankAccountId") }?.get("balance")?.asLong ?: 0L
                val wage = product.get("wage").asLong
                json(JsonObject().apply {
                    add("productAmount", product.get("maximumAmount")); addProperty("installmentCount", count)
                    addProperty("amountPerInstallment", perInstallment); add("interestRate", product.get("interestRate"))
                    addProperty("finalRepaymentAmount", count * perInstallment); addProperty("productWage", wage); addProperty("totalWages", wage)
                    addProperty("userBalance", balance); addProperty("topUpRequiredAmount", maxOf(0L, wage - balance))
                }.toString())
            }
            request.method == "POST" && path == "/advance-money/api/v1/advance-money" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val asked = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                val product = product(asked.get("productId")?.asString ?: "") ?: return status(404, "no such product")
                val id = "am-${installmentLoanRequests.size + 1}"
                installmentLoanRequests[id] = asked.deepCopy().apply { addProperty("advanceMoneyId", id) }
                // The bank's steps for the request: the credit check, the guarantor where one will be introduced, then signing.
                addLoanRequestStep(token!!, id, "ICS", "IN_PROGRESS", "Credit rating")
                if (asked.get("willGuarantorBeIntroduced")?.asBoolean == true) addLoanRequestStep(token, id, "INTRODUCE_GUARANTOR", "NOT_STARTED", "Guarantor")
                addLoanRequestStep(token, id, "DIGITAL_SIGNATURE", "NOT_STARTED", "Digital signature")
                val loanTypeId = loanTypeProducts.entries.firstOrNull { (key, products) -> key.startsWith("$token/") && product in products }?.key
                setLoanRequestAmount(token, id, product.get("id").asString, product.get("maximumAmount").asLong,
                    loanTypeId = loanTypeId?.substringAfter('/'))
                json(JsonObject().apply {
                    addProperty("advanceMoneyId", id); add("productId", product.get("id")); add("requestAmount", product.get("maximumAmount"))
                    add("wageAmount", product.get("wage")); addProperty("createDate", java.time.LocalDate.now().toString())
                }.toString())
            }
            // A loan type's installment loans as the bank lists them (requestCategory, loanType), of the statuses asked, by page.
            request.method == "GET" && path == "/advance-money/api/v1/user-requests/installment-history" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val statuses = url.queryParameter("statusFiltersSeparatedByComma")?.split(',')
                val size = url.queryParameter("pageSize")?.toInt() ?: 10
                val items = installmentLoanHistory[token].orEmpty().filter {
                    it.get("loanType").asString == url.queryParameter("loanType") && (statuses == null || it.get("requestStatus").asString in statuses)
                }
                json(JsonObject().apply {
                    add("installmentRequestHistoryList", gson.toJsonTree(items.drop((url.queryParameter("pageIndex")?.toInt() ?: 0) * size).take(size)))
                    addProperty("totalElements", items.size); addProperty("totalPages", (items.size + size - 1) / size)
                }.toString())
            }
            // The request's contract signed by the customer: the bank keeps the signed digest, and the signing step is done.
            request.method == "POST" && path.startsWith("/advance-money/api/v1/advance-money/") && path.endsWith("/submit") -> {
                val steps = loanRequestSteps["$token/${parts[5]}"] ?: return status(404, "no such request")
                val signed = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)?.get("signedDigest")?.asString
                if (signed.isNullOrEmpty()) return status(400, "the contract is not signed", "4016")
                signedContracts["$token/${parts[5]}/${parts[7]}"] = signed
                steps.filter { it.get("stepType").asString == "DIGITAL_SIGNATURE" }.forEach { it.addProperty("status", "SUCCEEDED") }
                // Signed, the bank creates the loan: its synced steps say so.
                loanRequestAmounts.getOrPut("$token/${parts[5]}") { JsonObject() }.addProperty("advanceMoneyStatus", "CREATE_LOAN")
                json(JsonObject().apply { addProperty("contractType", parts[7]); addProperty("statusType", "CREATE_LOAN") }.toString())
            }
            else -> null
        }
    }

    /**
     * An installment loan of a loan type in the customer's history (GET advance-money/api/v1/user-requests/installment-history):
     * PROCESSING_FOR_DISBURSEMENT, WAITING_FOR_SETTLEMENT or SETTLED, with its amount and dates.
     */
    fun addInstallmentLoanHistoryItem(token: String, loanType: String, advanceMoneyId: String, requestStatus: String, requestAmount: Long,
                                      requestedDate: String, settlementDate: String? = null,
                                      installments: List<Map<String, Any>> = emptyList()) {
        installmentLoanHistory.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("loanType", loanType); addProperty("advanceMoneyId", advanceMoneyId); addProperty("loanAccountId", "LA-$advanceMoneyId")
            addProperty("requestStatus", requestStatus); addProperty("requestAmount", requestAmount)
            addProperty("requestedDate", requestedDate); addProperty("receivedDate", requestedDate); addProperty("settlementDate", settlementDate)
            // the loan's installments as the bank lists them with the loan (installmentId, installmentNumberTitle, paidAmount …)
            add("installmentDetailListForLoanHistory", gson.toJsonTree(installments))
        })
    }

    /** A new amount the bank gives an installment loan in the history (the history's next load lists it). */
    fun setInstallmentLoanHistoryAmount(token: String, advanceMoneyId: String, requestAmount: Long) {
        installmentLoanHistory[token].orEmpty().filter { it.get("advanceMoneyId").asString == advanceMoneyId }
            .forEach { it.addProperty("requestAmount", requestAmount) }
    }

    /** The digest the customer signed a request's contract of a type with (POST …/advance-money/{id}/contracts/{type}/submit). */
    fun signedContract(token: String, advanceMoneyId: String, contractType: String): String? = signedContracts["$token/$advanceMoneyId/$contractType"]

    /**
     * A request for an advance (POST advance-money/api/v1/requests/me): an amount of a product the bank offers the
     * customer (`addAdvanceMoneyProduct`), no more than the product leaves to receive, paid into one of the customer's
     * accounts. It waits among the request history's pending requests, with the wage the product's terms take
     * (`setLoanProductTerms`).
     */
    private fun advanceMoneyRequestAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (request.method != "POST" || path != "/advance-money/api/v1/requests/me") return null
        if (!users.containsKey(token)) return status(401, "unknown token")
        val asked = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val productId = asked.get("productId")?.asString
        val product = advanceMoneyProducts[token].orEmpty().firstOrNull { it.get("id").asString == productId }
            ?: return status(404, "no such product")
        val amount = asked.get("requestAmount").asDouble
        if (amount <= 0 || amount > product.get("maximumAmount").asDouble) return status(400, "the product does not allow this amount")
        if (accounts[token].orEmpty().none { it.get("id").asLong == asked.get("bankAccountId")?.asLong })
            return status(400, "not the customer's account")
        val id = "am-" + (100000..999999).random()
        requestHistoryLoans.getOrPut("$token/advanceMoneyRequests") { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", id); addProperty("productId", productId); addProperty("amount", amount.toLong())
            addProperty("wageAmount", loanProductTerms[productId]?.get("wageAmount")?.asLong ?: 0L)
            addProperty("createDate", java.time.LocalDate.now().toString()); addProperty("cancelable", true)
        })
        return json(JsonObject().apply { addProperty("id", id) }.toString())
    }

    /** The relations a guarantor may have to the customer, as the bank lists them (type and its Persian name). */
    private val guarantorRelationTypes = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()

    /** A relation the bank lists for guarantors (GET advance-money/api/v1/guarantor/relation-types). */
    fun addGuarantorRelationType(relationType: String, relationTypeInPersian: String) {
        guarantorRelationTypes.add(JsonObject().apply {
            addProperty("relationType", relationType); addProperty("relationTypeInPersian", relationTypeInPersian)
        })
    }

    /** The guarantor the customer introduced for a loan request, as the bank keeps it (null: none). */
    fun introducedGuarantor(token: String, advanceMoneyId: String): JsonObject? = guarantorRequestInfos["$token/$advanceMoneyId"]

    /**
     * The relation types a guarantor may have (GET advance-money/api/v1/guarantor/relation-types) and a guarantor introduced
     * for one of the customer's loan requests (POST advance-money/api/v1/guarantor): another customer of the bank, found by
     * national code, with a mobile number, birth date and a listed relation. The bank keeps the guarantor with the answer
     * awaited (the request's guarantor info) and the request's guarantor step then waits for it.
     */
    private fun guarantorIntroductionAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (path != "/advance-money/api/v1/guarantor/relation-types" && !(request.method == "POST" && path == "/advance-money/api/v1/guarantor")) return null
        if (!users.containsKey(token)) return status(401, "unknown token")
        if (path.endsWith("/relation-types")) return json(gson.toJson(guarantorRelationTypes))
        val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val advanceMoneyId = sent.get("advanceMoneyId")?.asString
        val steps = loanRequestSteps["$token/$advanceMoneyId"] ?: return status(404, "no such request")
        val nationalCode = sent.get("guarantorNationalCode")?.asString
        if (nationalCode == users[token]!!.get("nationalCode").asString) return status(400, "the requester cannot be the guarantor")
        val guarantor = users.values.firstOrNull { it.get("nationalCode").asString == nationalCode }
            ?: return status(400, "no customer with this national code")
        val relation = sent.get("guarantorRelationType")?.asString
        val relationType = guarantorRelationTypes.firstOrNull { it.get("relationType").asString == relation }
            ?: return status(400, "no such relation type")
        if (sent.get("guarantorMobileNumber")?.asString.isNullOrEmpty() || sent.get("guarantorBirthDate")?.asString.isNullOrEmpty())
            return status(400, "the guarantor's mobile number and birth date are required")
        val info = JsonObject().apply {
            addProperty("advanceMoneyId", advanceMoneyId); add("guarantorFirstName", guarantor.get("firstName"))
            add("guarantorLastName", guarantor.get("lastName")); addProperty("guarantorNationalCode", nationalCode)
            add("guarantorMobileNumber", sent.get("guarantorMobileNumber")); add("guarantorBirthDate", sent.get("guarantorBirthDate"))
            addProperty("guarantorRelationType", relation); add("guarantorRelationTypeInPersian", relationType.get("relationTypeInPersian"))
            addProperty("status", "WAITING_FOR_GUARANTOR_APPROVAL")
        }
        guarantorRequestInfos["$token/$advanceMoneyId"] = info
        steps.filter { it.get("stepType").asString == "INTRODUCE_GUARANTOR" }
            .forEach { it.addProperty("status", "IN_PROGRESS"); it.addProperty("deadlineReachesIn", guarantorAnswerDays) }
        return json(JsonObject().apply {
            addProperty("advanceMoneyId", advanceMoneyId); add("guarantorFirstName", info.get("guarantorFirstName"))
            add("guarantorLastName", info.get("guarantorLastName")); add("guarantorMobileNumber", info.get("guarantorMobileNumber"))
            addProperty("guarantorNationalCode", nationalCode)
            addProperty("messageTitle", "Guarantor introduced")
            addProperty("message", "${guarantor.get("firstName").asString} ${guarantor.get("lastName").asString} was asked to guarantee your loan; your request goes on once they accept.")
        }.toString())
    }

    /** The amounts of the customer's pending advance-money requests, as the bank holds them. */
    fun pendingAdvanceRequestAmounts(token: String): List<Long> = requestHistoryLoans["$token/advanceMoneyRequests"].orEmpty().map { it.get("amount").asLong }

    /** The ids of the customer's pending advance-money requests, as the bank holds them. */
    fun pendingAdvanceRequestIds(token: String): List<String> = requestHistoryLoans["$token/advanceMoneyRequests"].orEmpty().map { it.get("id").asString }

    /** A pending advance-money request in the customer's request history (advanceMoneyRequests of GET advance-money/api/v1/requests/me). */
    fun addPendingAdvanceRequest(token: String, id: String, amount: Long, wageAmount: Long, createDate: String, cancelable: Boolean) {
        requestHistoryLoans.getOrPut("$token/advanceMoneyRequests") { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", id); addProperty("amount", amount); addProperty("wageAmount", wageAmount)
            addProperty("createDate", createDate); addProperty("cancelable", cancelable)
        })
    }

    /**
     * A step of the customer's loan request, as the bank syncs it
     * (GET advance-money/api/v1/{advanceMoneyId}/request-steps/synced-status): ICS, PROVIDE_COLLATERAL …
     */
    fun addLoanRequestStep(token: String, advanceMoneyId: String, stepType: String, status: String, title: String, expiresIn: Int? = null) {
        loanRequestSteps.getOrPut("$token/$advanceMoneyId") { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("stepType", stepType)
            addProperty("status", status)
            addProperty("title", title)
            expiresIn?.let { addProperty("expiresIn", it) } // days a passed step (the credit rating) stays valid
            // a guarantor asked and not yet answered: the days the bank gives them
            if (stepType == "INTRODUCE_GUARANTOR" && status == "IN_PROGRESS") addProperty("deadlineReachesIn", guarantorAnswerDays)
        })
    }

    /** The days the bank gives a guarantor to answer the customer's request. */
    private val guarantorAnswerDays = 3

    /** The product, amount and loan type a loan request asked for (sent with its synced steps). */
    fun setLoanRequestAmount(token: String, advanceMoneyId: String, productId: String, amount: Long, settlementPeriodId: String? = null,
                             loanTypeId: String? = null) {
        loanRequestAmounts["$token/$advanceMoneyId"] = JsonObject().apply {
            addProperty("requestedProductId", productId); addProperty("requestedAmount", amount)
            settlementPeriodId?.let { addProperty("settlementPeriodId", it) }
            loanTypeId?.let { addProperty("loanTypeId", it) }
        }
    }

    /** A guarantee request another customer asked of the customer with this token (GET advance-money/api/v1/guarantee/list). */
    fun addGuaranteeRequest(token: String, id: String, requesterFullName: String, guaranteeAmount: Long, requestStatus: String, daysLeft: Int) {
        guaranteeRequests.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", id); addProperty("advanceMoneyId", "am-$id"); addProperty("requesterFullName", requesterFullName)
            addProperty("guaranteeAmount", guaranteeAmount); addProperty("requestStatus", requestStatus)
            addProperty("daysLeftTillDeadLine", daysLeft)
        })
    }

    /**
     * An unsettled installment loan of a loan type in the customer's request history (noSettledLoans of GET
     * advance-money/api/v1/requests/me): its amounts, installments, first unpaid installment and whether a guarantor and
     * a collateral back it; the date it was opened, its repayment period as the bank words it, its penalty so far, and the
     * loan's account and the customer's account its installments are settled from.
     */
    fun addInstallmentHistoryLoan(
        token: String, advanceMoneyId: String, loanId: String, loanType: String, title: String, receiveAmount: Long,
        finalRepaymentAmount: Long, totalPaidAmount: Long, settlementDate: String, totalInstallments: Int, paidInstallments: Int,
        firstUnpaidInstallmentTitle: String, firstUnpaidInstallmentAmount: Long, isGuarantorProvided: Boolean,
        isCollateralProvided: Boolean = false, statusTitle: String? = null, openDate: String, periodUnitTitle: String,
        settleAccountNumber: String, penaltyAmount: Long = 0, loanAccountNumber: String = "LN-$advanceMoneyId"
    ) {
        requestHistoryLoans.getOrPut("$token/noSettledLoans") { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            statusTitle?.let { addProperty("statusTitle", it) } // the loan's state as the bank words it (the loan's details)
            addProperty("openDate", openDate); addProperty("periodUnitTitle", periodUnitTitle); addProperty("penaltyAmount", penaltyAmount)
            addProperty("loanAccountNumber", loanAccountNumber); addProperty("settleAccountNumber", settleAccountNumber)
            addProperty("id", loanId); addProperty("advanceMoneyId", advanceMoneyId); addProperty("loanType", loanType)
            addProperty("title", title); addProperty("receiveAmount", receiveAmount)
            addProperty("finalRepaymentAmount", finalRepaymentAmount); addProperty("totalPaidAmount", totalPaidAmount)
            addProperty("remainingAmount", finalRepaymentAmount - totalPaidAmount); addProperty("settlementDate", settlementDate)
            addProperty("totalInstallments", totalInstallments); addProperty("paidInstallments", paidInstallments)
            addProperty("numberOfUnpaidInstallments", totalInstallments - paidInstallments)
            addProperty("firstUnpaidInstallmentNumberTitle", firstUnpaidInstallmentTitle)
            addProperty("firstUnpaidInstallmentAmount", firstUnpaidInstallmentAmount)
            addProperty("isGuarantorProvided", isGuarantorProvided); addProperty("isCollateralProvided", isCollateralProvided)
        })
    }

    /**
     * A loan's details as the bank gives them by its request (GET advance-money/api/v1/{advanceMoneyId}/details,
     * installmentLoanDetails): its amounts, dates, status and installment counts (a guaranteed loan's details).
     */
    fun setGuaranteedLoanDetails(
        token: String, advanceMoneyId: String, receivedAmount: Long, payedAmount: Long, remainedAmount: Long,
        disbursementDate: String, settlementDueDate: String, statusTitle: String, installmentCount: Int, paidInstallmentCount: Int
    ) {
        loanInstallmentDetails["$token/$advanceMoneyId"] = JsonObject().apply {
            addProperty("advanceMoneyId", advanceMoneyId); addProperty("receivedAmount", receivedAmount)
            addProperty("payedAmount", payedAmount); addProperty("remainedAmount", remainedAmount)
            addProperty("disbursementDate", disbursementDate); addProperty("settlementDueDate", settlementDueDate)
            addProperty("statusTitleInPersian", statusTitle); addProperty("installmentCount", installmentCount)
            addProperty("paidInstallmentCount", paidInstallmentCount); addProperty("unpaidInstallmentCount", installmentCount - paidInstallmentCount)
        }
    }

    /**
     * The guarantor a customer introduced for a loan request (with the mobile number and birth date the introduction
     * gave, as guarantorIntroductionAnswer keeps them) and the guarantor's answer (GUARANTOR, REJECT, EXPIRED …).
     */
    fun setGuarantorRequestInfo(token: String, advanceMoneyId: String, firstName: String, lastName: String, nationalCode: String,
                                mobileNumber: String, birthDate: String, status: String) {
        guarantorRequestInfos["$token/$advanceMoneyId"] = JsonObject().apply {
            addProperty("advanceMoneyId", advanceMoneyId); addProperty("guarantorFirstName", firstName)
            addProperty("guarantorLastName", lastName); addProperty("guarantorNationalCode", nationalCode)
            addProperty("guarantorMobileNumber", mobileNumber); addProperty("guarantorBirthDate", birthDate); addProperty("status", status)
        }
    }

    /** The terms the bank gives a loan of a product (POST advance-money/api/v1/calculate, with the amount asked). */
    fun setLoanProductTerms(productId: String, interestPercent: Float, settleAmount: Long, settleDate: String, wageAmount: Long = 0) {
        loanProductTerms[productId] = JsonObject().apply {
            addProperty("interestPercent", interestPercent); addProperty("settleAmount", settleAmount)
            addProperty("settleDate", settleDate); addProperty("wageAmount", wageAmount)
        }
    }

    /**
     * A loan's repayment window and installments as the bank lists them (GET advance-money/api/v1/{advanceMoneyId}/details,
     * installmentLoanDetails); each installment's fields as the bank names them (installmentNumber, installmentAmount …).
     */
    fun setLoanInstallmentDetails(token: String, loanId: String, durationInWhichRepaymentIsAllowed: Int,
                                  daysPassedSinceRepaymentIsAllowed: Int, installments: List<Map<String, Any>>) {
        loanInstallmentDetails["$token/$loanId"] = JsonObject().apply {
            addProperty("loanId", loanId)
            addProperty("durationInWhichRepaymentIsAllowed", durationInWhichRepaymentIsAllowed)
            addProperty("daysPassedSinceRepaymentIsAllowed", daysPassedSinceRepaymentIsAllowed)
            add("installments", gson.toJsonTree(installments.map { mapOf("loanId" to loanId) + it }))
        }
    }

    // The loan contracts' PDFs served (advanceMoneyId/contractType), as the generated contract's contractUrl names them.
    private val servedLoanContracts = ConcurrentHashMap.newKeySet<String>()

    /** Whether the PDF of the [contractType] contract of the loan request [advanceMoneyId] was served. */
    fun loanContractServed(advanceMoneyId: String, contractType: String): Boolean = "$advanceMoneyId/$contractType" in servedLoanContracts

    /** A loan contract's PDF (GET advance-money/api/v1/advance-money/{id}/contracts/{type}.pdf): its title and text on one page. */
    private fun loanContractPdfAnswer(request: RecordedRequest, path: String): MockResponse? {
        // (answer() is at the JVM method size limit: a receipt's picture is asked here.)
        val match = Regex("/advance-money/api/v1/advance-money/([^/]+)/contracts/([^/]+)\\.pdf").matchEntire(path)
            ?: return receiptPictureAnswer(request, path)
        if (request.method != "GET") return null
        val (id, type) = match.destructured
        val contract = loanContracts.entries.firstOrNull { it.key.endsWith("/$id") }?.value ?: return status(404, "no such contract")
        servedLoanContracts.add("$id/$type")
        return MockResponse().setHeader("Content-Type", "application/pdf")
            .setBody(okio.Buffer().write(onePagePdf(listOf(contract.get("title").asString, contract.get("text").asString))))
    }

    /**
     * A receipt's picture (GET /receipts/{name}, the url a payment's or transfer's receipt call gives), drawn from that
     * transaction as the bank holds it: the amount paid, who paid whom and the trace number.
     */
    private fun receiptPictureAnswer(request: RecordedRequest, path: String): MockResponse? {
        if (request.method != "GET" || !path.startsWith("/receipts/")) return null
        val name = path.removePrefix("/receipts/")
        fun JsonObject.text(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString
        fun holder(token: String) = users[token]?.let { "${it.text("firstName")} ${it.text("lastName")}" }
        // The other jobs' receipts, by their address's kind: drawn from the record the bank holds under the id that follows.
        val others = mapOf<String, (String) -> List<String>?>(
            "term-deposit-withdrawal-" to { id -> withdrawals.find { it.text("id") == id }?.let { w ->
                val deposit = termDeposits.values.firstNotNullOfOrNull { it[w.get("accountId").asLong] }
                listOfNotNull("Term deposit withdrawal", "Amount: ${w.text("amount")}", "From: deposit ${deposit?.text("accountNumber")}",
                    deposit?.text("principalAccount")?.let { "To: $it" }, "Trace: $id") } },
            "installment-" to { id -> (installmentLoanHistory.flatMap { (t, loans) -> loans.flatMap { l -> l.getAsJsonArray("installmentDetailListForLoanHistory").map { Triple(t, l.text("loanAccountId"), it.asJsonObject) } } } +
                loanInstallmentDetails.flatMap { (k, l) -> l.getAsJsonArray("installments").map { Triple(k.substringBefore('/'), l.text("loanId"), it.asJsonObject) } })
                .firstOrNull { (_, _, i) -> (i.text("installmentId") ?: i.text("id")) == id && i.text("paymentStatus") != "NOT_PAID" }?.let { (t, loan, i) ->
                    listOf("Installment payment", "Amount: ${i.text("paidAmount") ?: i.text("finalRepaymentAmount")}", "From: ${holder(t)}", "To: loan $loan", "Trace: $id") } },
            "account-transaction-" to { id -> accountTransactions.firstNotNullOfOrNull { (t, list) -> list.find { it.text("coreUniqueTrnId") == id }?.let {
                listOf("Account transaction", "Amount: ${it.text("amount")} (${it.text("indicator")})", "Account: ${it.text("accountNumber")} (${holder(t)})", "For: ${it.text("description")}", "Trace: $id") } } },
            "car-services-" to { id -> carServiceTransactions.firstNotNullOfOrNull { (t, list) -> list.find { it.text("id") == id }?.let {
                listOf("Car services", "Amount: ${it.text("amount")} (${it.text("transactionType")})", "Customer: ${holder(t)}", "For: ${it.text("title")}", "Trace: $id") } } },
            "standing-order-" to { id -> standingOrderTransactions.entries.find { it.key.second == id }?.let {
                listOf("Standing order transfer", "From: ${holder(it.key.first)}", "Paid: ${it.value}", "Trace: $id") } },
            "fund-" to { id -> fundActions.firstNotNullOfOrNull { (t, list) -> list.find { it.text("id") == id }?.let {
                listOf("Fund request (${it.text("actionType")})", "Amount: ${it.text("amount") ?: "${it.text("numberOfUnits")} units"}", "Customer: ${holder(t)}", "Fund: ${it.text("fundName")}", "Trace: $id") } } },
            "direct-debit-" to { id -> mandateTransactions.firstNotNullOfOrNull { (t, mandates) -> mandates.firstNotNullOfOrNull { (m, list) ->
                list.find { it.text("id") == id && it.text("status") == "COMMITTED" }?.let { listOf("Direct debit", "Amount: ${it.text("amount")}", "From: ${holder(t)}", "To: mandate $m", "Trace: $id") } } } },
            "loan-" to { id -> requestHistoryLoans.filterKeys { it.endsWith("/settledLoans") }.firstNotNullOfOrNull { (k, list) -> list.find { it.text("advanceMoneyId") == id }?.let {
                listOf("Loan settlement", "Amount: ${it.text("receiveAmount")}", "From: ${holder(k.substringBeforeLast('/'))}", "To: loan $id", "Trace: ${it.text("trackingCode") ?: id}") } } })
        val other = others.entries.firstOrNull { name.startsWith(it.key) && name.endsWith(".png") }
        val lines = when {
            other != null -> other.value(name.removePrefix(other.key).removeSuffix(".png"))
            name.startsWith("charge-") -> chargePurchases[name.removePrefix("charge-")]?.let {
                listOf("Mobile top-up", "Amount: ${it.text("amount")}", "From: ${it.text("accountNumber")}", "To: ${it.text("number")}", "Trace: ${it.text("transactionId")}") }
            name.startsWith("internet-") -> internetPurchases[name.removePrefix("internet-")]?.let {
                listOf("Internet package", "Amount: ${it.getAsJsonObject("internetPackage")?.text("amount")}", "From: ${it.text("accountNumber")}",
                    "To: ${it.text("number")}", "Trace: ${it.text("transactionId")}") }
            name.endsWith(".png") -> billPayments[name.removeSuffix(".png")]?.takeIf { it.text("settled") == "true" }?.let {
                val bill = bills["${it.text("billId")}/${it.text("paymentId")}"]
                listOf("Bill payment", "Amount: ${bill?.text("amount")}", "From: ${accounts[it.text("token") ?: ""].orEmpty().firstOrNull { a -> a.text("id") == it.text("accountId") }?.text("accountNumber")}",
                    "To: ${bill?.text("org")} (bill ${it.text("billId")})", "Trace: ${it.text("traceCode")}") }
            else -> intraTransfers[name]?.takeIf { it.text("state") == "CONFIRMED" }?.let {
                listOf("Transfer", "Amount: ${it.text("amount")}", "From: ${it.text("sourceAccountHolderName") ?: holder(it.text("token") ?: "")}",
                    "To: ${it.text("destinationAccountHolderName")}", "Trace: ${it.text("traceCode")}") }
        } ?: return status(404, "no such receipt")
        val picture = java.awt.image.BufferedImage(480, 30 + 30 * lines.size, java.awt.image.BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply {
            color = java.awt.Color.WHITE; fillRect(0, 0, picture.width, picture.height)
            color = java.awt.Color.BLACK; font = java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 18)
            lines.forEachIndexed { i, line -> drawString(line, 20, 40 + 30 * i) }
        }.dispose()
        val body = okio.Buffer()
        javax.imageio.ImageIO.write(picture, "png", body.outputStream())
        return MockResponse().setHeader("Content-Type", "image/png").setBody(body)
    }

    /** The days left to complete a loan request (zero or less: the deadline has passed). */
    fun setLoanRequestDeadline(token: String, advanceMoneyId: String, days: Int) {
        loanRequestDeadlines["$token/$advanceMoneyId"] = days
    }

    /**
     * The contract the bank generates for a customer's loan request
     * (POST advance-money/api/v1/advance-money/{advanceMoneyId}/contracts/{contractType}/generate).
     */
    fun setLoanContract(token: String, advanceMoneyId: String, title: String, text: String) {
        loanContracts["$token/$advanceMoneyId"] = JsonObject().apply {
            addProperty("title", title)
            addProperty("text", text)
            // What the customer signs: the contract text's SHA-256 digest, signed with the bank's hash algorithm.
            addProperty("digestContent", java.util.Base64.getEncoder().encodeToString(
                java.security.MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))))
            addProperty("signHashAlgorithm", "SHA256")
        }
    }

    /**
     * The bank's assessment of a customer for a loan product (POST advance-money/api/v1/products/{id}/assessment):
     * WAIT_FOR_ASSESSMENT, REJECTED, CONFIRMED … and its message.
     */
    fun setProductAssessment(token: String, productId: Long, statusType: String, message: String) {
        productAssessments["$token/$productId"] = JsonObject().apply {
            addProperty("message", message)
            addProperty("statusType", statusType)
        }
    }

    /** The bank refuses to assess the customer for a product: its assessment answers this error code and message. */
    fun refuseProductAssessment(token: String, productId: Long, code: String, message: String) {
        productAssessments["$token/$productId"] = JsonObject().apply { addProperty("code", code); addProperty("message", message) }
    }

    /** Whether the customer with this token verified the email (PUT profile/email/verify). */
    fun emailVerified(token: String): Boolean = token in verifiedEmails

    /** The e-mail address the customer with this token set last (PUT profile/email). */
    fun emailAddress(token: String): String? = emailAddresses[token]

    /** The verification code last sent to the customer's e-mail (as the customer reads it there). */
    fun emailCode(token: String): String? = emailCodes[token]

    /** The status the bank gives the customer's next protected request (UPLOAD_VIDEO unless set: WAIT_FOR_VERIFY, ACTION_EXECUTED …). */
    fun setProtectedRequestStatus(token: String, statusType: String) {
        protectedRequestStatuses[token] = statusType
    }

    /** The bank's review rejects the customer's last protected request (e.g. its face video), with its reasons. */
    fun rejectProtectedRequest(token: String, vararg reviewComments: String) {
        protectedRequests[token]!!.apply { addProperty("statusType", "REJECTED"); add("reviewComments", gson.toJsonTree(reviewComments)) }
    }

    /** The code the bank texted last for the customer's PIN reset (as the customer reads it). */
    fun resetPinCode(token: String): String? = resetPinCodes.values.lastOrNull { it.first == token }?.second

    /** The protected request (its action, OTP line, status …) the customer with this token made last. */
    fun lastProtectedRequest(token: String): JsonObject? = protectedRequests[token]

    /** The customer's account whose transaction SMS go to the customer's number. */
    fun assignTransactionSms(token: String, accountId: Long) {
        smsAccounts.add("$token/$accountId")
    }

    /** The bank stops an account's transaction SMS (as the texted code does). */
    fun unassignTransactionSms(token: String, accountId: Long) {
        smsAccounts.remove("$token/$accountId")
    }

    /** The code texted to the customer to turn off an account's transaction SMS. */
    fun transactionSmsOtp(token: String, accountId: Long): String? = smsOtps["$token/$accountId"]

    /** The gateway charge the app asked for under this payment id (its amount, callbackUrl, paymentType …). */
    fun charge(paymentId: String): JsonObject? = charges[paymentId]

    /** An internet package the bank sells for this operator and SIM card type (MCI, PRE_PAID …). */
    fun addInternetPackage(operatorType: String, simCardType: String, periodicDuration: String, durationTitle: String,
                           packageCode: String, name: String, amount: Long) {
        internetPackages.getOrPut("$operatorType/$simCardType") { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("packageCode", packageCode)
            addProperty("name", name)
            addProperty("amount", amount)
            addProperty("operatorType", operatorType)
            addProperty("periodicDuration", periodicDuration)
            addProperty("durationTitle", durationTitle)
        })
    }

    /** A number the customer with this token saved for internet packages. */
    fun addSavedNetNumber(token: String, id: String, name: String, phoneNumber: String, operatorType: String, simCardType: String) {
        savedNetNumbers.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("phoneNumber", phoneNumber)
            addProperty("operatorType", operatorType)
            addProperty("simCardType", simCardType)
        })
    }

    /** A top-up package the bank sells for this operator and SIM card type: its amount boxes (and days) and, for a RANGED/BOTH type, the range of own amounts. */
    fun addChargePackage(operatorType: String, simCardType: String, name: String, type: String, amounts: List<Long>,
                         rangeStart: Long = 0, rangeStep: Long = 0, rangeStop: Long = 0, duration: Int? = null) {
        chargePackages.getOrPut("$operatorType/$simCardType") { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("name", name)
            addProperty("type", type)
            add("boxes", gson.toJsonTree(amounts.map { a -> JsonObject().apply { addProperty("amount", a); duration?.let { addProperty("duration", it) } } }))
            add("range", JsonObject().apply { addProperty("start", rangeStart); addProperty("step", rangeStep); addProperty("stop", rangeStop) })
        })
    }

    /** An operator the bank sells top-ups for (MCI, MTN, RIGHTEL …) under its title. */
    fun addChargeOperator(name: String, title: String) {
        chargeOperators.add(JsonObject().apply {
            addProperty("name", name)
            addProperty("title", title)
            add("image", com.google.gson.JsonArray())
            add("deactivateImage", com.google.gson.JsonArray())
        })
    }

    /** A number the customer with this token saved for top-ups. */
    fun addSavedChargeNumber(token: String, id: String, name: String, phoneNumber: String, operatorType: String, simCardType: String) {
        savedChargeNumbers.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("phoneNumber", phoneNumber)
            addProperty("operatorType", operatorType)
            addProperty("simCardType", simCardType)
        })
    }

    fun userVehicles(token: String): List<JsonObject> = userVehicles[token].orEmpty()

    /** One of the customer's vehicles removed (DELETE car-services user-vehicles/{id}): answered as the bank held it. */
    private fun userVehicleDeleteAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (request.method != "DELETE" || !path.startsWith("/bill-payment/api/v1/car-services/user-vehicles/")) return null
        if (!users.containsKey(token)) return status(401, "unknown token")
        val vehicle = userVehicles[token].orEmpty().firstOrNull { it.get("id").asString == path.substringAfterLast('/') }
            ?: return status(404, "vehicle not found")
        userVehicles.getValue(token!!).remove(vehicle)
        return json(vehicle.toString())
    }

    /** Saved top-up numbers deleted (DELETE mobile-top-up saved-numbers/CHARGE?ids=…): the customer's numbers of those ids are dropped. */
    private fun savedChargeNumbersDeleteAnswer(request: RecordedRequest, path: String, url: okhttp3.HttpUrl, token: String?): MockResponse? {
        if (request.method != "DELETE" || path != "/mobile-top-up/api/v1/saved-numbers/CHARGE") return null
        if (!users.containsKey(token)) return status(401, "unknown token")
        val ids = url.queryParameterValues("ids").filterNotNull().toSet()
        savedChargeNumbers[token!!]?.removeIf { it.get("id").asString in ids }
        return json(JsonObject().apply { addProperty("status", "SUCCESS") }.toString())
    }

    /** A mobile top-up of the customer with this token as the bank holds it under [id] (its number, amount, paying account). */
    fun addChargePurchase(token: String, id: Long, number: String, amount: Long, accountNumber: String,
                          operatorType: String = "MCI", status: String = "SUCCESSFUL") {
        chargePurchases[id.toString()] = JsonObject().apply {
            addProperty("id", id)
            addProperty("token", token)
            addProperty("number", number)
            addProperty("amount", amount)
            addProperty("accountNumber", accountNumber)
            addProperty("operatorType", operatorType)
            addProperty("transactionId", UUID.randomUUID().toString())
            addProperty("recordStatus", status)
            addProperty("date", java.time.LocalDate.now().toString())
            addProperty("time", java.time.LocalTime.now().withNano(0).toString())
        }
    }

    /** An internet package purchase the bank holds under [id] for this number, in [status] (IN_PROGRESS, SUCCESSFUL …). */
    fun addInternetPurchase(token: String, id: Long, number: String, accountNumber: String, status: String) {
        internetPurchases[id.toString()] = JsonObject().apply {
            addProperty("token", token)
            addProperty("id", id)
            addProperty("accountNumber", accountNumber)
            addProperty("transactionId", UUID.randomUUID().toString())
            addProperty("status", status)
            addProperty("number", number)
        }
    }

    /** The internet package purchase the bank numbered so (its number, package, account and status). */
    fun internetPurchase(id: String): JsonObject? = internetPurchases[id]

    /** The transaction PIN the customer with this national code set or reset last. */
    fun transactionPin(nationalCode: String): String? = transactionPins[nationalCode]

    /** Makes the server answer 401 to the next calls with this token, as when a session expires. */
    fun expireSession(token: String) {
        users.remove(token)
    }

    /** The device record the app last submitted with this token, as it was sent. */
    fun submittedDevice(token: String): String? = devices[token]

    fun transactionReports(token: String): List<JsonObject> = transactionReports[token].orEmpty()

    /** The customer's printed-statement requests, oldest first, as the bank keeps them. */
    fun printReports(token: String): List<JsonObject> = printReports[token].orEmpty()

    /** The bank moves a printed statement on (generated, delivered, returned, archived …). */
    fun setPrintReportStatus(token: String, id: String, status: String) {
        printReports[token].orEmpty().first { it.get("id").asString == id }.addProperty("status", status)
    }

    /** The contacts the app last synced with this token, as it sent them. */
    fun syncedContacts(token: String): JsonArray? = syncedContacts[token]

    // The signing requests the bank numbered for direct-debit mandates' contracts.
    private val mandateSignRequests = java.util.concurrent.atomic.AtomicLong(9000)
    // The signing requests of mandates' contracts by number: the customer's token, the mandate and the digest to sign,
    // and the signed digest once the customer sends it.
    private val mandateSignings = ConcurrentHashMap<String, JsonObject>()
    // The mandates whose contract (PDF) the bank served, by id.
    private val servedMandateContracts = ConcurrentHashMap.newKeySet<String>()

    /** Whether the bank served the contract of mandate [id] (its PDF, as the contract's viewer downloads it). */
    fun mandateContractServed(id: Long): Boolean = id.toString() in servedMandateContracts

    // How the bank's side of signing a mandate's contract ends, by token and mandate id (SIGN_COMPLETED unless set).
    private val mandateSignOutcomes = ConcurrentHashMap<String, String>()

    /** How the bank's side of signing mandate [id]'s contract ends once the customer sent its signed digest
     *  (WAIT_FOR_CLIENT_SIGN, FAILED, SIGN_COMPLETED); set later, it moves a signing already sent on. */
    fun setMandateSignOutcome(token: String, id: Long, signingStatus: String) {
        mandateSignOutcomes["$token/$id"] = signingStatus
        mandates[token]?.get(id.toString())?.takeIf { it.has("signingStatus") }?.let { settleMandateSigning(it, signingStatus) }
    }

    private fun settleMandateSigning(mandate: JsonObject, signingStatus: String) {
        mandate.addProperty("signingStatus", signingStatus)
        if (signingStatus == "SIGN_COMPLETED") mandate.addProperty("status", "SIGNED")
    }

    /** The status the bank holds for direct-debit mandate [id] of this customer (PENDING, SIGNED, REJECTED, REVOKED …). */
    fun mandateStatus(token: String, id: Long): String? = mandates[token]?.get(id.toString())?.get("status")?.asString

    /**
     * A direct-debit mandate's contract: its signing digest (POST …/mandates/{id}/signing-digest, for one of the
     * customer's mandates: the contract's title and text from the mandate's merchant, the SHA-256 digest of that
     * text and where the bank serves the contract) and the contract itself, a one-page PDF of that text
     * (GET …/mandates/{id}/contract, downloaded without the customer's token, as a document link is); and the
     * customer's answer to a mandate: a pending one rejected (POST …/{id}/reject), a signed one revoked (…/{id}/revoke).
     */
    private fun directDebitContractAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        // A signing request's status (GET …/mandates-signings/{signRequestId}/status): once its digest is signed, what the bank's side came to.
        if (request.method == "GET" && path.startsWith("/direct-debit/api/v1/mandates-signings/") && path.endsWith("/status")) {
            val signing = mandateSignings[path.split('/')[5]]?.takeIf { it.get("token").asString == token }
                ?: return status(404, "no such signing request")
            return json(gson.toJson(if (!signing.has("signedDigest")) "WAIT_FOR_CLIENT_SIGN"
                else mandates[token]?.get(signing.get("mandateId").asString)?.get("signingStatus")?.asString ?: "SIGN_COMPLETED"))
        }
        if (!path.startsWith("/direct-debit/api/v1/mandates/")) return null
        val id = path.removePrefix("/direct-debit/api/v1/mandates/").substringBefore('/')
        fun contractLines(mandate: JsonObject) = listOf(
            "Direct debit contract ${mandate.get("id").asString}",
            "The customer allows ${mandate.get("merchantName").asString} to debit the account",
            "within the limits and on the dates of this mandate.")
        return when {
            request.method == "POST" && path.endsWith("/signing-digest") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val mandate = mandates[token!!]?.get(id) ?: return status(404, "mandate not found")
                val lines = contractLines(mandate)
                val signRequestId = mandateSignRequests.incrementAndGet()
                val digest = java.util.Base64.getEncoder().encodeToString(
                    java.security.MessageDigest.getInstance("SHA-256").digest(lines.joinToString("\n").toByteArray()))
                mandateSignings[signRequestId.toString()] = JsonObject().apply {
                    addProperty("token", token); addProperty("mandateId", id); addProperty("digest", digest)
                }
                json(JsonObject().apply {
                    addProperty("mandateId", id)
                    addProperty("signRequestId", signRequestId)
                    addProperty("contractTitle", lines[0])
                    addProperty("contractDescription", lines.drop(1).joinToString(" "))
                    addProperty("digest", digest)
                    addProperty("signHashAlgorithm", "SHA256")
                    addProperty("mandateContractUrl", server.url("/direct-debit/api/v1/mandates/$id/contract").toString())
                }.toString())
            }
            // The signed digest of a pending mandate's signing request (POST …/mandates/{id}/sign): kept, and the mandate signed.
            request.method == "POST" && path.endsWith("/sign") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val mandate = mandates[token!!]?.get(id) ?: return status(404, "mandate not found")
                val body = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                val signing = mandateSignings[body?.get("signRequestId")?.asString ?: ""]
                    ?.takeIf { it.get("token").asString == token && it.get("mandateId").asString == id }
                    ?: return status(404, "no such signing request")
                val signed = body.get("signedDigest")?.takeIf { !it.isJsonNull }?.asString
                if (signed.isNullOrEmpty()) return status(400, "the contract is not signed", "4016")
                if (mandate.get("status").asString != "PENDING") return status(400, "the mandate is ${mandate.get("status").asString}")
                signing.addProperty("signedDigest", signed)
                settleMandateSigning(mandate, mandateSignOutcomes["$token/$id"] ?: "SIGN_COMPLETED")
                json(JsonObject().apply {
                    add("mandateStatus", mandate.get("status")); addProperty("signingStatus", "PROCESSING")
                }.toString())
            }
            request.method == "POST" && (path.endsWith("/reject") || path.endsWith("/revoke")) -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val mandate = mandates[token!!]?.get(id) ?: return status(404, "mandate not found")
                val reject = path.endsWith("/reject")
                if (mandate.get("status").asString != (if (reject) "PENDING" else "SIGNED"))
                    return status(400, "the mandate is ${mandate.get("status").asString}")
                mandate.addProperty("status", if (reject) "REJECTED" else "REVOKED")
                json(JsonObject().apply {
                    addProperty("message", "${mandate.get("merchantName").asString}'s mandate ${if (reject) "rejected" else "revoked"}")
                }.toString())
            }
            request.method == "GET" && path.endsWith("/contract") -> {
                val mandate = mandates.values.firstNotNullOfOrNull { it[id] } ?: return status(404, "mandate not found")
                servedMandateContracts.add(id)
                MockResponse().setHeader("Content-Type", "application/pdf").setBody(okio.Buffer().write(onePagePdf(contractLines(mandate))))
            }
            else -> null
        }
    }

    /** The bank's credit rating (ICS) requests for split-pay mandates, numbered. */
    private val splitPayIcsRequests = java.util.concurrent.atomic.AtomicLong(5100)

    /**
     * Life style's contract steps. A passed debt inquiry (GET …/financial/debt-status with no debt on record) moves
     * the customer's awaiting split-pay mandates to DEBT_PASSED (the inquiry itself is answered in answerMore); the
     * steps' credit rating check (POST …/split-pay/mandates/{id}/ics) starts the bank's rating of a DEBT_PASSED one
     * (its icsDetail, ONGOING until the bank rates it); the signing digest of a rated one (ICS_PASSED, POST
     * …/{id}/signing-digest) gives its contract (title, text from the merchant, SHA-256 digest of the text) and where
     * the bank serves it as a PDF (GET …/{id}/contract, without the customer's token, as a document link is); its
     * signed digest (POST …/{id}/sign) signs the mandate, and the signing's status (…/mandates-signings/{id}/status,
     * directDebitContractAnswer) is then SIGN_COMPLETED.
     */
    /** Joining a campaign (POST loyalty/api/v1/campaigns/{id}/enrollment, a point lottery's join header): the campaign
     * `addCampaign` stored is enrolled from then on (its details' isEnrolled), 404 for one the bank does not run. */
    private fun campaignEnrollmentAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (request.method != "POST" || !path.startsWith("/loyalty/api/v1/campaigns/") || !path.endsWith("/enrollment")) return null
        val campaign = campaigns[path.split('/')[5]] ?: return status(404, "no such campaign")
        campaign.getAsJsonObject("details")?.addProperty("isEnrolled", true)
        return json("{}")
    }

    private fun lifeStyleStepsAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (request.method == "GET" && path == "/direct-debit/api/v1/financial/debt-status") {
            if (debtStatuses[token]?.get("hasDebt")?.asBoolean == false)
                splitPayMandates[token].orEmpty().values.filter { it.get("status").asString == "PENDING" }
                    .forEach { it.addProperty("status", "DEBT_PASSED") }
            return null
        }
        val base = "/direct-debit/api/v1/split-pay/mandates/"
        if (!path.startsWith(base)) return null
        val id = path.removePrefix(base).substringBefore('/')
        fun contractLines(mandate: JsonObject) = listOf(
            "Buy now, pay later contract $id",
            "The customer buys from ${mandate.get("merchantName").asString} and pays in installments",
            "debited from the account under this mandate.")
        if (request.method == "GET" && path == "$base$id/contract") {
            val mandate = splitPayMandates.values.firstNotNullOfOrNull { it[id] } ?: return status(404, "no such mandate")
            servedMandateContracts.add(id)
            return MockResponse().setHeader("Content-Type", "application/pdf").setBody(okio.Buffer().write(onePagePdf(contractLines(mandate))))
        }
        val mandate = splitPayMandates[token ?: return null]?.get(id) ?: return null
        val current = mandate.get("status").asString
        return when {
            request.method == "POST" && path == "$base$id/ics" -> {
                if (current != "DEBT_PASSED") return status(400, "the mandate is $current")
                val ics = JsonObject().apply {
                    addProperty("icsDataId", splitPayIcsRequests.incrementAndGet()); addProperty("status", "ONGOING")
                }
                mandate.add("icsDetail", ics)
                json(ics.toString())
            }
            request.method == "POST" && path == "$base$id/signing-digest" -> {
                if (current != "ICS_PASSED") return status(400, "the mandate is $current")
                val lines = contractLines(mandate)
                val signRequestId = mandateSignRequests.incrementAndGet()
                val digest = java.util.Base64.getEncoder().encodeToString(
                    java.security.MessageDigest.getInstance("SHA-256").digest(lines.joinToString("\n").toByteArray()))
                mandateSignings[signRequestId.toString()] = JsonObject().apply {
                    addProperty("token", token); addProperty("mandateId", id); addProperty("digest", digest)
                }
                json(JsonObject().apply {
                    addProperty("mandateId", id)
                    addProperty("signRequestId", signRequestId)
                    addProperty("contractTitle", lines[0])
                    addProperty("contractDescription", lines.drop(1).joinToString(" "))
                    addProperty("digest", digest)
                    addProperty("signHashAlgorithm", "SHA256")
                    addProperty("mandateContractUrl", server.url("$base$id/contract").toString())
                }.toString())
            }
            // The signed digest of the contract's signing request (POST …/{id}/sign): kept, and the mandate signed.
            request.method == "POST" && path == "$base$id/sign" -> {
                val body = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                val signing = mandateSignings[body?.get("signRequestId")?.asString ?: ""]
                    ?.takeIf { it.get("token").asString == token && it.get("mandateId").asString == id }
                    ?: return status(404, "no such signing request")
                val signed = body.get("signedDigest")?.takeIf { !it.isJsonNull }?.asString
                if (signed.isNullOrEmpty()) return status(400, "the contract is not signed", "4016")
                if (current != "ICS_PASSED") return status(400, "the mandate is $current")
                signing.addProperty("signedDigest", signed)
                mandate.addProperty("status", "SIGNED")
                mandate.addProperty("signingStatus", "SIGN_COMPLETED")
                json(JsonObject().apply {
                    addProperty("mandateStatus", "SIGNED"); addProperty("signingStatus", "PROCESSING")
                }.toString())
            }
            else -> null
        }
    }

    /** A split-pay mandate of this customer as the bank holds it now (its status, icsDetail …). */
    fun splitPayMandate(token: String, id: Long): JsonObject? = splitPayMandates[token]?.get(id.toString())?.deepCopy()

    /** A one-page PDF showing [lines] (ASCII text in Helvetica), with its cross-reference table. */
    private fun onePagePdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, line ->
            "BT /F1 12 Tf 40 ${790 - i * 20} Td (" + line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET"
        }.joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream")
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append(String.format("%010d 00000 n \n", it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return pdf.toString().toByteArray(Charsets.ISO_8859_1)
    }

    // The ids (phone numbers) of the Bankino contacts each customer deleted, until a sync restores them.
    private val deletedContacts = ConcurrentHashMap<String, MutableSet<String>>()

    /**
     * The customer's contacts sync and their Bankino contacts (smart transfers, standing orders, security settings):
     * a sync keeps the sent phone book (restoreDeleted brings the deleted ones back); the Bankino contacts are the
     * phone book's entries whose number is the mobile number of one of the bank's customers, with that customer's
     * first account, narrowed by the search term; a deletion drops them from the list until a sync restores them.
     */
    private fun bankinoContactsAnswer(request: RecordedRequest, path: String, url: okhttp3.HttpUrl, token: String?): MockResponse? {
        // answer() is at the JVM method limit: the drugstore's revocation answers are asked from here
        if (!path.startsWith("/core-api/api/v1/customer/contacts")) return receiptRejectAnswer(request, path, url, token)
        if (!users.containsKey(token)) return status(401, "unknown token")
        fun tenDigits(phone: String) = phone.filter { it.isDigit() }.takeLast(10)
        return when {
            request.method == "POST" && path == "/core-api/api/v1/customer/contacts/sync" -> {
                val body = bodyOf(request)
                val contacts = body.getAsJsonArray("contacts")
                syncedContacts[token!!] = contacts
                if (body.get("restoreDeleted")?.asBoolean == true) deletedContacts.remove(token)
                json("""{"message":"${contacts.size()} contacts","success":true}""")
            }
            request.method == "GET" && path == "/core-api/api/v1/customer/contacts" -> {
                val term = url.queryParameter("searchTerm").orEmpty().trim().lowercase()
                val deleted = deletedContacts[token!!].orEmpty()
                json(gson.toJson(syncedContacts[token]?.map { it.asJsonObject }.orEmpty().mapNotNull { contact ->
                    val phone = contact.get("phoneNumber")?.asString.orEmpty()
                    val id = tenDigits(phone)
                    val customer = users.entries.firstOrNull { (t, u) ->
                        t != token && u.get("mobileNumber")?.asString?.let { tenDigits(it) } == id && accounts[t].orEmpty().isNotEmpty()
                    } ?: return@mapNotNull null
                    val title = contact.get("title")?.asString.orEmpty()
                    if (id.isEmpty() || id in deleted || term.isNotEmpty() && !title.lowercase().contains(term) && !phone.contains(term)) null
                    else mapOf("id" to id, "title" to title, "phoneNumber" to phone,
                        "accountNumber" to accounts[customer.key]!!.first().get("accountNumber").asString)
                }.distinctBy { it["id"] }))
            }
            request.method == "PUT" && path == "/core-api/api/v1/customer/contacts/delete" -> {
                val ids = bodyOf(request).getAsJsonArray("contactIds").map { it.asString }
                deletedContacts.getOrPut(token!!) { ConcurrentHashMap.newKeySet() }.addAll(ids)
                json("{}")
            }
            else -> null
        }
    }

    /**
     * My accounts' calls and the deletion of saved destinations (apart from answer(), whose one
     * method reached the JVM's size limit): null for any other call.
     */
    private fun accountsAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        return when {
            // A destination account looked up by its number (a favourite account's add): the bank's customer
            // who holds it (digits compared, as the number may be typed with dashes), else 404.
            request.method == "POST" && path == "/core-api/api/v1/bank-accounts/verify" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val number = bodyOf(request).get("bankAccountNumber").asString.filter { it.isDigit() }
                val (holderToken, account) = accounts.entries.firstNotNullOfOrNull { (t, list) ->
                    list.firstOrNull { it.get("accountNumber").asString.filter { c -> c.isDigit() } == number }?.let { t to it }
                } ?: return status(404, "no such account")
                val holder = users[holderToken]
                json(JsonObject().apply {
                    addProperty("accountNo", account.get("accountNumber").asString)
                    addProperty("bankName", account.get("bankName").asString)
                    addProperty("displayName", listOfNotNull(holder?.get("firstName")?.asString, holder?.get("lastName")?.asString).joinToString(" "))
                }.toString())
            }
            // An account's details (my accounts): the stored account with its holder and its card.
            request.method == "GET" && path.startsWith("/core-api/api/v1/bank-accounts/") && path.endsWith("/details") -> {
                val user = users[token] ?: return status(401, "unknown token")
                val id = path.removePrefix("/core-api/api/v1/bank-accounts/").removeSuffix("/details")
                val account = accounts[token].orEmpty().firstOrNull { it.get("id").asString == id }
                    ?: return status(404, "no such account")
                json(account.deepCopy().apply {
                    addProperty("customerFirstName", user.get("firstName").asString)
                    addProperty("customerLastName", user.get("lastName").asString)
                    addProperty("bankCustomerId", user.get("nationalCode").asString)
                    addProperty("cardNumber", getAsJsonArray("cards").firstOrNull()?.asJsonObject?.get("cardNumber")?.asString)
                    if (!has("transactionLimitList")) add("transactionLimitList", JsonArray())
                    remove("cards")
                }.toString())
            }
            // The customer's accounts at other banks (my accounts' other tab).
            request.method == "GET" && path == "/financial/api/v1/bank-accounts" ->
                if (users.containsKey(token)) json(gson.toJson(otherBankAccounts[token].orEmpty())) else status(401, "unknown token")
            // The customer adds an account at another bank by its IBAN (one the bank can look up).
            request.method == "POST" && path == "/financial/api/v1/bank-accounts" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val iban = bodyOf(request).get("sheba").asString
                val holder = ibanHolders[iban] ?: return status(404, "no such iban")
                addOtherBankAccount(token!!, otherBankAccounts.values.sumOf { it.size } + 1L, 0L, holder.get("bank").asString, holder.get("accountNo").asString, iban)
                json("{}")
            }
            request.method == "GET" && path == "/mobile/api/v1/layout/mobile-bank-services" ->
                if (users.containsKey(token)) json(mobileBankServicesLayout.toString()) else status(401, "unknown token")
            request.method == "DELETE" && path == "/core-api/api/v1/destinations" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val ids = bodyOf(request).getAsJsonArray("ids").map { it.asLong }
                favoriteDestinations[token!!]?.removeIf { it.get("id")?.asLong in ids }
                json(JsonObject().apply {
                    addProperty("clazz", "Destination"); addProperty("message", "${ids.size} deleted")
                    addProperty("responseId", UUID.randomUUID().toString()); addProperty("status", "SUCCESS")
                }.toString())
            }
            else -> null
        }
    }

    private val accountTransactions = ConcurrentHashMap<String, java.util.concurrent.CopyOnWriteArrayList<JsonObject>>()
    // The bank's transaction numbers, one run across its customers (a receipt's address names one transaction).
    private val accountTransactionIds = java.util.concurrent.atomic.AtomicLong()
    /** The transaction tags the bank offers (GET transactions/tags), as a test adds them with [addTransactionTag]. */
    private val transactionTags = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()

    fun addTransactionTag(id: String, tag: String) {
        transactionTags.add(JsonObject().apply { addProperty("id", id); addProperty("tag", tag) })
    }

    /**
     * A transaction on one of the customer's accounts (its turnover): the account's balance moves by the
     * amount (CREDIT adds, DEBIT takes) and the transaction keeps the balance after it.
     */
    fun addAccountTransaction(token: String, accountNumber: String, amount: Long, indicator: String, transferType: String,
                              persianDate: String, description: String) {
        val account = accounts[token].orEmpty().first { it.get("accountNumber").asString == accountNumber }
        val balance = account.get("balance").asDouble + if (indicator == "CREDIT") amount else -amount
        account.addProperty("balance", balance)
        val list = accountTransactions.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }
        list.add(JsonObject().apply {
            addProperty("accountNumber", accountNumber)
            addProperty("amount", amount)
            addProperty("balanceAfter", balance.toLong())
            addProperty("coreUniqueTrnId", "TRN" + accountTransactionIds.incrementAndGet())
            addProperty("description", description)
            addProperty("indicator", indicator)
            addProperty("transferType", transferType)
            addProperty("persianDate", persianDate)
            addProperty("persianDateTime", "$persianDate 10:00")
            addProperty("transactionChannelTitle", transferType)
        })
    }

    /** A limit of the account's transfers (its details' transactionLimitList): PAYA/SATNA/INTERNAL, DAILY/… */
    fun setTransactionLimit(token: String, accountId: Long, processingType: String, limitType: String, amount: Double?) {
        val account = accounts[token].orEmpty().first { it.get("id").asLong == accountId }
        if (!account.has("transactionLimitList")) account.add("transactionLimitList", JsonArray())
        account.getAsJsonArray("transactionLimitList").add(JsonObject().apply {
            addProperty("transactionProcessingType", processingType); addProperty("transactionLimitType", limitType); addProperty("amount", amount)
        })
    }

    /**
     * A card renew request's fees, its face video, its submission (or, returned, its sending again) and then its
     * steps as the last request: the fee is the wage the bank set when the request was made, paid from the
     * balance of the renewed card's account.
     */
    private fun renewCardAnswer(request: RecordedRequest, path: String, url: okhttp3.HttpUrl, token: String?): MockResponse? {
        val prefix = "/flow-management/api/v1/renew-cards/"
        if (!path.startsWith(prefix)) return null
        fun renewRequest(id: String) = renewCardRequests[token].orEmpty().firstOrNull { it.get("id").asString == id }
        fun accountOf(renew: JsonObject) = accounts[token].orEmpty().firstOrNull { account ->
            account.getAsJsonArray("cards").any { it.asJsonObject.get("id")?.asString == renew.get("cardId").asString } }
        val id = path.removePrefix(prefix).substringBefore('/')
        return when {
            request.method == "GET" && path.endsWith("/wages") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val renew = renewRequest(id) ?: return status(404, "no such renew request")
                val wage = renew.get("totalWage")?.asDouble ?: renewCardWage
                val balance = accountOf(renew)?.get("balance")?.asDouble ?: 0.0
                val enough = balance >= wage
                json(JsonObject().apply {
                    addProperty("accountBalance", balance)
                    addProperty("balanceEnough", enough)
                    addProperty("paymentAmount", wage)
                    addProperty("requiredAmount", if (enough) 0.0 else wage - balance)
                    addProperty("topUpAmount", if (enough) 0.0 else wage - balance)
                    addProperty("submissionTitle", "Renew request ${renew.get("id").asString}")
                    addProperty("submissionDescription", "The card is issued after the bank checks the request.")
                    // the fee's title as the bank words it for the request's category
                    val category = url.queryParameter("wageFlowCategory") ?: "RENEW_CARD"
                    val title = if (category == "RENEW_CARD_RETURNED") "Card delivery fee" else "Card issue and delivery fee"
                    add("wages", gson.toJsonTree(listOf(mapOf("title" to title, "amount" to wage))))
                }.toString())
            }
            // The face video picker's upload client sends no token: the request is found by its id.
            request.method == "PUT" && path.endsWith("/upload-video") -> {
                val renew = renewCardRequests.values.flatten().firstOrNull { it.get("id").asString == id }
                    ?: return status(404, "no such renew request")
                renew.addProperty("videoReceived", bodyOf(request).get("content")?.asString?.isNotEmpty() == true)
                json(JsonObject().apply { addProperty("uploadVideoUrl", "${url.scheme}://${url.host}:${url.port}/renew-videos/$id.mp4") }.toString())
            }
            // A returned card's delivery address: one of the customer's addresses, kept on the request; its fee is paid
            // from the card's account when the balance covers it, else through the gateway.
            request.method == "PUT" && path.endsWith("/delivery-address") -> {
                val renew = renewRequest(id) ?: return status(404, "no such renew request")
                val addressId = bodyOf(request).get("addressId")?.asString
                val address = userAddresses[token].orEmpty().firstOrNull { it.get("id")?.asString == addressId }
                    ?: return status(404, "no such address")
                renew.addProperty("deliveryAddressId", addressId)
                val covered = (accountOf(renew)?.get("balance")?.asDouble ?: 0.0) >= (renew.get("totalWage")?.asDouble ?: renewCardWage)
                json(JsonObject().apply {
                    addProperty("id", id); addProperty("addressId", addressId); addProperty("paymentMethod", if (covered) "INTERNAL" else "IPG")
                    add("province", address.get("province")); add("city", address.get("city")); add("street", address.get("mainStreet"))
                }.toString())
            }
            request.method == "PUT" && (path.endsWith("/submit") || path.endsWith("/resend")) -> {
                val renew = renewRequest(id) ?: return status(404, "no such renew request")
                // A returned card is sent again once it has its delivery address; any other request is submitted once.
                if (path.endsWith("/resend")) {
                    if (renew.get("cardStatusTag")?.asString != "RETURNED" || !renew.has("deliveryAddressId")) return status(400, "the card was not returned to a new address")
                } else if (renew.has("statusType")) return status(400, "the request was submitted already")
                val account = accountOf(renew)
                val wage = renew.get("totalWage")?.asDouble ?: renewCardWage
                val balance = account?.get("balance")?.asDouble ?: 0.0
                if (balance < wage) return status(400, "not enough balance for the renew wage")
                account?.addProperty("balance", balance - wage)
                account?.addProperty("withdrawableBalance", balance - wage)
                renew.addProperty("statusType", "WAIT_FOR_VERIFY")
                renew.addProperty("cardStatusTag", "VERIFICATION_PENDING")
                renew.addProperty("isResendRequested", path.endsWith("/resend"))
                json(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("createDate", renew.get("createDate").asString)
                    addProperty("statusType", "WAIT_FOR_VERIFY")
                }.toString())
            }
            // A submitted request (or one whose card the bank has given a state) is the last one as the bank keeps it.
            request.method == "GET" && path == prefix + "last" -> {
                val last = renewCardRequests[token].orEmpty().lastOrNull()?.takeIf { it.has("cardStatusTag") } ?: return null
                json(last.deepCopy().apply { add("reviewComments", gson.toJsonTree(emptyList<String>())) }.toString())
            }
            else -> null
        }
    }

    /** The customer's own cards, a card's activation (myCards' ActiveBankCardFragment) and the setting it reads. */
    /**
     * The printed statement's request (POST /flow-management/api/v1/account-transaction-reports/create): kept per
     * token under a number the bank gives it, waiting for the bank to generate it; its pages are the account's
     * transactions of the asked types in the asked range (Persian dates), PRINT_REPORT_ROWS to a page.
     */
    private fun printStatementAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        return when {
            request.method == "POST" && path == "/flow-management/api/v1/account-transaction-reports/create" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val report = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                report.addProperty("id", printReportIds.incrementAndGet())
                report.addProperty("status", "WAIT_FOR_GENERATE")
                report.addProperty("createDate", java.time.LocalDate.now().toString())
                // The range the customer asks for is in Persian dates.
                report.add("persianFromDate", report.get("fromDate"))
                report.add("persianToDate", report.get("toDate"))
                val types = report.get("transactionType").asString.split(",")
                val rows = accountTransactions[token].orEmpty().count { tx ->
                    tx.get("accountNumber").asString == report.get("accountNumber")?.asString &&
                        tx.get("indicator").asString in types &&
                        tx.get("persianDate").asString.replace("/", "-") in report.get("fromDate").asString..report.get("toDate").asString
                }
                report.addProperty("numberOfPages", maxOf(1, (rows + PRINT_REPORT_ROWS - 1) / PRINT_REPORT_ROWS))
                // A statement longer than the bank prints is not made (4318), with the request's date and its pages.
                if (report.get("numberOfPages").asInt > PRINT_REPORT_MAX_PAGES) return MockResponse().setResponseCode(400)
                    .setHeader("Content-Type", "application/json").setBody(JsonObject().apply {
                        addProperty("code", "4318"); addProperty("message", "the statement has more pages than are printed")
                        addProperty("requestDate", report.get("createDate").asString); add("numberOfPages", report.get("numberOfPages"))
                    }.toString())
                printReports.getOrPut(token!!) { java.util.concurrent.CopyOnWriteArrayList() }.add(report)
                json(JsonObject().apply {
                    addProperty("id", report.get("id").asString)
                    addProperty("createDate", report.get("createDate").asString)
                    add("numberOfPages", report.get("numberOfPages"))
                    addProperty("statusType", "WAIT_FOR_GENERATE")
                }.toString())
            }
            // A request's delivery address and English names (PUT …/{id}/address): the fields sent are kept on it.
            request.method == "PUT" && path.startsWith("/flow-management/api/v1/account-transaction-reports/") && path.endsWith("/address") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val id = path.removePrefix("/flow-management/api/v1/account-transaction-reports/").removeSuffix("/address")
                val report = printReports[token].orEmpty().firstOrNull { it.get("id").asString == id } ?: return status(404, "no such report")
                bodyOf(request).entrySet().filter { !it.value.isJsonNull }.forEach { (name, value) -> report.add(name, value) }
                json(JsonObject().apply {
                    listOf("createDate", "id", "numberOfPages").forEach { add(it, report.get(it)) }
                    add("statusType", report.get("status"))
                }.toString())
            }
            else -> null
        }
    }

    // The customer's own addresses (the profile's), by token, and the wallet balance the bank sets against a fee.
    private val userAddresses = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val walletBalances = ConcurrentHashMap<String, Double>()
    /** What the bank charges for a printed statement: each page, and posting it to the customer's address. */
    private val printReportPageFee = 5_000.0
    private val printReportPostFee = 20_000.0

    /** An address of the customer's profile (HOME_ADDRESS, WORK_ADDRESS, DELIVERY_ADDRESS). */
    fun addUserAddress(token: String, id: String, category: String, province: String, city: String, mainStreet: String) {
        userAddresses.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", id); addProperty("category", category)
            addProperty("province", province); addProperty("city", city); addProperty("mainStreet", mainStreet)
        })
    }

    /** The customer's wallet balance, which the bank sets against what a fee asks. */
    fun setWalletBalance(token: String, balance: Double) {
        walletBalances[token] = balance
    }

    /** The customer's wallet balance as the bank keeps it (a paid fee is taken from it). */
    fun walletBalance(token: String): Double = walletBalances[token] ?: 0.0

    /**
     * The customer's addresses (GET /profile/api/v1/users/me/addresses) and the printed statement's fee
     * (GET …/account-transaction-reports/payments): for the customer's latest request that has its delivery
     * address, each page's printing and the posting, with the wallet's balance; and the request's submission.
     */
    private fun printStatementFeeAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        return when {
            request.method == "GET" && path == "/profile/api/v1/users/me/addresses" ->
                if (users.containsKey(token)) json(gson.toJson(userAddresses[token].orEmpty())) else status(401, "unknown token")
            request.method == "GET" && path == "/flow-management/api/v1/account-transaction-reports/payments" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val report = printReports[token].orEmpty().lastOrNull { it.has("addressId") } ?: return status(404, "no statement to pay for")
                val pages = report.get("numberOfPages").asInt
                val items = listOf(
                    mapOf("title" to "PRINT", "description" to "Printing $pages pages", "amount" to pages * printReportPageFee),
                    mapOf("title" to "POST", "description" to "Posting to your address", "amount" to printReportPostFee))
                json(gson.toJson(mapOf("id" to report.get("id").asString, "items" to items,
                    "totalPaymentAmount" to items.sumOf { it["amount"] as Double }, "userWalletBalance" to (walletBalances[token] ?: 0.0))))
            }
            // The request's submission (POST …/{id}/submit): its fee is taken from the wallet, which must hold it.
            request.method == "POST" && path.startsWith("/flow-management/api/v1/account-transaction-reports/") && path.endsWith("/submit") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val id = path.removePrefix("/flow-management/api/v1/account-transaction-reports/").removeSuffix("/submit")
                val report = printReports[token].orEmpty().firstOrNull { it.get("id").asString == id } ?: return status(404, "no such report")
                if (report.has("submitted")) return status(400, "the request was submitted already")
                val fee = report.get("numberOfPages").asInt * printReportPageFee + printReportPostFee
                val balance = walletBalances[token] ?: 0.0
                if (balance < fee) return status(400, "insufficient balance", "INSUFFICIENT_BALANCE")
                walletBalances[token!!] = balance - fee
                report.addProperty("submitted", true)
                json(JsonObject().apply {
                    listOf("createDate", "id", "numberOfPages").forEach { add(it, report.get(it)) }
                    add("statusType", report.get("status"))
                }.toString())
            }
            else -> null
        }
    }

    // The provinces the bank lists for an address, each with its cities (a test adds them with addProvince).
    private val provinces = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    private val citiesOfProvince = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val userAddressIds = java.util.concurrent.atomic.AtomicLong(500)

    /** A province the bank lists, with its cities (id to name). */
    fun addProvince(id: String, name: String, cities: Map<String, String>) {
        fun place(placeId: String, placeName: String) = JsonObject().apply {
            addProperty("id", placeId); addProperty("name", placeName); addProperty("latitude", 0.0); addProperty("longitude", 0.0)
        }
        provinces.add(place(id, name))
        citiesOfProvince[id] = cities.map { (cityId, cityName) -> place(cityId, cityName) }.toMutableList()
    }

    // The customer's personal data as the bank keeps it (the open-account check screens').
    private val additionalInfos = ConcurrentHashMap<String, JsonObject>()

    /**
     * The customer's personal data (GET /profile/api/v1/user/info/additional: as kept, else empty) and its change
     * (PUT: each field sent is kept, and the answer tells per field whether it was INSERTED, UPDATED or UNCHANGED).
     */
    private fun additionalInfoAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (path != "/profile/api/v1/user/info/additional") return null
        if (!users.containsKey(token)) return status(401, "unknown token")
        val kept = additionalInfos.getOrPut(token!!) { JsonObject() }
        return when (request.method) {
            "GET" -> json(kept.toString())
            "PUT" -> {
                val form = JsonObject()
                bodyOf(request).entrySet().filter { !it.value.isJsonNull }.forEach { (field, value) ->
                    val change = when (kept.get(field)?.takeIf { !it.isJsonNull }) { null -> "INSERTED"; value -> "UNCHANGED"; else -> "UPDATED" }
                    kept.add(field, value)
                    form.add(field, JsonObject().apply { addProperty("status", change) })
                }
                json(JsonObject().apply { add("result", form); addProperty("status", "SUCCESS") }.toString())
            }
            else -> null
        }
    }

    /** The customer's addresses as the bank keeps them (the profile's). */
    fun keptAddresses(token: String): List<JsonObject> = userAddresses[token].orEmpty()

    /**
     * The address editor's calls: the provinces and a province's cities, an address of the customer's
     * changed (PUT …/users/me/addresses/{id}: the fields sent replace the kept ones) or added (POST, under
     * a new id).
     */
    private fun addressEditorAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        val addressesPath = "/profile/api/v1/users/me/addresses"
        return when {
            request.method == "GET" && path == "/profile/api/v1/address/province/list" -> json(gson.toJson(provinces))
            request.method == "GET" && path.startsWith("/profile/api/v1/address/city/list/") ->
                citiesOfProvince[path.substringAfterLast('/')]?.let { json(gson.toJson(it)) } ?: status(404, "no such province")
            request.method == "PUT" && path.startsWith("$addressesPath/") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val id = path.removePrefix("$addressesPath/")
                val kept = userAddresses[token].orEmpty().firstOrNull { it.get("id")?.asString == id } ?: return status(404, "no such address")
                bodyOf(request).entrySet().filter { it.key != "id" && !it.value.isJsonNull }.forEach { kept.add(it.key, it.value) }
                json(kept.toString())
            }
            request.method == "POST" && path == addressesPath -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val address = bodyOf(request).apply { addProperty("id", "addr-${userAddressIds.incrementAndGet()}") }
                userAddresses.getOrPut(token!!) { java.util.concurrent.CopyOnWriteArrayList() }.add(address)
                json(address.toString())
            }
            else -> null
        }
    }

    /**
     * A stolen card's block (PUT core-api cards/{cardId}/block: the bank keeps the card BLOCKED and answers its number
     * and status) and a lost card's unblock (PUT …/unsuspend: a SUSPENDED card is ACTIVATED again), for one of the
     * customer's cards.
     */
    private fun cardBlockAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (request.method != "PUT" || !path.startsWith("/core-api/api/v1/cards/")) return null
        val action = path.substringAfterLast('/')
        if (action != "block" && action != "unsuspend") return null
        if (!users.containsKey(token)) return status(401, "unknown token")
        val cardId = path.removePrefix("/core-api/api/v1/cards/").substringBeforeLast('/')
        val card = accounts[token].orEmpty().flatMap { it.getAsJsonArray("cards") }.map { it.asJsonObject }
            .firstOrNull { it.get("id")?.asString == cardId } ?: return status(404, "card not found")
        if (action == "unsuspend" && card.get("status")?.asString != "SUSPENDED") return status(400, "card is not suspended")
        card.addProperty("status", if (action == "block") "BLOCKED" else "ACTIVATED")
        return json(JsonObject().apply {
            addProperty("blocked", action == "block")
            addProperty("status", card.get("status").asString)
            addProperty("cardNumber", card.get("cardNumber").asString)
        }.toString())
    }

    private fun cardActivationAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        return when {
            // The customer's own cards are the cards of their accounts (each of its account's bank), in the customer's name.
            request.method == "GET" && path == "/core-api/api/v1/cards/me" ->
                users[token]?.let { user -> json(gson.toJson(accounts[token].orEmpty().flatMap { account ->
                    account.getAsJsonArray("cards").map { it.asJsonObject.deepCopy().apply { add("bankId", account.get("bankId"))
                        if (!has("holderName")) addProperty("holderName", listOfNotNull(user.get("firstName"), user.get("lastName")).joinToString(" ") { it.asString }) } } })) }
                    ?: status(401, "unknown token")
            // A delivered card activated by its number (myCards' ActiveBankCardFragment): one of the customer's
            // cards, kept as ACTIVATED, is answered as the bank holds it.
            request.method == "PUT" && path == "/core-api/api/v1/cards/activate" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val number = bodyOf(request).get("cardNumber").asString
                val account = accounts[token].orEmpty().firstOrNull { account -> account.getAsJsonArray("cards")
                    .any { it.asJsonObject.get("cardNumber")?.asString?.replace("-", "") == number } } ?: return status(404, "card not found")
                val card = account.getAsJsonArray("cards").map { it.asJsonObject }.first { it.get("cardNumber").asString.replace("-", "") == number }
                card.addProperty("status", "ACTIVATED")
                // The card is of its account's bank.
                json(card.deepCopy().apply { add("bankId", account.get("bankId")) }.toString())
            }
            // One of the customer's settings (SAVE_CARD_INFO …), as its last update stored it (off when never set).
            request.method == "GET" && path.startsWith("/auth/api/v1/accounts/me/configs/") -> {
                val nationalCode = users[token]?.get("nationalCode")?.asString ?: return status(401, "unknown token")
                val type = path.removePrefix("/auth/api/v1/accounts/me/configs/")
                json(gson.toJson(mapOf("configType" to type, "enabled" to (userConfigs[nationalCode]?.get(type) ?: false), "updateDate" to "")))
            }
            else -> null
        }
    }

    /**
     * PAYA and SATNA transfers by IBAN (mobile bank services): a submitted transfer is kept under a
     * new number with the destination's holder, and waits for its confirmation, with the customer's
     * transaction PIN where one is set; its receipt is then served as the IBAN transfers' is. The
     * reasons the bank offers are served on the open config path too (anonymous client).
     */
    private fun mobileBankTransfersAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        val type = Regex("/core-api/api/v1/transactions/(paya|satna)/.*").matchEntire(path)?.groupValues?.get(1)?.uppercase()
        return when {
            request.method == "GET" && path == "/core-api/open/v1/config/transaction/reasons" -> json(gson.toJson(transferReasons))
            type != null && request.method == "POST" && path.endsWith("/submit") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val holder = ibanHolders[sent.get("destinationIban")?.asString] ?: return status(404, "no such iban")
                val transfer = sent.deepCopy().apply {
                    addProperty("transactionId", (intraTransfers.size + 1000).toString())
                    addProperty("destinationAccountNo", holder.get("sheba").asString)
                    addProperty("destinationAccountHolderName", holder.get("title").asString)
                    addProperty("destinationBankName", holder.get("bank").asString)
                    addProperty("transactionRequestedType", type); addProperty("transactionActualType", type)
                    addProperty("token", token); addProperty("state", "SUBMITTED")
                }
                intraTransfers[transfer.get("transactionId").asString] = transfer
                json(transfer.toString())
            }
            type != null && request.method == "PUT" && path.endsWith("/confirm") -> {
                val transfer = intraTransfers[path.removeSuffix("/confirm").substringAfterLast('/')]
                if (transfer == null || transfer.get("token").asString != token || transfer.get("transactionRequestedType").asString != type)
                    return status(404, "no such transaction")
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val pin = transactionPins[users[token]?.get("nationalCode")?.asString]
                if (pin != null && sent.get("transactionPin")?.takeIf { !it.isJsonNull }?.asString != pin) return status(400, "wrong transaction pin", "2103")
                transferMoney(token, transfer)?.let { return it }
                if (sent.get("saveDestinationSheba")?.asBoolean == true) savedShebas.add("$token/${transfer.get("destinationIban").asString}")
                transfer.addProperty("state", "CONFIRMED")
                transfer.addProperty("traceCode", (100000 + random.nextInt(900000)).toString())
                transfer.addProperty("transactionTime", java.time.Instant.now().toString())
                json(transfer.toString())
            }
            else -> null
        }
    }

    /** The holder of one of the bank's own accounts by its IBAN, as the IBAN inquiry gives it. */
    private fun ownIbanHolder(iban: String): JsonObject? {
        val (owner, list) = accounts.entries.firstOrNull { (_, list) -> list.any { it.get("iban").asString == iban } } ?: return null
        val user = users[owner] ?: return null
        return JsonObject().apply {
            addProperty("accountNo", list.first { it.get("iban").asString == iban }.get("accountNumber").asString)
            addProperty("bank", "Neobank"); addProperty("sheba", iban); addProperty("status", "ACTIVE")
            addProperty("title", "${user.get("firstName").asString} ${user.get("lastName").asString}")
        }
    }

    /**
     * A confirmed transfer's money (the internal, PAYA, SATNA, IBAN and card-to-card confirms): refused beyond the
     * source account's balance, as the bill confirm refuses, else taken from it and added to the destination where
     * that is an account of the bank's own (its IBAN, or its card). A source card of another bank is not the bank's to debit.
     * The source pays the transfer's fee too (the `transactionWage` its submit answered, none where it gave none).
     */
    private fun transferMoney(token: String?, transfer: JsonObject): MockResponse? {
        fun JsonObject.holds(number: String?) = number != null && (get("accountNumber").asString == number || get("iban").asString == number
            || getAsJsonArray("cards").any { it.asJsonObject.get("cardNumber").asString.replace("-", "") == number.replace("-", "") })
        fun field(vararg names: String) = names.firstNotNullOfOrNull { transfer.get(it)?.takeUnless { v -> v.isJsonNull }?.asString }
        val amount = transfer.get("amount").asDouble
        val fee = transfer.get("transactionWage")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
        val source = accounts[token].orEmpty().firstOrNull { it.holds(field("sourceAccountNo", "sourceCardNo")) }
        if (source != null && source.get("balance").asDouble < amount + fee) return status(400, "insufficient balance", "INSUFFICIENT_BALANCE")
        val destination = accounts.values.flatten().firstOrNull { it.holds(field("destinationIban", "destinationCardNo")) }
        listOfNotNull(source?.to(-amount - fee), destination?.to(amount)).forEach { (account, change) ->
            account.addProperty("balance", account.get("balance").asDouble + change)
            account.addProperty("withdrawableBalance", account.get("balance").asDouble)
        }
        return null
    }

    /**
     * Internal (same-bank) transfers to an account number: a submitted transfer is kept under a new
     * number with the holder of the destination account (a customer's account this bank keeps), and
     * waits for its confirmation with the customer's transaction PIN where one is set; its receipt is
     * then served as the IBAN transfers' is.
     */
    private fun internalTransfersAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        return when {
            request.method == "POST" && path == "/core-api/api/v1/transactions/internal/submit" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val number = sent.get("destinationAccountNo")?.asString
                val owner = accounts.entries.firstOrNull { (_, list) -> list.any { it.get("accountNumber").asString == number } }
                    ?: return status(404, "no such account")
                val holder = users[owner.key]!!
                val transfer = sent.deepCopy().apply {
                    addProperty("transactionId", (intraTransfers.size + 1000).toString())
                    addProperty("destinationAccountHolderName", "${holder.get("firstName").asString} ${holder.get("lastName").asString}")
                    addProperty("destinationIban", owner.value.first { it.get("accountNumber").asString == number }.get("iban").asString)
                    addProperty("destinationBankName", "Neobank")
                    addProperty("transactionRequestedType", "INTERNAL"); addProperty("transactionActualType", "INTERNAL")
                    addProperty("token", token); addProperty("state", "SUBMITTED")
                }
                intraTransfers[transfer.get("transactionId").asString] = transfer
                json(transfer.toString())
            }
            request.method == "PUT" && path.startsWith("/core-api/api/v1/transactions/internal/") && path.endsWith("/confirm") -> {
                val transfer = intraTransfers[path.removeSuffix("/confirm").substringAfterLast('/')]
                if (transfer == null || transfer.get("token").asString != token || transfer.get("transactionRequestedType").asString != "INTERNAL")
                    return status(404, "no such transaction")
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val pin = transactionPins[users[token]?.get("nationalCode")?.asString]
                if (pin != null && sent.get("transactionPin")?.takeIf { !it.isJsonNull }?.asString != pin) return status(400, "wrong transaction pin", "2103")
                transferMoney(token, transfer)?.let { return it }
                transfer.addProperty("state", "CONFIRMED")
                transfer.addProperty("traceCode", (100000 + random.nextInt(900000)).toString())
                transfer.addProperty("transactionTime", java.time.Instant.now().toString())
                json(transfer.toString())
            }
            else -> null
        }
    }

    /** The account transactions' calls (apart from answer(), whose one method reached the JVM's size limit). */
    private fun accountTransactionsAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        return when {
            // An account's turnover, newest first, narrowed by the request's filters and cut to its page.
            request.method == "POST" && path == "/core-api/api/v1/account-turnover" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val query = bodyOf(request)
                fun text(name: String) = query.get(name)?.takeIf { !it.isJsonNull }?.asString
                val from = text("persianFromDate")
                val to = text("persianToDate")
                val all = accountTransactions[token].orEmpty().reversed().filter { tx ->
                    tx.get("accountNumber").asString == text("accountNumber") &&
                        (text("indicatorFilter") ?: tx.get("indicator").asString) == tx.get("indicator").asString &&
                        (text("coreTransferTypeFilter") ?: tx.get("transferType").asString) == tx.get("transferType").asString &&
                        tx.get("description").asString.contains(text("descriptionFilter") ?: "") &&
                        (from == null || tx.get("persianDate").asString >= from) &&
                        (to == null || tx.get("persianDate").asString <= to)
                }
                val pageIndex = query.get("pageIndex").asInt
                val pageSize = query.get("pageSize").asInt
                json(JsonObject().apply {
                    add("items", gson.toJsonTree(all.drop(pageIndex * pageSize).take(pageSize)))
                    addProperty("totalElements", all.size)
                    addProperty("totalPages", (all.size + pageSize - 1) / pageSize)
                }.toString())
            }
            // An account's transactions by day (GET transactions/aggregated/bar-chart): per day, oldest first,
            // the day's credits then its debits; and the newest month's totals (…/aggregated/amount).
            request.method == "GET" && path.startsWith("/core-api/api/v1/transactions/aggregated/") -> {
                val accountId = request.requestUrl?.queryParameter("accountId")?.toLongOrNull()
                val account = accounts[token].orEmpty().firstOrNull { it.get("id").asLong == accountId }
                    ?: return status(404, "no such account")
                val ofAccount = accountTransactions[token].orEmpty()
                    .filter { it.get("accountNumber").asString == account.get("accountNumber").asString }
                fun total(list: List<JsonObject>, indicator: String) =
                    list.filter { it.get("indicator").asString == indicator }.sumOf { it.get("amount").asLong }
                if (path.endsWith("/bar-chart")) {
                    val days = ofAccount.groupBy { it.get("persianDate").asString }.toSortedMap()
                    json(gson.toJson(days.flatMap { (day, list) ->
                        listOf("CREDIT", "DEBIT").map { mapOf("amount" to total(list, it).toString(), "type" to it, "date" to day) }
                    }))
                } else {
                    val month = ofAccount.maxOfOrNull { it.get("persianDate").asString }?.take(7)
                    val ofMonth = ofAccount.filter { it.get("persianDate").asString.startsWith(month ?: "-") }
                    val names = listOf("Farvardin", "Ordibehesht", "Khordad", "Tir", "Mordad", "Shahrivar",
                        "Mehr", "Aban", "Azar", "Dey", "Bahman", "Esfand")
                    json(gson.toJson(mapOf(
                        "increaseAmount" to total(ofMonth, "CREDIT").toDouble(),
                        "decreaseAmount" to total(ofMonth, "DEBIT").toDouble(),
                        "monthName" to (month?.substringAfter('-')?.toIntOrNull()?.let { names.getOrNull(it - 1) } ?: "")
                    )))
                }
            }
            request.method == "GET" && path == "/core-api/api/v1/transactions/tags" ->
                if (!users.containsKey(token)) status(401, "unknown token") else json(gson.toJson(transactionTags))
            // A transaction's note and tags (PUT transactions/trn/{id}/description), kept on the customer's
            // transaction, which the turnover then lists with them.
            request.method == "PUT" && path.startsWith("/core-api/api/v1/transactions/trn/") && path.endsWith("/description") -> {
                val id = path.removePrefix("/core-api/api/v1/transactions/trn/").removeSuffix("/description")
                val tx = accountTransactions[token].orEmpty().firstOrNull { it.get("coreUniqueTrnId").asString == id }
                    ?: return status(404, "no such transaction")
                val sent = bodyOf(request)
                val tagIds = sent.getAsJsonArray("tagIds")?.map { it.asString }.orEmpty()
                val note = JsonObject().apply {
                    addProperty("accountNumber", tx.get("accountNumber").asString)
                    add("description", sent.get("description"))
                    add("tags", gson.toJsonTree(transactionTags.filter { it.get("id").asString in tagIds }))
                    addProperty("transactionId", id)
                    addProperty("transactionTrnId", id)
                }
                tx.add("transactionDescription", note)
                json(note.toString())
            }
            // The receipt of one of the customer's account transactions (by its coreUniqueTrnId); a
            // transfer's receipt (by its transactionId) is left to the transfers' handler.
            request.method == "POST" && path == "/core-api/api/v1/transactions/receipt" -> {
                val trnId = bodyOf(request).get("coreUniqueTrnId")?.takeIf { !it.isJsonNull }?.asString
                val tx = accountTransactions[token].orEmpty().firstOrNull { it.get("coreUniqueTrnId").asString == trnId }
                    ?: return null
                json(JsonObject().apply {
                    addProperty("url", server.url("/receipts/account-transaction-$trnId.png").toString())
                    addProperty("textReceipt", "${tx.get("indicator").asString} ${tx.get("amount").asString}, ${tx.get("persianDateTime").asString}, ${tx.get("description").asString}")
                }.toString())
            }
            else -> null
        }
    }

    /** The bank's schedule options for a new standing order (GET …/standing-orders/{id}/schedule-options). */
    fun setStandingOrderScheduleOptions(options: List<JsonObject>) {
        standingOrderScheduleOptions = options
    }

    @Volatile private var standingOrderScheduleOptions: List<JsonObject> = emptyList()

    /**
     * Standing orders' schedule options and calendar: the options a test set (with the bank's time now), a
     * schedule PUT with an option's id takes that option's type and title onto the order (the rest of the PUT is
     * answered in answer()), and the calendar lists, for each of the customer's orders, the transfers its schedule
     * names (the start date, or the custom dates) on their Persian dates ("yyyy-MM-dd" as the schedule sent them).
     */
    private fun standingOrderScheduleAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        val prefix = "/core-api/api/v1/standing-orders/"
        fun now() = JsonObject().apply {
            val today = java.time.LocalDateTime.now()
            addProperty("gregorianYear", today.year); addProperty("gregorianMonth", today.monthValue)
            addProperty("gregorianDayOfMonth", today.dayOfMonth); addProperty("timestamp", today.toString())
        }
        return when {
            request.method == "GET" && path.startsWith(prefix) && path.endsWith("/schedule-options") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val id = path.removePrefix(prefix).removeSuffix("/schedule-options")
                val order = standingOrder(token!!, id) ?: return status(404, "no such standing order")
                json(JsonObject().apply {
                    add("currentTimestamp", now())
                    add("scheduleOptions", gson.toJsonTree(standingOrderScheduleOptions))
                    add("standingOrder", order)
                }.toString())
            }
            request.method == "PUT" && path.startsWith(prefix) && path.endsWith("/schedule") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val order = standingOrder(token!!, path.removePrefix(prefix).removeSuffix("/schedule")) ?: return null
                val optionId = bodyOf(request).get("scheduleOptionId")?.takeUnless { it.isJsonNull }?.asString
                standingOrderScheduleOptions.firstOrNull { it.get("id")?.asString == optionId }?.let { option ->
                    order.add("scheduleType", option.get("scheduleType"))
                    order.add("scheduleTypeTitle", option.get("title"))
                }
                null
            }
            // A destination typed for a transfer or a standing order, checked by the bank: an IBAN (its 24 digits, as the
            // app sends it) of the bank's IBAN registry (addIbanHolder) with its holder and bank; anything else is not found.
            request.method == "GET" && path == "/core-api/api/v1/smart-transaction/validate" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val number = request.requestUrl?.queryParameter("destination").orEmpty().removePrefix("IR")
                val holder = ibanHolders["IR$number"]?.takeIf { number.length == 24 }
                json(JsonObject().apply {
                    addProperty("success", holder != null)
                    if (holder != null) {
                        addProperty("destinationType", "SHEBA"); addProperty("destination", number)
                        addProperty("holderName", holder.get("title").asString); addProperty("bankName", holder.get("bank").asString)
                    } else {
                        addProperty("errorCode", "DESTINATION_NOT_FOUND"); addProperty("errorMessage", "No account with this number was found")
                    }
                }.toString())
            }
            request.method == "GET" && path == prefix + "calendar" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val transactions = standingOrders[token].orEmpty().flatMap { order ->
                    val dates = order.getAsJsonArray("transactionDates")?.map { it.asString }
                        ?: listOfNotNull(order.get("startDate")?.takeUnless { it.isJsonNull }?.asString)
                    dates.mapIndexed { index, date ->
                        val (year, month, day) = date.split('-', '/').map { it.toInt() }
                        JsonObject().apply {
                            addProperty("id", "${order.get("id").asString}-$index")
                            addProperty("standingOrderId", order.get("id").asString)
                            order.get("title")?.let { add("standingOrderTitle", it) }
                            order.get("destinationDescription")?.let { add("destinationAccountHolderName", it) }
                            order.get("amount")?.let { add("amount", it) }
                            order.get("scheduleType")?.let { add("scheduleType", it) }
                            order.get("scheduleTypeTitle")?.let { add("scheduleTypeTitle", it) }
                            addProperty("status", order.get("status")?.asString)
                            add("scheduledDate", JsonObject().apply {
                                addProperty("persianDate", "%04d/%02d/%02d".format(year, month, day))
                                addProperty("persianYear", year); addProperty("persianMonth", month)
                                addProperty("persianDayOfMonth", day)
                            })
                        }
                    }
                }
                json(JsonObject().apply {
                    add("currentTimestamp", now())
                    addProperty("numberOfDaysInCalendar", 365)
                    add("transactions", gson.toJsonTree(transactions))
                }.toString())
            }
            else -> null
        }
    }

    /**
     * A standing order's transfers (GET …/standing-orders/{id}/transactions), grouped by state, each with its order's
     * amount, title and state; a failed or coming transfer cancelled (PUT …/standing-orders/transactions/{id}/cancel)
     * is CANCELED from today on (a done or already cancelled one can't be); a failed one paid (PUT …/{id}/pay) is done.
     */
    private fun standingOrderTransfersAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        val prefix = "/core-api/api/v1/standing-orders/"
        fun withOrder(transfer: JsonObject) = transfer.deepCopy().apply {
            standingOrder(token!!, transfer.get("standingOrderId").asString)?.let { order ->
                order.get("amount")?.let { add("amount", it) }
                order.get("title")?.let { add("standingOrderTitle", it) }
                order.get("status")?.let { add("standingOrderStatus", it) }
            }
        }
        return when {
            request.method == "GET" && path.startsWith(prefix) && path.endsWith("/transactions") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val id = path.removePrefix(prefix).removeSuffix("/transactions")
                standingOrder(token!!, id) ?: return status(404, "no such standing order")
                val transfers = standingOrderTransfers[token].orEmpty().filter { it.get("standingOrderId").asString == id }
                json(JsonObject().apply {
                    for ((state, field) in listOf("COMPLETED" to "completedTransactions", "FAILED" to "failedTransactions",
                        "CANCELED" to "canceledTransactions", "ACTIVE" to "activeTransactions", "DISABLED" to "disabledTransactions")) {
                        add(field, gson.toJsonTree(transfers.filter { it.get("status").asString == state }.map(::withOrder)))
                    }
                }.toString())
            }
            request.method == "PUT" && path.startsWith(prefix + "transactions/") && path.endsWith("/cancel") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val transfer = standingOrderTransfer(token!!, path.removePrefix(prefix + "transactions/").removeSuffix("/cancel"))
                    ?: return status(404, "no such transfer")
                if (transfer.get("status").asString !in setOf("FAILED", "ACTIVE")) return status(400, "this transfer can't be cancelled")
                transfer.addProperty("status", "CANCELED")
                transfer.addProperty("cancelDate", java.time.LocalDate.now().toString())
                json(withOrder(transfer).toString())
            }
            // A failed transfer paid by the customer (after the transaction PIN) is done, with a receipt of its amount
            // and the order's destination.
            request.method == "PUT" && path.startsWith(prefix + "transactions/") && path.endsWith("/pay") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val id = path.removePrefix(prefix + "transactions/").removeSuffix("/pay")
                val transfer = standingOrderTransfer(token!!, id) ?: return status(404, "no such transfer")
                if (transfer.get("status").asString != "FAILED") return status(400, "only a failed transfer can be paid")
                transfer.addProperty("status", "COMPLETED")
                transfer.remove("paymentFailureDescription")
                val order = standingOrder(token, transfer.get("standingOrderId").asString)
                standingOrderTransactions[token to id] =
                    "${order?.get("amount")?.asLong ?: 0} to ${order?.get("destination")?.asString.orEmpty()}"
                json(withOrder(transfer).toString())
            }
            else -> null
        }
    }

    /**
     * The face video picker's uploads that no other answer takes (its upload client sends no token, so each
     * request is found by its id): a digital signature request waiting for its video then waits for its fee's
     * payment; a satna plus request then waits for the bank's check. The video's size is kept with the request.
     */
    private fun faceVideoAnswer(request: RecordedRequest, path: String, url: okhttp3.HttpUrl): MockResponse? {
        val signature = request.method == "PUT" && path.startsWith("/digital-signature/api/v1/digital-signatures/") &&
            path.endsWith("/upload-video")
        val satnaPlus = request.method == "POST" && path.startsWith("/flow-management/api/v1/satna-plus/") && path.endsWith("/video")
        if (!signature && !satnaPlus) return null
        val id = path.substringBeforeLast('/').substringAfterLast('/')
        val content = bodyOf(request).get("content")?.takeIf { !it.isJsonNull }?.asString
        if (content.isNullOrEmpty()) return status(400, "no video sent")
        val bytes = Base64.getDecoder().decode(content).size
        if (signature) {
            val (owner, last) = signatureRequests.entries.firstOrNull { it.value.get("id").asString == id }
                ?.let { it.key to it.value } ?: return status(404, "no such signature request")
            if (last.get("statusType").asString != "UPLOAD_VIDEO") return status(400, "no video expected")
            val updated = last.deepCopy().apply {
                addProperty("videoBytes", bytes)
                addProperty("statusType", "WAIT_FOR_PAYMENT")
            }
            signatureRequests[owner] = updated
            return json(JsonObject().apply {
                addProperty("id", id)
                addProperty("statusType", "WAIT_FOR_PAYMENT")
                add("createDate", last.get("createDate"))
                addProperty("updateDate", java.time.Instant.now().toString())
                addProperty("videoUrl", "${url.scheme}://${url.host}:${url.port}/signature-videos/$id.mp4")
            }.toString())
        }
        val satna = satnaPlusRequests.values.flatten().firstOrNull { it.get("id").asString == id }
            ?: return status(404, "no such satna plus request")
        if (satna.get("status").asString != "CREATED") return status(400, "no video expected")
        satna.addProperty("videoBytes", bytes)
        satna.addProperty("status", "WAIT_FOR_VERIFY")
        return json(JsonObject().apply {
            addProperty("uploadVideoUrl", "${url.scheme}://${url.host}:${url.port}/satna-plus-videos/$id.mp4")
        }.toString())
    }

    /** The guarantee request messages the bank sent, per token and loan request (the customer's guarantor is texted each time). */
    private val guaranteeRequestMessages = ConcurrentHashMap<String, Int>()

    fun guaranteeRequestMessagesSent(token: String, advanceMoneyId: String): Int = guaranteeRequestMessages["$token/$advanceMoneyId"] ?: 0

    /**
     * A loan request's guarantee request sent again to the guarantor the customer introduced
     * (POST advance-money/api/v1/guarantee/request-message): only for a request that has one.
     */
    private fun guaranteeRequestMessageAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (!(request.method == "POST" && path == "/advance-money/api/v1/guarantee/request-message")) return null
        if (!users.containsKey(token)) return status(401, "unknown token")
        val advanceMoneyId = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("advanceMoneyId")?.asString
        val guarantor = guarantorRequestInfos["$token/$advanceMoneyId"] ?: return status(404, "no guarantor introduced")
        guaranteeRequestMessages.merge("$token/$advanceMoneyId", 1, Int::plus)
        return json(JsonObject().apply {
            addProperty("status", "SUCCESS")
            addProperty("message", "The guarantee request was sent to ${guarantor.get("guarantorFirstName").asString} ${guarantor.get("guarantorLastName").asString}")
        }.toString())
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400, "no url")
        val path = url.encodedPath.trimEnd('/')
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        if (request.method == "GET" && path == "/mobile/api/v1/layout/mobile-bank-services" && token != null) servicesLayoutRequests.merge(token, 1, Int::plus)
        savedChargeNumbersDeleteAnswer(request, path, url, token)?.let { return it }
        userVehicleDeleteAnswer(request, path, token)?.let { return it }
        standingOrderTransfersAnswer(request, path, token)?.let { return it }
        additionalInfoAnswer(request, path, token)?.let { return it }
        cardBlockAnswer(request, path, token)?.let { return it }
        campaignEnrollmentAnswer(request, path, token)?.let { return it }
        lifeStyleStepsAnswer(request, path, token)?.let { return it }
        addressEditorAnswer(request, path, token)?.let { return it }
        guaranteeRequestMessageAnswer(request, path, token)?.let { return it }
        loanContractPdfAnswer(request, path)?.let { return it }
        openAccountQuoteAnswer(request, path, token)?.let { return it }
        mobileOperatorsAnswer(request, path)?.let { return it }
        printStatementFeeAnswer(request, path, token)?.let { return it }
        accountsAnswer(request, path, token)?.let { return it }
        epnIssuanceAnswer(request, path, token)?.let { return it }
        guarantorFlowAnswer(request, path, token)?.let { return it }
        installmentLoanRequestAnswer(request, path, token)?.let { return it }
        advanceMoneyRequestAnswer(request, path, token)?.let { return it }
        guarantorIntroductionAnswer(request, path, token)?.let { return it }
        accountTransactionsAnswer(request, path, token)?.let { return it }
        mobileBankTransfersAnswer(request, path, token)?.let { return it }
        internalTransfersAnswer(request, path, token)?.let { return it }
        creditLevelAnswer(request, path, token)?.let { return it }
        allBankEpnAnswer(request, path, url, token)?.let { return it }
        cardActivationAnswer(request, path, token)?.let { return it }
        printStatementAnswer(request, path, token)?.let { return it }
        renewCardAnswer(request, path, url, token)?.let { return it }
        standingOrderScheduleAnswer(request, path, token)?.let { return it }
        fundSaleCarServiceAndHistoryAnswer(request, path, token)?.let { return it }
        bankinoContactsAnswer(request, path, url, token)?.let { return it }
        directDebitContractAnswer(request, path, token)?.let { return it }
        collateralChequeAnswer(request, path, token)?.let { return it }
        customerCollateralsAnswer(request, path, token)?.let { return it }
        fundCollateralAnswer(request, path, token)?.let { return it }
        pointGuideAnswer(request, path, token)?.let { return it }
        pointStatsAnswer(request, path, token)?.let { return it }
        pointTransactionsAnswer(request, path, token)?.let { return it }
        transactionPinChangeAnswer(request, path, token)?.let { return it }
        faceVideoAnswer(request, path, url)?.let { return it }
        receiptPaymentAnswer(request, path, token)?.let { return it }
        satnaPlusFormAnswer(request, path, token)?.let { return it }
        satnaPlusDocumentsAnswer(request, path, token)?.let { return it }
        return when {
            request.method == "GET" && path == "/mobile/open/v1/version" ->
                version(url.queryParameter("applicationVersion"))
            request.method == "GET" && path == "/auth/api/v1/details" ->
                users[token]?.let { json(gson.toJson(it)) } ?: status(401, "unknown token")
            // A card renew request (POST flow-management/api/v1/cards/{cardId}/renew) for one of the
            // customer's cards: the bank numbers it and keeps it with the query's choices.
            request.method == "POST" && path.startsWith("/flow-management/api/v1/cards/") && path.endsWith("/renew") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val cardId = path.removePrefix("/flow-management/api/v1/cards/").removeSuffix("/renew")
                accounts[token].orEmpty().flatMap { it.getAsJsonArray("cards") }
                    .firstOrNull { it.asJsonObject.get("id")?.asString == cardId } ?: return status(404, "card not found")
                val renewRequest = JsonObject().apply {
                    addProperty("id", renewCardRequests.values.sumOf { it.size }.plus(1).toString())
                    addProperty("cardId", cardId)
                    addProperty("useOldPan", url.queryParameter("useOldPan").toBoolean())
                    addProperty("preferInternalTransaction", url.queryParameter("preferInternalTransaction").toBoolean())
                    addProperty("createDate", java.time.Instant.now().toString())
                }
                renewCardRequests.getOrPut(token!!) { java.util.concurrent.CopyOnWriteArrayList() }.add(renewRequest)
                json(JsonObject().apply {
                    addProperty("id", renewRequest.get("id").asString)
                    addProperty("createDate", renewRequest.get("createDate").asString)
                    addProperty("sentence", renewCardSentence)
                    addProperty("totalWage", renewCardWage)
                }.toString())
            }
            // A card's suspension (PUT core-api cards/{cardId}/suspend) for one of the customer's cards: the
            // bank keeps the card as SUSPENDED and answers with its number and status.
            request.method == "PUT" && path.startsWith("/core-api/api/v1/cards/") && path.endsWith("/suspend") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val cardId = path.removePrefix("/core-api/api/v1/cards/").removeSuffix("/suspend")
                val card = accounts[token].orEmpty().flatMap { it.getAsJsonArray("cards") }.map { it.asJsonObject }
                    .firstOrNull { it.get("id")?.asString == cardId } ?: return status(404, "card not found")
                card.addProperty("status", "SUSPENDED")
                json(JsonObject().apply {
                    addProperty("status", "SUSPENDED")
                    addProperty("cardNumber", card.get("cardNumber").asString)
                }.toString())
            }
            // A card's limited transaction types (GET/PUT core-api cards/{cardId}/limits) for one of the customer's
            // cards: a PUT with enable=true keeps its type as limited, enable=false lifts the limit.
            path.startsWith("/core-api/api/v1/cards/") && path.endsWith("/limits") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val cardId = path.removePrefix("/core-api/api/v1/cards/").removeSuffix("/limits")
                val card = accounts[token].orEmpty().flatMap { it.getAsJsonArray("cards") }.map { it.asJsonObject }
                    .firstOrNull { it.get("id")?.asString == cardId } ?: return status(404, "card not found")
                val limits = card.getAsJsonArray("limits") ?: com.google.gson.JsonArray().also { card.add("limits", it) }
                if (request.method == "PUT") {
                    val body = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                    limits.remove(body.get("type"))
                    if (body.get("enable").asBoolean) limits.add(body.get("type"))
                    return json("{}")
                }
                json(limits.toString())
            }
            // A saved destination: the bank numbers it and lists it with the customer's others of its type.
            request.method == "POST" && path == "/core-api/api/v1/destinations/add" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val saved = favoriteDestinations.getOrPut(token!!) { java.util.concurrent.CopyOnWriteArrayList() }
                saved.add(JsonParser.parseString(request.body.readUtf8()).asJsonObject.apply {
                    addProperty("id", favoriteDestinations.values.sumOf { it.size } + 1)
                })
                json("{}")
            }
            // The saved destinations of one type, or all of them when no type is asked (smart transfers, standing orders).
            request.method == "GET" && path == "/core-api/api/v1/destinations" ->
                if (users.containsKey(token)) json(gson.toJson(favoriteDestinations[token].orEmpty()
                    .filter { d -> url.queryParameter("type")?.let { d.get("type")?.asString == it } ?: true }))
                else status(401, "unknown token")
            // The customer's last card renew request, as the bank holds it: new, or returned with the bank's review comments.
            request.method == "GET" && path == "/flow-management/api/v1/renew-cards/last" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val last = renewCardRequests[token].orEmpty().lastOrNull() ?: return status(404, "no renew request")
                json(last.deepCopy().apply {
                    addProperty("statusType", if (renewCardReviewComments.isEmpty()) "NEW" else "RETURNED")
                    add("reviewComments", gson.toJsonTree(renewCardReviewComments))
                }.toString())
            }
            // A new car-service request: the bank numbers it and answers it with the service, service
            // item and vehicle it was made for.
            request.method == "POST" && path == "/bill-payment/api/v1/car-services/requests" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val carServiceRequest = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                carServiceRequest.addProperty("id", carServiceRequests.incrementAndGet().toString())
                // A service whose inquiry the bank charges for waits for that payment first.
                if (carServiceInquiryFees.containsKey(carServiceRequest.get("carServiceId")?.asString))
                    carServiceRequest.addProperty("inquiryPaymentNeeded", true)
                carServiceRequestsById[carServiceRequest.get("id").asString] = token!! to carServiceRequest
                json(carServiceRequest.toString())
            }
            // Car services' processing, transactions and receipts: a request as the bank holds it, a
            // payment request's inquiry, the customer's transactions (by page, of one type when asked) and a receipt.
            request.method == "GET" && path.matches(Regex("/bill-payment/api/v1/car-services/requests/[^/]+")) -> {
                val held = carServiceRequestsById[path.substringAfterLast('/')]
                if (held?.first != token) status(404, "request not found") else json(held!!.second.toString())
            }
            request.method == "GET" && path.startsWith("/bill-payment/api/v1/car-services/payment/") && path.endsWith("/inquiry") -> {
                val payment = carServicePayments[token].orEmpty().firstOrNull { it.get("paymentRequestId").asString == path.split('/')[6] }
                    ?: return status(404, "payment not found")
                json(JsonObject().apply {
                    add("paymentRequestId", payment.get("paymentRequestId"))
                    addProperty("statusType", payment.get("inquiryStatusType")?.asString ?: "WAITING")
                    listOf("statusTitle", "statusDescription").forEach { key -> payment.get(key)?.let { add(key, it) } }
                }.toString())
            }
            request.method == "GET" && path == "/bill-payment/api/v1/car-services/transactions" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val type = url.queryParameter("transactionType")
                val all = carServiceTransactions[token].orEmpty().filter { type == null || it.get("transactionType").asString == type }
                pageOf(all, url)
            }
            request.method == "POST" && path.startsWith("/bill-payment/api/v1/car-services/transactions/") && path.endsWith("/receipt") -> {
                val id = path.split('/')[6]
                if (carServiceTransactions[token].orEmpty().none { it.get("id").asString == id }) return status(404, "transaction not found")
                json(JsonObject().apply { addProperty("url", server.url("/receipts/car-services-$id.png").toString()) }.toString())
            }
            // A request's bills: those of the bank's inquiry, none of them paid yet.
            request.method == "GET" && path.startsWith("/bill-payment/api/v1/car-services/requests/") && path.endsWith("/bill-details") -> {
                val id = path.split('/')[6]
                if (carServiceRequestsById[id]?.first != token) return status(404, "request not found")
                json(JsonObject().apply {
                    add("unpaidBills", gson.toJsonTree(carServiceRequestBills[id].orEmpty()))
                    add("paidBills", com.google.gson.JsonArray())
                }.toString())
            }
            // Bills marked for payment: all unpaid bills of the customer's requests (TOTAL), or the bills named.
            request.method == "PUT" && path == "/bill-payment/api/v1/car-services/requests/mark-payment" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val billIds = sent.getAsJsonArray("billIds")?.map { it.asString }
                carServiceMarkedBills[token!!] = sent.getAsJsonArray("requestIds")?.map { it.asString }.orEmpty()
                    .filter { carServiceRequestsById[it]?.first == token }
                    .flatMap { carServiceRequestBills[it].orEmpty() }
                    .filter { billIds == null || it.get("id").asString in billIds }
                json("{}")
            }
            // A payment of the customer's requests at a stage (after the transaction PIN): the bank numbers it and
            // keeps it waiting for its payment.
            request.method == "POST" && path == "/bill-payment/api/v1/car-services/payment/request" -> {
                if (token == null || !users.containsKey(token)) return status(401, "unknown token")
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                if (sent.getAsJsonArray("carServiceRequestIds")?.all { carServiceRequestsById[it.asString]?.first == token } != true)
                    return status(404, "request not found")
                sent.addProperty("paymentRequestId", "pay-" + carServiceRequests.incrementAndGet())
                sent.addProperty("statusType", "WAIT_FOR_PAYMENT")
                carServicePayments.getOrPut(token) { mutableListOf() }.add(sent)
                json(JsonObject().apply {
                    listOf("paymentRequestId", "statusType").forEach { add(it, sent.get(it)) }
                }.toString())
            }
            // The payment details of the customer's requests at a stage: the items to pay, their total, the
            // customer's balance against it and the vehicle.
            request.method == "POST" && path == "/bill-payment/api/v1/car-services/payment/details" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val requests = sent.getAsJsonArray("carServiceRequestIds")?.mapNotNull { carServiceRequestsById[it.asString] }
                    .orEmpty().filter { it.first == token }.map { it.second }
                if (requests.isEmpty()) return status(404, "request not found")
                // At INQUIRY the fees of each request's service; at PAYMENT the bills the customer marked.
                val items = if (sent.get("stage")?.asString == "INQUIRY")
                    requests.flatMap { carServiceInquiryFees[it.get("carServiceId")?.asString].orEmpty() }
                else carServiceMarkedBills[token].orEmpty().map { bill -> JsonObject().apply {
                    listOf("title", "amount", "viewOrder").forEach { add(it, bill.get(it)) }
                } }
                val total = items.sumOf { it.get("amount").asLong }
                val balance = accounts[token].orEmpty().sumOf { it.get("balance").asDouble }.toLong()
                json(JsonObject().apply {
                    add("paymentItems", gson.toJsonTree(items))
                    addProperty("totalPaymentAmount", total)
                    addProperty("availableBalance", balance)
                    addProperty("topUpRequired", balance < total)
                    addProperty("ipgTopUpAmount", maxOf(total - balance, 0L))
                    userVehicles[token].orEmpty().firstOrNull { it.get("id").asString == requests[0].get("userVehicleId")?.asString }
                        ?.let { add("userVehicle", it) }
                }.toString())
            }
            // Car services: the vehicle types the bank knows, and the customer's vehicles: each plate
            // sent is kept, numbered by the bank, with its vehicle type, and listed back.
            request.method == "GET" && path == "/bill-payment/api/v1/car-services/vehicle-types" ->
                if (users.containsKey(token)) json(gson.toJson(vehicleTypes)) else status(401, "unknown token")
            request.method == "GET" && path.startsWith("/bill-payment/api/v1/car-services/vehicle-types/") && path.endsWith("/plate-alphabets") ->
                if (users.containsKey(token)) json(gson.toJson(plateAlphabets[path.split('/')[6]].orEmpty()))
                else status(401, "unknown token")
            request.method == "POST" && path == "/bill-payment/api/v1/car-services/user-vehicles" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val type = vehicleTypes.firstOrNull { it.get("id").asString == sent.get("vehicleTypeId")?.asString }
                    ?: return status(404, "vehicle type not found")
                val vehicle = JsonObject().apply {
                    addProperty("id", userVehicleIds.incrementAndGet().toString())
                    sent.get("title")?.let { add("title", it) }
                    add("plate", JsonObject().apply {
                        listOf("plateAlphabetId", "plateLeft", "plateMid", "plateRight").forEach { key -> sent.get(key)?.let { add(key, it) } }
                    })
                    add("vehicleType", type)
                    addProperty("isOwnedByUser", true)
                    addProperty("createDate", java.time.Instant.now().toString())
                }
                userVehicles.getOrPut(token!!) { java.util.concurrent.CopyOnWriteArrayList() }.add(vehicle)
                json(vehicle.toString())
            }
            // One of the customer's vehicles with the car services offered for it.
            request.method == "GET" && path.startsWith("/bill-payment/api/v1/car-services/user-vehicles/") && path.endsWith("/services") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val vehicle = userVehicles[token].orEmpty().firstOrNull { it.get("id").asString == path.split('/')[6] }
                    ?: return status(404, "vehicle not found")
                json(JsonObject().apply {
                    add("userVehicle", vehicle)
                    add("carServices", gson.toJsonTree(carServices))
                }.toString())
            }
            request.method == "GET" && path == "/bill-payment/api/v1/car-services/user-vehicles" ->
                if (users.containsKey(token)) json(JsonObject().apply { add("userVehicles", gson.toJsonTree(userVehicles[token].orEmpty())) }.toString())
                else status(401, "unknown token")
            // A card looked up by number: the bank knows the cards its customers hold, with the
            // holder's name; a number it does not know is answered 404.
            // A card-to-card transfer: from one of the customer's cards to a card the bank's customers hold,
            // kept under a new id with both holders; its confirmation and receipt are the transfers' own.
            request.method == "POST" && path == "/core-api/api/v1/transactions/card-to-card/submit" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val transfer = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val source = sourceCards[token].orEmpty().firstOrNull { it.get("cardNumber").asString == transfer.get("sourceCardNo")?.asString }
                    ?: return status(404, "card not found", "CARD_NOT_FOUND")
                val destination = sourceCards.values.flatten().firstOrNull { it.get("cardNumber").asString == transfer.get("destinationCardNo")?.asString }
                    ?: return status(404, "card not found", "CARD_NOT_FOUND")
                transfer.addProperty("transactionId", UUID.randomUUID().toString())
                transfer.addProperty("sourceAccountHolderName", source.get("holderName").asString)
                transfer.addProperty("destinationAccountHolderName", destination.get("holderName").asString)
                transfer.addProperty("token", token)
                transfer.addProperty("state", "SUBMITTED")
                intraTransfers[transfer.get("transactionId").asString] = transfer
                json(transfer.toString())
            }
            request.method == "GET" && path.startsWith("/core-api/api/v1/card/") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val number = path.removePrefix("/core-api/api/v1/card/")
                sourceCards.values.flatten().firstOrNull { it.get("cardNumber").asString == number }
                    ?.let { card ->
                        json(JsonObject().apply {
                            addProperty("card", number)
                            addProperty("title", card.get("holderName").asString)
                            addProperty("bankId", cardBankId(number))
                        }.toString())
                    } ?: status(404, "card not found", "CARD_NOT_FOUND")
            }
            request.method == "GET" && path == "/financial/api/v1/source-cards/me" ->
                if (users.containsKey(token)) json(gson.toJson(sourceCards[token].orEmpty())) else status(401, "unknown token")
            request.method == "POST" && path == "/auth/api/v1/device/submit" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                devices[token!!] = request.body.readUtf8()
                MockResponse().setResponseCode(200)
            }
            request.method == "GET" && path == "/mobile/api/v1/layout/app-home" ->
                if (users.containsKey(token)) json(homeLayout.toString()) else status(401, "unknown token")
            request.method == "GET" && path == "/core-api/api/v1/bank-accounts/me" ->
                if (users.containsKey(token)) json(gson.toJson(accounts[token].orEmpty())) else status(401, "unknown token")
            // The customer's active cards: their accounts' cards that are not suspended.
            request.method == "GET" && path == "/core-api/api/v1/cards/me/active" ->
                if (users.containsKey(token)) json(gson.toJson(accounts[token].orEmpty().flatMap { it.getAsJsonArray("cards") }
                    .filter { it.asJsonObject.get("status")?.asString != "SUSPENDED" }))
                else status(401, "unknown token")
            request.method == "GET" && path == "/loyalty/api/v1/user-stories" ->
                if (users.containsKey(token)) json(gson.toJson(stories[token].orEmpty())) else status(401, "unknown token")
            request.method == "PUT" && path == "/loyalty/api/v1/user-stories/seen" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val ids = gson.fromJson(request.body.readUtf8(), JsonObject::class.java).getAsJsonArray("storyConfigIds")
                    ?.map { it.asString }.orEmpty()
                stories[token].orEmpty().filter { it.get("storyConfigId").asString in ids }.forEach { it.addProperty("seen", true) }
                MockResponse().setResponseCode(200)
            }
            // The advocacy plans: each with the customer's mandate; the blocked amount is that of
            // the plans whose mandate is confirmed.
            request.method == "GET" && path == "/direct-debit/api/v1/poa/plans" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val items = poaPlans[token].orEmpty()
                json(JsonObject().apply {
                    add("items", gson.toJsonTree(items))
                    addProperty("totalElements", items.size)
                    addProperty("totalPages", 1)
                    addProperty("totalBlockedAmount", items.filter { it.getAsJsonObject("mandate")?.get("status")?.asString == "CONFIRMED" }
                        .sumOf { it.getAsJsonObject("plan").get("blockAmount").asDouble }.toLong())
                    addProperty("hasMandate", items.any { it.has("mandate") })
                }.toString())
            }
            request.method == "GET" && path == "/direct-debit/api/v1/poa/service-info" ->
                if (users.containsKey(token)) json(poaServiceInfo.toString()) else status(401, "unknown token")
            // A new advocacy mandate on an offered plan: the bank numbers it and keeps it, pending, on the plan.
            request.method == "POST" && path == "/direct-debit/api/v1/poa/mandates" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val planId = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("planId")?.asString
                val item = poaPlans[token].orEmpty().firstOrNull { it.getAsJsonObject("plan").get("planId").asString == planId }
                    ?: return status(404, "no such plan")
                item.add("mandate", JsonObject().apply { addProperty("id", poaMandateIds.incrementAndGet()) })
                poaStatus(token!!, item, "PENDING")
                json(item.getAsJsonObject("mandate").deepCopy().apply {
                    add("merchantId", item.getAsJsonObject("plan").get("merchantId"))
                    add("mandateType", item.getAsJsonObject("plan").get("type"))
                }.toString())
            }
            // A mandate's requirement: its plan and the customer's balance (that of their accounts); a
            // balance below the plan's blocked amount asks for a top-up of the difference.
            request.method == "GET" && path.startsWith("/direct-debit/api/v1/poa/mandates/") && path.endsWith("/requirement") -> {
                val item = poaMandate(token, path.removeSuffix("/requirement").substringAfterLast('/')) ?: return status(404, "no such mandate")
                val plan = item.getAsJsonObject("plan")
                val balance = accounts[token].orEmpty().sumOf { it.get("balance").asDouble }
                val shortfall = maxOf(0.0, (plan.get("blockAmount")?.asDouble ?: 0.0) - balance).toLong()
                json(JsonObject().apply {
                    add("plan", plan)
                    addProperty("userBalance", balance)
                    add("ipgRequirement", gson.toJsonTree(mapOf("userBalanceEnough" to (shortfall == 0L),
                        "realRequiredTopUpAmount" to shortfall, "topUpRequiredAmount" to shortfall)))
                }.toString())
            }
            // The customer confirms a pending mandate (it is then confirmed) or revokes a confirmed one
            // (it then awaits the merchant's revocation); the bank answers with its message.
            request.method == "POST" && path.startsWith("/direct-debit/api/v1/poa/mandates/") &&
                (path.endsWith("/confirm") || path.endsWith("/revoke")) -> {
                val confirm = path.endsWith("/confirm")
                val item = poaMandate(token, path.substringBeforeLast('/').substringAfterLast('/')) ?: return status(404, "no such mandate")
                val current = item.getAsJsonObject("mandate").get("status").asString
                if (current != if (confirm) "PENDING" else "CONFIRMED") return status(400, "mandate is $current")
                poaStatus(token!!, item, if (confirm) "CONFIRMED" else "AWAITING_REVOCATION")
                json(JsonObject().apply {
                    addProperty("message", if (confirm) "Your mandate was registered." else "Your revocation request was registered.")
                }.toString())
            }
            // The customer's mandate history, a page at a time (pageIndex from 0), newest first.
            request.method == "GET" && path == "/direct-debit/api/v1/poa/mandate-history" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val all = poaHistory[token].orEmpty()
                pageOf(all, url, 10)
            }
            // The transaction PIN's check before an advocacy mandate is confirmed or revoked (a wrong one is error 2103).
            request.method == "POST" && path == "/core-api/api/v1/customers/me/transaction-pin/validate" -> {
                val pin = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("transactionPin")?.asString
                if (pin == null || pin != transactionPins[users[token]?.get("nationalCode")?.asString]) status(400, "wrong transaction pin", "2103")
                else MockResponse().setResponseCode(200)
            }
            // A mandate's details: its plan as offered, with the mandate's id and status.
            request.method == "GET" && path.startsWith("/direct-debit/api/v1/poa/mandates/") ->
                poaPlans[token].orEmpty().firstOrNull { it.getAsJsonObject("mandate")?.get("id")?.asString == path.substringAfterLast('/') }
                    ?.let { item ->
                        json(item.getAsJsonObject("plan").deepCopy().apply {
                            add("id", item.getAsJsonObject("mandate").get("id"))
                            add("status", item.getAsJsonObject("mandate").get("status"))
                        }.toString())
                    } ?: status(404, "no such mandate")
            // profile/document and profile/iranianCreditScore: see documentAndCreditScore.
            path.startsWith("/flow-management/api/v1/change-user-documents") ||
                path.startsWith("/iranian-credit-scoring/api/v1/score-reports") ->
                documentAndCreditScore(request, path, token)
            // The customer's documents as the bank holds them (profile/document's show-photo screens): see userDocumentAnswer.
            path.startsWith("/profile/api/v1/user/documents/") -> userDocumentAnswer(request, path, token)
            // Reactivating a dormant account: a request with a one-time code sent to the customer,
            // the code's check (a wrong one is error 1602), then the face video for the request.
            request.method == "POST" && path == "/flow-management/api/v1/reactivate-dormant-account" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val id = UUID.randomUUID().toString()
                val otp = (100000 + random.nextInt(900000)).toString()
                dormantRequests[id] = JsonObject().apply {
                    addProperty("token", token); addProperty("otp", otp)
                    add("otpLine", JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("otpLine"))
                }
                json(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("createDate", java.time.Instant.now().toString())
                    addProperty("otpExpirationInSeconds", 120)
                    addProperty("statusType", "VERIFY_OTP")
                    users[token]!!.get("mobileNumber")?.let { add("otpSecuredPhoneNumber", it) }
                }.toString())
            }
            request.method == "POST" && path.startsWith("/flow-management/api/v1/reactivate-dormant-account/") && path.endsWith("/verify") -> {
                val id = path.removeSuffix("/verify").substringAfterLast('/')
                val dormant = dormantRequests[id]?.takeIf { it.get("token").asString == token }
                    ?: return status(404, "no such request")
                if (JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("otp")?.asString != dormant.get("otp").asString)
                    return status(400, "The code is not correct", "1602")
                dormant.addProperty("statusType", "UPLOAD_VIDEO")
                json(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("statusType", "UPLOAD_VIDEO")
                    addProperty("videoSentence", dormantVideoSentence)
                }.toString())
            }
            request.method == "POST" && path.startsWith("/flow-management/api/v1/protected-requests/") && path.endsWith("/upload-video") -> {
                // The face video picker's upload client sends no token: the request is found by its id; it then
                // waits for the bank's check.
                val id = path.removeSuffix("/upload-video").substringAfterLast('/')
                val waiting = (dormantRequests[id]?.takeIf { token == null || it.get("token").asString == token }
                    ?: protectedRequests.entries.firstOrNull { (owner, it) -> (token == null || owner == token) && it.get("id").asString == id }?.value)
                    ?.takeIf { it.get("statusType")?.asString == "UPLOAD_VIDEO" } ?: return status(404, "no request waiting for a video")
                protectedVideos[id] = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                waiting.addProperty("statusType", "WAIT_FOR_VERIFY")
                MockResponse().setResponseCode(200)
            }
            // Account statement exports: each request (its query and account) is kept per token.
            request.method == "POST" && path == "/core-api/api/v1/transactions/report" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val report = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                for (name in url.queryParameterNames) report.addProperty(name, url.queryParameter(name))
                transactionReports.getOrPut(token!!) { java.util.concurrent.CopyOnWriteArrayList() }.add(report)
                json("{}")
            }
            // The customer's statement requests, newest first, by page.
            request.method == "GET" && path == "/flow-management/api/v1/account-transaction-reports/me/history" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val all = printReports[token].orEmpty().reversed()
                val pageIndex = url.queryParameter("pageIndex")!!.toInt()
                val pageSize = url.queryParameter("pageSize")!!.toInt()
                val items = all.drop(pageIndex * pageSize).take(pageSize).map { report ->
                    JsonObject().apply {
                        listOf("createDate", "fromDate", "id", "reportLanguage", "toDate").forEach { add(it, report.get(it)) }
                        add("statusType", report.get("status"))
                        add("transactionTypes", report.get("transactionType"))
                        add("updateDate", report.get("createDate"))
                        addProperty("deliveryTrackingUrl", "")
                        add("reviewComments", com.google.gson.JsonArray())
                    }
                }
                json(JsonObject().apply {
                    add("items", gson.toJsonTree(items))
                    addProperty("pageIndex", pageIndex)
                    addProperty("totalElements", all.size)
                    addProperty("totalPages", (all.size + pageSize - 1) / pageSize)
                }.toString())
            }
            request.method == "GET" && path.startsWith("/flow-management/api/v1/account-transaction-reports/") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val id = path.removePrefix("/flow-management/api/v1/account-transaction-reports/")
                printReports[token].orEmpty().firstOrNull { it.get("id").asString == id }
                    ?.let { json(gson.toJson(it)) } ?: status(404, "no such report")
            }
            // Standing orders: a created order is the request's fields under a new id, kept per token.
            request.method == "POST" && path == "/core-api/api/v1/standing-orders/create" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val order = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                order.addProperty("id", UUID.randomUUID().toString())
                order.addProperty("status", "NEW")
                // The destination's holder and bank, as the bank's IBAN registry holds them (an IBAN's 24 digits): a
                // transfer to an IBAN, PAYA.
                ibanHolders["IR" + order.get("destination")?.asString]?.let {
                    order.add("destinationAccountHolderName", it.get("title")); order.add("destinationBankName", it.get("bank"))
                    order.addProperty("transactionType", "PAYA"); order.add("destinationIban", order.get("destination"))
                }
                standingOrders.getOrPut(token!!) { java.util.concurrent.CopyOnWriteArrayList() }.add(order)
                json(gson.toJson(order))
            }
            // The customer's standing orders, by page (pageIndex, pageSize) in the order they were created.
            request.method == "GET" && path == "/core-api/api/v1/standing-orders/list" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val all = standingOrders[token].orEmpty()
                val size = url.queryParameter("pageSize")?.toIntOrNull() ?: 20
                val index = url.queryParameter("pageIndex")?.toIntOrNull() ?: 0
                json(gson.toJson(JsonObject().apply {
                    add("items", gson.toJsonTree(all.drop(index * size).take(size)))
                    addProperty("totalElements", all.size)
                    addProperty("totalPages", (all.size + size - 1) / size)
                    addProperty("showTerms", false)
                    standingOrderTerms?.let { (descriptions, points) ->
                        add("termsDescriptions", gson.toJsonTree(descriptions))
                        add("termsPoints", gson.toJsonTree(points))
                    }
                }))
            }
            request.method == "GET" && path == "/core-api/api/v1/transaction/reasons" ->
                if (users.containsKey(token)) json(gson.toJson(transferReasons)) else status(401, "unknown token")
            // A standing order's schedule and its reason: the request's fields are kept on the order.
            request.method == "PUT" && path.startsWith("/core-api/api/v1/standing-orders/") &&
                (path.endsWith("/schedule") || path.endsWith("/reason")) -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val id = path.removePrefix("/core-api/api/v1/standing-orders/").substringBefore('/')
                val order = standingOrder(token!!, id) ?: return status(404, "no such standing order")
                val fields = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                for ((name, value) in fields.entrySet()) order.add(name, value)
                if (fields.has("numberOfTransactions")) order.add("totalNumberOfTransactions", fields.get("numberOfTransactions"))
                if (fields.has("startDate")) order.add("firstTransactionPersianDate", fields.get("startDate"))
                // A custom schedule's dates: its first and last transfers are on the first and last of them.
                fields.getAsJsonArray("transactionDates")?.takeIf { it.size() > 0 }?.let {
                    order.add("firstTransactionPersianDate", it.first()); order.add("lastTransactionPersianDate", it.last())
                }
                json(gson.toJson(order))
            }
            // A standing-order transfer's receipt: its text and where the bank serves its picture.
            request.method == "POST" && path.startsWith("/core-api/api/v1/standing-orders/transactions/") && path.endsWith("/receipt") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val id = path.removePrefix("/core-api/api/v1/standing-orders/transactions/").removeSuffix("/receipt")
                val text = standingOrderTransactions[token!! to id] ?: return status(404, "no such transaction")
                json(JsonObject().apply {
                    addProperty("textReceipt", text)
                    addProperty("url", server.url("/receipts/standing-order-$id.png").toString())
                }.toString())
            }
            // A standing order submitted (after the customer's transaction PIN) becomes active.
            request.method == "PUT" && path.startsWith("/core-api/api/v1/standing-orders/") && path.endsWith("/submit") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val id = path.removePrefix("/core-api/api/v1/standing-orders/").removeSuffix("/submit")
                val order = standingOrder(token!!, id) ?: return status(404, "no such standing order")
                order.addProperty("status", "ACTIVE")
                json(gson.toJson(order))
            }
            request.method == "GET" && path == "/open-account/api/v1/account-types" ->
                if (users.containsKey(token)) json(gson.toJson(accountTypes)) else status(401, "unknown token")
            request.method == "GET" && path.startsWith("/open-account/api/v1/account-types/") && path.endsWith("/configs") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val typeId = path.removePrefix("/open-account/api/v1/account-types/").removeSuffix("/configs")
                json(JsonObject().apply {
                    add("configurations", gson.toJsonTree(accountTypeConfigs[typeId].orEmpty()))
                    addProperty("submissionTitle", "Request submitted")
                    addProperty("giftBalanceTitle", "Gift balance")
                }.toString())
            }
            // The customer's last request for an account type (the open-account steps screen reads it), else 404.
            request.method == "GET" && path == "/open-account/api/v1/requests/me/last" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val typeId = request.requestUrl?.queryParameter("accountTypeId")
                val record = openAccountRequests[token].orEmpty().lastOrNull { it.get("accountTypeId").asString == typeId }
                    ?: return status(404, "no request")
                json(record.deepCopy().apply {
                    if (!has("isExtraDocumentRequired")) addProperty("isExtraDocumentRequired", false)
                    if (!has("requiredExtraDocumentSteps")) add("requiredExtraDocumentSteps", com.google.gson.JsonArray())
                }.toString())
            }
            // The customer cancels an open-account request, naming the IBAN its deposit goes back to;
            // the request then waits for the bank to verify the cancellation.
            request.method == "PUT" && path.startsWith("/open-account/api/v1/requests/") && path.endsWith("/cancel") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val record = openAccountRequest(token!!, path.removePrefix("/open-account/api/v1/requests/").removeSuffix("/cancel"))
                    ?: return status(404, "no such request")
                record.add("cancellationIban", gson.fromJson(request.body.readUtf8(), JsonObject::class.java).get("iban"))
                record.addProperty("statusType", "CANCELLATION_WAIT_FOR_VERIFY")
                json(JsonObject().apply { addProperty("status", "CANCELLATION_WAIT_FOR_VERIFY") }.toString())
            }
            // The customer activates the account of a delivered request by typing the number of the card it
            // came with (one of the customer's cards); the request's account is then open.
            request.method == "PUT" && path.startsWith("/open-account/api/v1/requests/") && path.endsWith("/activate") ->
                activateOpenAccount(request, token, path)
            // A step of the customer's request is updated; a CONFIGURATION step records the chosen package, a
            // DELIVERY_ADDRESS step the address the card is sent to.
            request.method == "PUT" && path.startsWith("/open-account/api/v1/requests/") && !path.contains("/profile") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val record = openAccountRequest(token!!, path.removePrefix("/open-account/api/v1/requests/"))
                    ?: return status(404, "no such request")
                val step = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                val stepName = step.get("openAccountStep").asString
                if (stepName == "CONFIGURATION") record.add("openAccountConfigurationId", step.get("stepId"))
                if (stepName == "DELIVERY_ADDRESS") record.add("deliveryAddressId", step.get("stepId"))
                record.addProperty("openAccountStep", stepName)
                json(JsonObject().apply {
                    addProperty("openAccountId", record.get("id").asString)
                    addProperty("accountTypeId", record.get("accountTypeId").asString)
                    addProperty("openAccountStep", stepName)
                    addProperty("statusType", record.get("statusType").asString)
                    record.get("openAccountConfigurationId")?.let { add("openAccountConfigurationId", it) }
                }.toString())
            }
            // A new request of an account type, numbered by the bank; it carries the review comments of the
            // customer's last rejected request of that type.
            request.method == "POST" && path == "/open-account/api/v1/requests/me" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val typeId = gson.fromJson(request.body.readUtf8(), JsonObject::class.java).get("accountTypeId").asString
                val requests = openAccountRequests.getOrPut(token!!) { mutableListOf() }
                val rejected = requests.lastOrNull { it.get("accountTypeId").asString == typeId && it.get("statusType").asString == "REJECTED" }
                val id = UUID.randomUUID().toString()
                requests.add(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("accountTypeId", typeId)
                    addProperty("statusType", "NEW")
                    addProperty("refundable", false)
                    rejected?.get("reviewComments")?.let { add("previousOpenAccountReviewComments", it) }
                })
                json(JsonObject().apply { addProperty("openAccountId", id) }.toString())
            }
            request.method == "GET" && path == "/flow-management/api/v1/card-designs" ->
                if (users.containsKey(token)) json(gson.toJson(cardDesigns)) else status(401, "unknown token")
            // A request is submitted for the bank's review, which it then waits for.
            request.method == "POST" && path.startsWith("/open-account/api/v1/requests/") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val record = openAccountRequest(token!!, path.removePrefix("/open-account/api/v1/requests/"))
                    ?: return status(404, "no such request")
                record.addProperty("statusType", "WAIT_FOR_VERIFY")
                json(JsonObject().apply {
                    add("id", record.get("id"))
                    addProperty("statusType", "WAIT_FOR_VERIFY")
                }.toString())
            }
            request.method == "GET" && path == "/flow-management/api/v1/accounts/me" ->
                if (users.containsKey(token)) json(gson.toJson(openAccountRequests[token].orEmpty())) else status(401, "unknown token")
            // Quick card actions: a one-time password for one of the customer's cards, and the
            // wallet top-up through the payment gateway (the gateway page is this server's).
            request.method == "POST" && path == "/core-api/api/v1/cards/otp" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val cardNumber = gson.fromJson(request.body.readUtf8(), JsonObject::class.java).get("cardNumber")?.asString
                val owned = accounts[token].orEmpty().flatMap { it.getAsJsonArray("cards") }
                    .any { it.asJsonObject.get("cardNumber").asString == cardNumber }
                if (!owned) return status(400, "no such card")
                json(JsonObject().apply {
                    addProperty("cardNumber", cardNumber)
                    addProperty("otp", (100000 + random.nextInt(900000)).toString())
                    addProperty("expireInSeconds", 120)
                }.toString())
            }
            // A dynamic PIN (the card's first PIN for a while) for one of the customer's cards, by its id.
            request.method == "POST" && path.startsWith("/core-api/api/v1/cards/") && path.endsWith("/pin-expiry") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val cardId = path.removePrefix("/core-api/api/v1/cards/").removeSuffix("/pin-expiry")
                val card = accounts[token].orEmpty().flatMap { it.getAsJsonArray("cards") }.map { it.asJsonObject }
                    .firstOrNull { it.get("id")?.asString == cardId } ?: return status(404, "card not found")
                json(JsonObject().apply {
                    addProperty("cardNumber", card.get("cardNumber").asString)
                    addProperty("otp", (100000 + random.nextInt(900000)).toString())
                    addProperty("expireInSeconds", 120)
                }.toString())
            }
            // A card's first PIN change (cardPins' CardPinsChangePin1Fragment) for one of the customer's
            // cards: once a PIN is kept for the card, the old PIN sent must be it; the new one is kept.
            request.method == "POST" && path.startsWith("/core-api/api/v1/cards/") && path.endsWith("/pin/change") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val cardId = path.removePrefix("/core-api/api/v1/cards/").removeSuffix("/pin/change")
                accounts[token].orEmpty().flatMap { it.getAsJsonArray("cards") }
                    .firstOrNull { it.asJsonObject.get("id")?.asString == cardId } ?: return status(404, "card not found")
                val change = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                val kept = cardPin1s["$token/$cardId"]
                if (kept != null && kept != change.get("oldPin1")?.asString) return status(400, "wrong pin")
                cardPin1s["$token/$cardId"] = change.get("newPin1").asString
                json("{}")
            }
            // A card's first PIN set with its one-time password (cardPins' CardPinsSetNewPin1Fragment), for one
            // of the customer's cards: the new PIN is kept for the card.
            request.method == "POST" && path.startsWith("/core-api/api/v1/cards/") && path.endsWith("/pin/set") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val cardId = path.removePrefix("/core-api/api/v1/cards/").removeSuffix("/pin/set")
                accounts[token].orEmpty().flatMap { it.getAsJsonArray("cards") }
                    .firstOrNull { it.asJsonObject.get("id")?.asString == cardId } ?: return status(404, "card not found")
                val set = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                if (cardPinOtps["$token/$cardId"]?.let { it != set.get("otp")?.asString } == true) return status(400, "wrong code", "1602")
                cardPin1s["$token/$cardId"] = set.get("newPin1").asString
                json("{}")
            }
            // The one-time password for setting a card's first PIN (cardPins' PIN guide and its OTP step): a fresh
            // code for one of the customer's cards, valid 120 s, kept for the card; its check compares the code sent.
            request.method == "POST" && path.startsWith("/core-api/api/v1/cards/") && path.endsWith("/pin/set/otp") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val cardId = path.removePrefix("/core-api/api/v1/cards/").removeSuffix("/pin/set/otp")
                accounts[token].orEmpty().flatMap { it.getAsJsonArray("cards") }
                    .firstOrNull { it.asJsonObject.get("id")?.asString == cardId } ?: return status(404, "card not found")
                cardPinOtps["$token/$cardId"] = (100000 + random.nextInt(900000)).toString()
                json(JsonObject().apply {
                    addProperty("cardId", cardId)
                    addProperty("expireInSeconds", 120)
                    users[token]!!.get("mobileNumber")?.let { add("securePhoneNumber", it) }
                }.toString())
            }
            request.method == "POST" && path.startsWith("/core-api/api/v1/cards/") && path.endsWith("/pin/set/otp/validate") -> {
                val cardId = path.removePrefix("/core-api/api/v1/cards/").removeSuffix("/pin/set/otp/validate")
                val otp = gson.fromJson(request.body.readUtf8(), JsonObject::class.java).get("otp")?.asString
                if (otp == null || otp != cardPinOtps["$token/$cardId"]) return status(400, "wrong code", "1602")
                json("{}")
            }
            request.method == "POST" && path == "/financial/api/v1/charge/parsian/ipg" -> {
                val user = users[token] ?: return status(401, "unknown token")
                val charge = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                val paymentId = UUID.randomUUID().toString()
                charges[paymentId] = charge
                json(JsonObject().apply {
                    addProperty("amount", charge.get("amount").asLong)
                    addProperty("mobile", charge.get("mobile").asString)
                    addProperty("paymentId", paymentId)
                    addProperty("name", user.get("firstName").asString + " " + user.get("lastName").asString)
                    addProperty("token", UUID.randomUUID().toString())
                    addProperty("url", server.url("/ipg/$paymentId").toString())
                }.toString())
            }
            request.method == "GET" && path.startsWith("/bill-payment/api/v1/inquir") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                billInquiry(token!!, path.removePrefix("/bill-payment/api/v1/"), url)
            }
            // Bills: a saved bill's automatic payment (its amount limits; turned on, updated, turned off).
            path.startsWith("/bill-payment/api/v1/auto-payments") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                autoPayment(token!!, request.method!!, path.removePrefix("/bill-payment/api/v1/auto-payments"), request.body.readUtf8())
            }
            path == "/bill-payment/api/v1/my-billings" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                myBilling(token!!, request.method!!, url, request.body.readUtf8())
            }
            request.method == "GET" && path == "/bill-payment/api/v1/payments" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                billPaymentList(token!!, url)
            }
            request.method in setOf("POST", "PUT") && path.startsWith("/bill-payment/api/v1/payments") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                billPayment(token!!, path.removePrefix("/bill-payment/api/v1/payments"), request.body.readUtf8())
            }
            // The customer's saved numbers for internet packages, of one operator when asked.
            request.method == "GET" && path == "/mobile-top-up/api/v1/saved-numbers/NET" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val operator = url.queryParameter("operatorType")
                val items = savedNetNumbers[token].orEmpty().filter { operator == null || it.get("operatorType").asString == operator }
                json(JsonObject().apply {
                    add("items", gson.toJsonTree(items))
                    addProperty("totalElements", items.size)
                    addProperty("totalPages", 1)
                }.toString())
            }
            // Saved numbers for internet packages deleted: the ids travel joined by commas in one query parameter.
            request.method == "DELETE" && path == "/mobile-top-up/api/v1/saved-numbers/NET" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val ids = url.queryParameter("ids").orEmpty().split(',').toSet()
                savedNetNumbers[token!!]?.removeIf { it.get("id").asString in ids }
                json(JsonObject().apply { addProperty("status", "SUCCESS") }.toString())
            }
            request.method == "GET" && path == "/mobile-top-up/api/v1/charges/operators" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                json(JsonObject().apply { add("operators", gson.toJsonTree(chargeOperators)) }.toString())
            }
            // The customer's saved numbers for top-ups, of one operator when asked.
            request.method == "GET" && path == "/mobile-top-up/api/v1/saved-numbers/CHARGE" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val operator = url.queryParameter("operatorType")
                val items = savedChargeNumbers[token].orEmpty().filter { operator == null || it.get("operatorType").asString == operator }
                json(JsonObject().apply {
                    add("items", gson.toJsonTree(items))
                    addProperty("totalElements", items.size)
                    addProperty("totalPages", 1)
                }.toString())
            }
            // A number saved for top-ups under a name: kept for the customer and answered as the bank holds it.
            request.method == "POST" && path == "/mobile-top-up/api/v1/saved-numbers/CHARGE" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val id = "c-" + chargePurchaseIds.incrementAndGet()
                addSavedChargeNumber(token!!, id, sent.get("name").asString, sent.get("number").asString,
                    sent.get("operatorType").asString, sent.get("simCardType").asString)
                json(savedChargeNumbers.getValue(token).last().toString())
            }
            // A mobile number checked for top-ups: the operator its prefix belongs to.
            request.method == "GET" && Regex("/mobile-top-up/api/v1/charges/09\\d{9}").matches(path) -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val number = path.substringAfterLast('/')
                val operator = when {
                    number.startsWith("0921") || number.startsWith("0922") -> "RIGHTEL"
                    number.startsWith("091") || number.startsWith("0990") -> "MCI"
                    number.startsWith("093") || number.startsWith("090") -> "MTN"
                    else -> return status(400, "unknown operator")
                }
                json(JsonObject().apply {
                    addProperty("setOrExpired", false)
                    addProperty("operatorType", operator)
                    addProperty("number", number)
                }.toString())
            }
            // A number's top-up packages for its operator and SIM card type, and an amount's confirmation with the paying account's balance.
            request.method == "GET" && path.startsWith("/mobile-top-up/api/v1/charges/") && path.contains("/package/") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val parts = path.removePrefix("/mobile-top-up/api/v1/charges/").split('/')
                if (parts.size == 4) return json(gson.toJson(chargePackages["${parts[2]}/${parts[3]}"].orEmpty()))
                val amount = parts.getOrNull(4)?.toLongOrNull() ?: return status(404, "no such amount")
                val account = accounts[token].orEmpty().firstOrNull { it.get("id").asString == url.queryParameter("accountId") }
                    ?: return status(400, "no such account")
                json(JsonObject().apply {
                    addProperty("number", parts[0])
                    addProperty("date", java.time.Instant.now().toString())
                    addProperty("amount", amount)
                    addProperty("taxPercentage", 0)
                    addProperty("taxAmount", 0.0)
                    addProperty("totalAmount", amount)
                    addProperty("balance", account.get("balance").asDouble)
                    addProperty("operatorType", parts[2])
                }.toString())
            }
            // A top-up bought with the transaction PIN: the paying account is charged and the bank holds the top-up for its receipt.
            request.method == "POST" && path.startsWith("/mobile-top-up/api/v1/charges/") && path.contains("/package/") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val parts = path.removePrefix("/mobile-top-up/api/v1/charges/").split('/')
                val amount = parts.getOrNull(4)?.toLongOrNull() ?: return status(404, "no such amount")
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val account = accounts[token].orEmpty().firstOrNull { it.get("id").asString == sent.get("accountId")?.asString }
                    ?: return status(400, "no such account")
                if (sent.get("pin")?.asString != transactionPins[users[token]?.get("nationalCode")?.asString])
                    return status(400, "wrong transaction pin", "2103")
                val balance = account.get("balance").asDouble
                if (balance < amount) return status(400, "insufficient balance", "INSUFFICIENT_BALANCE")
                account.addProperty("balance", balance - amount)
                account.addProperty("withdrawableBalance", balance - amount)
                val id = chargePurchaseIds.incrementAndGet()
                addChargePurchase(token!!, id, parts[0], amount, account.get("accountNumber").asString, parts[2])
                json(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("accountNumber", account.get("accountNumber").asString)
                    addProperty("transactionId", chargePurchases[id.toString()]!!.get("transactionId").asString)
                    addProperty("providerTransactionId", UUID.randomUUID().toString())
                    addProperty("status", "PURCHASED")
                    addProperty("message", "")
                    addProperty("reverseCause", "")
                    addProperty("reverseTransactionId", "")
                }.toString())
            }
            // A mobile top-up of the customer's (its inquiry) and its receipt: where the bank serves its picture.
            request.method == "GET" && path.startsWith("/mobile-top-up/api/v1/charges/inquiry/") -> {
                val purchase = chargePurchases[path.removePrefix("/mobile-top-up/api/v1/charges/inquiry/")]
                if (purchase == null || purchase.get("token").asString != token) return status(404, "no such top-up")
                json(purchase.deepCopy().apply {
                    remove("token"); remove("recordStatus")
                    addProperty("status", if (purchase.get("recordStatus").asString == "SUCCESSFUL") "PURCHASED" else purchase.get("recordStatus").asString)
                }.toString())
            }
            // The customer's top-ups, newest first, of one status when asked.
            request.method == "GET" && path == "/mobile-top-up/api/v1/charges/records" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val wanted = url.queryParameter("status")
                val page = url.queryParameter("page")?.toIntOrNull() ?: 0
                val size = url.queryParameter("size")?.toIntOrNull() ?: 10
                val mine = chargePurchases.values.filter { it.get("token").asString == token && (wanted == null || it.get("recordStatus").asString == wanted) }
                    .sortedByDescending { it.get("id").asLong }
                val items = mine.drop(page * size).take(size).map {
                    JsonObject().apply {
                        addProperty("id", it.get("id").asLong)
                        addProperty("phoneNumber", it.get("number").asString)
                        addProperty("amount", it.get("amount").asLong)
                        addProperty("accountNumber", it.get("accountNumber").asString)
                        addProperty("operatorType", it.get("operatorType").asString)
                        addProperty("status", it.get("recordStatus").asString)
                        addProperty("date", it.get("date").asString)
                        addProperty("time", it.get("time").asString)
                    }
                }
                json(JsonObject().apply {
                    add("items", gson.toJsonTree(items))
                    addProperty("totalElements", mine.size)
                    addProperty("totalPages", (mine.size + size - 1) / size)
                }.toString())
            }
            request.method == "GET" && path.startsWith("/mobile-top-up/api/v1/charges/records/") && path.endsWith("/receipt") -> {
                val id = path.removePrefix("/mobile-top-up/api/v1/charges/records/").removeSuffix("/receipt")
                if (chargePurchases[id]?.get("token")?.asString != token) return status(404, "no such receipt")
                json(JsonObject().apply {
                    addProperty("url", url.newBuilder().encodedPath("/receipts/charge-$id").query(null).build().toString())
                    addProperty("publicId", id)
                }.toString())
            }
            // An internet package purchase's inquiry: the purchase as the bank holds it.
            request.method == "GET" && path.startsWith("/mobile-top-up/api/v1/nets/inquiry/") -> {
                val purchase = internetPurchases[path.removePrefix("/mobile-top-up/api/v1/nets/inquiry/")]
                    ?: return status(404, "no such purchase")
                json(purchase.deepCopy().apply { remove("token") }.toString())
            }
            // The customer's internet package purchases, newest first, of one status when asked.
            request.method == "GET" && path == "/mobile-top-up/api/v1/nets/records" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val wanted = url.queryParameter("status")
                val page = url.queryParameter("page")?.toIntOrNull() ?: 0
                val size = url.queryParameter("size")?.toIntOrNull() ?: 30
                val mine = internetPurchases.values.filter { it.get("token")?.asString == token && (wanted == null || it.get("status").asString == wanted) }
                    .sortedByDescending { it.get("id").asLong }
                val items = mine.drop(page * size).take(size).map {
                    JsonObject().apply {
                        addProperty("id", it.get("id").asString)
                        addProperty("phoneNumber", it.get("number").asString)
                        addProperty("accountNumber", it.get("accountNumber").asString)
                        addProperty("status", it.get("status").asString)
                        it.get("internetPackage")?.asJsonObject?.let { p ->
                            addProperty("amount", p.get("amount").asLong)
                            addProperty("operatorType", p.get("operatorType").asString)
                            addProperty("packageName", p.get("name").asString)
                        }
                    }
                }
                json(JsonObject().apply {
                    add("items", gson.toJsonTree(items))
                    addProperty("totalElements", mine.size)
                    addProperty("totalPages", (mine.size + size - 1) / size)
                }.toString())
            }
            // The receipt of an internet package purchase: where the bank serves its picture.
            request.method == "GET" && path.startsWith("/mobile-top-up/api/v1/nets/records/") && path.endsWith("/receipt") -> {
                val id = path.removePrefix("/mobile-top-up/api/v1/nets/records/").removeSuffix("/receipt")
                if (internetPurchases[id] == null) return status(404, "no such receipt")
                json(JsonObject().apply {
                    addProperty("url", url.newBuilder().encodedPath("/receipts/internet-$id").query(null).build().toString())
                    addProperty("publicId", id)
                }.toString())
            }
            path.startsWith("/mobile-top-up/api/v1/nets/") && path.contains("/packages/") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                internetPackage(token!!, request.method!!, path.removePrefix("/mobile-top-up/api/v1/nets/").split('/'), url, request.body.readUtf8())
            }
            // The customer's term deposits with their sum, and the sum alone.
            request.method == "GET" && path == "/term-deposit/api/v1/accounts" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val accounts = termDeposits[token]?.values.orEmpty()
                json(JsonObject().apply {
                    addProperty("totalAmount", accounts.sumOf { it.get("currentBalance").asLong })
                    addProperty("allowedToCreateNew", true)
                    add("accounts", gson.toJsonTree(accounts))
                }.toString())
            }
            request.method == "GET" && path == "/term-deposit/api/v1/deposits/total" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val accounts = termDeposits[token]?.values.orEmpty()
                json(JsonObject().apply {
                    addProperty("totalAmount", accounts.sumOf { it.get("currentBalance").asLong })
                    addProperty("totalUnits", accounts.sumOf { it.get("currentUnits").asLong })
                }.toString())
            }
            // Broker: the registry's (Sama) record of the customer's debts, as a test sets it with setDebtStatus;
            // none on record when it was not set.
            // The deposit types the bank offers, as a test adds them with addDepositType.
            request.method == "GET" && path == "/term-deposit/api/v1/deposit-types" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                json(gson.toJson(depositTypes))
            }
            // A withdrawal's quote: the units asked for, with the interest, penalty and payout the bank quoted for this
            // deposit (setWithdrawalQuote); 404 for a deposit the customer doesn't have or the bank quoted nothing for.
            request.method == "POST" && path == "/term-deposit/api/v1/accounts/withdraw/overview" -> {
                val user = users[token] ?: return status(401, "unknown token")
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val accountId = body.get("accountId").asLong
                val account = termDeposits[token]?.get(accountId) ?: return status(404, "no such term deposit")
                val quote = withdrawalQuotes["$token/$accountId"] ?: return status(404, "no quote")
                val answered = quote.deepCopy().apply {
                    addProperty("requestedUnits", body.get("units").asInt)
                    add("accountNumber", account.get("accountNumber"))
                    addProperty("accountHolder", user.get("firstName").asString + " " + user.get("lastName").asString)
                }
                answeredWithdrawalQuotes["$token/$accountId"] = answered.deepCopy().apply { add("fullWithdrawal", body.get("fullWithdrawal")) }
                json(answered.toString())
            }
            // A new deposit on a quoted contract: kept as the customer's, PENDING until its PIN confirms it.
            request.method == "POST" && path == "/term-deposit/api/v1/accounts" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val id = 9000L + (termDeposits[token]?.size ?: 0)
                termDeposits.getOrPut(token) { ConcurrentHashMap() }[id] = JsonObject().apply {
                    addProperty("id", id)
                    addProperty("accountNumber", "TD-$id")
                    addProperty("currentBalance", 0L)
                    addProperty("currentUnits", body.get("units").asInt)
                    addProperty("totalInterestPaid", 0L)
                    addProperty("status", "PENDING")
                    add("contractId", body.get("contractId"))
                }
                json(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("status", "PENDING")
                    add("contract", JsonObject().apply {
                        addProperty("id", id)
                        addProperty("digest", "digest-$id")
                        addProperty("signHashAlgorithm", "SHA256")
                    })
                }.toString())
            }
            // The signed contract of a new deposit: kept as signed (CONTRACT_SIGNED) with the signature sent.
            request.method == "POST" && path.startsWith("/term-deposit/api/v1/accounts/") && path.endsWith("/sign") -> {
                val accountId = path.removePrefix("/term-deposit/api/v1/accounts/").substringBefore('/').toLongOrNull()
                val account = termDeposits[token]?.get(accountId) ?: return status(404, "no such term deposit")
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                account.addProperty("status", "CONTRACT_SIGNED")
                account.add("signedDigest", body.get("signedDigest"))
                json(JsonObject().apply {
                    addProperty("id", path.substringAfter("/contracts/").substringBefore('/').toLongOrNull())
                    addProperty("digest", "digest-$accountId")
                }.toString())
            }
            request.method == "POST" && path.startsWith("/term-deposit/api/v1/accounts/") && path.endsWith("/withdrawals") ->
                termDepositWithdrawalAnswer(request, path, token)
            // Whether the registry (Sejam) knows the customer, as a test sets it with setSejamRegistered; when it doesn't,
            // the registry's website to register on.
            // A fund's contract as the bank words it (setFundContract), else 404.
            request.method == "GET" && path.startsWith("/broker-api/api/v1/funds/") && path.endsWith("/contract") -> {
                val code = path.removePrefix("/broker-api/api/v1/funds/").removeSuffix("/contract")
                fundContracts[code]?.let { json(it.toString()) } ?: status(404, "no contract for this fund")
            }
            path == "/broker-api/api/v1/sejam/otp" || path.startsWith("/broker-api/api/v1/fund/") -> sejamRegistrationAnswer(request, path, token)
            request.method == "GET" && path == "/broker-api/api/v1/sejam" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val registered = sejamRegistered[token] ?: false
                json(JsonObject().apply {
                    addProperty("isSuccessful", true)
                    addProperty("checkSejamResult", registered)
                    // a customer the registry knows registers in a fund through it (its texted code)
                    addProperty("registerWithSejam", registered)
                    addProperty("sejamWebsiteUrl", if (registered) null else "https://www.example.com/sejam")
                }.toString())
            }
            request.method == "GET" && path == "/term-deposit/api/v1/financial/debt-status" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                json((debtStatuses[token] ?: JsonObject().apply { addProperty("hasDebt", false) }).toString())
            }
            request.method == "GET" && path.startsWith("/term-deposit/api/v1/accounts/") -> {
                val id = path.removePrefix("/term-deposit/api/v1/accounts/").substringBefore('/').toLongOrNull()
                val account = termDeposits[token]?.get(id) ?: return status(404, "no such term deposit")
                if (path.endsWith("/certificate"))
                    json(JsonObject().apply {
                        addProperty("url", url.newBuilder().encodedPath("/certificates/term-deposit-$id.pdf").query(null).build().toString())
                    }.toString())
                else json(account.toString())
            }
            // A fund request's receipt: where the bank serves its picture.
            request.method == "GET" && path.startsWith("/broker-api/api/v1/customers/me/requests/") && path.endsWith("/receipt") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val id = path.removePrefix("/broker-api/api/v1/customers/me/requests/").substringBefore('/')
                json(JsonObject().apply {
                    addProperty("url", url.newBuilder().encodedPath("/receipts/fund-$id.png").query(null).build().toString())
                }.toString())
            }
            // Whether the customer has registered in any fund.
            request.method == "GET" && path == "/broker-api/api/v1/customers/me/check-funds" ->
                if (users.containsKey(token)) json(JsonObject().apply {
                    addProperty("hasRegisteredFund", funds[token].orEmpty().any { it.get("customerFundRegistrationStatus").asString == "COMPLETED" })
                }.toString()) else status(401, "unknown token")
            // The products the bank takes collateral for, and the customer's collateral credit for one of them.
            request.method == "GET" && path == "/collateral-manager/api/v1/products" ->
                if (users.containsKey(token)) json(gson.toJson(collateralProducts)) else status(401, "unknown token")
            request.method == "GET" && path.startsWith("/collateral-manager/api/v1/collaterals/calculate/") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val credit = collateralCredits[path.substringAfterLast('/')] ?: return status(404, "no such product")
                json(JsonObject().apply {
                    addProperty("creditAmount", credit)
                    url.queryParameter("amount")?.let { addProperty("neededCreditAmount", it.toLong()) }
                    collateralWays(path.substringAfterLast('/'), credit, url.queryParameter("amount")?.toLong(), url.queryParameterValues("filterCollateralTypes"))
                        ?.let { (ways, enough) -> add("providerItems", ways); addProperty("isAllowedToPurchase", true); addProperty("isCreditEnough", enough) }
                }.toString())
            }
            // The customer's fund actions, from all funds or from one (fundDsCode).
            request.method == "GET" && path == "/broker-api/api/v1/customers/me/actions" ->
                if (users.containsKey(token)) json(gson.toJson(fundActions[token].orEmpty().filter { action ->
                    url.queryParameter("fundDsCode")?.let { action.get("fundDsCode").asString == it } ?: true
                })) else status(401, "unknown token")
            request.method == "GET" && path == "/broker-api/api/v1/funds/list" ->
                if (users.containsKey(token)) json(gson.toJson(funds[token].orEmpty())) else status(401, "unknown token")
            isDigitalSignatureCall(request, path, token) -> digitalSignatureAnswer(request, path, token)
            else -> answerMore(request, url, path, token)
        }
    }

    /** The rest of [answer]'s calls (one function would pass the JVM's 64 KB method limit). */
    private fun answerMore(request: RecordedRequest, url: okhttp3.HttpUrl, path: String, token: String?): MockResponse {
        return when {
            // The customer's last digital signature request, with the name and national code the bank holds;
            // with none, those alone (no status).
            request.method == "GET" && path == "/digital-signature/api/v1/digital-signatures/last" -> {
                val user = users[token] ?: return status(401, "unknown token")
                val last = signatureRequests[token] ?: JsonObject()
                json(last.deepCopy().apply {
                    addProperty("userNationalId", user.get("nationalCode").asString)
                    addProperty("userFirstName", user.get("firstName").asString)
                    addProperty("userLastName", user.get("lastName").asString)
                }.toString())
            }
            // A new digital signature request for the customer, numbered by the bank; it becomes the last request.
            request.method == "GET" && path == "/digital-signature/api/v1/digital-signatures" -> {
                val user = users[token] ?: return status(401, "unknown token")
                val created = JsonObject().apply {
                    addProperty("id", "ds-" + signatureRequestIds.incrementAndGet())
                    addProperty("statusType", "REGISTER_INFO")
                    addProperty("requestType", "ISSUE")
                    addProperty("userNationalId", user.get("nationalCode").asString)
                    addProperty("userFirstName", user.get("firstName").asString)
                    addProperty("userLastName", user.get("lastName").asString)
                }
                signatureRequests[token!!] = created
                json(created.toString())
            }
            // The customer's certificate request (CSR) for their last signature request: kept on it, which then
            // waits for the face video of the sentence the bank sets.
            request.method == "PUT" && path.startsWith("/digital-signature/api/v1/digital-signatures/") && path.endsWith("/upload-csr") -> {
                val user = users[token] ?: return status(401, "unknown token")
                val requestId = path.removePrefix("/digital-signature/api/v1/digital-signatures/").removeSuffix("/upload-csr")
                val last = signatureRequests[token!!]?.takeIf { it.get("id").asString == requestId }
                    ?: return status(404, "no such signature request")
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val updated = last.deepCopy().apply {
                    add("userCSRData", JsonObject().apply {
                        addProperty("id", requestId)
                        add("userCsr", sent.get("userCsr"))
                        add("userPublicKey", sent.get("userPublicKey"))
                    })
                    add("userEnFirstName", sent.get("userEnglishFirstname"))
                    add("userEnLastName", sent.get("userEnglishLastname"))
                    addProperty("statusType", "UPLOAD_VIDEO")
                }
                signatureRequests[token] = updated
                json(JsonObject().apply {
                    addProperty("id", requestId)
                    addProperty("statusType", "UPLOAD_VIDEO")
                    add("userCsrData", updated.get("userCSRData"))
                    addProperty("videoSentence", "I, ${user.get("firstName").asString} ${user.get("lastName").asString}, request digital signature $requestId")
                }.toString())
            }
            // The fee of a signature request of the asked type against the customer's balance (all accounts).
            request.method == "GET" && path == "/digital-signature/api/v1/digital-signatures/wages" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val type = url.queryParameter("wageType")
                val wage = signatureWages[type] ?: return status(404, "no wage for this type")
                json(JsonObject().apply {
                    addProperty("availableBalance", accounts[token].orEmpty().sumOf { it.get("balance").asDouble })
                    addProperty("totalWageAmount", wage)
                    add("wages", gson.toJsonTree(listOf(mapOf("type" to type, "amount" to wage))))
                }.toString())
            }
            // The customer's last signature request submitted for the bank's review.
            request.method == "PUT" && path.startsWith("/digital-signature/api/v1/digital-signatures/submit/") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val requestId = path.substringAfterLast('/')
                val last = signatureRequests[token!!]?.takeIf { it.get("id").asString == requestId }
                    ?: return status(404, "no such signature request")
                signatureRequests[token] = last.deepCopy().apply { addProperty("statusType", "WAIT_FOR_VERIFY") }
                json(JsonObject().apply {
                    addProperty("id", requestId)
                    addProperty("statusType", "WAIT_FOR_VERIFY")
                }.toString())
            }
            // A fund order's OTP (funds/{code}/save/otp buys for an amount, .../cancel/otp sells units): the order waits for its code.
            request.method == "POST" && path.startsWith("/broker-api/api/v1/funds/") && path.endsWith("/otp") -> {
                if (token == null || !users.containsKey(token)) return status(401, "unknown token")
                fundOtpOrders[token] = path.removePrefix("/broker-api/api/v1/funds/").removeSuffix("/otp")
                json(JsonObject().apply { addProperty("otpValidRemainingTime", 120) }.toString())
            }
            // The order sent with its code: the bank's request for the amount (save) or the units (cancel) asked.
            request.method == "POST" && path.startsWith("/broker-api/api/v1/funds/") && (path.endsWith("/save") || path.endsWith("/cancel")) -> {
                val order = path.removePrefix("/broker-api/api/v1/funds/")
                if (fundOtpOrders.remove(token) != order) return status(400, "no code asked for this order")
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                if (order.endsWith("/save")) addFundAction(token!!, order.substringBefore('/'), "ISSUE", sent.get("orderAmount").asLong, null, java.time.LocalDate.now().toString())
                else addFundAction(token!!, order.substringBefore('/'), "CANCEL", null, sent.get("cancelNumberOfUnits").asInt, java.time.LocalDate.now().toString())
                json(JsonObject().apply {
                    add("id", fundActions[token]!!.last().get("id")) // the request as the bank keeps it (its receipt's)
                    if (order.endsWith("/save")) addProperty("amount", sent.get("orderAmount").asLong)
                    else addProperty("fundUnit", sent.get("cancelNumberOfUnits").asLong)
                    addProperty("requestType", if (order.endsWith("/save")) "ISSUE" else "CANCEL")
                    addProperty("requestStatus", "WAITING")
                    val now = java.time.Instant.now().toString()
                    listOf("createDate", "updateDate", "lastKafkaPublishDate").forEach { addProperty(it, now) }
                }.toString())
            }
            request.method == "GET" && path.startsWith("/broker-api/api/v1/funds/") && path.endsWith("/order/estimate-number") ->
                fundOrderUnits[path.removeSuffix("/order/estimate-number").substringAfterLast('/')]
                    ?.let { json(JsonObject().apply { addProperty("estimatedNumberOfUnit", it) }.toString()) } ?: status(404, "no such fund")
            request.method == "GET" && path.startsWith("/broker-api/api/v1/funds/") && path.count { it == '/' } == 5 ->
                fundDetails[path.substringAfterLast('/')]?.let { json(it.toString()) } ?: status(404, "no such fund")
            // Drugstore: the buyer's receipts of a product and status, by page; one receipt by id.
            request.method == "GET" && path == "/business-credit/api/v1/buyers/me/receipts" -> {
                val all = buyerReceipts[token].orEmpty().filter {
                    it.get("productType").asString == url.queryParameter("productType") && it.get("status").asString == url.queryParameter("receiptStatus")
                }
                val size = url.queryParameter("pageSize")?.toInt() ?: 10
                val page = url.queryParameter("pageIndex")?.toInt() ?: 0
                json(JsonObject().apply { add("items", gson.toJsonTree(all.drop(page * size).take(size))) }.toString())
            }
            request.method == "GET" && path.startsWith("/business-credit/api/v1/receipts/") && path.count { it == '/' } == 5 && !path.endsWith("/reject-reasons") ->
                buyerReceipts[token].orEmpty().firstOrNull { it.get("id").asString == path.substringAfterLast('/') }
                    ?.let { json(it.toString()) } ?: status(404, "no such receipt")
            request.method == "GET" && path == "/business-credit/api/v1/buyers/me" ->
                buyers[token]?.get(url.queryParameter("productType"))?.let { json(it.toString()) }
                    ?: status(404, "not a buyer of this product")
            // Life style (buy now, pay later): a split-pay mandate's details, as addSplitPayMandate stored it.
            request.method == "GET" && path.startsWith("/direct-debit/api/v1/split-pay/mandates/") && path.count { it == '/' } == 6 ->
                splitPayMandates[token]?.get(path.substringAfterLast('/'))?.let { json(it.toString()) }
                    ?: status(404, "no such mandate")
            // A signed contract's revocation and an awaiting one's rejection, kept as its status.
            request.method == "POST" && path.startsWith("/direct-debit/api/v1/split-pay/mandates/") &&
                (path.endsWith("/revoke") || path.endsWith("/reject")) -> {
                val mandate = splitPayMandates[token]?.get(path.substringBeforeLast('/').substringAfterLast('/'))
                    ?: return status(404, "no such mandate")
                mandate.addProperty("status", if (path.endsWith("/revoke")) "REVOKED" else "REJECTED")
                json(JsonObject().apply { addProperty("message", "The contract is ${mandate.get("status").asString.lowercase()}") }.toString())
            }
            // An awaiting contract's overview: the contract it was asked for (its loan and commitments the bank adds later).
            request.method == "GET" && path.startsWith("/direct-debit/api/v1/mandates/") && path.endsWith("/overview") ->
                splitPayMandates[token]?.get(path.removeSuffix("/overview").substringAfterLast('/'))
                    ?.let { json(JsonObject().apply { add("id", it.get("id")) }.toString()) } ?: status(404, "no such mandate")
            request.method == "GET" && path == "/direct-debit/api/v1/financial/debt-status" ->
                debtStatuses[token]?.let { json(it.toString()) } ?: status(404, "no inquiry for this customer")
            request.method == "GET" && path == "/direct-debit/api/v1/auto-payment-services" ->
                json(gson.toJson(autoPaymentServices))
            // A committed debit's receipt: where the bank serves its picture (404 for a debit the customer has not).
            request.method == "GET" && path.startsWith("/direct-debit/api/v1/transactions/") && path.endsWith("/receipt") -> {
                val id = path.removePrefix("/direct-debit/api/v1/transactions/").removeSuffix("/receipt")
                mandateTransactions[token].orEmpty().values.flatten()
                    .firstOrNull { it.get("id").asString == id && it.get("status").asString == "COMMITTED" }
                    ?.let { json(JsonObject().apply { addProperty("url", server.url("/receipts/direct-debit-$id.png").toString()) }.toString()) }
                    ?: status(404, "no such debit")
            }
            // A mandate's transactions by page, with the total the bank debited on it.
            request.method == "GET" && path.startsWith("/direct-debit/api/v1/mandates/") && path.endsWith("/transactions") -> {
                val all = mandateTransactions[token]?.get(path.removeSuffix("/transactions").substringAfterLast('/')).orEmpty()
                val size = url.queryParameter("pageSize")?.toInt() ?: 30
                val page = url.queryParameter("pageIndex")?.toInt() ?: 0
                json(JsonObject().apply {
                    add("items", gson.toJsonTree(all.drop(page * size).take(size)))
                    addProperty("totalElements", all.size)
                    addProperty("totalPages", (all.size + size - 1) / size)
                    addProperty("totalAmount", all.filter { it.get("status").asString == "COMMITTED" }.sumOf { it.get("amount").asDouble })
                    addProperty("totalAmountDescription", "Total debited")
                }.toString())
            }
            // The customer's mandates, of the statuses asked for (comma-separated) or all.
            request.method == "GET" && (path == "/direct-debit/api/v1/mandates" || path == "/direct-debit/api/v1/split-pay/mandates") -> {
                val statuses = url.queryParameter("statusFiltersSeparatedByComma")?.split(',')
                val items = (if (path.contains("split-pay")) splitPayMandates else mandates)[token].orEmpty().values.filter { statuses == null || it.get("status").asString in statuses }
                    .map { m -> JsonObject().apply { listOf("id", "merchantName", "status").forEach { add(it, m.get(it)) } } }
                json(JsonObject().apply {
                    add("items", gson.toJsonTree(items))
                    addProperty("totalElements", items.size)
                    addProperty("totalPages", 1)
                }.toString())
            }
            request.method == "GET" && path.startsWith("/direct-debit/api/v1/mandates/") ->
                mandates[token]?.get(path.substringAfterLast('/'))?.let { json(it.toString()) }
                    ?: status(404, "no such mandate")
            request.method == "POST" && path == "/promissory-note/api/v1/epn/inquiry" -> {
                val role = bodyOf(request).get("roleType")?.asString ?: ""
                epnInquiriesAsked.getOrPut(token ?: "") { java.util.Collections.synchronizedList(mutableListOf()) }.add(role)
                epnInquiryAnswers["$token/$role"]?.let { json(it.toString()) } ?: status(404, "no inquiry for this role")
            }
            request.method == "POST" && path == "/promissory-note/api/v1/epn/create" -> {
                // The new note becomes the customer's last note, NEW.
                val epnId = "epn-created-${lastEpns.size + 1}"
                lastEpns[token ?: ""] = JsonObject().apply {
                    addProperty("epnId", epnId)
                    addProperty("statusType", "NEW")
                }
                val clientType = bodyOf(request).get("clientType")?.takeIf { !it.isJsonNull }?.asString
                epns.getOrPut(token ?: "") { ConcurrentHashMap() }[epnId] = JsonObject().apply {
                    addProperty("epnId", epnId)
                    addProperty("statusType", "NEW")
                    addProperty("clientType", clientType)
                    addProperty("ownerClientType", clientType)
                    addProperty("draftGenerated", false)
                    // The owner's checks follow the note's type, as the bank's type list says.
                    addProperty("ownerClientTypeNeedInquiry", epnClientTypes.firstOrNull { it.get("clientType").asString == clientType }
                        ?.get("needInquiry")?.asBoolean ?: true)
                    add("endorsements", com.google.gson.JsonArray())
                }
                json(JsonObject().apply { addProperty("epnId", epnId) }.toString())
            }
            request.method == "POST" && path == "/promissory-note/api/v1/epn-action/create" -> {
                val asked = bodyOf(request)
                fun askedFor(field: String) = asked.get(field)?.takeIf { t -> !t.isJsonNull }?.asString
                // The note the action names as the bank keeps it: a loan's note by its id, any other by its treasury id and its
                // issuer in the banks' registry (as /epn/details finds it); a note the bank doesn't hold is refused.
                val note = bankinoEpns.values.flatten().firstOrNull { it.get("epnId").asString == askedFor("epnId") }
                val registered = allBankEpns.values.flatten().firstOrNull {
                    it.get("treasuryId").asString == askedFor("treasuryId") &&
                        it.get("issuerIdentityNumber").asString == askedFor("issuerIdentityNumber")
                }
                if (note == null && registered == null) return status(404, "no such promissory note")
                val actions = epnActions.getOrPut(token ?: "") { java.util.Collections.synchronizedList(mutableListOf()) }
                actions.add(asked)
                // The action on the note, and the customer who asks.
                json(asked.deepCopy().apply {
                    registered?.entrySet()?.filter { it.key != "roleType" && it.key != "statusType" }?.forEach { (k, v) -> add(k, v) }
                    addProperty("epnActionId", "epn-action-${actions.size}")
                    add("actionType", asked.get("epnActionType"))
                    note?.let { n -> add("amount", n.get("amount")); add("epnId", n.get("epnId")); add("treasuryId", n.get("promissoryTreasuryId")) }
                    // The digest of the action's draft, which the customer signs.
                    addProperty("draftSignDigest", "${asked.get("epnActionType")}-${asked.get("treasuryId")}-${actions.size}")
                    addProperty("hashAlgorithm", "SHA256")
                    users[token]?.let { u ->
                        addProperty("requesterFullName", u.get("firstName").asString + " " + u.get("lastName").asString)
                        add("requesterNationalId", u.get("nationalCode"))
                    }
                }.toString())
            }
            request.method == "GET" && path == "/promissory-note/api/v1/client-types" ->
                json(gson.toJson(epnClientTypes.toList()))
            request.method == "GET" && path == "/promissory-note/api/v1/epn/list" -> {
                // The customer's notes of the role and status asked (all when not asked), one page of them.
                val role = url.queryParameter("roleType")
                val statusType = url.queryParameter("statusType")
                val all = bankinoEpns[token].orEmpty().filter {
                    (role == null || it.get("roleType").asString == role) && (statusType == null || it.get("statusType").asString == statusType)
                }
                pageOf(all, url, 10)
            }
            request.method == "GET" && path == "/promissory-note/api/v1/epn/last" ->
                lastEpns[token]?.let { json(it.toString()) } ?: status(404, "no promissory note")
            request.method == "GET" && path.matches(Regex("/promissory-note/api/v1/epn/[^/]+")) ->
                epns[token]?.get(path.substringAfterLast('/'))?.let { json(it.toString()) } ?: status(404, "no such promissory note")
            request.method == "PUT" && path.startsWith("/promissory-note/api/v1/epn/") && path.endsWith("/update-owner") -> {
                val note = epns[token]?.get(path.removeSuffix("/update-owner").substringAfterLast('/'))
                    ?: return status(404, "no such promissory note")
                note.add("owner", bodyOf(request))
                json(JsonObject().apply { add("epnId", note.get("epnId")); add("statusType", note.get("statusType")) }.toString())
            }
            request.method == "GET" && path == "/core-api/api/v1/banks" ->
                if (users.containsKey(token)) json(gson.toJson(banks)) else status(401, "unknown token")
            // The register screens' calls: the user data the app last sent back is kept per token;
            // the others answer a plain empty record.
            // The customer's app configuration, read right after sign-in: the bank's default camera for videos.
            request.method == "GET" && path == "/mobile/api/v1/configurations/me" ->
                if (users.containsKey(token)) json("{\"cameraLibrary\": \"DEFAULT\"}") else status(401, "unknown token")
            request.method == "GET" && path == "/auth/api/v1/accounts/me/user-data" ->
                if (users.containsKey(token)) json(userData[token] ?: "[]") else status(401, "unknown token")
            request.method == "PUT" && path == "/auth/api/v1/accounts/me/user-data" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                userData[token!!] = request.body.readUtf8()
                json("{}")
            }
            // The trusted devices: the list, a removal, and a new device's request (verified by an
            // OTP to the customer's phone); the last request is read back as the device's state.
            request.method == "GET" && path == "/auth/api/v1/device/list" ->
                if (users.containsKey(token)) json(gson.toJson(trustedDevices[token].orEmpty())) else status(401, "unknown token")
            request.method == "DELETE" && path.startsWith("/flow-management/api/v1/trusted-devices/") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                trustedDevices[token]?.removeIf { it.get("id").asString == path.substringAfterLast('/') }
                json("{}")
            }
            // A one-time device added to the trusted ones, by the customer's transaction PIN (error 2103).
            request.method == "PUT" && path == "/auth/api/v1/device/add" -> {
                val sent = bodyOf(request)
                if (sent.get("transactionPin")?.asString != transactionPins[users[token]?.get("nationalCode")?.asString])
                    return status(400, "wrong transaction pin", "2103")
                val device = trustedDevices[token]?.firstOrNull { it.get("id").asString == sent.get("deviceId")?.asString }
                    ?: return status(404, "no such device")
                device.addProperty("isOneTimeTrustedDevice", false)
                device.addProperty("enableToAddTrustedDevice", false)
                json("{}")
            }
            // The profile's devices screen removes a device with a GET.
            request.method == "GET" && path.startsWith("/auth/api/v1/device/disable/") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                trustedDevices[token]?.removeIf { it.get("id").asString == path.substringAfterLast('/') }
                json("{}")
            }
            request.method == "POST" && path == "/flow-management/api/v1/trusted-devices" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val asked = bodyOf(request)
                val record = JsonObject().apply {
                    addProperty("trustedDeviceId", java.util.UUID.randomUUID().toString())
                    addProperty("nationalId", asked.get("nationalId").asString)
                    addProperty("statusType", "VERIFY_OTP")
                    addProperty("userId", users[token]!!.get("userId").asString)
                    // A new phone number asked for in the request gets the code, and becomes the customer's once it is verified.
                    val newNumber = asked.get("resetPhoneNumber")?.asString?.takeIf { it.isNotEmpty() }
                    newNumber?.let { addProperty("resetPhoneNumber", it); addProperty("securePhoneNumber", it) }
                        ?: users[token]!!.get("mobileNumber")?.let { add("securePhoneNumber", it) }
                    addProperty("otpValidRemainingTime", 120)
                }
                trustedDeviceRequests[token!!] = record
                trustedDeviceOtps[record.get("trustedDeviceId").asString] = String.format("%06d", random.nextInt(1_000_000))
                json(record.toString())
            }
            // The texted code moves the request on to the face video, which then waits for review.
            request.method == "PUT" && path.startsWith("/flow-management/api/v1/trusted-devices/") && path.endsWith("/verifyOTP") -> {
                val record = trustedDeviceRequests[token ?: ""] ?: return status(401, "unknown token")
                val id = path.removeSuffix("/verifyOTP").substringAfterLast('/')
                if (id != record.get("trustedDeviceId").asString) return status(404, "no such request")
                if (bodyOf(request).get("otp")?.asString != trustedDeviceOtps[id]) return status(400, "wrong code", "1602")
                record.get("resetPhoneNumber")?.let { number ->
                    users[token]!!.add("mobileNumber", number)
                    customerPhones[users[token]!!.get("nationalCode").asString] = number.asString
                    phoneResets.remove(users[token]!!.get("nationalCode").asString)
                }
                record.addProperty("statusType", "UPLOAD_VIDEO")
                record.addProperty("uploadVideoSentence", "I request this device to be trusted")
                json(record.toString())
            }
            // The face video picker's upload client sends no token: the request is found by its id.
            request.method == "PUT" && path.startsWith("/flow-management/api/v1/trusted-devices/") && path.endsWith("/upload-video") -> {
                val id = path.removeSuffix("/upload-video").substringAfterLast('/')
                val record = trustedDeviceRequests.values.firstOrNull { it.get("trustedDeviceId").asString == id }
                    ?: return status(404, "no such request")
                if (record.get("statusType").asString != "UPLOAD_VIDEO" || bodyOf(request).get("content")?.asString.isNullOrEmpty())
                    return status(400, "no video expected")
                record.addProperty("statusType", "WAIT_FOR_VERIFY")
                json(record.toString())
            }
            // A QR code for a new device to show; until a trusted device accepts it, its check answers
            // that it is still pending.
            // A forgotten password: a code texted to the customer, sent back with the new password; a
            // face video then goes to the bank's review.
            // The forgot-password screen first asks for the customer's last request (its state, NOT_EXIST when
            // none), sealed under the app's key with a token that the request's next calls carry.
            request.method == "POST" && path == "/auth/open/v1/accounts/password/reset-token/last" -> {
                val asked = gson.fromJson(open(request.body.readUtf8()), JsonObject::class.java)
                val nationalCode = asked.get("nationalCode")?.asString
                if (!passwords.containsKey(nationalCode)) return status(404, "no customer has this national code")
                val clientKey = KeyFactory.getInstance("RSA")
                    .generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(asked.get("clientSecret").asString)))
                val last = passwordResets.entries.lastOrNull { it.value.get("nationalCode").asString == nationalCode }
                json(seal(JsonObject().apply {
                    addProperty("id", last?.key ?: "")
                    addProperty("state", last?.value?.get("state")?.asString ?: "NOT_EXIST")
                    addProperty("token", UUID.randomUUID().toString().also { addSession(it, nationalCode!!, "", "") })
                }.toString(), clientKey))
            }
            request.method == "POST" && path == "/auth/api/v1/accounts/password/reset-token" -> {
                val nationalCode = bodyOf(request).get("nationalCode").asString
                if (!passwords.containsKey(nationalCode)) return status(404, "no such customer")
                val id = java.util.UUID.randomUUID().toString()
                passwordResets[id] = JsonObject().apply {
                    addProperty("nationalCode", nationalCode)
                    addProperty("otp", String.format("%06d", random.nextInt(1_000_000)))
                    addProperty("state", "VERIFY_OTP")
                }
                json("{\"id\": \"$id\", \"state\": \"VERIFY_OTP\", \"expireInSeconds\": 120, \"token\": \"${token.orEmpty()}\"}")
            }
            request.method == "PUT" && path.startsWith("/auth/api/v1/accounts/password/reset-token/") && path.endsWith("/verify-otp") -> {
                val id = path.removeSuffix("/verify-otp").substringAfterLast('/')
                val reset = passwordResets[id] ?: return status(404, "no such request")
                val asked = bodyOf(request)
                if (asked.get("otp")?.asString != reset.get("otp").asString) return status(400, "wrong code", "1602")
                reset.addProperty("newPassword", asked.get("newPassword").asString)
                reset.addProperty("state", "UPLOAD_VIDEO")
                json("{\"id\": \"$id\", \"state\": \"UPLOAD_VIDEO\", \"videoSentence\": \"I forgot my password\", \"token\": \"${token.orEmpty()}\"}")
            }
            request.method == "PUT" && path.startsWith("/auth/api/v1/accounts/password/reset-token/") && path.endsWith("/upload-video") -> {
                val reset = passwordResets[path.removeSuffix("/upload-video").substringAfterLast('/')] ?: return status(404, "no such request")
                if (reset.get("state").asString != "UPLOAD_VIDEO" || bodyOf(request).get("content")?.asString.isNullOrEmpty())
                    return status(400, "no video expected")
                reset.addProperty("state", "REVIEW_VIDEO")
                json("{\"state\": \"REVIEW_VIDEO\"}")
            }
            // Sign-up: a code texted to the new phone number (by SMS or a voice call), refused for a number
            // that is already a customer's (1249); the number with its code back opens a sign-up session
            // under the app's key; the password set in it is the one the customer signs in with.
            request.method == "POST" && (path == "/auth/open/v1/phone-numbers/assign-otp" || path == "/auth/open/v1/phone-numbers") -> {
                val phone = bodyOf(request).get("phoneNumber").asString
                if (users.values.any { it.get("mobileNumber")?.asString == phone && passwords.containsKey(it.get("nationalCode")?.asString) })
                    return status(400, "this phone number is already registered", "1249")
                signUpOtps[phone] = String.format("%06d", random.nextInt(1_000_000))
                json("{\"expireInSeconds\": 120}")
            }
            request.method == "POST" && path.startsWith("/auth/open/v1/phone-numbers/") && path.endsWith("/verify") -> {
                val phone = path.removeSuffix("/verify").substringAfterLast('/')
                val asked = gson.fromJson(open(request.body.readUtf8()), JsonObject::class.java)
                if (signUpOtps[phone] == null || asked.get("otp")?.asString != signUpOtps[phone]) return status(400, "wrong code", "1602")
                signUpOtps.remove(phone)
                val clientKey = KeyFactory.getInstance("RSA")
                    .generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(asked.get("clientSecret").asString)))
                val session = UUID.randomUUID().toString()
                clientKeys[session] = clientKey
                users[session] = JsonObject().apply {
                    add("authorities", JsonArray())
                    addProperty("userId", UUID.randomUUID().toString())
                    addProperty("mobileNumber", phone)
                }
                json(seal(JsonObject().apply {
                    addProperty("token", session)
                    addProperty("expirationDate", "")
                    addProperty("securePhoneNumber", phone)
                    addProperty("resetPhoneNumberRequired", false)
                    addProperty("trustedDeviceRequired", false)
                    add("roles", gson.toJsonTree(listOf("USER")))
                    asked.get("disabilityType")?.let { add("userDisabilityType", it) }
                }.toString(), clientKey))
            }
            request.method == "POST" && path == "/auth/api/v1/accounts/me/password" -> {
                val user = users[token ?: ""] ?: return status(401, "unknown token")
                val nationalCode = user.get("nationalCode")?.asString ?: return status(400, "identification first")
                passwords[nationalCode] = bodyOf(request).get("password").asString
                user.get("mobileNumber")?.let { customerPhones[nationalCode] = it.asString }
                val session = newSession(nationalCode, clientKeys[token]!!)
                json("{\"token\": \"$session\", \"expirationDate\": \"\"}")
            }
            // Sign-up identification: the national code and birth date must match the registry.
            request.method == "POST" && path == "/auth/api/v1/accounts/me/identification" -> {
                val user = users[token ?: ""] ?: return status(401, "unknown token")
                val asked = bodyOf(request)
                val person = identities[asked.get("nationalCode").asString]
                    ?.takeIf { it.get("birthDate").asString == asked.get("jalaliBirthDate")?.asString }
                    ?: return status(400, "national code and birth date do not match")
                user.addProperty("nationalCode", person.get("nationalCode").asString)
                json(person.deepCopy().apply {
                    addProperty("userId", user.get("userId").asString)
                    addProperty("phoneNumber", user.get("mobileNumber")?.asString ?: "")
                    // Complete identification sends the rest of the details too; they come back with the
                    // registry's, the birth date also under the name it was sent by.
                    addProperty("jalaliBirthDate", get("birthDate").asString)
                    for (detail in listOf("birthCertificateId", "fatherName")) asked.get(detail)?.let { add(detail, it) }
                }.toString())
            }
            // A phone-number change: a code texted to the new number, which, sent back, makes it the
            // customer's number.
            request.method == "POST" && path == "/auth/api/v1/accounts/me/phone-number/change-otp" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val phone = bodyOf(request).get("phoneNumber").asString
                phoneChanges[token!!] = phone to String.format("%06d", random.nextInt(1_000_000))
                json("{\"expireInSeconds\": 120}")
            }
            request.method == "POST" && path.startsWith("/auth/api/v1/accounts/me/phone-number/") && path.endsWith("/change-otp-verify") -> {
                val (phone, code) = phoneChanges[token ?: ""] ?: return status(400, "no change asked")
                if (path.removeSuffix("/change-otp-verify").substringAfterLast('/') != phone) return status(400, "another number")
                if (bodyOf(request).get("otp")?.asString != code) return status(400, "wrong code", "1602")
                users[token!!]!!.addProperty("mobileNumber", phone)
                phoneChanges.remove(token)
                json("{\"updatePhoneNumber\": \"$phone\"}")
            }
            request.method == "POST" && path == "/auth/api/v1/qr-code/generate" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val code = java.util.UUID.randomUUID().toString()
                qrCodes[code] = token!!
                json(JsonObject().apply {
                    addProperty("qrCode", code)
                    addProperty("ttl", 120)
                    addProperty("useBase64Image", false)
                }.toString())
            }
            // A trusted device's side of the QR login: the scanned code is checked, then sent with the
            // customer's transaction PIN (a wrong one is error 2103); once approved, the new device's
            // check of its code answers with a session of the approving customer.
            request.method == "PUT" && path == "/auth/api/v1/qr-code/scan" ->
                if (users.containsKey(token) && qrCodes.containsKey(bodyOf(request).get("qrCode")?.asString ?: "")) json("{}")
                else status(404, "no such code")
            request.method == "PUT" && path == "/auth/api/v1/qr-code/submit" -> {
                val sent = bodyOf(request)
                val code = sent.get("qrCode")?.asString ?: ""
                if (!qrCodes.containsKey(code)) return status(404, "no such code")
                if (sent.get("transactionPin")?.asString != transactionPins[users[token]?.get("nationalCode")?.asString])
                    return status(400, "wrong transaction pin", "2103")
                approvedQrCodes[code] = token!!
                json("{}")
            }
            request.method == "PUT" && path == "/auth/api/v1/qr-code/token" && approvedQrCodes.containsKey(peekBodyOf(request).get("qrCode")?.asString ?: "") -> {
                val session = java.util.UUID.randomUUID().toString()
                users[session] = users.getValue(approvedQrCodes.getValue(bodyOf(request).get("qrCode").asString)).deepCopy()
                // Whether the approving customer has an account (ROLE_ACCOUNT), as the bank tells a signed-in device.
                val verified = users.getValue(session).getAsJsonArray("authorities").any { it.asJsonObject.get("authority")?.asString == "ROLE_ACCOUNT" }
                json("{\"status\": \"APPROVED\", \"tokenData\": {\"token\": \"$session\", \"userHasVerifiedAccountRole\": $verified}}")
            }
            request.method == "PUT" && path == "/auth/api/v1/qr-code/token" ->
                if (qrCodes.containsKey(bodyOf(request).get("qrCode")?.asString ?: "")) json("{\"status\": \"PENDING\"}")
                else status(404, "no such code")
            // With no request yet, the answer tells whether the customer already has the most trusted devices (3).
            request.method == "GET" && path == "/flow-management/api/v1/trusted-devices/me/last" ->
                if (users.containsKey(token)) json((trustedDeviceRequests[token] ?: JsonObject().apply {
                    addProperty("userHasMaximumTrustedDevice", trustedDevices[token].orEmpty().size >= 3)
                }).toString()) else status(401, "unknown token")
            // Profile (sejam account change): a new change numbered by the bank, with a fresh texted code
            // valid 120 s; its submit with that code ends it, another code is refused (3445).
            request.method == "POST" && path == "/broker-api/api/v1/sejam/change-sheba/otp" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val id = "sejam-" + sejamChangeIds.incrementAndGet()
                sejamChanges[id] = token!! to (10000 + random.nextInt(90000)).toString()
                lastSejamOtps[token] = sejamChanges.getValue(id).second
                json("{\"sejamChangeIbanId\": \"$id\", \"otpValidRemainingTime\": 120, \"status\": \"WAIT_FOR_OTP\"}")
            }
            request.method == "POST" && path.startsWith("/broker-api/api/v1/sejam/change-sheba/") && path.endsWith("/submit") -> {
                val id = path.removePrefix("/broker-api/api/v1/sejam/change-sheba/").removeSuffix("/submit")
                val change = sejamChanges[id]
                if (change == null || change.first != token) status(404, "no such change")
                else if (bodyOf(request).get("otp")?.asString != change.second) status(400, "The code is wrong", "3445")
                else {
                    sejamChanges.remove(id)
                    json("{\"sejamChangeIbanId\": \"$id\", \"status\": \"SUCCESS\"}")
                }
            }
            // Profile (contact us): the bank's contact items as one contact section.
            request.method == "GET" && path == "/mobile/api/v1/layout/contact-us" ->
                json(gson.toJson(mapOf("sections" to listOf(mapOf("viewType" to "CONTACT_DETAILS", "items" to contactUsItems)))))
            // Profile (invite friends): the customer's own invitation code, as the bank gave it.
            request.method == "GET" && path == "/auth/api/v1/invitation/code" ->
                if (!users.containsKey(token)) status(401, "unknown token")
                else ownInvitations[token]?.let { json(it.toString()) } ?: status(404, "no invitation code")
            request.method == "POST" && path == "/auth/api/v1/invitation/update" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                invitationCodes[token!!] = bodyOf(request).get("code").asString
                json("{}")
            }
            // The causes the bank lists for a protected request's action (closing an account …), numbered.
            request.method == "GET" && path.startsWith("/flow-management/api/v1/protected-requests/") && path.endsWith("/causes") ->
                if (!users.containsKey(token)) status(401, "unknown token")
                else json(JsonObject().apply {
                    add("items", JsonArray().apply {
                        protectedRequestCauses[path.split('/')[5]].orEmpty().forEachIndexed { i, cause ->
                            add(JsonObject().apply { addProperty("id", (i + 1).toString()); addProperty("cause", cause) })
                        }
                    })
                }.toString())
            // The customer's last protected request of the action asked, else none.
            request.method == "GET" && path == "/flow-management/api/v1/protected-requests/me/last" ->
                if (!users.containsKey(token)) status(401, "unknown token")
                else json((protectedRequests[token!!]?.takeIf { it.get("action")?.asString == url.queryParameter("action") } ?: JsonObject()).toString())
            (request.method == "POST" && path.startsWith("/auth/api/v1/accounts/me/otp/") && path.endsWith("/verify")) ||
                (request.method == "GET" && path in plainRecords) ->
                if (users.containsKey(token)) json("{}") else status(401, "unknown token")
            // The profile tab's calls: the customer's profile from the record, the points set for
            // the token, the email verification and sign-out, which ends the session.
            request.method == "GET" && path == "/profile/api/v1/users/me/profile" ->
                users[token]?.let { user ->
                    json(JsonObject().apply {
                        addProperty("id", user.get("userId").asString)
                        addProperty("firstName", user.get("firstName").asString)
                        addProperty("lastName", user.get("lastName").asString)
                        addProperty("phoneNumber", user.get("mobileNumber")?.asString)
                        addProperty("isEmailVerified", token in verifiedEmails)
                        addProperty("emailAddress", emailAddresses[token])
                    }.toString())
                } ?: status(401, "unknown token")
            request.method == "GET" && path == "/pointing-system/api/v2/stats" ->
                if (users.containsKey(token)) json(JsonObject().apply {
                    addProperty("totalAvailablePoint", points[token] ?: 0)
                    add("pointGroups", gson.toJsonTree(pointGroups[token].orEmpty()))
                }.toString()) else status(401, "unknown token")
            request.method == "GET" && path.startsWith("/pointing-system/api/v2/stats/point-groups/") -> {
                val group = path.substringAfterLast('/')
                val known = pointGroups[token].orEmpty().find { it.get("group").asString == group }
                if (known == null) status(404, "no such point group") else json(JsonObject().apply {
                    addProperty("title", known.get("name").asString); addProperty("desc", "")
                    add("items", gson.toJsonTree(pointGroupItems["$token/$group"].orEmpty()))
                }.toString())
            }
            request.method == "PUT" && path == "/profile/api/v1/users/me/profile/email/verify" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                // A code sent to the address must come back (error 1329 for another); with none
                // sent (a notification's token) the call is taken as it is.
                val sent = emailCodes[token!!]
                if (sent != null && bodyOf(request).get("verificationCode")?.asString != sent) return status(400, "wrong code", "1329")
                emailCodes.remove(token)
                verifiedEmails.add(token)
                json("{}")
            }
            request.method == "DELETE" && path == "/auth/api/v1/sessions/me/signout" -> {
                if (users.remove(token ?: "") == null) return status(401, "unknown token")
                MockResponse().setResponseCode(200)
            }
            // The password of the signed-in customer: checked (fingerprint activation) and changed
            // (profile), against the one the server holds for the token's national code.
            request.method == "POST" && path == "/auth/api/v1/accounts/me/check-password" -> {
                val nationalCode = users[token]?.get("nationalCode")?.asString ?: return status(401, "unknown token")
                val sent = gson.fromJson(request.body.readUtf8(), JsonObject::class.java).get("password")?.asString
                if (passwords[nationalCode] != sent) return json("{\"matched\": false}")
                // A match hands out a token that stands for the password (the PIN reset sends it).
                val matchedToken = UUID.randomUUID().toString()
                passwordMatchTokens[matchedToken] = nationalCode
                json("{\"matched\": true, \"matchedToken\": \"$matchedToken\"}")
            }
            // The customer's settings (LOGIN_SMS …): the ones set so far, each as its last update stored it.
            request.method == "GET" && path == "/auth/api/v1/accounts/me/configs" -> {
                val nationalCode = users[token]?.get("nationalCode")?.asString ?: return status(401, "unknown token")
                json(gson.toJson(userConfigs[nationalCode].orEmpty().map { (type, on) -> mapOf("configType" to type, "enabled" to on, "updateDate" to "") }))
            }
            request.method == "PUT" && path.startsWith("/auth/api/v1/accounts/me/configs/") -> {
                val nationalCode = users[token]?.get("nationalCode")?.asString ?: return status(401, "unknown token")
                val type = path.removePrefix("/auth/api/v1/accounts/me/configs/")
                val on = gson.fromJson(request.body.readUtf8(), JsonObject::class.java).get("enabled").asBoolean
                userConfigs.getOrPut(nationalCode) { ConcurrentHashMap() }[type] = on
                json(gson.toJson(mapOf("configType" to type, "enabled" to on, "updateDate" to "")))
            }
            // The profile's e-mail: a new address (unverified until its code comes back, see
            // email/verify above) and the verification sent again with a fresh code.
            request.method == "PUT" && path == "/profile/api/v1/users/me/profile/email" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                emailAddresses[token!!] = bodyOf(request).get("emailAddress").asString
                verifiedEmails.remove(token)
                emailCodes[token] = (100000 + random.nextInt(900000)).toString()
                json("{}")
            }
            request.method == "POST" && path == "/profile/api/v1/users/me/profile/email/resend-verification" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                emailCodes[token!!] = (100000 + random.nextInt(900000)).toString()
                json("{}")
            }
            // A protected request (the transaction PIN's reset): numbered by the bank, with the
            // status it gives and, for a video, the sentence to say.
            request.method == "POST" && path == "/flow-management/api/v1/protected-requests" -> {
                val user = users[token] ?: return status(401, "unknown token")
                val sent = bodyOf(request)
                val id = UUID.randomUUID().toString()
                val statusType = protectedRequestStatuses[token!!] ?: "UPLOAD_VIDEO"
                protectedRequests[token] = sent.deepCopy().apply { addProperty("id", id); addProperty("statusType", statusType) }
                // A PIN reset the bank lets go ahead at once: the code for it is texted to the customer.
                val codeSent = statusType == "ACTION_EXECUTED" && sent.get("action")?.asString == "RESET_TRANSACTION_PIN"
                if (codeSent) resetPinCodes[id] = token to String.format("%06d", random.nextInt(1_000_000))
                json(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("statusType", statusType)
                    if (codeSent) { addProperty("otpExpirationInSeconds", 120); addProperty("otpSecuredPhoneNumber", "0912***${user.get("nationalCode").asString.takeLast(4)}") }
                    addProperty("videoSentence", "I, ${user.get("firstName").asString} ${user.get("lastName").asString}, ask for this request.")
                }.toString())
            }
            // The PIN reset's code again (on the line asked for), for the customer's pending reset.
            request.method == "POST" && path == "/flow-management/api/v1/reset-transaction-pin" -> {
                val user = users[token] ?: return status(401, "unknown token")
                val id = resetPinCodes.entries.lastOrNull { it.value.first == token }?.key ?: UUID.randomUUID().toString()
                resetPinCodes[id] = token!! to String.format("%06d", random.nextInt(1_000_000))
                json(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("statusType", "VERIFY_OTP")
                    addProperty("otpExpirationInSeconds", 120)
                    addProperty("otpSecuredPhoneNumber", "0912***${user.get("nationalCode").asString.takeLast(4)}")
                }.toString())
            }
            // The reset's code with the new PIN: a wrong code is error 1602; a right one sets the PIN.
            request.method == "POST" && path.startsWith("/flow-management/api/v1/reset-transaction-pin/") && path.endsWith("/verify") -> {
                val nationalCode = users[token]?.get("nationalCode")?.asString ?: return status(401, "unknown token")
                val id = path.split('/')[5]
                val sent = bodyOf(request)
                if (resetPinCodes[id]?.first != token || resetPinCodes[id]?.second != sent.get("otp")?.asString) return status(400, "wrong code", "1602")
                resetPinCodes.remove(id)
                transactionPins[nationalCode] = sent.get("password").asString
                json(JsonObject().apply { addProperty("id", id); addProperty("statusType", "COMPLETE") }.toString())
            }
            // The transaction SMS: the customer's accounts, each assigned to the customer's
            // number or not, with the bank's note.
            request.method == "GET" && path == "/core-api/api/v1/accounts/me/phone-numbers" -> {
                val user = users[token] ?: return status(401, "unknown token")
                json(gson.toJson(mapOf(
                    "description" to "Transaction SMS go to ${user.get("mobileNumber")?.asString ?: "your number"}.",
                    "items" to accounts[token].orEmpty().map { account ->
                        val id = account.get("id").asLong
                        mapOf("accountId" to id.toString(), "accountNumber" to account.get("accountNumber").asString,
                            "accountType" to account.get("type").asString,
                            "assignPhoneNumberStatus" to if ("$token/$id" in smsAccounts) "ASSIGNED" else "UNASSIGNED")
                    })))
            }
            // An account's transaction SMS to the customer's number: turned on at once, turned off by a
            // code texted to that number (a wrong one is error 1602).
            request.method == "PUT" && path.startsWith("/core-api/api/v1/accounts/") && path.endsWith("/phone-numbers/register") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                smsAccounts.add("$token/${path.split('/')[5]}")
                MockResponse().setResponseCode(200)
            }
            request.method == "POST" && path.startsWith("/core-api/api/v1/accounts/") && path.endsWith("/phone-numbers/otp") -> {
                val user = users[token] ?: return status(401, "unknown token")
                smsOtps["$token/${path.split('/')[5]}"] = String.format("%06d", random.nextInt(1_000_000))
                json(JsonObject().apply {
                    addProperty("remainingTime", 120)
                    addProperty("securePhoneNumber", user.get("mobileNumber")?.asString ?: "")
                }.toString())
            }
            request.method == "PUT" && path.startsWith("/core-api/api/v1/accounts/") && path.endsWith("/phone-numbers/deregister") -> {
                val key = "$token/${path.split('/')[5]}"
                if (smsOtps[key] == null || bodyOf(request).get("otp")?.asString != smsOtps[key]) return status(400, "wrong code", "1602")
                smsOtps.remove(key)
                smsAccounts.remove(key)
                MockResponse().setResponseCode(200)
            }
            request.method == "GET" && path == "/mobile/api/v1/faq" ->
                json(gson.toJson(faqSections[url.queryParameter("category")].orEmpty()))
            request.method == "GET" && path == "/mobile/api/v1/layout/about-us" ->
                json(gson.toJson(mapOf("sections" to aboutUsSections)))
            // Whether the customer has set a transaction PIN.
            request.method == "GET" && path == "/core-api/api/v1/customers/me/transaction-pin" -> {
                val nationalCode = users[token]?.get("nationalCode")?.asString ?: return status(401, "unknown token")
                json("{\"exist\": ${transactionPins.containsKey(nationalCode)}}")
            }
            // The transaction PIN: set (the first), or reset with a matched password's token.
            request.method == "POST" && path == "/core-api/api/v1/customers/me/transaction-pin" -> {
                val nationalCode = users[token]?.get("nationalCode")?.asString ?: return status(401, "unknown token")
                val sent = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                transactionPins[nationalCode] = sent.get("transactionPin").asString
                MockResponse().setResponseCode(200)
            }
            request.method == "PUT" && path == "/core-api/api/v1/customers/me/transaction-pin/reset-with-password-token" -> {
                val nationalCode = users[token]?.get("nationalCode")?.asString ?: return status(401, "unknown token")
                val sent = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                if (passwordMatchTokens.remove(sent.get("passwordMatchToken")?.asString) != nationalCode) {
                    return status(400, "the password token is not valid")
                }
                transactionPins[nationalCode] = sent.get("newTransactionPin").asString
                MockResponse().setResponseCode(200)
            }
            request.method == "PUT" && path == "/auth/api/v1/accounts/me/password" -> {
                val nationalCode = users[token]?.get("nationalCode")?.asString ?: return status(401, "unknown token")
                val change = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                if (passwords[nationalCode] != change.get("oldPassword")?.asString) {
                    return status(400, "the current password is wrong", "1241")
                }
                passwords[nationalCode] = change.get("newPassword").asString
                MockResponse().setResponseCode(200)
            }
            // The address screens' open-account calls: each address the app sends for an open-account
            // request is kept under its id (one per category) and read back in that request's profile; a home or
            // delivery address moves the request on past that step.
            request.method == "PUT" && path.startsWith("/open-account/api/v1/requests/") && path.endsWith("/profile/addresses") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val requestId = path.removePrefix("/open-account/api/v1/requests/").removeSuffix("/profile/addresses")
                val address = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val stored = openAccountAddresses.getOrPut(requestId) { java.util.concurrent.CopyOnWriteArrayList() }
                stored.removeIf { it.get("category")?.toString() == address.get("category")?.toString() }
                stored.add(address.apply { addProperty("id", "$requestId-${stored.size + 1}") })
                val step = moveOpenAccountRequestOn(token!!, requestId, address.get("category")?.takeIf { !it.isJsonNull }?.asString ?: "")
                json(JsonObject().apply {
                    addProperty("openAccountId", requestId)
                    addProperty("openAccountStep", step)
                }.toString())
            }
            request.method == "GET" && path == "/core-api/open/v1/config/cities" -> json(gson.toJson(configCities))
            request.method == "GET" && path == "/core-api/open/v1/config/jobs" ->
                json(JsonObject().apply {
                    add("businessInfos", gson.toJsonTree(configBusinesses))
                    add("jobInfos", gson.toJsonTree(configJobs))
                }.toString())
            // The personal data step (education, occupation, places of birth and issue): kept for the request
            // and read back in its profile; the request moves on.
            request.method == "PUT" && path.startsWith("/open-account/api/v1/requests/") && path.endsWith("/profile/details") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val requestId = path.removePrefix("/open-account/api/v1/requests/").removeSuffix("/profile/details")
                val kept = openAccountIdentities.getOrPut(requestId) { JsonObject() }
                JsonParser.parseString(request.body.readUtf8()).asJsonObject.entrySet().forEach { kept.add(it.key, it.value) }
                val step = moveOpenAccountRequestOn(token!!, requestId, "PERSONAL_DATA")
                json(JsonObject().apply {
                    addProperty("openAccountId", requestId)
                    addProperty("openAccountStep", step)
                }.toString())
            }
            // The identification step: the national card's reference and type, kept for the request and
            // read back in its profile; the request moves on.
            request.method == "PUT" && path.startsWith("/open-account/api/v1/requests/") && path.endsWith("/profile/identification") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val requestId = path.removePrefix("/open-account/api/v1/requests/").removeSuffix("/profile/identification")
                val kept = openAccountIdentities.getOrPut(requestId) { JsonObject() }
                JsonParser.parseString(request.body.readUtf8()).asJsonObject.entrySet().forEach { kept.add(it.key, it.value) }
                val step = moveOpenAccountRequestOn(token!!, requestId, "IDENTIFICATION_INFO")
                json(JsonObject().apply {
                    addProperty("openAccountId", requestId)
                    addProperty("openAccountStep", step)
                }.toString())
            }
            // The sentence the customer reads in the request's selfie video: their name and the request.
            request.method == "GET" && path.startsWith("/open-account/api/v1/requests/") && path.endsWith("/video-sentence") -> {
                val user = users[token] ?: return status(401, "unknown token")
                val requestId = path.removePrefix("/open-account/api/v1/requests/").removeSuffix("/video-sentence")
                json(JsonObject().apply {
                    addProperty("sentence", "I, ${user.get("firstName").asString} ${user.get("lastName").asString}, open account request $requestId")
                }.toString())
            }
            // A document of the request: its content kept under its type, with the address the bank stores it at;
            // the request moves on past the document's step.
            request.method == "PUT" && path.startsWith("/open-account/api/v1/requests/") && path.endsWith("/profile/documents") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val requestId = path.removePrefix("/open-account/api/v1/requests/").removeSuffix("/profile/documents")
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val type = sent.get("documentType").asString
                openAccountDocuments.getOrPut(requestId) { ConcurrentHashMap() }[type] = JsonObject().apply {
                    addProperty("id", "$requestId-$type")
                    addProperty("type", type)
                    addProperty("mimeType", sent.get("mimeType").asString)
                    addProperty("data", sent.get("base64Content").asString)
                    addProperty("storageUrl", "${url.scheme}://${url.host}:${url.port}/open-account/documents/$requestId/$type")
                }
                val step = moveOpenAccountRequestOn(token!!, requestId, if (type == "SIGNATURE_PHOTO") "SIGNATURE" else type)
                json(JsonObject().apply {
                    addProperty("documentType", type)
                    addProperty("openAccountId", requestId)
                    addProperty("openAccountStep", step)
                }.toString())
            }
            request.method == "GET" && path.startsWith("/open-account/api/v1/requests/") && path.endsWith("/profile") -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val requestId = path.removePrefix("/open-account/api/v1/requests/").removeSuffix("/profile")
                json(JsonObject().apply {
                    add("userAddresses", gson.toJsonTree(openAccountAddresses[requestId] ?: listOf<JsonObject>()))
                    openAccountIdentities[requestId]?.entrySet()?.forEach { add(it.key, it.value) }
                    if (url.queryParameter("fetchDocs") == "true") add("userDocuments", gson.toJsonTree(
                        openAccountDocuments[requestId]?.values?.filter { url.queryParameter("userDocumentTypes") in listOf(null, it.get("type").asString) } ?: listOf<JsonObject>()))
                }.toString())
            }
            request.method == "GET" && path.startsWith("/auth/open/v1/config") ->
                json(JsonObject().apply {
                    addProperty("publicKey", Base64.getEncoder().encodeToString(serverKeys.public.encoded))
                }.toString())
            request.method == "POST" && path == "/auth/open/v1/sessions/signin" -> signIn(request.body.readUtf8())
            request.method == "POST" && path == "/auth/open/v1/sessions/refresh" -> refresh(request.body.readUtf8())
            request.method == "POST" && path.startsWith("/loyalty/api/v1/campaigns/") &&
                path.endsWith("/calculator/calculate-chances") -> {
                val chances = campaignChances[path.split('/')[5]]
                if (chances == null) status(404, "no such campaign") else json("{\"chances\":$chances}")
            }
            // The balance side: how far the average balance sent is above the customer's average so far this period.
            request.method == "POST" && path.startsWith("/loyalty/api/v1/campaigns/") &&
                path.endsWith("/calculator/calculate-average-balance") -> {
                val details = campaigns[path.split('/')[5]]?.getAsJsonObject("details") ?: return status(404, "no such campaign")
                val sent = bodyOf(request).get("averageBalance")?.asDouble ?: return status(400, "no average balance")
                val current = details.get("currentPeriodAverageAmount")?.asDouble ?: 0.0
                json(JsonObject().apply { addProperty("averageBalance", maxOf(0.0, sent - current)) }.toString())
            }
            request.method == "GET" && path == "/loyalty/api/v1/campaigns" -> {
                val size = url.queryParameter("size")?.toInt() ?: 30
                val page = campaigns.values.drop((url.queryParameter("page")?.toInt() ?: 0) * size).take(size)
                json(JsonObject().apply {
                    add("content", com.google.gson.JsonArray().apply { page.forEach { add(it.deepCopy().apply { remove("details") }) } })
                    addProperty("totalElements", campaigns.size); addProperty("totalPages", (campaigns.size + size - 1) / size)
                }.toString())
            }
            request.method == "GET" && path.startsWith("/loyalty/api/v1/campaigns/") && path.endsWith("/chance-history") ->
                json(gson.toJson(campaignDailyChances[path.split('/')[5]] ?: emptyList<JsonObject>()))
            // Points: a campaign's details (GET loyalty/api/v1/campaigns/{id}/details), the campaign
            // with the details JSON `addCampaign` stored, its `category` naming the kind; a point lottery's chances
            // (GET loyalty/api/v1/campaigns/{id}/lottery-chance-history), the lotteries `addLotteryChance` stored
            request.method == "GET" && path.startsWith("/loyalty/api/v1/campaigns/") && path.endsWith("/lottery-chance-history") ->
                json(gson.toJson(lotteryChances[path.split('/')[5]] ?: emptyList<JsonObject>()))
            request.method == "GET" && path.startsWith("/loyalty/api/v1/campaigns/") && path.endsWith("/details") -> {
                val campaign = campaigns[path.split('/')[5]]
                if (campaign == null) status(404, "no such campaign") else json(campaign.toString())
            }
            request.method == "GET" && path.startsWith("/loyalty/api/v1/campaigns/") && path.split('/').size == 6 -> {
                val campaign = campaigns[path.split('/')[5]]
                if (campaign == null) status(404, "no such campaign") else json(campaign.toString())
            }
            request.method == "GET" && path.startsWith("/advance-money/api/v1/loan-types/") && path.endsWith("/info") -> {
                val key = "${path.split('/')[5]}/${url.queryParameter("loanInfoCategory")}"
                val title = loanTypeInfos[key]
                if (title == null) status(404, "no such loan info") else json(JsonObject().apply {
                    addProperty("title", title); add("infoDetails", gson.toJsonTree(loanTypeInfoDetails[key].orEmpty()))
                }.toString())
            }
            // An IBAN's holder: one the bank was told of, or one of its own customers' accounts (with its account number).
            request.method == "GET" && path.startsWith("/core-api/api/v1/iban/") ->
                if (!users.containsKey(token)) status(401, "unknown token")
                else (ibanHolders[path.substringAfterLast('/')] ?: ownIbanHolder(path.substringAfterLast('/')))?.let { json(it.toString()) }
                    ?: status(404, "no such iban")
            request.method == "GET" && path == "/core-api/api/v1/transactions/calculate" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val iban = url.queryParameter("destinationIban") ?: ""
                // An IBAN of the bank's own accounts is an internal transfer to its account; another bank's, the inter-bank types.
                val own = ownIbanHolder(iban)
                if (own == null && !ibanHolders.containsKey(iban)) return status(404, "no such iban")
                json(JsonObject().apply {
                    add("transferTypes", gson.toJsonTree(transferTypes.filter { (it.get("processingType").asString == "INTERNAL") == (own != null) }.map { type ->
                        type.deepCopy().apply {
                            addProperty("destinationIban", iban)
                            own?.let { addProperty("destinationAccountNumber", it.get("accountNo").asString)
                                addProperty("isDestinationAccountForCustomer", accounts[token].orEmpty().any { a -> a.get("iban").asString == iban }) }
                        }
                    }))
                    addProperty("displaySaveDestination", "$token/$iban" !in savedShebas)
                    addProperty("exceptionMessage", "")
                    addProperty("showExceptionMessage", false)
                }.toString())
            }
            // A submitted transfer is kept under a new id with the destination's holder; it waits
            // for its confirmation with the customer's transaction PIN.
            request.method == "POST" && path == "/core-api/api/v1/transactions/submit" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val transfer = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val holder = transfer.get("destinationIban")?.asString.let { ibanHolders[it] ?: ownIbanHolder(it.orEmpty()) } ?: return status(404, "no such iban")
                transfer.addProperty("transactionId", UUID.randomUUID().toString())
                transfer.addProperty("destinationAccountHolderName", holder.get("title").asString)
                transfer.addProperty("destinationBankName", holder.get("bank").asString)
                transfer.addProperty("destinationAccountNo", holder.get("accountNo").asString)
                transfer.addProperty("transactionRequestedType", transfer.get("transferProcessingType")?.asString)
                // the fee of its type, as the transfer types' answer (calculate) gave it
                transferTypes.firstOrNull { it.get("processingType").asString == transfer.get("transferProcessingType")?.asString }
                    ?.let { transfer.add("transactionWage", it.get("wage")) }
                transfer.addProperty("token", token)
                transfer.addProperty("state", "SUBMITTED")
                intraTransfers[transfer.get("transactionId").asString] = transfer
                json(transfer.toString())
            }
            request.method == "PUT" && path.startsWith("/core-api/api/v1/transactions/") && path.endsWith("/confirm") -> {
                val transfer = intraTransfers[path.removeSuffix("/confirm").substringAfterLast('/')]
                if (transfer == null || transfer.get("token").asString != token) return status(404, "no such transaction")
                transferPinRefusal(token, JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("transactionPin")?.asString)?.let { return it }
                transferMoney(token, transfer)?.let { return it }
                if (url.queryParameter("saveDestinationSheba") == "true") savedShebas.add("$token/${transfer.get("destinationIban").asString}")
                transfer.addProperty("state", "CONFIRMED")
                transfer.addProperty("traceCode", (100000 + random.nextInt(900000)).toString())
                transfer.addProperty("transactionTime", java.time.Instant.now().toString())
                json(transfer.toString())
            }
            // The receipt of a confirmed transfer: where the bank serves its picture, and its text.
            request.method == "POST" && path == "/core-api/api/v1/transactions/receipt" -> {
                val id = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("transactionId")?.asString
                val transfer = intraTransfers[id]
                if (transfer == null || transfer.get("token").asString != token || transfer.get("state").asString != "CONFIRMED")
                    return status(404, "no such receipt")
                json(JsonObject().apply {
                    addProperty("url", url.newBuilder().encodedPath("/receipts/$id").query(null).build().toString())
                    addProperty("textReceipt", "${transfer.get("amount").asString} to ${transfer.get("destinationAccountHolderName").asString}, trace ${transfer.get("traceCode").asString}")
                }.toString())
            }
            // A new satna plus request: kept with the customer's requests; the answer tells whether the
            // destination IBAN is one of the customer's accounts and whether the reason needs documents.
            request.method == "POST" && path == "/flow-management/api/v1/satna-plus" -> {
                if (token == null || !users.containsKey(token)) return status(401, "unknown token")
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val iban = body.get("destinationIban")?.takeIf { !it.isJsonNull }?.asString ?: ""
                val id = "sp-${satnaPlusRequests.values.sumOf { it.size } + 1}"
                addSatnaPlusRequest(token, id, body.get("amount")?.asDouble ?: 0.0, "CREATED", iban, null)
                val reason = transferReasons.firstOrNull { it.get("code").asString == body.get("reason")?.takeIf { r -> !r.isJsonNull }?.asString }
                reason?.let { r -> satnaPlusRequests[token]!!.last().apply { add("reason", r.get("code")); add("reasonTitle", r.get("title")); add("reasonDescription", r.get("hintMessage"))
                    if (r.get("needsSatnaPlusDocuments").asBoolean) add("userDocuments", com.google.gson.JsonArray()) } }
                json(JsonObject().apply {
                    addProperty("satnaPlusId", id)
                    addProperty("uploadVideoSentence", "I ask for satna plus transfer $id")
                    add("accountId", body.get("accountId"))
                    add("amount", body.get("amount"))
                    addProperty("destinationIban", iban)
                    addProperty("status", "CREATED")
                    addProperty("isDestinationAccountForCustomer", accounts[token].orEmpty().any { it.get("iban").asString == iban })
                    addProperty("transactionReasonNeedsDocument", transferReasons.any {
                        it.get("code").asString == body.get("reason")?.takeIf { r -> !r.isJsonNull }?.asString &&
                            it.get("needsSatnaPlusDocuments").asBoolean
                    })
                }.toString())
            }
            // The customer's satna plus requests, of one status when asked, by page (pageIndex from 0).
            request.method == "GET" && path == "/flow-management/api/v1/satna-plus" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val status = url.queryParameter("status")
                val all = satnaPlusRequests[token].orEmpty().filter { status == null || it.get("status").asString == status }
                pageOf(all, url)
            }
            // A satna plus request's cancellation: one of the customer's requests, kept as CANCELLED.
            request.method == "PUT" && path.startsWith("/flow-management/api/v1/satna-plus/") && path.endsWith("/cancel") -> {
                val satnaPlus = satnaPlusRequests[token].orEmpty()
                    .firstOrNull { it.get("id").asString == path.removeSuffix("/cancel").substringAfterLast('/') }
                    ?: return status(404, "no such satna plus request")
                satnaPlus.addProperty("status", "CANCELLED")
                json(JsonObject().apply { addProperty("status", "CANCELLED") }.toString())
            }
            request.method == "GET" && path.startsWith("/flow-management/api/v1/satna-plus/") && path.count { it == '/' } == 5 ->
                satnaPlusRequests[token].orEmpty().firstOrNull { it.get("id").asString == path.substringAfterLast('/') }
                    ?.let { json(it.toString()) } ?: status(404, "no such satna plus request")
            request.method == "GET" && path == "/advance-money/api/v1/loan-types/me" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                json((loanCredits[token]?.deepCopy() ?: JsonObject()).apply {
                    add("loanTypes", gson.toJsonTree(loanTypes[token] ?: listOf<JsonObject>()))
                }.toString())
            }
            request.method == "GET" && path == "/advance-money/api/v1/guarantee/requests/count" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                json(JsonObject().apply { addProperty("pendingGuaranteeRequestsCount", pendingGuaranteeRequests[token] ?: 0) }.toString())
            }
            request.method == "GET" && path == "/advance-money/api/v1/installment-loans/overview" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val summaries = loanTypeSummaries["$token/${url.queryParameter("requestCategory")}"] ?: listOf<JsonObject>()
                json(JsonObject().apply { add("loanTypeSummaries", gson.toJsonTree(summaries)) }.toString())
            }
            request.method == "GET" && path.startsWith("/advance-money/api/v1/") && path.endsWith("/request-steps/synced-status") -> {
                val key = "$token/${path.split('/')[4]}"
                val steps = loanRequestSteps[key] ?: return status(404, "no such request")
                json(JsonObject().apply {
                    add("stepInfoList", gson.toJsonTree(steps))
                    loanRequestDeadlines[key]?.let { addProperty("requestCompletionDeadline", it) }
                    loanRequestAmounts[key]?.entrySet()?.forEach { (name, value) -> add(name, value) }
                }.toString())
            }
            request.method == "POST" && path.startsWith("/advance-money/api/v1/advance-money/") && path.endsWith("/generate") -> {
                val parts = path.split('/')
                val contract = loanContracts["$token/${parts[5]}"] ?: return status(404, "no such request")
                json(contract.deepCopy().apply {
                    addProperty("contractType", parts[7])
                    addProperty("contractUrl", url.newBuilder().encodedPath("/advance-money/api/v1/advance-money/${parts[5]}/contracts/${parts[7]}.pdf").query(null).build().toString())
                }.toString())
            }
            request.method == "POST" && path.startsWith("/advance-money/api/v1/products/") && path.endsWith("/assessment") -> {
                val productId = path.split('/')[5]
                val assessment = productAssessments["$token/$productId"] ?: return status(404, "no such product")
                assessment.get("code")?.let { return status(400, assessment.get("message").asString, it.asString) }
                json(assessment.deepCopy().apply { addProperty("productId", productId.toLong()) }.toString())
            }
            // Loans: a request's cancellation deletes it with its steps; a guarantor's answer; the guarantee requests asked of
            // the customer, by status and page; a product's terms for an amount.
            // A request with no guarantor introduced yet answers its id alone.
            request.method == "GET" && path.startsWith("/advance-money/api/v1/advance-money/") && path.endsWith("/guarantor/request-info") -> {
                val id = path.split('/')[5]
                guarantorRequestInfos["$token/$id"]?.let { return json(it.toString()) }
                if (!loanRequestSteps.containsKey("$token/$id")) return status(404, "no such request")
                json(JsonObject().apply { addProperty("advanceMoneyId", id) }.toString())
            }
            request.method == "GET" && path == "/advance-money/api/v1/guarantee/list" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                val status = url.queryParameter("requestStatus")
                val size = url.queryParameter("pageSize")?.toInt() ?: 30
                val page = (guaranteeRequests[token].orEmpty().filter { status == null || it.get("requestStatus").asString == status })
                    .drop((url.queryParameter("pageIndex")?.toInt() ?: 0) * size).take(size)
                json(JsonObject().apply { add("guaranteeRequestList", gson.toJsonTree(page)) }.toString())
            }
            request.method == "POST" && path == "/advance-money/api/v1/calculate" -> {
                val asked = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
                val terms = loanProductTerms[asked.get("productId")?.asString] ?: return status(404, "no such product")
                json(terms.deepCopy().apply {
                    add("requestAmount", asked.get("amount"))
                }.toString())
            }
            // Loans: a loan's installment details.
            request.method == "GET" && path.startsWith("/advance-money/api/v1/") && path.endsWith("/details") -> {
                val details = loanInstallmentDetails["$token/${path.split('/')[4]}"] ?: return status(404, "no such loan")
                json(JsonObject().apply { add("installmentLoanDetails", details) }.toString())
            }
            // An unsettled loan's payment invoice: what settling it costs now, against the customer's balance.
            request.method == "GET" && path.startsWith("/advance-money/api/v1/loans/") && path.endsWith("/payment-invoice") -> {
                installmentLoanInvoice(token, path.split('/')[5], url.queryParameter("numberOfInstallments")?.toInt() ?: 1)?.let { return json(it.toString()) }
                val loan = requestHistoryLoans["$token/noSettledLoans"].orEmpty().firstOrNull { it.get("id")?.asString == path.split('/')[5] }
                    ?: return status(404, "no such loan")
                val due = loan.get("totalAmount").asLong
                val balance = accounts[token].orEmpty().sumOf { it.get("balance").asDouble }
                json(JsonObject().apply {
                    add("loanId", loan.get("id")); add("paymentDate", loan.get("settlementDate"))
                    add("receivedAmount", loan.get("receiveAmount")); add("interestAmount", loan.get("interestAmount"))
                    add("penaltyAmount", loan.get("penaltyAmount")); addProperty("finalRepaymentAmount", due)
                    addProperty("userBalance", balance); addProperty("topUpRequiredAmount", maxOf(0L, due - balance.toLong()))
                }.toString())
            }
            // A loan is settled with the customer's transaction PIN: paid from their account, it waits for the
            // bank's verification (waitingForSettledLoans) under a tracking code.
            // An installment loan's next installments are paid with the customer's transaction PIN (the query
            // names how many): paid from their account, they leave the loan's unpaid installments.
            request.method == "PUT" && path.startsWith("/advance-money/api/v1/loans/") && path.endsWith("/settle")
                && url.queryParameter("numberOfInstallmentsToPay") != null -> {
                val details = loanInstallmentDetails["$token/${path.split('/')[5]}"] ?: return status(404, "no such loan")
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                if (sent.get("transactionPin")?.asString != transactionPins[users[token]?.get("nationalCode")?.asString])
                    return status(400, "wrong transaction pin", "2103")
                val count = url.queryParameter("numberOfInstallmentsToPay")!!.toInt()
                val due = installmentLoanInvoice(token, path.split('/')[5], count)!!.get("finalRepaymentAmount").asDouble
                val account = accounts[token].orEmpty().firstOrNull { it.get("balance").asDouble >= due }
                    ?: return status(400, "insufficient balance", "INSUFFICIENT_BALANCE")
                account.addProperty("balance", account.get("balance").asDouble - due)
                account.addProperty("withdrawableBalance", account.get("balance").asDouble)
                val installments = details.getAsJsonArray("installments")
                repeat(minOf(count, installments.size())) { installments.remove(0) }
                json(JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString()); addProperty("statusType", "WAIT_FOR_VERIFY")
                    addProperty("trackingCode", "IN-" + (100000..999999).random())
                }.toString())
            }
            request.method == "PUT" && path.startsWith("/advance-money/api/v1/loans/") && path.endsWith("/settle") -> {
                val loans = requestHistoryLoans["$token/noSettledLoans"] ?: return status(404, "no such loan")
                val loan = loans.firstOrNull { it.get("id")?.asString == path.split('/')[5] } ?: return status(404, "no such loan")
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                if (sent.get("transactionPin")?.asString != transactionPins[users[token]?.get("nationalCode")?.asString])
                    return status(400, "wrong transaction pin", "2103")
                val account = accounts[token].orEmpty().firstOrNull { it.get("balance").asDouble >= sent.get("amount").asDouble }
                    ?: return status(400, "insufficient balance", "INSUFFICIENT_BALANCE")
                account.addProperty("balance", account.get("balance").asDouble - sent.get("amount").asDouble)
                account.addProperty("withdrawableBalance", account.get("balance").asDouble)
                val trackingCode = "ST-" + (100000..999999).random()
                loans.remove(loan)
                requestHistoryLoans.getOrPut("$token/waitingForSettledLoans") { java.util.concurrent.CopyOnWriteArrayList() }.add(loan.apply {
                    addProperty("statusType", "WAIT_FOR_VERIFY"); addProperty("trackingCode", trackingCode)
                })
                json(JsonObject().apply {
                    add("id", loan.get("id")); add("amount", sent.get("amount")); addProperty("trackingCode", trackingCode)
                    addProperty("transactionId", UUID.randomUUID().toString()); addProperty("createDate", loan.get("settlementDate").asString)
                }.toString())
            }
            // A settled loan's receipt: where the bank serves its picture.
            request.method == "GET" && path.startsWith("/advance-money/api/v1/requests/") && path.endsWith("/receipt") -> {
                val id = path.split('/')[5]
                if (requestHistoryLoans["$token/settledLoans"].orEmpty().none { it.get("advanceMoneyId").asString == id }) return status(404, "no such receipt")
                json(JsonObject().apply { addProperty("url", server.url("/receipts/loan-$id.png").toString()) }.toString())
            }
            // A request is cancelled: one with steps, or a pending one of the request history.
            request.method == "DELETE" && path.startsWith("/advance-money/api/v1/requests/") -> {
                val id = path.split('/')[5]
                val pending = requestHistoryLoans["$token/advanceMoneyRequests"]?.removeIf { it.get("id").asString == id } == true
                if (loanRequestSteps.remove("$token/$id") == null && !pending) return status(404, "no such request")
                MockResponse().setResponseCode(200)
            }
            request.method == "GET" && path == "/advance-money/api/v1/requests/me" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                json(JsonObject().apply {
                    for (list in listOf("advanceMoneyRequests", "noSettledLoans", "settledLoans", "waitingForSettledLoans"))
                        add(list, gson.toJsonTree(requestHistoryLoans["$token/$list"] ?: listOf<JsonObject>()))
                }.toString())
            }
            else -> status(404, "no such service: ${request.method} $path")
        }
    }

    /** The activation of a delivered request's account by the number of its card (one of the customer's cards). */
    private fun activateOpenAccount(request: RecordedRequest, token: String?, path: String): MockResponse {
        if (!users.containsKey(token)) return status(401, "unknown token")
        val record = openAccountRequest(token!!, path.removePrefix("/open-account/api/v1/requests/").removeSuffix("/activate"))
            ?: return status(404, "no such request")
        val number = gson.fromJson(request.body.readUtf8(), JsonObject::class.java).get("newCardNumber")?.asString.orEmpty()
        accounts[token].orEmpty().flatMap { it.getAsJsonArray("cards") }
            .firstOrNull { it.asJsonObject.get("cardNumber")?.asString?.replace("-", "") == number }
            ?: return status(400, "the card number is not the request's card")
        record.addProperty("statusType", "REGISTERED_CARD")
        return json(JsonObject().apply { addProperty("status", "REGISTERED_CARD") }.toString())
    }

    /** Reads the encrypted login, checks the credentials and answers a new session under the app's key. */
    private fun signIn(body: String): MockResponse {
        val login = gson.fromJson(open(body), JsonObject::class.java)
        val nationalCode = login.get("nationalCode")?.asString ?: return status(400, "no national code")
        if (passwords[nationalCode] == null || passwords[nationalCode] != login.get("password")?.asString) {
            // A refusal the sign-in screen shows (its server errors); a 401 would read as an expired session.
            return status(400, "wrong national code or password")
        }
        val clientKey = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(login.get("clientSecret").asString)))
        val token = newSession(nationalCode, clientKey)
        // A device the customer has not trusted (when the customer has trusted ones) must be trusted first.
        val devices = customerDevices[nationalCode]
        val newDevice = devices != null && devices.none { it.get("id").asString in setOf(login.get("deviceId")?.asString, login.get("deviceUniqueId")?.asString) }
        if (devices != null) trustedDevices[token] = devices
        val answer = JsonObject()
        answer.addProperty("token", token)
        answer.addProperty("expirationDate", "")
        val resetPhone = newDevice && nationalCode in phoneResets
        answer.addProperty("securePhoneNumber", customerPhones[nationalCode]?.takeIf { resetPhone }?.let { it.take(4) + "***" + it.takeLast(4) } ?: "")
        answer.addProperty("resetPhoneNumberRequired", resetPhone)
        answer.addProperty("trustedDeviceRequired", newDevice)
        if (newDevice) answer.addProperty("trustedDeviceRequiredMessage", "This device is not one of your trusted devices")
        val verified = nationalCode in verifiedCustomers
        answer.add("roles", gson.toJsonTree(if (verified) listOf("USER", "ROLE_ACCOUNT") else listOf("USER")))
        answer.addProperty("userHasVerifiedAccountRole", verified)
        answer.addProperty("navigateToHomePageAfterLogin", false)
        answer.addProperty("showUnActivatedCardWelcomePage", false)
        return json(seal(answer.toString(), clientKey))
    }

    /** A new token for the one in the encrypted refresh request, when its password matches. */
    private fun refresh(body: String): MockResponse {
        val request = gson.fromJson(open(body), JsonObject::class.java)
        val old = request.get("token")?.asString
        val nationalCode = sessions[old] ?: return status(401, "unknown session")
        if (passwords[nationalCode] != request.get("password")?.asString) return status(401, "wrong password")
        val clientKey = clientKeys[old]!!
        val token = newSession(nationalCode, clientKey)
        val answer = JsonObject()
        answer.addProperty("token", token)
        answer.addProperty("registrationStep", "")
        return json(seal(answer.toString(), clientKey))
    }

    private val sessions = ConcurrentHashMap<String, String>()

    private fun newSession(nationalCode: String, clientKey: PublicKey): String {
        val token = UUID.randomUUID().toString()
        sessions[token] = nationalCode
        clientKeys[token] = clientKey
        addSession(token, nationalCode, "", "")
        customerPhones[nationalCode]?.let { users[token]!!.addProperty("mobileNumber", it) }
        return token
    }

    // The bank's side of the body encryption: a secret under the receiver's RSA key (OAEP, SHA-1),
    // the body under AES-GCM keyed by the secret's SHA-256, IV first.
    private val oaep = OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)

    /** A request's JSON body, opened first when the app sent it encrypted. */
    /** The request's body as bodyOf reads it, left unread for the branch that answers. */
    private fun peekBodyOf(request: RecordedRequest): JsonObject {
        val body = request.body.clone().readUtf8()
        val json = gson.fromJson(body, JsonObject::class.java)
        return if (json.has("request") || json.has("secretKey")) gson.fromJson(open(body), JsonObject::class.java) else json
    }

    private fun bodyOf(request: RecordedRequest): JsonObject {
        val body = request.body.clone().readUtf8()
        val json = gson.fromJson(body, JsonObject::class.java)
        return if (json.has("request") || json.has("secretKey")) gson.fromJson(open(body), JsonObject::class.java) else json
    }

    private fun open(body: String): String {
        val wrapper = gson.fromJson(body, JsonObject::class.java)
        val request = wrapper.getAsJsonObject("request") ?: wrapper
        val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
        rsa.init(Cipher.DECRYPT_MODE, serverKeys.private, oaep)
        val secret = rsa.doFinal(Base64.getDecoder().decode(request.get("secretKey").asString))
        val sealed = Base64.getDecoder().decode(request.get("message").asString)
        val aes = Cipher.getInstance("AES/GCM/NoPadding")
        aes.init(Cipher.DECRYPT_MODE, aesKey(secret), GCMParameterSpec(128, sealed, 0, 12))
        return String(aes.doFinal(sealed, 12, sealed.size - 12), Charsets.UTF_8)
    }

    private fun seal(body: String, receiver: PublicKey): String {
        val secret = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
        val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
        rsa.init(Cipher.ENCRYPT_MODE, receiver, oaep)
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val aes = Cipher.getInstance("AES/GCM/NoPadding")
        aes.init(Cipher.ENCRYPT_MODE, aesKey(secret), GCMParameterSpec(128, iv))
        val answer = JsonObject()
        answer.addProperty("secretKey", Base64.getEncoder().encodeToString(rsa.doFinal(secret)))
        answer.addProperty("message", Base64.getEncoder().encodeToString(iv + aes.doFinal(body.toByteArray(Charsets.UTF_8))))
        return answer.toString()
    }

    private fun aesKey(secret: ByteArray) = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret), "AES")

    /** The bill types, a bill's inquiry (recorded as the customer's recent bill) and the recent bills. */
    private fun billInquiry(token: String, call: String, url: okhttp3.HttpUrl): MockResponse = when (call) {
        "inquiry-types" -> json(JsonObject().apply { add("types", gson.toJsonTree(billTypes)) }.toString())
        "inquiries/recent" -> {
            val count = url.queryParameter("count")?.toIntOrNull() ?: Int.MAX_VALUE
            json(JsonObject().apply { add("items", gson.toJsonTree(recentBills[token].orEmpty().takeLast(count).reversed())) }.toString())
        }
        "inquiries/generic" -> {
            val billId = url.queryParameter("billId")
            val paymentId = url.queryParameter("paymentId")
            val bill = bills["$billId/$paymentId"] ?: return status(404, "bill not found", "BILL_NOT_FOUND")
            recentBills.getOrPut(token) { mutableListOf() }.add(JsonObject().apply {
                addProperty("billIdentifier", billId)
                addProperty("billId", billId)
                addProperty("paymentId", paymentId)
            })
            json(bill.toString())
        }
        else -> typedBills[call.removePrefix("inquiries/")]?.let { bill ->
            // An inquiry by type and bill identifier is kept among the customer's recent bills.
            val (type, billIdentifier) = call.removePrefix("inquiries/").split("/", limit = 2)
            recentBills.getOrPut(token) { mutableListOf() }.add(JsonObject().apply {
                addProperty("billIdentifier", billIdentifier)
                addProperty("billType", type)
            })
            // The customer's saved bill of that type and identifier, when there is one.
            val saved = myBillings[token].orEmpty().firstOrNull {
                it.get("billType")?.asString == type && it.get("billIdentifier")?.asString == billIdentifier
            }
            json(bill.deepCopy().apply { if (saved != null) add("myBilling", saved) }.toString())
        } ?: status(404, "no such call")
    }

    /**
     * A saved bill's automatic payment: the type's amount limits (GET `/{type}/bill-amount-limits`), turned on
     * for a saved bill with an account and a limit (POST `/{type}`), its limit changed (PUT) or turned off
     * (DELETE `/{type}/{myBillingId}`); the bill keeps it as its `autoPaymentResponse`.
     */
    private fun autoPayment(token: String, method: String, call: String, body: String): MockResponse {
        val parts = call.trim('/').split("/")
        if (method == "GET") {
            val limits = billAmountLimits[parts[0]] ?: return status(404, "no such bill type")
            return json(JsonObject().apply { add("billAmountLimits", gson.toJsonTree(limits)) }.toString())
        }
        val request = if (body.isEmpty()) JsonObject() else JsonParser.parseString(body).asJsonObject
        val billId = if (method == "DELETE") parts[1] else request.get("myBillingId").asString
        val bill = myBillings[token].orEmpty().firstOrNull { it.get("id").asString == billId }
            ?: return status(404, "bill not found")
        val kept = bill.getAsJsonObject("autoPaymentResponse")
        val autoPayment = JsonObject().apply {
            addProperty("id", billId)
            addProperty("accountId", request.get("accountId")?.asString ?: kept?.get("accountId")?.asString)
            addProperty("billAmountLimit", request.get("billAmountLimit")?.asDouble ?: kept?.get("billAmountLimit")?.asDouble)
            addProperty("enable", method != "DELETE")
        }
        bill.add("autoPaymentResponse", autoPayment)
        return json(autoPayment.toString())
    }

    /** The customer's saved bills: one saved (POST), listed of one type when asked, a page at a time (GET), deleted by ids (DELETE). */
    private fun myBilling(token: String, method: String, url: okhttp3.HttpUrl, body: String): MockResponse {
        val saved = myBillings.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }
        return when (method) {
            "POST" -> {
                val request = JsonParser.parseString(body).asJsonObject
                val bill = JsonObject().apply {
                    addProperty("id", billPaymentIds.incrementAndGet())
                    addProperty("billIdentifier", request.get("billIdentifier")?.asString)
                    addProperty("billType", request.get("billType")?.asString)
                    addProperty("name", request.get("name")?.asString)
                }
                saved.add(bill)
                json(bill.toString())
            }
            "DELETE" -> {
                val ids = JsonParser.parseString(body).asJsonObject.getAsJsonArray("ids").map { it.asLong }
                saved.removeIf { it.get("id").asLong in ids }
                json(JsonObject().apply { addProperty("status", "OK") }.toString())
            }
            else -> {
                val type = url.queryParameter("type")?.takeIf { it.isNotEmpty() }
                val size = url.queryParameter("size")?.toInt() ?: 20
                val page = url.queryParameter("page")?.toInt() ?: 0
                val items = saved.filter { type == null || it.get("billType")?.asString == type }
                json(gson.toJson(items.drop(page * size).take(size)))
            }
        }
    }

    /** The customer's bill payments by their numbers, of one bill type when asked for, a page at a time. */
    private fun billPaymentList(token: String, url: okhttp3.HttpUrl): MockResponse {
        val type = url.queryParameter("type")
        val size = url.queryParameter("size")?.toInt() ?: 20
        val page = url.queryParameter("page")?.toInt() ?: 0
        val items = billPayments.entries.filter { it.value.get("token").asString == token }.sortedBy { it.key.toLong() }
            .mapNotNull { (id, payment) ->
                val bill = bills["${payment.get("billId").asString}/${payment.get("paymentId").asString}"]!!
                if (type != null && bill.get("org").asString != type) return@mapNotNull null
                val account = accounts[token].orEmpty().first { it.get("id").asString == payment.get("accountId").asString }
                JsonObject().apply {
                    addProperty("paymentId", id)
                    addProperty("billId", bill.get("billId").asString)
                    addProperty("amount", bill.get("amount").asDouble)
                    addProperty("billType", bill.get("org").asString)
                    addProperty("sourceAccountNo", account.get("accountNumber").asString)
                    if (payment.get("settled")?.asBoolean == true) addProperty("status", "SETTLED")
                }
            }
        return json(JsonObject().apply {
            add("items", gson.toJsonTree(items.drop(page * size).take(size)))
            addProperty("totalElements", items.size)
        }.toString())
    }

    /**
     * A bill's payment: the balance check answers from the customer's account and the bill, the
     * submission opens a payment of the bill from that account, and its confirmation, with the customer's
     * transaction PIN, settles the bill (once) and debits the account; a receipt link is given for a settled payment.
     */
    private fun billPayment(token: String, call: String, body: String): MockResponse {
        val request = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
        fun bill() = bills["${request.get("billId")?.asString}/${request.get("paymentId")?.asString}"]
        fun account() = accounts[token].orEmpty().firstOrNull { it.get("id").asString == request.get("accountId")?.asString }
        return when {
            call == "/balance-check" -> {
                val bill = bill() ?: return status(404, "bill not found", "BILL_NOT_FOUND")
                val account = account() ?: return status(400, "no such account")
                val balance = account.get("balance").asDouble.toLong()
                val amount = bill.get("amount").asLong
                json(JsonObject().apply {
                    addProperty("availableBalance", balance)
                    addProperty("billAmount", amount)
                    addProperty("billId", bill.get("billId").asString)
                    addProperty("billIdentifier", request.get("billIdentifier")?.asString)
                    // The bill's type, as its organisation issued it (the confirm's title and rows name it).
                    addProperty("billType", bill.get("org").asString)
                    addProperty("paymentId", bill.get("paymentId").asString)
                    addProperty("totalAmount", amount)
                    addProperty("topUpRequired", balance < amount)
                }.toString())
            }
            call == "/submit" -> {
                bill() ?: return status(404, "bill not found", "BILL_NOT_FOUND")
                account() ?: return status(400, "no such account")
                // Numbered by the bank: the receipt call takes the payment's number.
                val id = billPaymentIds.incrementAndGet().toString()
                billPayments[id] = request.apply { addProperty("token", token) }
                json(JsonObject().apply {
                    addProperty("paymentId", id)
                    addProperty("validityTTL", "120")
                }.toString())
            }
            call.endsWith("/confirm") -> {
                val id = call.removePrefix("/").removeSuffix("/confirm")
                val payment = billPayments[id]?.takeIf { it.get("token").asString == token }
                    ?: return status(404, "payment not found")
                val bill = bills["${payment.get("billId").asString}/${payment.get("paymentId").asString}"]!!
                if (bill.get("paid").asBoolean) return status(400, "bill already paid", "BILL_ALREADY_PAID")
                // The customer's transaction PIN, where one is set (2103 wrong, 1205 locked); the bill is paid from the account.
                if (transactionPins[users[token]?.get("nationalCode")?.asString] != null)
                    transferPinRefusal(token, request.get("pin")?.takeIf { !it.isJsonNull }?.asString)?.let { return it }
                val account = accounts[token].orEmpty().first { it.get("id").asString == payment.get("accountId").asString }
                val balance = account.get("balance").asDouble
                if (balance < bill.get("amount").asDouble) return status(400, "insufficient balance", "INSUFFICIENT_BALANCE")
                account.addProperty("balance", balance - bill.get("amount").asDouble)
                account.addProperty("withdrawableBalance", balance - bill.get("amount").asDouble)
                bill.addProperty("paid", true)
                payment.addProperty("settled", true)
                payment.addProperty("traceCode", (100000 + random.nextInt(900000)).toString())
                // paymentId is the payment's number, as in the submit answer and the payments list.
                json(JsonObject().apply {
                    addProperty("amount", bill.get("amount").asDouble)
                    addProperty("billId", bill.get("billId").asString)
                    addProperty("paymentId", id)
                    addProperty("payId", id)
                    addProperty("sourceAccountNo", account.get("accountNumber").asString)
                    add("traceCode", payment.get("traceCode"))
                    addProperty("transactionTime", java.time.Instant.now().toString())
                    addProperty("status", "SETTLED")
                }.toString())
            }
            call.endsWith("/receipt") -> {
                val id = call.removePrefix("/").removeSuffix("/receipt")
                if (billPayments[id]?.get("settled")?.asBoolean != true) return status(404, "payment not found")
                json(JsonObject().apply { addProperty("url", server.url("/receipts/$id.png").toString()) }.toString())
            }
            else -> status(404, "no such call")
        }
    }

    private fun version(applicationVersion: String?): MockResponse {
        val offered = release
        val current = applicationVersion?.toIntOrNull()
        val body = JsonObject()
        body.add("changeLog", gson.toJsonTree(emptyList<String>()))
        body.addProperty("forceUpdateMessage", "")
        if (offered == null || current == null || offered.code <= current) {
            // Up to date: no code, so the app goes on with its start.
            body.addProperty("mandatory", false)
            return json(body.toString())
        }
        body.addProperty("url", offered.url)
        body.addProperty("mandatory", offered.mandatory)
        body.addProperty("code", offered.code.toString())
        body.addProperty("versionName", offered.versionName)
        body.addProperty("linkType", offered.linkType)
        offered.showSplashUpdatePopup?.let { body.addProperty("showSplashUpdatePopup", it) }
        offered.numberOfShowSplashUpdatePopup?.let { body.addProperty("numberOfShowSplashUpdatePopup", it) }
        return json(body.toString())
    }

    // ---- profile/document and profile/iranianCreditScore ----
    /** Document change requests by id: the token, the flow type and reference sent, the documents uploaded. */
    private val documentRequests = ConcurrentHashMap<String, JsonObject>()
    private val documentRequestIds = java.util.concurrent.atomic.AtomicLong(7000)
    /** The customer's credit score reports, newest last, per token. */
    private val creditScoreReports = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** The bank's price of a credit score inquiry and its wage (rials). */
    var creditScoreCost = 150000.0
    var creditScoreWage = 20000.0

    /** The document change request with this id as the app created it and filled it. */
    fun documentRequest(id: String): JsonObject? = documentRequests[id]

    /**
     * The bank's review of a customer's document change request of [flowType] (its photos, one per
     * document info type, as if uploaded): VERIFIED makes them the customer's documents, REJECTED
     * keeps the reviewers' [comments]. Returns the request's id.
     */
    fun addReviewedDocumentRequest(token: String, flowType: String, status: String, comments: List<String> = emptyList(),
                                   documentInfoTypes: List<String> = listOf(flowType)): String {
        val id = documentRequestIds.incrementAndGet().toString()
        documentRequests[id] = JsonObject().apply {
            addProperty("token", token); addProperty("id", id); addProperty("flowType", flowType)
            addProperty("statusType", status)
            add("documents", JsonArray().apply {
                documentInfoTypes.forEach { type -> add(JsonObject().apply { addProperty("documentInfoType", type) }) }
            })
            add("reviewComments", JsonArray().apply {
                comments.forEachIndexed { i, text ->
                    add(JsonObject().apply { addProperty("reviewComment", text); addProperty("tag", "comment-${i + 1}") })
                }
            })
        }
        return id
    }

    /**
     * GET /profile/api/v1/user/documents/{type}: the photo of that document info type from the
     * customer's latest verified change request that holds one (where the bank keeps it); none is 404.
     */
    private fun userDocumentAnswer(request: RecordedRequest, path: String, token: String?): MockResponse {
        if (!users.containsKey(token)) return status(401, "unknown token")
        // A batch of document info types (another kind's pages): each the customer holds, with where the bank keeps it.
        if (request.method == "POST" && path.endsWith("/batch-get")) {
            val url = request.requestUrl!!
            val verified = documentRequests.values
                .filter { it.get("token")?.asString == token && it.get("statusType")?.asString == "VERIFIED" }
                .sortedBy { it.get("id").asString.toLong() }
            return json(JsonArray().apply {
                bodyOf(request).getAsJsonArray("types")?.map { it.asString }?.forEach { type ->
                    verified.lastOrNull { req -> req.getAsJsonArray("documents")?.any { it.asJsonObject.get("documentInfoType")?.asString == type } == true }
                        ?.let { held -> add(JsonObject().apply {
                            addProperty("type", type)
                            addProperty("url", "${url.scheme}://${url.host}:${url.port}/profile/documents/${held.get("id").asString}/$type.jpg")
                        }) }
                }
            }.toString())
        }
        if (request.method != "GET") return status(404, "not found")
        val type = path.substringAfterLast('/')
        val held = documentRequests.values
            .filter { it.get("token")?.asString == token && it.get("statusType")?.asString == "VERIFIED" }
            .sortedBy { it.get("id").asString.toLong() }
            .lastOrNull { req -> req.getAsJsonArray("documents")?.any { it.asJsonObject.get("documentInfoType")?.asString == type } == true }
            ?: return status(404, "no such document")
        val url = request.requestUrl!!
        return json(JsonObject().apply {
            addProperty("isVerified", true)
            addProperty("url", "${url.scheme}://${url.host}:${url.port}/profile/documents/${held.get("id").asString}/$type.jpg")
        }.toString())
    }

    /**
     * Adds a credit score report of the customer with [status] (ONGOING, FAILED, ACTIVE, EXPIRED); a scored one
     * may carry its [badge], the day it was made and its reference, and is valid 30 days.
     */
    fun addCreditScoreReport(
        token: String, status: String, score: Int? = null, badge: String? = null,
        createDate: java.time.LocalDate? = null, reportReference: String? = null,
    ) {
        val reports = creditScoreReports.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }
        reports.add(JsonObject().apply {
            addProperty("id", reports.size + 1L)
            addProperty("status", status)
            score?.let { addProperty("score", it) }
            badge?.let { addProperty("scoreBadge", it) }
            createDate?.let {
                addProperty("createDate", it.toString())
                addProperty("expirationDate", it.plusDays(30).toString())
            }
            reportReference?.let { addProperty("reportReference", it) }
        })
    }

    /** The other documents the bank takes (type, title, number of photos), offered to every customer. */
    var otherDocumentTypes = listOf(
        Triple("DRIVER_LICENCE", "Driving licence", 2),
        Triple("PASSPORT", "Passport", 1),
        Triple("DISABILITY_DOCUMENT", "Disability document", 1),
        Triple("RESIDENCE_DOCUMENT", "Residence document", 1),
        Triple("DRUGSTORE_LICENCE", "Drugstore licence", 2),
    )

    /**
     * The other documents: the types the bank allows, and the intro, which gives each document (the
     * cards and the other types) the
     * customer's latest change request of it (its id and status); a type with no request, or whose
     * request was rejected or verified, may start a new one.
     */
    private fun otherDocuments(path: String, token: String): MockResponse {
        if (path.endsWith("/allowed-other-types")) return json(JsonObject().apply {
            add("allowedDocumentTypes", JsonArray().apply {
                otherDocumentTypes.forEach { (type, title, count) ->
                    add(JsonObject().apply {
                        addProperty("type", type); addProperty("title", title); addProperty("numberOfDocuments", count)
                    })
                }
            })
        }.toString())
        val mine = documentRequests.values.filter { it.get("token")?.asString == token }
            .sortedBy { it.get("id").asString.toLong() }
        val cards = listOf(Triple("NATIONAL_CARD", "National card", 2), Triple("BIRTH_CERT", "Birth certificate", 2),
            Triple("USER_SIGNATURE", "Signature", 1))
        return json(JsonObject().apply {
            add("introItems", JsonArray().apply {
                (cards + otherDocumentTypes).forEach { (type, title, count) ->
                    val last = mine.lastOrNull { it.get("flowType").asString == type }
                    val status = last?.get("statusType")?.asString
                    add(JsonObject().apply {
                        addProperty("documentType", type); addProperty("title", title)
                        addProperty("numberOfDocuments", count); addProperty("visible", true)
                        last?.let { add("id", it.get("id")); addProperty("statusType", status); it.get("reviewComments")?.let { c -> add("reviewComments", c) } }
                        // The cards were given when the account was opened: verified until a change of them.
                        addProperty("verified", status == "VERIFIED" || status == null && type in cards.map { it.first })
                        addProperty("canInitializeFlow", status == null || status == "REJECTED" || status == "VERIFIED")
                    })
                }
            })
        }.toString())
    }

    private fun documentAndCreditScore(request: RecordedRequest, path: String, token: String?): MockResponse {
        val docs = "/flow-management/api/v1/change-user-documents"
        // The face video comes from the app's upload client, which sends no token: the id names the request.
        val video = request.method == "PUT" && path.startsWith("$docs/") && path.endsWith("/upload-video")
        if (!video && !users.containsKey(token)) return status(401, "unknown token")
        return when {
            // A new change request: the bank numbers it and waits for its documents.
            request.method == "POST" && path == docs -> {
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val id = documentRequestIds.incrementAndGet().toString()
                documentRequests[id] = body.deepCopy().apply {
                    addProperty("token", token); addProperty("id", id); addProperty("statusType", "UPLOAD_DOCUMENT")
                }
                json(JsonObject().apply {
                    addProperty("id", id)
                    add("documentType", body.get("flowType"))
                    addProperty("statusType", "UPLOAD_DOCUMENT")
                }.toString())
            }
            // The request's document photos: kept with it; the bank then asks for a face video,
            // whose sentence it sends back.
            request.method == "PUT" && path.startsWith("$docs/") && path.endsWith("/upload-document") -> {
                val id = path.removeSuffix("/upload-document").substringAfterLast('/')
                val req = documentRequests[id]?.takeIf { it.get("token").asString == token }
                    ?: return status(404, "no such request")
                req.add("documents", JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("items"))
                // A national card's, birth certificate's or signature's change waits for a face video with the sentence
                // the bank sets; the other kinds for review with their photos alone.
                val sentence = when (req.get("flowType").asString) {
                    "IDENTIFICATION_DATA", "NATIONAL_CARD" -> "I ask to change my national card"
                    "USER_SIGNATURE" -> "This is my signature for the bank"
                    "BIRTH_CERT" -> "I ask to change my birth certificate"
                    else -> null
                }
                val other = sentence == null
                req.addProperty("statusType", if (other) "WAIT_FOR_VERIFY" else "UPLOAD_VIDEO")
                json(JsonObject().apply {
                    addProperty("id", id)
                    add("documentType", req.get("flowType"))
                    addProperty("statusType", if (other) "WAIT_FOR_VERIFY" else "UPLOAD_VIDEO")
                    sentence?.let { addProperty("videoSentence", it) }
                }.toString())
            }
            // The face video it asked for: kept with the request (its size), which then waits for
            // the bank's check.
            video -> {
                val id = path.removeSuffix("/upload-video").substringAfterLast('/')
                val req = documentRequests[id] ?: return status(404, "no such request")
                val video = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val content = video.get("content")?.asString
                if (req.get("statusType").asString != "UPLOAD_VIDEO" || content.isNullOrEmpty())
                    return status(400, "no video expected")
                req.addProperty("videoBytes", java.util.Base64.getDecoder().decode(content).size)
                req.add("videoMimeType", video.get("mimeType"))
                req.addProperty("statusType", "WAIT_FOR_VERIFY")
                json(JsonObject().apply {
                    addProperty("id", id)
                    add("documentType", req.get("flowType"))
                    addProperty("statusType", "WAIT_FOR_VERIFY")
                }.toString())
            }
            request.method == "GET" && (path == "$docs/intro" || path == "$docs/allowed-other-types") ->
                otherDocuments(path, token!!)
            // The latest report (with the status asked, if any); none is error 4101.
            request.method == "GET" && path.endsWith("/score-reports/latest") -> {
                val wanted = request.requestUrl?.queryParameter("status")?.takeIf { it.isNotEmpty() }
                creditScoreReports[token].orEmpty().lastOrNull { wanted == null || it.get("status").asString == wanted }
                    ?.let { json(it.toString()) } ?: status(400, "No credit score report", "4101")
            }
            // A new inquiry for the account: its price, wage and total, against the account's balance.
            request.method == "POST" && path == "/iranian-credit-scoring/api/v1/score-reports" -> {
                val accountId = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("accountId")?.asString
                val account = accounts[token].orEmpty().firstOrNull { it.get("id").asString == accountId }
                    ?: return status(404, "no such account")
                json(JsonObject().apply {
                    addProperty("cost", creditScoreCost)
                    addProperty("wage", creditScoreWage)
                    addProperty("totalAmount", creditScoreCost + creditScoreWage)
                    addProperty("balance", account.get("balance").asDouble)
                }.toString())
            }
            request.method == "POST" && path == "/iranian-credit-scoring/api/v1/score-reports/confirm" -> confirmCreditScore(request, token!!)
            // The customer's reports, newest first, a page at a time (page from 0, size), of the status asked if any.
            request.method == "GET" && path == "/iranian-credit-scoring/api/v1/score-reports" -> {
                val url = request.requestUrl!!
                val wanted = url.queryParameter("status")?.takeIf { it.isNotEmpty() }
                val all = creditScoreReports[token].orEmpty().filter { wanted == null || it.get("status").asString == wanted }.reversed()
                val size = url.queryParameter("size")?.toIntOrNull() ?: 30
                val page = url.queryParameter("page")?.toIntOrNull() ?: 0
                json(JsonObject().apply {
                    add("items", com.google.gson.JsonArray().apply { all.drop(page * size).take(size).forEach { add(it) } })
                    addProperty("totalElements", all.size)
                    addProperty("totalPages", (all.size + size - 1) / size)
                }.toString())
            }
            else -> status(404, "not found")
        }
    }

    /** The credit bureau's record of a customer (by national code): score and badge; none makes an inquiry fail. */
    private val creditBureauRecords = ConcurrentHashMap<String, Pair<Int, String>>()

    fun setCreditBureauRecord(token: String, score: Int, badge: String) {
        creditBureauRecords[users.getValue(token).get("nationalCode").asString] = score to badge
    }

    /** The paid inquiry: the PIN checked, the price and wage taken from the account, the bureau's report kept. */
    private fun confirmCreditScore(request: RecordedRequest, token: String): MockResponse {
        val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val nationalCode = users[token]?.get("nationalCode")?.asString
        val account = accounts[token].orEmpty().firstOrNull { it.get("id").asString == sent.get("accountId")?.asString }
            ?: return status(404, "no such account")
        if (sent.get("transactionPin")?.asString != transactionPins[nationalCode])
            return status(400, "wrong transaction pin", "2103")
        val balance = account.get("balance").asDouble
        if (balance < creditScoreCost + creditScoreWage) return status(400, "insufficient balance", "INSUFFICIENT_BALANCE")
        account.addProperty("balance", balance - creditScoreCost - creditScoreWage)
        account.addProperty("withdrawableBalance", balance - creditScoreCost - creditScoreWage)
        val record = creditBureauRecords[nationalCode]
        val reports = creditScoreReports.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }
        val today = java.time.LocalDate.now()
        val report = JsonObject().apply {
            addProperty("id", reports.size + 1L)
            addProperty("createDate", today.toString())
            addProperty("status", if (record == null) "FAILED" else "ACTIVE")
            addProperty("reportReference", UUID.randomUUID().toString())
            record?.let {
                addProperty("score", it.first)
                addProperty("scoreBadge", it.second)
                addProperty("expirationDate", today.plusDays(30).toString())
            }
        }
        reports.add(report)
        return json(report.toString())
    }
    // ---- end of profile/document and profile/iranianCreditScore ----

    /** One page of [all] as the bank pages a list: pageIndex from 0, pageSize items ([size] when not asked). */
    private fun pageOf(all: List<Any>, url: okhttp3.HttpUrl, size: Int = 30): MockResponse {
        val pageSize = url.queryParameter("pageSize")?.toIntOrNull() ?: size
        val index = url.queryParameter("pageIndex")?.toIntOrNull() ?: 0
        return json(JsonObject().apply {
            add("items", gson.toJsonTree(all.drop(index * pageSize).take(pageSize)))
            addProperty("totalElements", all.size)
            addProperty("totalPages", (all.size + pageSize - 1) / pageSize)
        }.toString())
    }

    // The Sayad (electronic cheque) registry, sayadId -> the cheque as issued, and each customer's cheques given as
    // collateral (token -> cheque requests, in the order given).
    private val sayadCheques = ConcurrentHashMap<String, JsonObject>()
    private val collateralCheques = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val chequeRequestIds = java.util.concurrent.atomic.AtomicLong(500)

    /** A cheque the Sayad registry holds: its id, serial, amount, due date, issuer and holder. */
    fun addSayadCheque(
        sayadId: String, serialNo: String, amount: Long, dueDate: String, issuerName: String, issuerIdCode: String,
        issuerPhoneNumber: String, issuerIban: String, holderName: String, holderIdCode: String
    ) {
        sayadCheques[sayadId] = JsonObject().apply {
            addProperty("sayadId", sayadId); addProperty("serialNo", serialNo); addProperty("seriesNo", serialNo.take(4))
            addProperty("amount", amount); addProperty("dueDate", dueDate)
            addProperty("issuerName", issuerName); addProperty("issuerIdCode", issuerIdCode)
            addProperty("issuerPhoneNumber", issuerPhoneNumber); addProperty("issuerIban", issuerIban)
            addProperty("holderName", holderName); addProperty("holderIdCode", holderIdCode)
        }
    }

    // The bank's hints for a cheque's Sayad ID and the ID's shortest and longest lengths.
    @Volatile private var chequeHints = Triple(listOf<String>(), 16, 16)

    /** The bank's hints for entering a cheque's Sayad ID (GET promissory-note/api/v1/cheque/hints) and its length. */
    fun setChequeHints(hints: List<String>, minLength: Int, maxLength: Int) {
        chequeHints = Triple(hints, minLength, maxLength)
    }

    /** A registry cheque this customer gave as collateral for [reason], in [status] (COMPLETED: the bank holds it). */
    fun addCollateralCheque(token: String, sayadId: String, reason: String, status: String) {
        val cheque = collateralChequeRequest(sayadId, reason, status)
        collateralCheques.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() } += cheque
        // The cheque stands among the customer's collaterals: active once the bank holds it.
        addCollateral(token, "ELECTRONIC_CHEQUE", cheque.get("amount").asLong, if (status == "COMPLETED") "ACTIVE" else "NEW",
            "Electronic cheque $sayadId", reason, cheque.get("id").asString)
    }

    // Each customer's collaterals (GET collateral-manager/api/v1/collaterals), in the order given.
    private val customerCollaterals = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /**
     * A collateral the customer gave: its type (PROMISSORY_NOTE, FUND, ELECTRONIC_CHEQUE), amount, status (NEW, ACTIVE,
     * CANCELED, REVOKED), description, the product it stands for and the id of the request behind it.
     */
    fun addCollateral(token: String, type: String, amount: Long, status: String, description: String, productTitle: String, requestId: String) {
        val list = customerCollaterals.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }
        list += JsonObject().apply {
            addProperty("id", "col-${list.size + 1}"); addProperty("collateralType", type); addProperty("amount", amount)
            addProperty("status", status); addProperty("collateralDesc", description); addProperty("productTypeDesc", productTitle)
            addProperty("requestId", requestId); addProperty("createDate", java.time.LocalDate.now().toString())
        }
    }

    /**
     * The customer's collaterals in total (the active ones) and per collateral type: the types the bank takes for its
     * products and those the customer gave, each with the customer's active amount in it.
     */
    private fun collateralsReport(token: String?): MockResponse {
        if (!users.containsKey(token)) return status(401, "unknown token")
        val active = customerCollaterals[token].orEmpty().filter { it.get("status").asString == "ACTIVE" }
        val types = listOf("PROMISSORY_NOTE", "FUND", "ELECTRONIC_CHEQUE").filter { type ->
            collateralWaysByProduct.values.any { type in it.second } || active.any { it.get("collateralType").asString == type }
        }
        return json(JsonObject().apply {
            addProperty("totalActiveCollateralsAmount", active.sumOf { it.get("amount").asLong })
            add("totalAmountPerCollateralType", JsonArray().apply {
                types.forEachIndexed { i, type ->
                    add(JsonObject().apply {
                        addProperty("id", (i + 1).toString()); addProperty("type", type)
                        addProperty("title", type.lowercase().replace('_', ' '))
                        addProperty("totalUserAmount", active.filter { it.get("collateralType").asString == type }.sumOf { it.get("amount").asLong })
                        addProperty("isLastItem", i == types.lastIndex)
                    })
                }
            })
        }.toString())
    }

    /** The customer's collaterals by page (page, size), of the collateralTypes and statusTypes asked (none: all). */
    private fun customerCollateralsAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (request.method == "GET" && path == "/collateral-manager/api/v1/collaterals/me/report") return collateralsReport(token)
        if (request.method != "GET" || path != "/collateral-manager/api/v1/collaterals") return null
        if (!users.containsKey(token)) return status(401, "unknown token")
        val url = request.requestUrl!!
        val types = url.queryParameterValues("collateralTypes").filterNotNull()
        val statuses = url.queryParameterValues("statusTypes").filterNotNull()
        val chosen = customerCollaterals[token].orEmpty().filter {
            (types.isEmpty() || it.get("collateralType").asString in types) && (statuses.isEmpty() || it.get("status").asString in statuses)
        }
        val page = url.queryParameter("page")?.toInt() ?: 0
        val size = url.queryParameter("size")?.toInt() ?: 30
        return json(JsonObject().apply {
            add("items", gson.toJsonTree(chosen.drop(page * size).take(size)))
            addProperty("totalElements", chosen.size)
            addProperty("totalPages", (chosen.size + size - 1) / size)
        }.toString())
    }

    /** The status the bank's record gives this customer's collateral cheque (null: no such cheque). */
    fun collateralChequeStatus(token: String, sayadId: String): String? =
        collateralCheques[token].orEmpty().lastOrNull { it.get("sayadId").asString == sayadId }?.get("statusType")?.asString

    private fun collateralChequeRequest(sayadId: String, reason: String, status: String): JsonObject =
        sayadCheques.getValue(sayadId).deepCopy().apply {
            addProperty("id", chequeRequestIds.incrementAndGet().toString())
            addProperty("reason", reason)
            addProperty("statusType", status)
        }

    /**
     * The customer's cheques as collateral (promissory-note/api/v1/cheque): the list by page (pageIndex, pageSize), one
     * cheque by its request id, and its return: a cheque the bank holds (COMPLETED) then waits for its return
     * (WAIT_FOR_RETURN); any other refuses the return.
     */
    private fun collateralChequeAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        if (!path.startsWith("/promissory-note/api/v1/cheque/")) return null
        if (!users.containsKey(token)) return status(401, "unknown token")
        val url = request.requestUrl!!
        val cheques = collateralCheques[token].orEmpty()
        val rest = path.removePrefix("/promissory-note/api/v1/cheque/")
        return when {
            request.method == "GET" && rest == "list" -> {
                val page = url.queryParameter("pageIndex")?.toInt() ?: 0
                val size = url.queryParameter("pageSize")?.toInt() ?: 30
                json(JsonObject().apply {
                    add("items", gson.toJsonTree(cheques.drop(page * size).take(size)))
                    addProperty("totalElements", cheques.size)
                    addProperty("totalPages", (cheques.size + size - 1) / size)
                }.toString())
            }
            request.method == "GET" && !rest.contains('/') ->
                cheques.firstOrNull { it.get("id").asString == rest }?.let { json(it.toString()) } ?: status(404, "no such cheque")
            request.method == "GET" && rest == "hints" -> json(JsonObject().apply {
                add("hints", gson.toJsonTree(chequeHints.first))
                addProperty("sayadIdMinLength", chequeHints.second); addProperty("sayadIdMaxLength", chequeHints.third)
            }.toString())
            // The Sayad registry asked for a cheque: it must be there and cover the collateral needed (minimumAmount);
            // the cheque found becomes the customer's cheque request for the product (INQUIRY) until it is registered.
            request.method == "POST" && rest == "inquiry" -> {
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val sayadId = sent.get("sayadId")?.asString
                val needed = sent.get("minimumAmount")?.takeIf { !it.isJsonNull }?.asLong ?: 0L
                val found = sayadCheques[sayadId]
                val errors = JsonArray()
                fun error(type: String, message: String) = errors.add(JsonObject().apply {
                    addProperty("type", type); addProperty("errorMessage", message); addProperty("viewOrder", errors.size() + 1)
                })
                if (found == null) error("SAYAD_ID_INVALID", "The Sayad registry holds no cheque with this ID")
                else {
                    if (found.get("issuerIdCode").asString != users[token]?.get("nationalCode")?.asString)
                        error("ISSUER_NOT_MATCH", "The cheque is not issued by you")
                    if (found.get("amount").asLong < needed) error("MINIMUM_AMOUNT", "The cheque's amount is less than the collateral needed")
                }
                json(JsonObject().apply {
                    addProperty("inquirySuccessful", errors.size() == 0)
                    add("validationErrors", errors)
                    if (errors.size() == 0) {
                        val product = sent.get("collateralProductType")?.asString
                        val reason = collateralProducts.firstOrNull { it.get("productType").asString == product }?.get("title")?.asString ?: product.orEmpty()
                        val cheque = collateralChequeRequest(sayadId!!, reason, "INQUIRY")
                        collateralCheques.getOrPut(token!!) { java.util.concurrent.CopyOnWriteArrayList() } += cheque
                        add("chequeRequest", cheque)
                    }
                }.toString())
            }
            // An inquired cheque registered as collateral: the bank holds it (COMPLETED) and it stands among the collaterals.
            request.method == "POST" && rest.endsWith("/register") -> {
                val cheque = cheques.firstOrNull { it.get("id").asString == rest.removeSuffix("/register") }
                    ?: return status(404, "no such cheque")
                if (cheque.get("statusType").asString != "INQUIRY") return status(400, "the cheque is registered already")
                cheque.addProperty("statusType", "COMPLETED")
                addCollateral(token!!, "ELECTRONIC_CHEQUE", cheque.get("amount").asLong, "ACTIVE",
                    "Electronic cheque ${cheque.get("sayadId").asString}", cheque.get("reason").asString, cheque.get("id").asString)
                json(JsonObject().apply { addProperty("statusType", "COMPLETED") }.toString())
            }
            request.method == "POST" && rest.endsWith("/return") -> {
                val cheque = cheques.firstOrNull { it.get("id").asString == rest.removeSuffix("/return") }
                    ?: return status(404, "no such cheque")
                if (cheque.get("statusType").asString != "COMPLETED") return status(400, "only a cheque the bank holds can be returned")
                cheque.addProperty("statusType", "WAIT_FOR_RETURN")
                json(JsonObject().apply { addProperty("statusType", "WAIT_FOR_RETURN") }.toString())
            }
            else -> null
        }
    }

    /** The bank's introduction to fund units as collateral of this type (FUND_COLLATERAL_INTRODUCTION, FUND_COLLATERAL_MORE_INFO). */
    fun setFundCollateralIntro(type: String, description: String, vararg items: String) {
        fundCollateralIntros[type] = JsonObject().apply {
            addProperty("introType", type); addProperty("introDescription", description)
            add("introItems", gson.toJsonTree(items.map { mapOf("description" to it, "itemType" to "TEXT") }))
        }
    }

    /** The customer's fund collateral requests as the bank keeps them (their status, fund, units). */
    fun fundCollaterals(token: String): List<JsonObject> = fundCollateralRequests[token].orEmpty().map { it.deepCopy() }

    private val fundCollateralIntros = ConcurrentHashMap<String, JsonObject>()
    private val fundCollateralRequests = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val fundCollateralWages = ConcurrentHashMap<String, Long>()

    /** The wage the bank asks of this customer for a fund collateral request (none unless set). */
    fun setFundCollateralWage(token: String, wage: Long) {
        fundCollateralWages[token] = wage
    }

    /** A fund collateral the customer gave earlier (units of a fund pledged for a loan request), in [status]. */
    fun addFundCollateral(token: String, fundDsCode: String, fundName: String, units: Long, amount: Long, status: String, loanRequestId: String? = null) {
        val mine = fundCollateralRequests.getOrPut(token) { java.util.concurrent.CopyOnWriteArrayList() }
        mine += JsonObject().apply {
            addProperty("fundCollateralId", "fc-${mine.size + 1}"); addProperty("fundName", fundName); addProperty("fundNameSuffix", fundDsCode)
            addProperty("units", units); addProperty("collateralAmount", amount.toDouble()); addProperty("date", java.time.LocalDate.now().toString())
            addProperty("reason", "LOAN"); addProperty("status", status)
            loanRequestId?.let { addProperty("loanRequestId", it) }
        }
    }

    /** The code last texted for the customer's fund collateral request [id]. */
    fun fundCollateralCode(token: String, id: String): String? =
        fundCollateralRequests[token].orEmpty().firstOrNull { it.get("fundCollateralId").asString == id }?.get("otp")?.asString

    /**
     * Funds (broker units) as collateral (broker-api/api/v1 fund-collateral*, intro, requests/{id}): the introduction;
     * where the request for a loan request stands (next-action); the customer's funds whose units cover the amount (each
     * unit at the fund's value over its units); a request for the units of one fund; its contract.
     */
    private fun fundCollateralContract(fc: JsonObject) =
        "I pledge ${fc.get("units").asLong} units of ${fc.get("fundName").asString} as collateral of " +
            "${fc.get("collateralAmount").asDouble.toLong()} for ${fc.get("reason").asString} (request ${fc.get("fundCollateralId").asString})."

    private fun fundCollateralAnswer(request: RecordedRequest, path: String, token: String?): MockResponse? {
        val api = "/broker-api/api/v1/"
        val rest = path.removePrefix(api)
        if (!path.startsWith(api) || !(rest == "intro" || rest.startsWith("fund-collateral") || rest.startsWith("requests/"))) return null
        if (!users.containsKey(token)) return status(401, "unknown token")
        val url = request.requestUrl!!
        val mine = fundCollateralRequests.getOrPut(token!!) { java.util.concurrent.CopyOnWriteArrayList() }
        fun byId(id: String) = mine.firstOrNull { it.get("fundCollateralId").asString == id }
        return when {
            request.method == "GET" && rest == "intro" ->
                fundCollateralIntros[url.queryParameter("type")]?.let { json(it.toString()) } ?: status(404, "no introduction")
            request.method == "GET" && rest == "fund-collateral-requests/next-action" -> {
                val loanRequestId = url.queryParameter("loanRequestId")
                val last = mine.lastOrNull { it.get("loanRequestId")?.asString == loanRequestId }
                val open = last?.get("status")?.asString?.startsWith("WAIT_FOR") == true
                json(JsonObject().apply {
                    addProperty("collateralAmount", url.queryParameter("collateralAmount")?.toLong())
                    addProperty("loanRequestId", loanRequestId)
                    addProperty("resumeLastRequest", open)
                    if (open) { addProperty("lastRequestId", last!!.get("fundCollateralId").asString); addProperty("lastRequestStatus", last.get("status").asString) }
                    addProperty("showIntroductionPage", mine.isEmpty())
                }.toString())
            }
            request.method == "GET" && rest == "fund-collaterals/options" -> {
                val amount = url.queryParameter("amount")!!.toLong()
                val options = funds[token].orEmpty().mapNotNull { fund ->
                    val units = fund.get("customerNumberOfUnits").asLong
                    val total = fund.get("customerTotalAmountInFund").asLong
                    if (units <= 0 || total < amount) return@mapNotNull null
                    JsonObject().apply {
                        addProperty("fundId", fund.get("fundDsCode").asString); addProperty("fundName", fund.get("fundName").asString)
                        addProperty("fundNameSuffix", fund.get("fundDsCode").asString)
                        addProperty("units", (amount * units + total - 1) / total)
                        addProperty("date", java.time.LocalDate.now().toString())
                    }
                }
                json(JsonObject().apply {
                    addProperty("collateralAmount", amount)
                    add("fundCollateralOptions", gson.toJsonTree(options))
                    if (options.isEmpty()) addProperty("errorDescription", "None of your funds holds units worth $amount.")
                }.toString())
            }
            request.method == "POST" && rest == "fund-collaterals" -> {
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val fund = funds[token].orEmpty().firstOrNull { it.get("fundDsCode").asString == body.get("fundId")?.asString }
                    ?: return status(400, "no such fund")
                val created = JsonObject().apply {
                    addProperty("fundCollateralId", "fc-${mine.size + 1}")
                    addProperty("loanRequestId", body.get("loanRequestId")?.takeUnless { it.isJsonNull }?.asString)
                    addProperty("fundName", fund.get("fundName").asString); addProperty("fundNameSuffix", fund.get("fundDsCode").asString)
                    addProperty("units", body.get("units").asLong); addProperty("collateralAmount", body.get("collateralAmount").asDouble)
                    addProperty("date", java.time.LocalDate.now().toString()); addProperty("reason", body.get("collateralProductType").asString)
                    addProperty("status", "INITIATED")
                }
                mine += created
                json(created.toString())
            }
            request.method == "GET" && rest == "fund-collaterals" -> {
                val size = url.queryParameter("pageSize")?.toInt() ?: 20
                val page = mine.drop((url.queryParameter("pageIndex")?.toInt() ?: 0) * size).take(size).map { fc ->
                    fc.deepCopy().apply { addProperty("collateralFundId", fc.get("fundCollateralId").asString); addProperty("amount", fc.get("collateralAmount").asDouble) }
                }
                json(JsonObject().apply {
                    addProperty("totalElements", mine.size); addProperty("totalPages", (mine.size + size - 1) / size)
                    addProperty("showIntroductionPage", mine.isEmpty()); add("userFundCollateralItems", gson.toJsonTree(page))
                }.toString())
            }
            rest.startsWith("requests/") && rest.endsWith("/sign") || rest.endsWith("/sign-status") -> {
                // The contract signed with the digest the bank sent for it; the bank then holds the request for its
                // wage (or, with no wage, for its code).
                val id = rest.removePrefix("requests/").substringBefore('/')
                val fc = byId(id) ?: return status(404, "no such request")
                if (request.method == "POST") {
                    val signed = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("signedDigest")?.takeUnless { it.isJsonNull }?.asString
                    val digest = java.util.Base64.getEncoder().encodeToString(
                        java.security.MessageDigest.getInstance("SHA-256").digest(fundCollateralContract(fc).toByteArray()))
                    fc.addProperty("signingStatus", if (signed == digest) "COMPLETED" else "FAILED")
                    fc.addProperty("status", "WAIT_FOR_SIGN_RESULT")
                    return json(JsonObject().apply { addProperty("signingStatus", "WAITING"); addProperty("contractType", url.queryParameter("contractType")) }.toString())
                }
                val signing = fc.get("signingStatus")?.asString ?: "DIGEST"
                if (signing == "COMPLETED" && fc.get("status").asString == "WAIT_FOR_SIGN_RESULT")
                    fc.addProperty("status", if ((fundCollateralWages[token] ?: 0L) > 0) "WAIT_FOR_WAGE_SUBMISSION" else "WAIT_FOR_OTP_SUBMISSION")
                json(JsonObject().apply { addProperty("signingStatus", signing); addProperty("contractType", url.queryParameter("contractType")) }.toString())
            }
            rest.startsWith("fund-collaterals/") -> {
                val id = rest.removePrefix("fund-collaterals/").substringBefore('/')
                val fc = byId(id) ?: return status(404, "no such fund collateral")
                when (request.method + " " + rest.removePrefix("fund-collaterals/$id")) {
                    "GET " -> json(fc.deepCopy().apply { addProperty("collateralFundId", id); addProperty("amount", fc.get("collateralAmount").asDouble) }.toString())
                    "GET /wages" -> json(JsonObject().apply {
                        // The wage is paid from the account asked for (userAccountID): a balance short of it needs a top-up.
                        val wage = fundCollateralWages[token] ?: 0L
                        val account = accounts[token].orEmpty().firstOrNull { it.get("id").asString == url.queryParameter("userAccountID") }
                        account?.let { fc.addProperty("wageAccountId", it.get("id").asString) }
                        val balance = account?.get("balance")?.asDouble?.toLong() ?: 0L
                        addProperty("wage", wage); addProperty("totalAmount", wage); addProperty("availableBalance", balance)
                        addProperty("topUpRequired", balance < wage); if (balance < wage) addProperty("ipgTopUpAmount", wage - balance)
                    }.toString())
                    "POST /wages/submit" -> {
                        val wage = fundCollateralWages[token] ?: 0L
                        val account = accounts[token].orEmpty().firstOrNull { it.get("id").asString == fc.get("wageAccountId")?.asString }
                        if (wage > 0 && (account == null || account.get("balance").asDouble < wage)) return status(400, "The balance does not cover the fee.")
                        account?.let { for (field in listOf("balance", "withdrawableBalance")) it.addProperty(field, it.get(field).asDouble - wage) }
                        fc.addProperty("status", "WAIT_FOR_OTP_SUBMISSION")
                        json(JsonObject().apply { addProperty("fundCollateralId", id); addProperty("status", "WAIT_FOR_OTP_SUBMISSION") }.toString())
                    }
                    "GET /otp" -> {
                        // A new five-digit code for the request, texted to the customer's number.
                        fc.addProperty("otp", (10000 + java.security.SecureRandom().nextInt(90000)).toString())
                        val mobile = users[token]?.get("mobileNumber")?.asString.orEmpty()
                        json(JsonObject().apply {
                            addProperty("otpValidRemainingTime", 120)
                            addProperty("securedPhoneNumber", mobile.take(4) + "*".repeat(maxOf(0, mobile.length - 7)) + mobile.takeLast(3))
                        }.toString())
                    }
                    "POST /submit" -> {
                        val code = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("otpCode")?.asString
                        if (fc.get("status").asString != "WAIT_FOR_OTP_SUBMISSION") return status(400, "the request is ${fc.get("status").asString}")
                        if (code == null || code != fc.get("otp")?.asString) return status(400, "The code is not the one texted to you.")
                        fc.addProperty("status", "COMPLETED")
                        json(JsonObject().apply {
                            addProperty("status", "COMPLETED"); addProperty("loanRequestId", fc.get("loanRequestId")?.takeUnless { it.isJsonNull }?.asString)
                            addProperty("statusDescription", "${fc.get("units").asLong} units of ${fc.get("fundName").asString} are pledged as your collateral.")
                        }.toString())
                    }
                    "PUT /cancel" -> { fc.addProperty("status", "CANCELED"); json("{}") }
                    else -> null
                }
            }
            request.method == "GET" && rest.startsWith("requests/") && rest.endsWith("/contract.pdf") -> {
                val fc = byId(rest.removePrefix("requests/").removeSuffix("/contract.pdf")) ?: return status(404, "no such request")
                MockResponse().setHeader("Content-Type", "application/pdf").setBody(okio.Buffer().write(onePagePdf(listOf(fundCollateralContract(fc)))))
            }
            request.method == "GET" && rest.startsWith("requests/") && rest.endsWith("/contract") -> {
                val id = rest.removePrefix("requests/").removeSuffix("/contract")
                val fc = byId(id) ?: return status(404, "no such request")
                val text = fundCollateralContract(fc)
                json(JsonObject().apply {
                    addProperty("title", "Fund collateral contract ${url.queryParameter("contractType")}")
                    addProperty("text", text)
                    addProperty("digestContent", java.util.Base64.getEncoder().encodeToString(
                        java.security.MessageDigest.getInstance("SHA-256").digest(text.toByteArray())))
                    addProperty("signHashAlgorithm", "SHA-256"); addProperty("signRequestId", "sign-$id")
                    addProperty("contractUrl", url.newBuilder().encodedPath("/broker-api/api/v1/requests/$id/contract.pdf").query(null).build().toString())
                }.toString())
            }
            else -> null
        }
    }

    private fun json(body: String) =
        MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(body)

    /** Wrong transaction PINs typed in a row, by customer and the PIN then set (a PIN set again starts afresh). */
    private val wrongTransactionPins = ConcurrentHashMap<String, Int>()

    /**
     * A transfer's transaction PIN as the bank checks it: a wrong one is error 2103, the code the transfer PIN screens
     * read; the third wrong one in a row locks the PIN (1205, the code they read as locked) until the PIN is set again;
     * a right one clears the count. Null when the PIN is taken.
     */
    private fun transferPinRefusal(token: String?, pin: String?): MockResponse? {
        val nationalCode = users[token]?.get("nationalCode")?.asString ?: return status(401, "unknown token")
        val key = "$nationalCode/${transactionPins[nationalCode]}"
        if ((wrongTransactionPins[key] ?: 0) >= 3) return status(400, "transaction pin locked", "1205")
        if (pin != null && pin == transactionPins[nationalCode]) return null.also { wrongTransactionPins.remove(key) }
        return if (wrongTransactionPins.merge(key, 1, Int::plus)!! >= 3) status(400, "transaction pin locked", "1205")
        else status(400, "wrong transaction pin", "2103")
    }

    /**
     * A call that needs a session but carries an empty Authorization (TokenAuthenticator's retry of a 401
     * with the header emptied) holds no session at all: the bank refuses it (403), where it answers an
     * unknown or expired session's token with 401.
     */
    private fun refuseTokenless(request: RecordedRequest, answer: MockResponse): MockResponse =
        if (answer.status.contains(" 401 ") && request.getHeader("Authorization")?.removePrefix("Bearer")?.isBlank() == true)
            status(403, "no session") else answer

    private fun status(code: Int, message: String, errorCode: String? = null): MockResponse {
        val body = JsonObject()
        errorCode?.let { body.addProperty("code", it) }
        body.addProperty("message", message)
        return MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
            .setBody(body.toString())
    }

    companion object {
        const val BASE_URL_SETTING = "neobank.apiBaseUrl"
        /** Transactions on one printed statement page. */
        const val PRINT_REPORT_ROWS = 20
        /** The most pages the bank prints in one statement. */
        const val PRINT_REPORT_MAX_PAGES = 5
    }
}
