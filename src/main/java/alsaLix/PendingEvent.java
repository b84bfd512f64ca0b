/*
 * Holds one queued event: its content, its JsonEntry, and the id and nonce sent with it. An id of
 * 0 means not yet numbered; the nonce is drawn once at creation, so every resend of the event
 * carries the same one.
 */
package alsaLix;

import telvoRix.JsonEntry;

class PendingEvent {
    private long eventId = 0;
    private int state = 0;
    private int nonce = TordeTor.AppUtils.randomInt();
    private String content;
    private JsonEntry event;

    PendingEvent(String content, JsonEntry event) {
        this.content = content;
        this.event = event;
    }

    long getEventId() {
        return eventId;
    }

    void setEventId(long eventId) {
        this.eventId = eventId;
    }

    int getNonce() {
        return nonce;
    }

    String getContent() {
        return content;
    }

    public int getState() {
        return state;
    }

    JsonEntry getEvent() {
        return event;
    }

    public void setState(int state) {
        this.state = state;
    }

}
