/*
 * Shows up to 30 of the newest connection history rows and loads ads unless the stored preferences
 * turn them off. onCreate finds the list view, wires the back button and the clear button, then
 * fills the list with loadHistory. ClearHistoryListener's confirm path calls loadHistory again
 * after deleting rows. The back button and system back share one path: both set pendingIntent,
 * then either call interstitialAd.e or start MainActivity directly.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.hm;
import com.google.android.gms.internal.ads.p20;

import java.util.ArrayList;

import database.HistoryDbHelper;
import database.HistoryRecord;

import n3.e_2;

import ui.HistoryAdapter;
import ui.HistoryInterstitialCallback;
import ui.HistoryNativeAdCallback;

public class c_Histtory_connection extends e.d_2 {
    public static final int DEFAULT_INDEX = 0;
    public ListView historyList;
    /**
     * The code here never sets this field, so it stays null unless something outside this class
     * sets it; while it is null, leaving starts MainActivity directly.
     */
    public x3.a_2 interstitialAd;
    /**
     * Kept in a public field, where objects given this activity can reach it, because when
     * interstitialAd is set the handlers here do not start it themselves.
     */
    public Intent pendingIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c__histtory_connection);

        historyList = findViewById(R.id.lv_history);

        findViewById(R.id.imageButton4).setOnClickListener(view -> {

            pendingIntent = new Intent(getApplicationContext(), MainActivity.class);
            if (interstitialAd != null) {
                interstitialAd.e(c_Histtory_connection.this);

            } else {
                startActivity(pendingIntent);
            }

        });
        HistoryDbHelper dbHelper = new HistoryDbHelper(c_Histtory_connection.this);

        // The clear button gets this activity and a helper; a confirmed delete calls back into
        // loadHistory.
        findViewById(R.id.imageView25).setOnClickListener(new ClearHistoryListener(c_Histtory_connection.this, dbHelper));
        // Must come after historyList is assigned, because loadHistory sets the list's adapter.
        loadHistory();

        SharedPreferences preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);

        // Ads load only when Premium is 0, the default when unset, and isRemoveAd is false. When
        // isRemoveAd is true the ad template is hidden, and any other Premium value skips both
        // branches, leaving the template as laid out.
        if (preferences.getInt("Premium", DEFAULT_INDEX) == 0) {

            if (!preferences.getBoolean("isRemoveAd", false)) {
                e_2.a_2 builder = new e_2.a_2();

                x3.a_2.b(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                        new e_2(builder), new HistoryInterstitialCallback(this));

                MobileAds.a(this);

                n3.d_2.a_2 nativeAdBuilder = new n3.d_2.a_2(this, "YOUR_NATIVE_AD_UNIT_ID");

                nativeAdBuilder.b(new HistoryNativeAdCallback(c_Histtory_connection.this));

                try {
                    nativeAdBuilder.b.C3(new hm(4, false, -1, false, 1, null, true, 0, 0, false));
                } catch (RemoteException e) {
                    p20.h("Failed to specify native ad options", e);
                }

                n3.d_2 adLoader = nativeAdBuilder.a();
                e_2 request = new e_2(new e_2.a_2());
                adLoader.a(request);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView my_template = findViewById(R.id.my_template);
                my_template.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Rebuilds the list from the database on every call, using a fresh helper, so it reflects
     * deletes made through ClearHistoryListener.
     */
    public final void loadHistory() {
        ArrayList<HistoryRecord> myList = new ArrayList<>();
        if (myList.size() > 0) {
            myList.clear();
        }
        HistoryDbHelper dbHelper = new HistoryDbHelper(c_Histtory_connection.this);
        ArrayList<HistoryRecord> historyItems = new ArrayList<HistoryRecord>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (historyItems.size() > 0) {
            historyItems.clear();
        }
        // If a read throws, the rows added before it are still shown.
        try {
            // Newest first by id, capped at 30 rows.
            String selectQuery = "select * from tbl_Hist_Connect order by id desc LIMIT 30";
            Cursor cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            // On an empty table, isAfterLast is already true after moveToFirst, so the loop adds
            // nothing.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                HistoryRecord h = new HistoryRecord();
                cursor.getInt(0);
                // Columns are read by position, so this mapping depends on the table's column
                // order: 1 name, 2 date, 3 speed, 4 ping, 5 download, 6 upload, and 7 network
                // generation as an int.
                h.connectionName = cursor.getString(1);
                h.date = cursor.getString(2);
                h.speed = cursor.getString(3);

                h.ping = cursor.getString(4);
                h.download = cursor.getString(5);
                h.upload = cursor.getString(6);
                h.networkGeneration = cursor.getInt(7);
                historyItems.add(h);
            }
            cursor.close();
            db.close();
        } catch (Exception ex) {
        }
        // An adapter is set even for an empty list, so after a clear the old rows disappear from
        // the view.
        ArrayAdapter<HistoryRecord> adapter = new ArrayAdapter<HistoryRecord>(this, android.R.layout.activity_list_item, historyItems);
        historyList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Only a non-empty list gets the HistoryAdapter, which replaces the plain adapter set
        // above.
        if (historyItems.size() > 0) {
            historyList.setAdapter(new HistoryAdapter(c_Histtory_connection.this, historyItems));
        }

    }

    /**
     * Takes the same path as the back button: MainActivity starts directly, or, when
     * interstitialAd is set, only interstitialAd.e is called here.
     */
    @Override
    public final void onBackPressed() {
        pendingIntent = new Intent(getApplicationContext(), MainActivity.class);
        if (interstitialAd != null) {
            interstitialAd.e(c_Histtory_connection.this);

        } else {

            startActivity(pendingIntent);
        }

    }
}
