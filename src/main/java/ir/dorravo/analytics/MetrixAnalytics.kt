package ir.dorravo.analytics

import ir.dorravo.Metrix
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender
import ir.dorravo.internal.cpuExecutor

/**
 * Contains methods for Metrix operations.
 */
open class MetrixAnalytics {
    /**
     * Every entry point hands its work to the CPU executor and returns at once, so callers never
     * block and any errors show up on that executor, not at the call site.
     */
    companion object {

        /**
         * Creates an event with the given slug and optional attributes.
         *
         * @param slug Slug of this event.
         * @param tags Optional attributes to be attached to this event.
         */
        @JvmStatic
        @JvmOverloads
        fun newEvent(slug: String, tags: Map<String, @JvmSuppressWildcards Any>? = null) {
            // Tags may be null; the task receives them as given.
            cpuExecutor(NewEventTask(slug, tags))
        }

        /**
         * Creates an event with the given name and optional attributes.
         *
         * @param name Name of this event.
         * @param tags Optional attributes to be attached to this event.
         */
        @JvmStatic
        @JvmOverloads
        fun newEventByName(name: String, tags: Map<String, @JvmSuppressWildcards Any>? = null) {
            cpuExecutor(NewEventByNameTask(name, tags))
        }

        /**
         * Creates a revenue event with the given slug, amount and currency.
         */
        @JvmStatic
        @JvmOverloads
        fun newRevenue(slug: String, amount: Double, currency: RevenueCurrency = RevenueCurrency.IRR) {
            // When no currency is passed, IRR is used; Java callers get this through the overload
            // JvmOverloads generates.
            cpuExecutor(NewRevenueTask(slug, amount, currency))
        }

        /**
         * Creates a revenue event with the given name, amount and currency.
         */
        @JvmStatic
        @JvmOverloads
        fun newRevenueByName(name: String, amount: Double, currency: RevenueCurrency = RevenueCurrency.IRR) {
            cpuExecutor(NewRevenueByNameTask(name, amount, currency))
        }

        /**
         * Sets the listener to be notified of the session id.
         */
        @JvmStatic
        fun setSessionIdListener(listener: SessionIdListener) {
            cpuExecutor(SessionIdListenerTask(listener))
        }

        /**
         * Sets the listener to be notified of the session number.
         */
        @JvmStatic
        fun setSessionNumberListener(listener: SessionNumberListener) {
            cpuExecutor(SessionNumberListenerTask(listener))
        }

        /**
         * Sets a listener to be notified once Metrix has captured the user id.
         * @param listener A callback to be called after Metrix has captured the user id.
         */
        @JvmStatic
        fun setUserIdListener(listener: UserIdListener) {
            // Unlike the other calls, this one registers directly with Metrix rather than going
            // through the CPU executor, adapting the listener through a method reference.
            Metrix.setUserIdListener(listener::onUserIdReceived)
        }
    }

    /**
     * Class to hold user-related analytics operations
     */
    open class User {
        companion object {
            /**
             * Sets the email address of current user.
             *
             * @param email Email address of user.
             */
            @JvmStatic
            fun setEmail(email: String) {
                cpuExecutor(EmailTask(email))
            }

            /**
             * Sets the hashed email of current user.
             *
             * @param hashedEmail Hashed string of user email.
             */
            @JvmStatic
            fun setHashedEmail(hashedEmail: String) {
                cpuExecutor(HashedEmailTask(hashedEmail))
            }

            /**
             * Sets the phone number of current user.
             *
             * @param phoneNumber Phone number of user.
             */
            @JvmStatic
            fun setPhoneNumber(phoneNumber: String) {
                cpuExecutor(PhoneNumberTask(phoneNumber))
            }

            /**
             * Sets the hashed phone number of current user.
             *
             * @param hashedPhoneNumber Hashed string of user phone number.
             */
            @JvmStatic
            fun setHashedPhoneNumber(hashedPhoneNumber: String) {
                cpuExecutor(HashedPhoneNumberTask(hashedPhoneNumber))
            }

            /**
             * Sets the first name of current user.
             *
             * @param firstName User's first name.
             */
            @JvmStatic
            fun setFirstName(firstName: String) {
                cpuExecutor(FirstNameTask(firstName))
            }

            /**
             * Sets the last name of current user.
             *
             * @param lastName User's last name.
             */
            @JvmStatic
            fun setLastName(lastName: String) {
                cpuExecutor(LastNameTask(lastName))
            }

            /**
             * Sets the gender of current user.
             *
             * @param gender An enum val showing gender of a user.
             */
            @JvmStatic
            fun setGender(gender: UserGender) {
                cpuExecutor(GenderTask(gender))
            }

            /**
             * Sets the city of current user.
             *
             * @param city User's city.
             */
            @JvmStatic
            fun setCity(city: String) {
                cpuExecutor(CityTask(city))
            }

            /**
             * Sets the region of current user.
             *
             * @param region User's region.
             */
            @JvmStatic
            fun setRegion(region: String) {
                cpuExecutor(RegionTask(region))
            }

            /**
             * Sets the country of current user.
             *
             * @param country User's country.
             */
            @JvmStatic
            fun setCountry(country: String) {
                cpuExecutor(CountryTask(country))
            }

            /**
             * Sets the locality of current user.
             *
             * @param locality User's locality.
             */
            @JvmStatic
            fun setLocality(locality: String) {
                cpuExecutor(LocalityTask(locality))
            }

            /**
             * Sets the birthday of current user.
             *
             * @param birthday User's birthday.
             */
            @JvmStatic
            fun setBirthday(birthday: Long?) {
                // The parameter is nullable for Java callers, but a null birthday throws
                // NullPointerException right here on the calling thread, before anything is
                // queued.
                cpuExecutor(BirthdayTask(birthday!!))
            }

            /**
             * Sets a key and value to a custom attribute of current user.
             *
             * @param key The custom attribute name.
             * @param value The custom attribute value.
             */
            @JvmStatic
            fun setCustomAttribute(key: String, value: Any) {
                // The value can be any non-null object; how it is serialised is up to
                // CustomAttributeTask.
                cpuExecutor(CustomAttributeTask(key, value))
            }

            /**
             * Enables the given message channel for current user.
             *
             * @param channel The channel to enable.
             */
            @JvmStatic
            fun channelEnabled(channel: MessageChannel) {
                cpuExecutor(ChannelEnabledTask(channel))
            }

            /**
             * Disables the given message channel for current user.
             *
             * @param channel The channel to disable.
             */
            @JvmStatic
            fun channelDisabled(channel: MessageChannel) {
                cpuExecutor(ChannelDisabledTask(channel))
            }

            /**
             * Updates the fcm token of current user.
             *
             * @param fcmToken The fcm token to be added to user's profile.
             */
            @JvmStatic
            fun setFcmToken(fcmToken: String) {
                cpuExecutor(FcmTokenTask(fcmToken))
            }

            /**
             * Attach your own custom user id to Metrix session.
             *
             * @param customId User id you want to attach to session.
             */
            @JvmStatic
            fun setUserCustomId(customId: String) {
                // The id is set on Metrix first, synchronously, and then the same id is queued as
                // a user attribute; both steps run on every call.
                Metrix.setUserCustomId(customId)
                cpuExecutor(UserCustomIdTask(customId))
            }

            /**
             * Detaches a previously attached customUserId from Metrix session
             */
            @JvmStatic
            fun deleteUserCustomId() {
                // Deleting sends an empty string as the custom id attribute, which is the same
                // value that UserIdProvider.updateCustomUserId stores for a cleared id.
                Metrix.deleteUserCustomId()
                cpuExecutor(UserCustomIdTask(""))
            }
        }
    }
}
