/*
 * Callback that receives a scan's clients once the whole table has been read.
 */
package unnamed;

import java.util.ArrayList;

public interface ScanListener {
    void onScanFinished(ArrayList<Client> clients);
}
