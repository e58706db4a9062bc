/*
 * Robolectric tests that write an ARP table under target/, point the arp.table property at it, and
 * launch MainActivity, following its intent into ListDevice. They cover dropping 0x0 rows, the
 * hidden banner, Up closing the screen, background refresh and its stop on destroy, and
 * DeviceScanner on a missing file.
 */
package com.example.zt.wifihotspotfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.act.sswifi.wifihotspotfree.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import unnamed.DeviceScanner;

@RunWith(RobolectricTestRunner.class)
public class ListDeviceTest {

    /**
     * Rows in ARP format, where the third field is the flags; B's 0x0 marks it as not reachable.
     */
    private static final String A = "192.168.43.2 0x1 0x2 aa:bb:cc:00:00:02 * wlan0\n";
    private static final String B = "192.168.43.3 0x1 0x0 aa:bb:cc:00:00:03 * wlan0\n";
    private static final String C = "192.168.43.4 0x1 0x2 aa:bb:cc:00:00:04 * wlan0\n";

    private void table(String rows) throws Exception {
        // The header line is needed because the scanner discards the first line.
        Files.writeString(Path.of("target/arp"), "IP address HW type Flags HW address Mask Device\n" + rows);
        System.setProperty("arp.table", "target/arp");
    }

    private ActivityController<ListDevice> launch() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // MainActivity must have set the logger and be finishing once it has started the next
        // screen.
        assertTrue(MainActivity.logger != null && main.isFinishing());
        var next = shadowOf(main).getNextStartedActivity();
        assertEquals(ListDevice.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ListDevice.class, next).setup();
    }

    private String shown(ListDevice activity) {
        ListView list = activity.findViewById(R.id.listView);
        // Gives the count, a space, then the first row's text, so one row yields "1 " followed by
        // that Device's two-line toString.
        return list.getCount() + " " + ((TextView) list.getAdapter().getView(0, null, list)).getText();
    }

    @Test
    public void listsReachableDevicesHidesBannerAndClosesOnUp() throws Exception {
        table(B + A);
        ListDevice activity = launch().get();
        assertEquals("1 192.168.43.2\naa:bb:cc:00:00:02", shown(activity));
        ViewGroup ads = activity.findViewById(R.id.adViewContainerList);
        assertEquals(View.GONE, ads.getChildAt(0).getVisibility());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshDropsDeviceTurnedIncompleteAndStopsOnClose() throws Exception {
        table(C + A);
        ActivityController<ListDevice> controller = launch();
        table(C.replace("0x2", "0x0") + A);
        // Waits past the refresh interval, which the test assumes is under 5.5 seconds, then runs
        // queued main-thread work so the new scan result reaches the list.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 192.168.43.2\naa:bb:cc:00:00:02", shown(controller.get()));

        // refreshThread is a private ListDevice field read by reflection; destroying the activity
        // must end it within a second.
        Thread refresh = ReflectionHelpers.getField(controller.get(), "refreshThread");
        controller.destroy();
        refresh.join(1000);
        assertFalse(refresh.isAlive());
    }

    @Test
    public void scannerFiltersWhenAskedAndGivesEmptyListForMissingTable() throws Exception {
        table(A + B);
        List<Object> found = new ArrayList<>();
        new DeviceScanner(null).scan(true, found::addAll);
        assertEquals(1, found.size());

        System.setProperty("arp.table", "target/none");
        found.clear();
        new DeviceScanner(null).scan(false, found::add);
        // scan(false, found::add) adds the list itself, so a single empty list shows the missing
        // file gave no clients.
        assertEquals(List.of(List.of()), found);
    }
}
