/*
 * Mutable holder for an optional Int, open for subclassing.
 */
package digital.neobank.features.profile

open class NullableIntHolder(var value: Int? = null)
