package common;

/**
 * One ping reply: the address, a "from ..." line with the ttl, and the time.
 */
public final class PingResult {
    public final String address;
    public final String info;
    public final String time;

    public PingResult(String address, String info, String time) {
        this.address = address;
        this.info = info;
        this.time = time;
    }
}
