/*
 * Lists the hosts on the Wi-Fi gateway's subnet and loads a native ad. onCreate reads the gateway
 * from DHCP info, binds hosts to a HostListAdapter and starts a chain of IpScanTask runs. Each run
 * handles one last-octet index on a background thread. Its onPostExecute then adds any found host
 * to hosts on the main thread, updates the counter and starts the next run while scanning is true.
 * scanIndex and scanning are shared by all runs, but each run starts only after the previous one
 * has posted, so no two runs touch them at once.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.hm;
import com.google.android.gms.internal.ads.p20;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.ArrayList;

import n3.e_2;

import ui.HostEntry;
import ui.HostListAdapter;
import ui.WhoisNativeAdCallback;

public class WhoisConnect extends e.d_2 {
   public static final int DEFAULT_INDEX = 0;
   /**
    * This list backs adapter and is only added to in onPostExecute, on the main thread.
    */
   public ArrayList<HostEntry> hosts;
   public HostListAdapter adapter;
   public TextView scanCountView;
   public RelativeLayout scanPanel;
   public String gatewayAddress;
   /**
    * Stays true until a run starts with scanIndex already at 255; onPostExecute then ends the
    * chain.
    */
   public boolean scanning = true;
   /**
    * Last-octet index handled by the most recent run; 0 means no run has happened yet.
    */
   public int scanIndex = 0;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_whois_connect);
      this.scanPanel = findViewById(R.id.re_scan);
      this.hosts = new ArrayList<>();
      this.scanCountView = findViewById(R.id.textView11);
      WifiManager wm = (WifiManager) this.getApplicationContext().getSystemService(WIFI_SERVICE);
      this.gatewayAddress = Formatter.formatIpAddress(wm.getDhcpInfo().gateway);
      ListView listview = findViewById(R.id.listview);
      ArrayAdapter<HostEntry> adapter = new ArrayAdapter<>(this, android.R.layout.activity_list_item, this.hosts);
      listview.setAdapter(adapter);
      this.adapter = new HostListAdapter(this, this.hosts);
      listview.setAdapter(this.adapter);
      this.adapter.notifyDataSetChanged();
      // Every row opens the gateway's address in a browser; the clicked position is not used.
      listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> av, View view, int i, long l) {
            Uri uri = Uri.parse("http://" + gatewayAddress);
            Intent website = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(website);
         }
      });

      // Starts the first scan run; every later run is started from onPostExecute.
      new IpScanTask().execute();
      findViewById(R.id.imageView17).setOnClickListener(view -> {

         startActivity(new Intent(getApplicationContext(), MainActivity.class));

      });

      MobileAds.a(this);

      n3.d_2.a_2 builder = new n3.d_2.a_2(this, "YOUR_NATIVE_AD_UNIT_ID");
      builder.b(new WhoisNativeAdCallback(this));

      try {
         builder.b.C3(new hm(4, false, -1, false, 1, null, true, 0, 0, false));
      } catch (RemoteException e) {
         p20.h("Failed to specify native ad options", e);
      }

      n3.d_2 adLoader = builder.a();
      e_2 request = new e_2(new e_2.a_2());
      adLoader.a(request);
   }

   /**
    * Back opens MainActivity instead of running the default back handling, since super is not
    * called.
    */
   @Override
   public final void onBackPressed() {
      startActivity(new Intent(getApplicationContext(), MainActivity.class));
   }


   // Probes one address of the gateway's subnet per run and starts itself again until the last address is reached.
   public final class IpScanTask extends AsyncTask<Void, Void, Void> {
      public String prefix = "";
      /** The host this run found; onPostExecute adds it on the main thread, which lays out the list. */
      public HostEntry found;

      @Override
      public final void onPreExecute() {
         super.onPreExecute();
      }

      @Override
      public final Void doInBackground(Void... objs) {
         WeakReference<WhoisConnect> mainActivityWeakRef = new WeakReference<>(WhoisConnect.this);
         // Any exception, such as a failed lookup, is swallowed: found stays null and scanning
         // keeps its value, so the chain goes on.
         try {
            if (mainActivityWeakRef.get() != null) {
               prefix = gatewayAddress.substring(0, gatewayAddress.lastIndexOf(".") + 1);
               // Trace: the first run moves scanIndex from 0 to 1, and the 255th moves it from 254
               // to 255 and probes .255. The 256th run finds it at 255, clears scanning and adds
               // nothing, so indexes 1 to 255 are covered.
               if (scanIndex < 255) {
                  scanIndex++;
                  // Index 1 is added as Router without being probed.
                  if (scanIndex == 1) {
                     found = new HostEntry("Router", String.valueOf(prefix + "1"));
                  } else {
                     String ip = prefix + String.valueOf(scanIndex);
                     InetAddress hostAddress = InetAddress.getByName(ip);
                     // Waits up to 100 ms; an unreachable host leaves found null, so this run adds
                     // nothing.
                     if (hostAddress.isReachable(100)) {
                        String hostName = hostAddress.getCanonicalHostName();
                        found = new HostEntry(String.valueOf(hostName), String.valueOf(ip));
                     }
                  }
               } else {
                  scanning = false;
               }
            }
         } catch (Exception ex) {
         }
         return null;
      }

      @Override
      public final void onPostExecute(Void result) {
         if (found != null) {
            hosts.add(found);
         }
         adapter.notifyDataSetChanged();
         // Shows the address just handled, such as 192.168.1.37.
         scanCountView.setText(prefix + String.valueOf(scanIndex));
         // A run starts the next one only here, after its own result is posted, so at most one run
         // is in flight.
         if (scanning) {
            new IpScanTask().execute();
         } else {
            // After the last run, the progress panel is hidden and a toast marks the end.
            scanPanel.setVisibility(View.GONE);
            Toast.makeText(WhoisConnect.this, "Finish Scanning !", Toast.LENGTH_SHORT).show();
         }
         super.onPostExecute(result);
      }
   }
}
