/*
 * Empty response type for the contact upload; it carries no fields.
 */
package digital.neobank.features.contact

import androidx.annotation.Keep

@Keep
class UploadContactsResponseModel
