package ir.dorravo.analytics.messaging

// Stand-in (see ir/dorravo/Metrix.kt in stubs/): value types of the analytics calls.

enum class RevenueCurrency { IRR, USD, EUR }

enum class UserGender { MALE, FEMALE, OTHER }

enum class MessageChannel { SMS, PUSH, EMAIL }
