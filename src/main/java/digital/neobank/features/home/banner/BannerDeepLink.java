/*
 * Maps each banner destination to the deep-link URI string that identifies it. Each constant
 * stores its URI in deepLink at construction. getLookup returns all constants, in declaration
 * order, as a Kotlin EnumEntries list built once from values() when the class loads. No lookup by
 * URI is defined here, so matching a URI to a constant means comparing getDeepLink() across that
 * list.
 */
package digital.neobank.features.home.banner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerDeepLink {
    CARD_TO_CARD("sampleapp://card2card"),
    STORY("sampleapp://story"),
    CAR_SERVICES("sampleapp://car_services"),
    ACCOUNT_INITIATE("sampleapp://accountInitiate"),
    MY_ACCOUNTS("sampleapp://myAccounts"),
    MY_CARDS("sampleapp://myCard"),
    INTRA("sampleapp://intraBank"),
    SATNA("sampleapp://satna"),
    SMART("sampleapp://smart_transaction"),
    SATNA_PLUS("sampleapp://satna_plus"),
    INTERNAL("sampleapp://internal"),
    BILL("sampleapp://pec_bill"),
    MOBILE_TOP_UP("sampleapp://mobile_topup"),
    /**
     * MOBILE_TOP_UP and this constant differ only by an underscore or a hyphen in the URI, so each
     * spelling has its own constant.
     */
    MOBILE_TOP__UP("sampleapp://mobile-topup"),
    OTP("sampleapp://otp"),
    PIN_MANAGEMENT("sampleapp://pinManagement"),
    BROKER("sampleapp://broker"),
    BROKER_MAIN("sampleapp://broker-main"),
    PIN_1_EXPIRE("sampleapp://pin1Expiry"),
    CARD_MANAGEMENT("sampleapp://CardManagement"),
    TOP_UP("sampleapp://acc-topup"),
    INTERNET("sampleapp://internet-package"),
    DIRECT_DEBIT("sampleapp://direct-Debit"),
    ADVOCACY("sampleapp://advocacy-account"),
    TERM_DEPOSIT("sampleapp://term-deposit"),
    NORUZ_CAMP("sampleapp://campagin-norouz-404"),
    GOLDEN_INVITE_CAMP("sampleapp://campaign-refer-and-reward"),
    CAMPAIGN_LIST("sampleapp://campaign-list"),
    STANDING_ORDER("sampleapp://standing-order"),
    ;

    BannerDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * values() returns a fresh array on every call, so the list is built once at class load and
     * the same instance is shared.
     */
    private static final EnumEntries<BannerDeepLink> lookup = EnumEntriesKt.enumEntries(values());
    private final String deepLink;

    public static EnumEntries<BannerDeepLink> getLookup() {
        return lookup;
    }

    public final String getDeepLink() {
        return this.deepLink;
    }
}
