package database;

/**
 * One saved speed-test row: name, date, speed, ping, download and upload, then the network
 * generation (1 Wi-Fi, 2..5 mobile, 0 unknown).
 */
public final class HistoryRecord {
    public String columnOne;
    public String columnTwo;
    public String columnThree;
    public String columnFour;
    public String columnFive;
    public String columnSix;
    public int columnSeven;
}
