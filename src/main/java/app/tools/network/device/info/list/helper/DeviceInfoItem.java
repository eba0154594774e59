package app.tools.network.device.info.list.helper;

/**
 * One device property row: its label and value.
 */
public final class DeviceInfoItem {
    public String label;
    public String value;
}
