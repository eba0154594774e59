package database;

/**
 * One saved speed-test row: name, date, speed, ping, download and upload, then the network
 * generation (1 Wi-Fi, 2..5 mobile, 0 unknown).
 */
public final class HistoryRecord {
    public String connectionName;
    public String date;
    public String speed;
    public String ping;
    public String download;
    public String upload;
    public int networkGeneration;
}
