package alsaLix;

class PendingEvent {
    private long eventId = 0;
    private int state = 0;
    private int nonce = TordeTor.AppUtils.randomInt();
    private String content;
    private Events.Event event;

    PendingEvent(String content, Events.Event event) {
        this.content = content;
        this.event = event;
    }

    long getEventId() {
        return eventId;
    }

    void setEventId(long e) {
        eventId = e;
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

    Events.Event getEvent() {
        return event;
    }

    public void setState(int state) {
        this.state = state;
    }

}
