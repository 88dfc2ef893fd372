package cz.norsavo.memorix.util;

/**
 * Callback invoked when an asynchronous task completes
 */

public interface OnTaskCompleted {
    /**
     * Receives the response body once the task has finished.
     */
    void onTaskCompleted(String responseBody);
}
