/*
 * Reads the ARP table from /proc/net/arp, or from the path in the arp.table system property, and
 * wraps each usable row in a Client.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class DeviceScanner {

    private final Context context;

    public DeviceScanner(Context context) {
        this.context = context;
    }

    // Hands the ARP table's rows to the listener before returning; onlyReachable drops flags "0x0".
    public void scan(boolean onlyReachable, ScanListener listener) {
        ArrayList<Client> clients = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(System.getProperty("arp.table", "/proc/net/arp")))) {
            // Drop the header line so it is never parsed as a device.
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.trim().split("\\s+");
                // Rows need at least four fields because getMacAddress reads index 3.
                if (columns.length >= 4 && !(onlyReachable && columns[2].equals("0x0"))) {
                    clients.add(new Client(columns));
                }
            }
        } catch (IOException e) {
            // A missing or unreadable file, or a read that fails midway, gives an empty list
            // rather than a partial one.
            clients.clear();
        }
        listener.onScanFinished(clients);
    }
}
