package ui;

/**
 * A host found on the local network: its name and IP address.
 */
public final class HostEntry {
    public final String name;
    public final String ip;

    public HostEntry(String name, String ip) {
        this.name = name;
        this.ip = ip;
    }
}
