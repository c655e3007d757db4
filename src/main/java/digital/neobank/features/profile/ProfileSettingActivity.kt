/*
 * Hosts the profile and settings navigation graph, and at creation jumps to a screen chosen by the
 * launching intent. A notification deep link in the intent data is checked first, and its action
 * type picks the destination. The EXTRA_PROFILE_PAGE extra is read only when no supported action
 * is found. Every path that navigates first pops the top back-stack entry of the resI00 host's
 * NavController, then navigates to the target. Up navigation goes through that same NavController,
 * and markReady runs on each resume.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.os.Bundle
import androidx.navigation.Navigation
import app.ui.binding.LinearLayoutBinding2
import deeplink.DeepLinkParser
import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.platform.BaseViewModelActivity

class ProfileSettingActivity :
    BaseViewModelActivity<ProfileViewModel, LinearLayoutBinding2>() {

    /**
     * Recomputed on every read by parsing the intent data; when the intent has no data, the string
     * "null" is what the parser receives. A parsed action whose type the parser does not support
     * yields null, so it is treated like no deep link at all.
     */
    val notificationAction: BaseNotificationAction?
        get() {
            val parser = DeepLinkParser.NotificationParserCompanion
            val m = parser.parse(intent?.data.toString())
            return if (m != null && parser.isSupported(m.actionType)) m
            else null
        }

    /**
     * Up is handled by the NavController of the resI00 host, the same one onCreate drives, so up
     * steps back through the graph's entries.
     */
    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(
            this,
            R.id.resI00
        ).navigateUp()
    }

    override fun createBinding(): LinearLayoutBinding2 =
        LinearLayoutBinding2.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The let result is the when's value, which is non-null even for the empty else branch. So
        // a supported action type without a case here neither navigates nor reaches the extras
        // fallback below.
        notificationAction?.let {
            when (it.actionType) {
                "edit-profile" -> {
                    // Popping first makes the target take the place of the current top entry
                    // instead of sitting above it; every branch keeps this pop-then-navigate
                    // order.
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).popBackStack()

                    // The same destination that change-identification-info-document opens.
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).navigate(R.id.resourceIdJF)
                    return
                }
                "verify-email" -> {
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).popBackStack()
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).navigate(R.id.resourceIdW40)
                    return
                }
                "notifications" -> {
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).popBackStack()
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).navigate(R.id.resourceIdH50)
                    return
                }
                "transaction-pin" -> {
                    // The default is true, so a missing extra takes this path and only an explicit
                    // false reaches resourceIdB40. For example, with no extra the target is
                    // resourceIdH40, the same as reset-transaction-pin; with isFromProfile=false
                    // the target is resourceIdB40.
                    if (intent.getBooleanExtra("isFromProfile", true)) {
                        Navigation.findNavController(
                            this,
                            R.id.resI00
                        ).popBackStack()
                        Navigation.findNavController(
                            this,
                            R.id.resI00
                        ).navigate(R.id.resourceIdH40)
                        return
                    }
                        Navigation.findNavController(
                            this,
                            R.id.resI00
                        ).popBackStack()
                        Navigation.findNavController(
                           this,
                            R.id.resI00
                        ).navigate(R.id.resourceIdB40)
                    return
                }
                "reset-transaction-pin" -> {
                    // Always resourceIdH40, with no extra checked, unlike transaction-pin.
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).popBackStack()
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).navigate(R.id.resourceIdH40)
                    return
                }
                "change-user-document" -> {
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).popBackStack()
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).navigate(R.id.resourceIdS50)
                    return
                }
                "change-identification-info-document" -> {
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).popBackStack()
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).navigate(R.id.resourceIdJF)
                    return
                }
                "change-user-document-other" -> {
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).popBackStack()
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).navigate(R.id.resH50)
                    return
                }
                "invite-friends" -> {
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).popBackStack()
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).navigate(R.id.resourceIdF50)
                    return
                }
                "application-update" -> {
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).popBackStack()
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).navigate(R.id.resourceIdJ50)
                    return
                }
                "notification-detail" -> {
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).popBackStack()
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).navigate(R.id.resourceIdG50)
                    return
                }
                "change-sejam-account" -> {
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).popBackStack()
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).navigate(R.id.resourceIdNy)
                    return
                }
                else -> {}
            }

        } ?: kotlin.run {
            // Runs only when notificationAction is null: the parser returned nothing, or the
            // action type is unsupported.
            when {
                intent.hasExtra("EXTRA_PROFILE_PAGE") -> {
                    // The pop happens before the page value is read, so an absent or unlisted
                    // value leaves the stack popped with nothing pushed. For example,
                    // EXTRA_PROFILE_FAQ pops and then opens resourceIdD50, while an unknown value
                    // only pops.
                    Navigation.findNavController(
                        this,
                        R.id.resI00
                    ).popBackStack()
                    // If the extra exists but is not a String, getStringExtra returns null and the
                    // else branch does nothing beyond the earlier pop.
                    when (intent.getStringExtra("EXTRA_PROFILE_PAGE")) {
                        "EXTRA_PROFILE_EDIT" -> {
                            Navigation.findNavController(
                                this,
                                R.id.resI00
                            ).navigate(R.id.resourceIdJF)
                        }
                        "EXTRA_PROFILE_INVITE_FRIENDS" -> {
                            Navigation.findNavController(
                                this,
                                R.id.resI00
                            ).navigate(R.id.resourceIdF50)
                        }
                        "EXTRA_PROFILE_PRIVACY" -> {
                            // The privacy page is the settings screen the graph starts at; it opens
                            // again after the pop above.
                            Navigation.findNavController(
                                this,
                                R.id.resI00
                            ).navigate(R.id.profileFragment)
                            return
                        }
                        "EXTRA_PROFILE_FAQ" -> {
                            Navigation.findNavController(
                                this,
                                R.id.resI00
                            ).navigate(R.id.resourceIdD50)
                        }
                        "EXTRA_PROFILE_ABOUT_US" -> {
                            Navigation.findNavController(
                                this,
                                R.id.resI00
                            ).navigate(R.id.resourceIdM)
                        }
                        "EXTRA_PROFILE_INVITATION_CODE" -> {
                            Navigation.findNavController(
                                this,
                                R.id.resI00
                            ).navigate(R.id.resourceIdE50)
                        }
                        "EXTRA_SETTING_SET_TRANSACTION_PIN" -> {
                            // The first set-PIN step reads this key to know it was opened from
                            // the settings.
                            val bundle = Bundle()
                            bundle.putString(
                                "EXTRA_SETTING_SET_TRANSACTION_PIN",
                                "EXTRA_SETTING_SET_TRANSACTION_PIN"
                            )
                            // The bundle is passed as the destination's arguments.
                            Navigation.findNavController(
                                this,
                                R.id.resI00
                            ).navigate(R.id.profileSetTransactionPinStep1Fragment, bundle)
                        }
                        "EXTRA_PROFILE_NOTIFICATIONS" -> {
                            // The same target as the notifications deep link.
                            Navigation.findNavController(
                                this,
                                R.id.resI00
                            ).navigate(R.id.resourceIdH50)
                        }
                        "EXTRA_PROFILE_CONTACT_US" -> {
                            // The navigator's openContactUs.
                            Navigation.findNavController(
                                this,
                                R.id.resI00
                            ).navigate(R.id.profileContactUsFragment)
                        }
                        "EXTRA_UPDATE_APP_DATA" -> {
                            // The same target as the application-update deep link.
                            Navigation.findNavController(
                                this,
                                R.id.resI00
                            ).navigate(R.id.resourceIdJ50)
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including returns from other activities, not only after
        // creation.
        markReady()
    }
}
