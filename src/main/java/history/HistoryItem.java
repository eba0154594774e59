package history;

/**
 * A finished speed test, as the speed-test screen hands it to the history.
 */
public final class HistoryItem {
    public String connectionName;
    public String date;
    public String speed;
    public String ping;
    public String download;
    public String upload;
    public int networkGeneration;
}
