/*
 * An interface with no members, so implementing it adds no methods to a class.
 */
package digital.neobank.features.advocacy;

public interface AdvocacyCallback {
}
