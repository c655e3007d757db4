/*
 * Declares no members, so implementing it only tags a type.
 */
package digital.neobank.core.components.pdf;

public interface PdfMarker {
}
