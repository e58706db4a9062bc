/*
 * Immutable IP and MAC pair whose toString gives the two-line text a list row shows.
 */
package unnamed;

public class Device {

    private final String ipAddress;
    private final String macAddress;

    public Device(String ipAddress, String macAddress) {
        this.ipAddress = ipAddress;
        this.macAddress = macAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    @Override
    public String toString() {
        return ipAddress + "\n" + macAddress;
    }
}
