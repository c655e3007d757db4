/*
 * Holds one MessageRegistry and exposes it read-only through registry.
 */
package ir.dorravo.analytics.courier

import ir.dorravo.internal.messaging.message.MessageRegistry

internal class MessageRegistryHolder(val registry: MessageRegistry)
