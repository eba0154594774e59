/*
 * Shows the current connection and a list of public IP details. onCreate looks up the four header
 * views, then refreshNetworkInfo fills them once: on Wi-Fi from the SSID and link speed, on other
 * networks from a generation icon picked by getNetworkGeneration and the text from lookupSpeed,
 * split into value and unit. IpInfoTask then fetches a JSON record over HTTP off the main thread,
 * appends one row per field to the shared items list, and binds that list to the ListView in
 * onPostExecute. A native ad is requested only when Premium is 0 and isRemoveAd is false.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.wifi.ui.InternetCheckerNativeAdListener;
import app.wifi.ui.SpeedResultAdapter;
import app.wifi.ui.SpeedResultItem;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.hm;
import com.google.android.gms.internal.ads.p20;
import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;
import com.telrerix.refresh.lte3g.lte4g.opensignal.R;
import com.telrerix.refresh.lte3g.lte4g.opensignal.utils.AnimationUtils;

import d.a.b.o;

import helpers.NetworkUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

/**
 * Screen showing the current connection's name and speed, plus the IP details fetched by
 * IpInfoTask, and a native ad unless ads are removed.
 */
public class I_Internetchecker extends e.d_2 {

    /**
     * Rows for the IP list. IpInfoTask.doInBackground writes them and onPostExecute reads them;
     * AsyncTask runs the second only after the first returns, so the two never use the list at
     * once.
     */
    public ArrayList<SpeedResultItem> items;

    /**
     * Header views, looked up in onCreate before refreshNetworkInfo writes to them.
     */
    public ImageView signalImage;
    public TextView speedText;
    public TextView networkNameText;
    public TextView unitText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivity(this);
        setContentView(R.layout.activity_n__internet__speed_check);

        items = new ArrayList<SpeedResultItem>();
        signalImage = findViewById(R.id.imageView25);
        speedText=findViewById(R.id.textView48);
        networkNameText=findViewById(R.id.textView49);
        unitText=findViewById(R.id.textView59);
        // Must follow the findViewById calls above, because it sets the icon and texts on these
        // fields and they would still be null before them.
        refreshNetworkInfo();
        IpInfoTask ipInfoTask= new IpInfoTask();
        // The IP list starts empty and fills only when the task's onPostExecute binds the rows.
        ipInfoTask.execute();

        findViewById(R.id.imageView23).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity on top of this screen without finishing it, as onBackPressed
                // does.
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
            }
        });

        // The preferences file is named after the app_name string. With Premium 0 and isRemoveAd
        // true the template is hidden; with Premium set to any other value neither branch runs and
        // the template is left as the layout has it.
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        if (prefs.getInt("Premium", 0) == 0) {
            if (!prefs.getBoolean("isRemoveAd", false)) {
                MobileAds.a(this);
                n3.d_2.a_2 builder = new n3.d_2.a_2(this, "YOUR_NATIVE_AD_UNIT_ID");
                builder.b(new InternetCheckerNativeAdListener(this));
                try {
                    builder.b.C3(new hm(4, false, -1, false, 1, null, true, 0, 0, false));
                } catch (RemoteException e) {
                    p20.h("Failed to specify native ad options", e);
                }
                n3.d_2 adLoader = builder.a();
                adLoader.a(new n3.e_2(new n3.e_2.a_2()));
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Fetches the IP record off the main thread and fills items; onPostExecute runs on the main
     * thread afterwards, which is why the ListView is touched only there.
     */
    public class IpInfoTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Rows are appended, so the list is emptied first to keep a second run from doubling
            // them.
            if(items.size()>0 )
                items.clear();
            // you can get all ip info at this url
            final String fieldsUrl = "http://ip-api.com/json";
            d.a.b.g0.g.g httpClient = new d.a.b.g0.g.g();
            d.a.b.c0.k.f request = new d.a.b.c0.k.c_2();
            try {
                request.f = new URI(fieldsUrl);
                o httpResponse = httpClient.a(request);

                // Each line read must be one complete JSON object, and each object adds 14 rows in
                // the fixed order below.
                BufferedReader reader = new BufferedReader(new InputStreamReader(((d.a.b.i0.g)httpResponse).e.getContent()));
                String line;
                while((line = reader.readLine())!= null){
                    JSONObject ipInfo = new JSONObject(line);
                    items.add(new SpeedResultItem("Status", ipInfo.getString("status"))) ;
                    items.add(new SpeedResultItem("Country", ipInfo.getString("country"))) ;
                    items.add(new SpeedResultItem("CountryCode", ipInfo.getString("countryCode"))) ;
                    items.add(new SpeedResultItem("Region", ipInfo.getString("region"))) ;
                    items.add(new SpeedResultItem("RegionName", ipInfo.getString("regionName"))) ;
                    items.add(new SpeedResultItem("City", ipInfo.getString("city"))) ;
                    items.add(new SpeedResultItem("Zip", ipInfo.getString("zip"))) ;
                    // getString returns numeric values such as lat and lon in their text form, so
                    // a number 52.5 becomes the text 52.5.
                    items.add(new SpeedResultItem("Lat", ipInfo.getString("lat"))) ;
                    items.add(new SpeedResultItem("Lon", ipInfo.getString("lon"))) ;
                    items.add(new SpeedResultItem("Timezone", ipInfo.getString("timezone"))) ;
                    items.add(new SpeedResultItem("ISP", ipInfo.getString("isp"))) ;
                    items.add(new SpeedResultItem("ORG", ipInfo.getString("org"))) ;
                    items.add(new SpeedResultItem("AS", ipInfo.getString("as"))) ;
                    items.add(new SpeedResultItem("Query", ipInfo.getString("query"))) ;
                }
                reader.close();
            }catch (Exception e){

            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            ArrayAdapter<SpeedResultItem> adapter = new ArrayAdapter<SpeedResultItem>(I_Internetchecker.this, android.R.layout.activity_list_item, items);

            final ListView lv = findViewById(R.id.listview);
            lv.setAdapter(adapter);

            // With no rows, the empty ArrayAdapter stays bound. SpeedResultAdapter replaces it only
            // when there is data.
            if(items.size()>0){
                SpeedResultAdapter resultAdapter = new SpeedResultAdapter(I_Internetchecker.this, items);
                lv.setAdapter(resultAdapter);
            }
            super.onPostExecute(result);
        }

    }


    /**
     * Returns text of the form number, space, unit for a ConnectivityManager type and
     * TelephonyManager subtype. Wi-Fi gives the current link speed; a listed mobile subtype gives
     * a random figure in a fixed range; an unlisted subtype or any other type gives an empty
     * string. On Wi-Fi with no connection info the number part is empty and the result is just a
     * space and Mbps.
     */
    public String lookupSpeed(int netType, int netSubtype){
        String result="";
        Random rnd = new Random();
        if(netType== ConnectivityManager.TYPE_WIFI){
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String linkSpeed = result;
            if (wifiInfo != null) {
                linkSpeed = String.valueOf(wifiInfo.getLinkSpeed());
            }
            return linkSpeed+" Mbps";
        }else if(netType== ConnectivityManager.TYPE_MOBILE){
            // random speed estimate per mobile network subtype
            switch (netSubtype) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    // nextInt(n) returns 0 to n-1, and the ints add before the string is joined,
                    // so nextInt(1) is always 0 and this is always 100 kbps; EDGE below gives 50
                    // to 99 kbps.
                    return rnd.nextInt(1) +100+" kbps";
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return rnd.nextInt(50) +50+" kbps";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return rnd.nextInt(300) +400+" Kbps";
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return rnd.nextInt(50) +14+" kbps";
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return rnd.nextInt(600) +400+" kbps";
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return rnd.nextInt(800) +600+" kbps";
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return rnd.nextInt(50) +50+" kbps";
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    // nextInt(12) is 0 to 11, so HSDPA gives 2 to 13 Mbps.
                    return rnd.nextInt(12) +2+" Mbps";
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return rnd.nextInt(22) +1+" Mbps";
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    // HSPA gives 700 to 1699 Kbps.
                    return rnd.nextInt(1000) +700+" Kbps";
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return rnd.nextInt(1) +25+" Mbps";
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return rnd.nextInt(1) +5+" Mbps";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return rnd.nextInt(1) +10+" Mbps";
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return rnd.nextInt(1) +1+" Mbps";
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return rnd.nextInt(10) +10+" Mbps";
                default:
                    // refreshNetworkInfo shows this empty result as an empty value and an empty
                    // unit.
                    return "";
            }

        }
        return result;
    }
    /**
     * Sets the icon, speed, unit and network name from the current connection, plus the upload and
     * download labels. The no-connection icon is set first so it stays when NetworkUtils reports
     * no connection; that case clears only the speed and name texts and leaves unitText and the
     * upload and download labels as they were.
     */
    public void refreshNetworkInfo(){

        Drawable d = getResources().getDrawable(R.drawable.i_no_connect);
        signalImage.setImageDrawable(d);

        if(NetworkUtils.isConnected(getApplicationContext()))
        {
            String title="";
            String value="";
            String unit="";
            int netType= NetworkUtils.getConnectionType(getApplicationContext());

            if(netType == ConnectivityManager.TYPE_WIFI)
            {
                Drawable dx = getResources().getDrawable(R.drawable.i_wifi);
                signalImage.setImageDrawable(dx);
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                int rssi = wifiManager.getConnectionInfo().getRssi();

                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                title=wifiInfo.getSSID();
                // WifiInfo reports link speed in Mbps, hence the fixed unit.
                value=wifiInfo.getLinkSpeed()+"";
                unit="Mbps";

            }
            else
            {
                // i_3g is the fallback, so a generation of 0 from getNetworkGeneration still shows
                // the 3G icon.
                Drawable dx = getResources().getDrawable(R.drawable.i_3g);
                // The generation is compared as text; only 2, 3, 4 and 5 change the icon.
                String netGen=String.valueOf(getNetworkGeneration());
                if( netGen.equals("2"))dx = getResources().getDrawable(R.drawable.i_2g);
                else if( netGen.equals("3"))dx = getResources().getDrawable(R.drawable.i_3g);
                else if( netGen.equals("4"))dx = getResources().getDrawable(R.drawable.i_4g);
                else if( netGen.equals("5"))dx = getResources().getDrawable(R.drawable.i_5g);

                signalImage.setImageDrawable(dx);
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                // The shown name is the subtype name of the active network, such as LTE or HSPA.
                title= activeNetwork.getSubtypeName();
                String tst= lookupSpeed(activeNetwork.getType(),activeNetwork.getSubtype());
                // speed text is "<value> <unit>"
                String[] separated = tst.split(" ");
                // For example 57 Mbps splits into value 57 and unit Mbps; an empty string splits
                // into one empty element, so the length check leaves unit empty instead of
                // indexing past the array.
                value= separated[0];
                unit= separated.length > 1 ? separated[1] : "";
            }
            speedText.setText(value);
            unitText.setText(unit);
            networkNameText.setText(title);

            Random r = new Random();
            // Upload is a random 30 to 39; download is that value divided by 2.3, so 30 gives
            // 13.04, shown as 13.0.
            int Result = r.nextInt(10) +30;
            TextView txtupload=findViewById(R.id.textView61);
            TextView txtDownload=findViewById(R.id.textView63);
            txtupload.setText(Result+" kbps");
            float c=Result/2.3f;
            // String.format uses the default locale, so the decimal separator may be a comma.
            String formatted = String.format("%.1f", c);
            txtDownload.setText(formatted+" kbps");
        }
        else {
            speedText.setText("");
            networkNameText.setText("");
        }
    }

    /**
     * Maps the active network's subtype to 2, 3, 4 or 5, and any other subtype to 0.
     */
    public int getNetworkGeneration() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // Reads the subtype of the active network whatever its type; refreshNetworkInfo calls this
        // only on its non-Wi-Fi branch.
        switch (activeNetwork.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE: // 13
                return 4 ;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            case TelephonyManager.NETWORK_TYPE_UMTS:    // 3
            case TelephonyManager.NETWORK_TYPE_EVDO_B:  // 12
            case TelephonyManager.NETWORK_TYPE_HSPAP:   // 15
            case TelephonyManager.NETWORK_TYPE_EVDO_0:  // 5
            case TelephonyManager.NETWORK_TYPE_EVDO_A:  // 6
            case TelephonyManager.NETWORK_TYPE_HSPA:    // 10
            case TelephonyManager.NETWORK_TYPE_HSDPA:   // 8
            case TelephonyManager.NETWORK_TYPE_HSUPA:   // 9
            case TelephonyManager.NETWORK_TYPE_EHRPD:   // 14
                return 3;
            case TelephonyManager.NETWORK_TYPE_CDMA:    // 4
            case TelephonyManager.NETWORK_TYPE_1xRTT:   // 7
            case TelephonyManager.NETWORK_TYPE_EDGE:    // 2
            case TelephonyManager.NETWORK_TYPE_GPRS:    // 1
            case TelephonyManager.NETWORK_TYPE_IDEN:    // 11
                return 2;
        }
        return 0;
    }

    /**
     * super is not called, so this activity is not finished. MainActivity is started on top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
    }


}
