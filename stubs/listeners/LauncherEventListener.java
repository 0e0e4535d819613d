// Stand-in for the Google User Messaging Platform (consent) SDK (not served by the registry): only the members the launcher calls.
package listeners;

/** The consent form's dismiss listener (ConsentForm.OnConsentFormDismissedListener); the argument is the form error, null when none. */
public interface LauncherEventListener {
    void onLauncherEvent(LauncherGestureTarget formError);
}
