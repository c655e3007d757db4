/*
 * Declares an empty interface; a type that implements it gains no methods.
 */
package digital.neobank.features.campaign;

public interface CampaignMarker {
}
