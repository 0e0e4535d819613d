// Stand-in for the Google User Messaging Platform (consent) SDK (not served by the registry): only the members the launcher calls.
package actions;

/** The consent-gathering completion listener (ConsentInformation / OnConsentGatheringCompleteListener); the launcher's implementation declares no callback. */
public interface ActionHandler {
}
