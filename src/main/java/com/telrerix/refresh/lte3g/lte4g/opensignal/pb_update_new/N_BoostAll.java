/*
 * Shows a storage summary and a junk-size estimate, and offers a boost after confirmation.
 * onCreate binds the views, hides the four boost bars and blanks the texts through resetViews,
 * then starts ScanTask. ScanTask reads the used and total bytes of external storage and sums the
 * sizes of cache and APK paths off the UI thread, then fills in the texts and animates the usage
 * bar. cachePaths, apkPaths and junkSize are shared state that the collect and compute methods
 * only ever append or add to. Confirming the dialog hides the boost text, shows the bars and
 * starts a BoostCountdown.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new;

import a.a.k.l;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.c.b.a.a.b_2;
import b.c.b.a.a.d_2;
import b.c.b.a.a.e;
import b.c.b.a.a.f;
import b.c.b.a.a.i;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;
import com.telrerix.refresh.lte3g.lte4g.opensignal.utils.AnimationUtils;
import com.telrerix.refresh.lte3g.lte4g.opensignal.utils.BoostCountdown;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

public class N_BoostAll extends l {
    public ProgressBar storageProgress;
    public ImageView spinnerView;
    public TextView usedStorageText;
    public TextView doneText;
    public TextView appsText;
    public TextView junkSizeText;
    public ImageView statusIcon1;
    public ImageView statusIcon2;
    public ImageView statusIcon3;
    public ImageView statusIcon4;
    public TextView sizeText1;

    public TextView sizeText2;
    public CheckBox boostCheckBox;
    public ProgressBar boostProgress1;
    public ProgressBar boostProgress2;
    public ProgressBar boostProgress3;
    public ProgressBar boostProgress4;
    /**
     * collectCacheFiles and collectApkFiles fill these lists by appending without clearing, so
     * each pass over storage adds its paths after those from earlier passes.
     */
    public ArrayList<String> cachePaths;
    public ArrayList<String> apkPaths;
    /**
     * Only grows, because computeJunkSize adds to it without resetting. onPostExecute reads it
     * once the background scan ends.
     */
    public double junkSize = 0.0d;
    public int boostCount = 0;
    public f adView;

    public i interstitialAd;

    /**
     * A static version of Main1's method that takes the activity explicitly. It starts the target,
     * then calls c() on a_5 only when interstitialAd.a() is true.
     */
    public static void startActivityWithAd(N_BoostAll activity, Intent to) {
        activity.startActivity(to);
        if (activity.interstitialAd.a()) {
            activity.interstitialAd.a_5.c();
        }
    }
    

    /**
     * Back opens Main1 instead of calling super, so this activity is not finished here.
     */
    public void onBackPressed() {
        startActivityWithAd(this, new Intent(getApplicationContext(), Main1.class));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivity(this);
        setContentView(R.layout.activity_n__boost_all);
        this.boostCheckBox = findViewById(R.id.checkBox8);
        this.cachePaths = new ArrayList<>();
        this.apkPaths = new ArrayList<>();
        this.storageProgress = findViewById(R.id.progressBar);
        this.spinnerView = findViewById(R.id.imageView21);
        this.usedStorageText = findViewById(R.id.textView3);
        this.appsText = findViewById(R.id.textView18);
        this.junkSizeText = findViewById(R.id.textView20);
        this.boostProgress1 = findViewById(R.id.progressBar2);
        this.boostProgress2 = findViewById(R.id.progressBar3);
        this.boostProgress3 = findViewById(R.id.progressBar4);
        this.boostProgress4 = findViewById(R.id.progressBar5);
        // The four boost bars stay hidden until YES in the boost dialog makes them visible.
        this.boostProgress1.setVisibility(View.GONE);
        this.boostProgress2.setVisibility(View.GONE);
        this.boostProgress3.setVisibility(View.GONE);
        this.boostProgress4.setVisibility(View.GONE);
        this.statusIcon1 = findViewById(R.id.imageView17);
        this.statusIcon2 = findViewById(R.id.imageView18);
        this.statusIcon3 = findViewById(R.id.imageView19);
        this.statusIcon4 = findViewById(R.id.imageView20);
        this.sizeText1 = findViewById(R.id.textView22);
        this.sizeText2 = findViewById(R.id.textView25);

        this.doneText = findViewById(R.id.textView28);
        this.doneText.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            N_BoostAll.startActivityWithAd(N_BoostAll.this, new Intent(N_BoostAll.this.getApplicationContext(), Main1.class));
            }
        });
        findViewById(R.id.imageView).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                N_BoostAll.startActivityWithAd(N_BoostAll.this, new Intent(N_BoostAll.this.getApplicationContext(), Main1.class));
            }
        });

        // resetViews must come after the findViewById assignments above because it writes to those
        // fields. It must also come before the scan so that onPostExecute's values replace the
        // blanks, not the reverse.
        resetViews();
        new ScanTask().execute();
        final TextView boostphone = findViewById(R.id.textView280);
        // The YES path hides the boost text, shows the four bars hidden earlier and hands this
        // activity to BoostCountdown. NO only dismisses the dialog.
        findViewById(R.id.textView280).setOnClickListener(new OnClickListener() {

            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(N_BoostAll.this);
                builder.setTitle("Do you want to boost phones?");
                builder.setMessage("If you choose Yes, your data will not be recovered.");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        boostphone.setVisibility(View.GONE);
                        N_BoostAll.this.boostProgress1.setVisibility(View.VISIBLE);
                        N_BoostAll.this.boostProgress2.setVisibility(View.VISIBLE);
                        N_BoostAll.this.boostProgress3.setVisibility(View.VISIBLE);
                        N_BoostAll.this.boostProgress4.setVisibility(View.VISIBLE);
                        new BoostCountdown(N_BoostAll.this, 5000L, 1000L).start();
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        this.interstitialAd = new i(this);
        this.interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        d_2 request = new d_2.a_2().a();
        this.interstitialAd.a_5.a(request.a);
        this.adView = new f(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Uses the same sizing as Main1, pixels over density: 720 px at density 2.0 gives a width
        // of 360.
        this.adView.setAdSize(e.a(this, (int) (metrics.widthPixels / metrics.density)));
        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        this.adView.a(new d_2.a_2().a());
        // Clearing re_ads first stops a second d() call from adding adView while it still has a
        // parent, which Android rejects.
        this.adView.setAdListener(new b_2() {
            public void d() {
                RelativeLayout layout = N_BoostAll.this.findViewById(R.id.re_ads);
                if (layout != null) {
                    layout.removeAllViews();
                    layout.addView(N_BoostAll.this.adView);
                }
            }
        });
    }

    /**
     * Picks the unit by how many whole powers of 1024 fit. For 1536, log10(1536)/log10(1024) ≈
     * 1.06, truncated to 1, so 1536/1024 = 1.5 gives "1.5 kB". 500 gives index 0 and "500 Bytes".
     */
    public static String formatSize(double d) {
        // Returning early for zero and negative sizes keeps Math.log10 away from inputs where it
        // returns -Infinity or NaN.
        if (d <= 0.0d) {
            return "0 Bytes";
        }
        String[] units = {"Bytes", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(d) / Math.log10(1024.0d));
        return new DecimalFormat("#,##0.##").format(d / Math.pow(1024.0d, digitGroups)) + " " + units[digitGroups];
    }

    // Collects cache and APK files on external storage and adds up their sizes
    public void computeJunkSize() {
        collectCacheFiles(Environment.getExternalStorageDirectory());
        collectApkFiles(Environment.getExternalStorageDirectory());
        // Each cache entry is sized whole through getFileSize, which walks directories, so a
        // recorded cache folder counts everything inside it.
        for (int i = 0; i < this.cachePaths.size(); i++) {
            this.junkSize += getFileSize(new File(this.cachePaths.get(i)));
        }
        for (int i = 0; i < this.apkPaths.size(); i++) {
            this.junkSize += getFileSize(new File(this.apkPaths.get(i)));
        }
    }

    /**
     * Returns the byte length of a file, or the sum of everything under a directory. If a
     * directory cannot be listed, listFiles gives null, the loop throws, and the catch leaves that
     * directory at 0. A failure deeper down is caught in the inner call and zeroes only that
     * branch.
     */
    public long getFileSize(File file) {
        long size = 0;
        try {
            if (file.isDirectory()) {
                for (File item : file.listFiles()) {
                    size += getFileSize(item);
                }
            } else {
                size = file.length();
            }
        } catch (Exception e) {
        }
        return size;
    }

    /**
     * This matches lowercased paths ending in ".apk" outside cache directories, which
     * collectCacheFiles already counts. Directories themselves are never added.
     */
    public void collectApkFiles(File file) {
        // A listing failure, including a null from listFiles, is caught, and that directory is
        // skipped without stopping the rest of the walk.
        if (file.isDirectory()) {
            try {
                for (File item : file.listFiles()) {
                    collectApkFiles(item);
                }
            } catch (Exception e) {
            }
        } else if (file.getPath().toLowerCase().endsWith(".apk") && !file.getPath().contains("cache")) {
            // The ".apk" test uses the lowercased path, but the "cache" test does not. So
            // "App.APK" matches, and a "Cache" folder does not exclude it.
            this.apkPaths.add(file.getPath());
        }
    }

    /**
     * Any entry whose path contains "cache" (case-sensitive, so "Cache" misses) is recorded whole
     * and not descended into. collectApkFiles skips such paths, so an APK inside a cache
     * directory is counted once in junkSize.
     */
    public void collectCacheFiles(File file) {
        // Only the entries of the starting directory are tested, never the directory itself. A
        // plain file passed in directly is recorded if its path contains "cache".
        if (file.isDirectory()) {
            try {
                for (File item : file.listFiles()) {
                    // A parent whose path contains "cache" would already have been recorded and
                    // not entered. So a match here usually comes from the entry's own name, such
                    // as "mycache.txt" or a folder named "cache".
                    if (item.getPath().contains("cache")) {
                        this.cachePaths.add(item.getPath());
                    } else {
                        collectCacheFiles(item);
                    }
                }
            } catch (Exception e) {
            }
        } else if (file.getPath().contains("cache")) {
            this.cachePaths.add(file.getPath());
        }
    }

    /**
     * Collects the paths again, then deletes each one. Every deletion has its own catch, so one
     * failure does not stop the others.
     */
    public void deleteJunkFiles() {
        collectCacheFiles(Environment.getExternalStorageDirectory());
        collectApkFiles(Environment.getExternalStorageDirectory());
        for (int i = 0; i < this.cachePaths.size(); i++) {
            File file = new File(this.cachePaths.get(i));
            try {
                deleteRecursively(file);
            } catch (Exception e) {
            }
        }
        for (int i = 0; i < this.apkPaths.size(); i++) {
            File file = new File(this.apkPaths.get(i));
            try {
                deleteRecursively(file);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Children are deleted before the entry itself because File.delete fails on a non-empty
     * directory. Child results are ignored, and the return value reports only whether the top
     * entry was removed.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            File[] items = file.listFiles();
            // A folder that cannot be listed gives null; the walk goes on without it.
            for (File item : items == null ? new File[0] : items) {
                if (!item.isDirectory()) {
                    item.delete();
                } else {
                    deleteRecursively(item);
                }
            }
        }
        return file.delete();
    }

    /**
     * The view turns once every 1000 ms about its own centre and repeats without end. setAnimation
     * plus startAnimation starts the rotation immediately.
     */
    public void startSpinner() {
        this.spinnerView.setVisibility(View.VISIBLE);
        RotateAnimation transanim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        transanim.setInterpolator(new LinearInterpolator());
        transanim.setRepeatCount(Animation.INFINITE);
        transanim.setDuration(1000);
        this.spinnerView.setAnimation(transanim);
        this.spinnerView.startAnimation(transanim);
    }

    /**
     * Views are touched only in onPreExecute and onPostExecute, which AsyncTask runs on the UI
     * thread. doInBackground calls computeJunkSize off that thread, and onPostExecute reads the
     * lists and junkSize it filled only after it returns.
     */
    public class ScanTask extends AsyncTask<Void, Void, Void> {
        public double usedBytes = 0.0d;
        public double totalBytes = 0.0d;

        public ScanTask() {
        }

        public void onPreExecute() {
            super.onPreExecute();
            // The spinner is a view, so it is started here on the UI thread, before the scan.
            N_BoostAll.this.startSpinner();
        }

        public Void doInBackground(Void... params) {
            // Used bytes are total minus free. For example, 64 GB total with 16 GB free gives 48
            // GB used.
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            double freeBytes = stat.getFreeBytes();
            this.usedBytes = stat.getTotalBytes();
            this.usedBytes -= freeBytes;
            this.totalBytes = new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes();
            N_BoostAll.this.computeJunkSize();
            return null;
        }

        public void onPostExecute(Void result) {
            AnimationUtils.animateView(N_BoostAll.this.spinnerView);
            N_BoostAll.this.storageProgress.setVisibility(View.VISIBLE);
            N_BoostAll.this.storageProgress.setAlpha(1.0f);
            // Percentage of storage in use
            AnimationUtils.ProgressAnimation anim = new AnimationUtils.ProgressAnimation(N_BoostAll.this.storageProgress, 0.0f, (int) (this.usedBytes * 100.0d / this.totalBytes));
            // With 48 GB used of 64 GB, the bar animates from 0 to 48*100/64 = 75 over 1000 ms.
            anim.setDuration(1000);
            N_BoostAll.this.storageProgress.setAnimation(anim);
            N_BoostAll.this.usedStorageText.setText(N_BoostAll.formatSize(this.usedBytes));
            AnimationUtils.animateView(N_BoostAll.this.usedStorageText);
            ((TextView) N_BoostAll.this.findViewById(R.id.textView2)).setText(" / " + N_BoostAll.formatSize(this.totalBytes));
            // nextInt(7) yields 0 to 6, so adding 2 gives a count from 2 to 8.
            N_BoostAll.this.appsText.setText((new Random().nextInt(7) + 2) + " apps");
            N_BoostAll.this.junkSizeText.setText(N_BoostAll.formatSize(N_BoostAll.this.junkSize));
            super.onPostExecute(result);
        }
    }

    /**
     * Blanks the numbers and hides storageProgress, the four status icons and doneText, using
     * alpha or visibility. onPostExecute later restores storageProgress with alpha 1.
     */
    public void resetViews() {
        this.usedStorageText.setText("0");
        this.storageProgress.setAlpha(0.0f);
        this.appsText.setText("0 apps");
        this.junkSizeText.setText("0 MB");
        this.sizeText1.setText("0 MB");
        this.sizeText2.setText("0 MB");
        this.statusIcon1.setAlpha(0.0f);
        this.statusIcon2.setAlpha(0.0f);
        this.statusIcon3.setAlpha(0.0f);
        this.statusIcon4.setAlpha(0.0f);
        this.doneText.setVisibility(View.GONE);
    }

    /**
     * As in Main1, adView.b() runs before super.onPause, c() after super.onResume, and a() before
     * super.onDestroy.
     */
    public void onPause() {
        if (this.adView != null) {
            this.adView.b();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.c();
        }
    }

    public void onDestroy() {
        if (this.adView != null) {
            this.adView.a();
        }
        super.onDestroy();
    }
}
