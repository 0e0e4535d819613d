/*
 * Contract for receiving a result as string arguments or a cancellation.
 */
package app.callback;

public interface ResultCallback {
    void onResult(String[] args);
    void onCancel();
}
