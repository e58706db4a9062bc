/*
 * Shows each Device in ArrayAdapter's default row, using its toString as the text.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class DeviceAdapter extends ArrayAdapter<Device> {

    public DeviceAdapter(Context context, int resource, List<Device> devices) {
        super(context, resource, devices);
    }
}
