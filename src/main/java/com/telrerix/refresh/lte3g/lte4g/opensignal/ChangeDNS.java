/*
 * Shows the current Wi-Fi address, gateway and two DNS servers from DhcpInfo in four editable
 * fields. On save, it writes the edited values as a static IP setup into the saved Wi-Fi entry
 * that has the current network id. The save click resolves the four texts to InetAddress objects
 * and passes them to applyStaticIp. applyStaticIp sets hidden WifiConfiguration members through
 * reflection, via invokeMethod, and then hands the entry back to WifiManager to update, save and
 * reconnect. The back image, the cancel button and the back key each start MainActivity. The ad
 * steps run only when the "Premium" preference is 0; if "isRemoveAd" is also true, the ad template
 * view is hidden instead.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.hm;
import com.google.android.gms.internal.ads.p20;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;

import common.ChangeDnsAdListener;
import n3.e_2;

public class ChangeDNS extends e.d_2 {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Filled from DhcpInfo in onCreate, and read back on Save as the values to apply.
     */
    public EditText ipEditText, gatewayEditText, dns1EditText, dns2EditText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_dns);
        ipEditText = findViewById(R.id.editText2);
        gatewayEditText = findViewById(R.id.editText3);
        dns1EditText = findViewById(R.id.editText4);
        dns2EditText = findViewById(R.id.editText5);
        // getActiveNetworkInfo can return null when no network is active, so the name line below
        // falls back to an empty string.
        ConnectivityManager conman = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        TextView netName = findViewById(R.id.textView45);
        NetworkInfo netInfo = conman.getActiveNetworkInfo();
        netName.setText(netInfo != null ? netInfo.getExtraInfo() : "");
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo d = wifiManager.getDhcpInfo();
        ipEditText.setText(String.valueOf(Formatter.formatIpAddress(d.ipAddress)));
        gatewayEditText.setText(String.valueOf(Formatter.formatIpAddress(d.gateway)));
        dns1EditText.setText(String.valueOf(Formatter.formatIpAddress(d.dns1)));
        dns2EditText.setText(String.valueOf(Formatter.formatIpAddress(d.dns2)));
        ImageView imageback = findViewById(R.id.imageView12);
        imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToMain();
            }
        });
        RelativeLayout buttonCancel = findViewById(R.id.re_cancel);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToMain();
            }
        });

        // Change DNS
        RelativeLayout buttonSave = findViewById(R.id.re_save);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True only while all four fields have text. One empty field sets it false, which
                // leads to the "Data Null" toast and no change.
                boolean isdataNULL = true;

                if (ipEditText.getText().length() == 0 || gatewayEditText.getText().length() == 0 || dns1EditText.getText().length() == 0 || dns2EditText.getText().length() == 0) {
                    isdataNULL = false;
                }
                if (isdataNULL) {
                    WifiManager mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
                    // Without fine location permission, the click returns here silently, with no
                    // toast and nothing changed.
                    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    WifiConfiguration wifiConfig = null;

                    // The saved entry is matched by the network id of the current connection. If
                    // none matches, or applying fails, nothing is written and the screen stays with
                    // a failure toast.
                    for (WifiConfiguration conf : mWifiManager.getConfiguredNetworks()) {
                        if (conf.networkId == mWifiInfo.getNetworkId()) {
                            wifiConfig = conf;
                            break;
                        }
                    }

                    if (wifiConfig != null) {
                        try {
                            // getByName accepts host names as well as literals. A lookup or
                            // reflection failure is printed and counts as no change.
                            applyStaticIp(mWifiManager, wifiConfig, InetAddress.getByName(ipEditText.getText().toString()),
                                    InetAddress.getByName(gatewayEditText.getText().toString()),
                                    new InetAddress[]{
                                            InetAddress.getByName(dns1EditText.getText().toString()),
                                            InetAddress.getByName(dns2EditText.getText().toString()),

                                    });
                            // Reached only if applyStaticIp returned without throwing, so the
                            // logged entry already carries the static settings.
                            Log.i("DNS", "config:\n" + wifiConfig);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Clearing the reference sends a failed apply down the same "Change
                            // failed" path as a missing entry.
                            wifiConfig = null;
                        }

                    }
                    if (wifiConfig == null) {
                        Toast.makeText(ChangeDNS.this, "Change failed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(ChangeDNS.this, "Successful change - Reconnect wifi", Toast.LENGTH_SHORT).show();
                    // After success, the screen goes on to MainActivity. This is the same target
                    // as back and cancel.
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));

                } else {
                    Toast.makeText(ChangeDNS.this, "Data Null", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The preferences file is named by the app_name string. The other screens read "Premium"
        // and "isRemoveAd" from the same file.
        final String DM_SHARE_PREFS = getString(R.string.app_name);
        SharedPreferences sharedPrefs = getSharedPreferences(DM_SHARE_PREFS, MODE_PRIVATE);
        // The default of 0 means a device with no stored value takes the ad path, unless
        // "isRemoveAd" is true.
        int OpenPremium = sharedPrefs.getInt("Premium", 0);

        if (OpenPremium == 0) {

            if (!sharedPrefs.getBoolean("isRemoveAd", false)) {
                // Native ad
                MobileAds.a(this);
                n3.d_2.a_2 builderNative = new n3.d_2.a_2(this, "YOUR_NATIVE_AD_UNIT_ID");
                builderNative.b(new ChangeDnsAdListener(ChangeDNS.this));
                try {
                    builderNative.b.C3(new hm(4, false, -1, false, 1, null, true, 0, 0, false));
                } catch (RemoteException e) {
                    p20.h("Failed to specify native ad options", e);
                }
                n3.d_2 adLoaderNative = builderNative.a();
                e_2.a_2 builderAdrequest = new e_2.a_2();
                adLoaderNative.a(new e_2(builderAdrequest));
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }
    }

    public void returnToMain() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @SuppressWarnings("unchecked")
    public static void applyStaticIp(WifiManager manager, WifiConfiguration config, InetAddress ipAddress, InetAddress gateway, InetAddress[] dns) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // The enum class is loaded by name and cast raw to reach its STATIC constant. That raw
        // cast is why unchecked warnings are suppressed.
        invokeMethod(config, "setIpAssignment", new String[]{"android.net.IpConfiguration$IpAssignment"}, new Object[]{Enum.valueOf((Class<Enum>) Class.forName("android.net.IpConfiguration$IpAssignment"), "STATIC")});
        Object linkProperties = Class.forName("android.net.StaticIpConfiguration").getConstructor().newInstance();
        Object linkAddress = Class.forName("android.net.LinkAddress").getConstructor(InetAddress.class, int.class).newInstance(ipAddress, 24);
        linkProperties.getClass().getDeclaredField("ipAddress").set(linkProperties, linkAddress);
        linkProperties.getClass().getDeclaredField("gateway").set(linkProperties, gateway);
        // The list is emptied first, so only the given servers remain. They are then appended in
        // array order, so dns[0] is the first server.
        ArrayList.class.cast(linkProperties.getClass().getDeclaredField("dnsServers").get(linkProperties)).clear();
        for (int i = 0; i < dns.length; i++) {
            ArrayList.class.cast(linkProperties.getClass().getDeclaredField("dnsServers").get(linkProperties)).add(dns[i]);
        }

        invokeMethod(config, "setStaticIpConfiguration", new String[]{"android.net.StaticIpConfiguration"}, new Object[]{linkProperties});
        // Only the second updateNetwork result is checked. The config is saved only if that update
        // succeeded, and reassociate runs only if the save succeeded. addNetwork clears the id, so
        // it is put back for the updates.
        int networkId = config.networkId;
        manager.addNetwork(config);
        config.networkId = networkId;
        manager.updateNetwork(config);
        boolean updateresult = manager.updateNetwork(config) != -1;
        boolean re = false;
        if (updateresult) {
            re = manager.saveConfiguration();
        }
        // reconnect wifi
        if (re) {
            manager.reassociate();
        }
        // These last steps run whether or not the save succeeded. The entry is added again, and
        // the id that comes back is disabled, then enabled with a connect request, before
        // reconnect.
        int newNetworkId = manager.addNetwork(config);
        manager.disableNetwork(newNetworkId);
        manager.enableNetwork(newNetworkId, true);
        manager.reconnect();
    }

    /**
     * Loads each parameter type from its class name, then finds the method with getDeclaredMethod
     * on the object's own runtime class. Inherited methods are therefore not found. A wrong name
     * or type throws instead of being skipped, and any return value is dropped.
     */
    public static void invokeMethod(Object object, String methodName, String[] parameterTypes, Object[] parameterValues) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class[] types = new Class[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            types[i] = Class.forName(parameterTypes[i]);
        }
        Method method = object.getClass().getDeclaredMethod(methodName, types);
        method.invoke(object, parameterValues);
    }

    @Override
    public void onBackPressed() {
        returnToMain();

    }


}
