package unnamed;

// One row of the ARP table: IP address, HW type, Flags, HW address, Mask, Device.
public class Client {

    private final String[] columns;

    /**
     * Needs at least four columns, as DeviceScanner checks, or the getters throw.
     */
    public Client(String[] columns) {
        this.columns = columns;
    }

    public String getIpAddress() {
        return columns[0];
    }

    public String getFlags() {
        return columns[2];
    }

    public String getMacAddress() {
        return columns[3];
    }
}
