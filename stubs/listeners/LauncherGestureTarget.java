// Stand-in for the Google User Messaging Platform (consent) SDK (not served by the registry): only the members the launcher calls.
package listeners;

/** A consent form error (FormError). */
public final class LauncherGestureTarget {
    /**
     * Unlike FormError, this stub has no error code or message and cannot be built, so dismiss
     * listeners only ever receive null.
     */
    private LauncherGestureTarget() {
    }
}
