/*
 * Declares no methods, so implementing it adds a type but no behavior.
 */
package digital.neobank.core.util;

public interface Marker {
}
