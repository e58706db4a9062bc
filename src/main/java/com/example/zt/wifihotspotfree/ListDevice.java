/*
 * Shows the devices found by a network scan in a list view, with a banner ad in a container above
 * or beside it. onCreate runs one scan through loadDevices, and its results, minus clients whose
 * flags are "0x0", fill the shared devices list that the adapter displays. A background thread
 * then posts a rescan to the UI thread every 5 seconds. That rescan only removes listed devices
 * whose MAC address now reports flags "0x0"; it never adds new ones. onDestroy interrupts the
 * thread and destroys the ad view.
 */
package com.example.zt.wifihotspotfree;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.act.sswifi.wifihotspotfree.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.Client;
import unnamed.Device;
import unnamed.DeviceAdapter;
import unnamed.DeviceScanner;
import unnamed.ScanListener;

public class ListDevice extends BaseActivity {

    private ListView listView;
    private ArrayList<Device> devices;
    private DeviceScanner deviceScanner;
    /**
     * Search cursor for the refresh callback, kept as a field and reset to 0 for each client.
     */
    private int index;
    private Thread refreshThread;
    private DeviceAdapter adapter;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_device_layout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0178C2")));

        RelativeLayout adContainer = findViewById(R.id.adViewContainerList);
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_320_50);
        adContainer.addView(adView);
        // Hides the banner when loading fails and shows it once an ad loads; every event is also
        // logged through MainActivity.logger.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                MainActivity.logger.logEvent("Fb_ads_small_list_device_error");
                adView.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                MainActivity.logger.logEvent("Fb_ads_small_list_device_load");
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                MainActivity.logger.logEvent("Fb_ads_small_list_device_click");
            }
        });
        adView.loadAd();

        listView = findViewById(R.id.listView);
        deviceScanner = new DeviceScanner(this);
        devices = new ArrayList<>();

        // The adapter wraps the same devices list, so edits to devices followed by
        // notifyDataSetChanged update the list view.
        adapter = new DeviceAdapter(this,R.layout.list_item,devices);

        // Runs after the adapter is created because the scan callback calls notifyDataSetChanged
        // on it.
        loadDevices();
        listView.setAdapter(adapter);

        // Every 5 seconds, rescan and drop devices whose entry now has flags "0x0"
        refreshThread = new Thread(){
            @Override
            public void run() {
                try {
                    while (!isInterrupted()){

                        // Scanning and list edits are posted to the UI thread; the background
                        // thread itself only sleeps between posts.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                deviceScanner.scan(false, new ScanListener(){
                                    @Override
                                    public void onScanFinished(ArrayList<Client> clients) {
                                        for (Client client: clients) {
                                            // For each client, the search scans devices for the
                                            // same MAC with flags "0x0" and removes at most one
                                            // match before breaking. Example: devices [A, B] and
                                            // client B with "0x0": index 0 has no match, index 1
                                            // matches, B is removed and [A] is left.
                                            index=0;
                                            while (index < devices.size()) {
                                                if (devices.get(index).getMacAddress().equals(client.getMacAddress()) &&
                                                        client.getFlags().equals("0x0") ){
                                                    devices.remove(index);
                                                    adapter.notifyDataSetChanged();
                                                    break;
                                                }
                                                index++;
                                            }
                                        }
                                    }
                                });
                                // Notifies even when nothing was removed, right after scan
                                // returns.
                                adapter.notifyDataSetChanged();
                            }
                        });

                        Thread.sleep(5000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        };

        refreshThread.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshThread.isAlive()){
            refreshThread.interrupt();
        }
        adView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadDevices(){
        deviceScanner.scan(false, new ScanListener() {
            @Override
            public void onScanFinished(ArrayList<Client> clients) {
                for (Client client: clients) {
                    // Clients flagged "0x0" are skipped, so clients flagged 0x2, 0x0 and 0x2 yield
                    // two devices.
                    if (!client.getFlags().equals("0x0")) {
                        devices.add(new Device(client.getIpAddress(), client.getMacAddress()));
                    }
                }
                adapter.notifyDataSetChanged();
            }

        });
    }
}
