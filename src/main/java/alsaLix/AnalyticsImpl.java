/*
 * Forwards analytics entries to an EventUploader that it creates and initialises on construction.
 * Entries are dropped while the enabled flag is off. Flush, resume and pause all schedule message
 * 1 on that uploader. Reset zeroes the uploader's saved counter, and refreshUser gives it the base
 * URL read from a stored preference.
 */
package alsaLix;

import telvoRix.JsonEntry;

/**
 * AnalyticsManager's worker: hands each entry to the uploader while analytics is enabled.
 */
class AnalyticsImpl {

    private final EventUploader uploader = new EventUploader();
    /**
     * Volatile, so a change made by setEnabled on one thread is seen by send on another. It starts
     * true, so entries flow until setEnabled(false) is called.
     */
    private volatile boolean enabled = true;

    AnalyticsImpl() {
        uploader.init();
    }

    // The uploader posts every queued entry as soon as it can, so an instant one needs nothing more
    void send(String method, JsonEntry request, boolean instant) {
        if (enabled) {
            uploader.enqueue(method, request);
        }
    }

    // Retries what is still queued
    void flush() {
        uploader.scheduleMessage(1);
    }

    // Forgets the event counter: the next upload asks the server for its starting id again
    void reset() {
        uploader.saveCounter(0L);
    }

    // After a login: the uploader takes the base URL it stored
    void refreshUser() {
        uploader.setBaseUrl(TordeTor.AppUtils.getPref(AppContext.getContext(), PrefKeys.URL_PREFIX, ""));
    }

    void setEnabled(boolean enable) {
        enabled = enable;
    }

    void onResume() {
        flush();
    }

    void onPause() {
        flush();
    }
}
