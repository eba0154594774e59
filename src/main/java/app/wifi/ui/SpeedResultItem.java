package app.wifi.ui;

/**
 * One result row of the internet checker: a field name and its value.
 */
public final class SpeedResultItem {
    public final String name;
    public final String value;

    public SpeedResultItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
