package ir.dorravo.analytics

// Stand-in (see ir/dorravo/Metrix.kt in stubs/): the SDK's analytics tasks that MetrixAnalytics
// queues on the CPU executor; each records what it carries in the stand-in's memory.

import ir.dorravo.Metrix
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender

interface SessionIdListener {
    fun onSessionIdChanged(sessionId: String)
}

interface SessionNumberListener {
    fun onSessionNumberChanged(sessionNumber: Int)
}

fun interface UserIdListener {
    fun onUserIdReceived(userId: String)
}

open class AttributeTask(private val key: String, private val value: Any) : Runnable {
    override fun run() {
        Metrix.userAttributes[key] = value
    }
}

class NewEventTask(private val slug: String, private val tags: Map<String, Any>?) : Runnable {
    override fun run() {
        Metrix.events.add(slug to tags)
    }
}

class NewEventByNameTask(name: String, tags: Map<String, Any>?) : Runnable by NewEventTask(name, tags)

class NewRevenueTask(slug: String, amount: Double, currency: RevenueCurrency) :
    Runnable by NewEventTask(slug, mapOf("amount" to amount, "currency" to currency.name))

class NewRevenueByNameTask(name: String, amount: Double, currency: RevenueCurrency) :
    Runnable by NewRevenueTask(name, amount, currency)

class SessionIdListenerTask(private val listener: SessionIdListener) : Runnable {
    override fun run() {}
}

class SessionNumberListenerTask(private val listener: SessionNumberListener) : Runnable {
    override fun run() {}
}

class EmailTask(value: String) : AttributeTask("email", value)
class HashedEmailTask(value: String) : AttributeTask("hashedEmail", value)
class PhoneNumberTask(value: String) : AttributeTask("phoneNumber", value)
class HashedPhoneNumberTask(value: String) : AttributeTask("hashedPhoneNumber", value)
class FirstNameTask(value: String) : AttributeTask("firstName", value)
class LastNameTask(value: String) : AttributeTask("lastName", value)
class GenderTask(value: UserGender) : AttributeTask("gender", value.name)
class CityTask(value: String) : AttributeTask("city", value)
class RegionTask(value: String) : AttributeTask("region", value)
class CountryTask(value: String) : AttributeTask("country", value)
class LocalityTask(value: String) : AttributeTask("locality", value)
class BirthdayTask(value: Long) : AttributeTask("birthday", value)
class CustomAttributeTask(key: String, value: Any) : AttributeTask(key, value)
class ChannelEnabledTask(channel: MessageChannel) : AttributeTask("channel." + channel.name, true)
class ChannelDisabledTask(channel: MessageChannel) : AttributeTask("channel." + channel.name, false)
class FcmTokenTask(value: String) : AttributeTask("fcmToken", value)
class UserCustomIdTask(value: String) : AttributeTask("customId", value)
