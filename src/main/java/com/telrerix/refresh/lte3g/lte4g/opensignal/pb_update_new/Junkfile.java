/*
 * Scans external storage for cache paths and .apk files, shows their sizes growing on screen, and
 * deletes the checked groups. onCreate starts ScanTask, which fills cacheFiles and apkFiles off
 * the main thread through collectCacheFiles and collectApkFiles. onPostExecute then runs
 * updateTask, which re-posts itself on handler every 400 ms and walks both lists with cacheIndex
 * and apkIndex, adding to the three size totals. Once both lists are used up, the progress bar
 * gives way to button, whose click calls deleteSelected and opens Cleaning_finish. onDestroy
 * removes updateTask from handler.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new;

import a.a.k.l;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.display.util.DisplayHelper;
import com.telrerix.refresh.lte3g.lte4g.opensignal.utils.AnimationUtils;
import b.c.b.a.a.d_2;
import b.c.b.a.a.f;
import b.c.b.a.a.i;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Junkfile extends l {

    public ProgressBar progressBar;
    public Button button;
    public ArrayList<String> cacheFiles;
    public ArrayList<String> apkFiles;
    public f adView;
    public i interstitialAd;
    public Handler handler;
    public TextView currentPathText ;
    public TextView cacheSizeText ;
    public TextView apkSizeText ;
    /**
     * Runs on the main thread when button is clicked. Each selected path is deleted on its own,
     * and an exception on one is swallowed so the loop moves on to the next. Cleaning_finish is
     * started whether or not any box was checked or anything was deleted.
     */
    public static void  deleteSelected(Junkfile junkfile){
        CheckBox cacheCheckBox = junkfile.findViewById(R.id.checkBox3);
        CheckBox apkCheckBox = junkfile.findViewById(R.id.checkBox5);
        if (cacheCheckBox.isChecked() && junkfile.cacheFiles.size() > 0) {
            for(int i = 0; i < junkfile.cacheFiles.size(); i++)
            {
                String cachePath = junkfile.cacheFiles.get(i);
                File current = new File(cachePath);
                try {
                    deleteRecursive(current);
                } catch(Exception e) {
                }
            }
        }
        if (apkCheckBox.isChecked() && junkfile.apkFiles.size() > 0) {
            for(int i = 0; i < junkfile.apkFiles.size(); i++)
            {

                String apkPath = junkfile.apkFiles.get(i);
                File apkFile = new File(apkPath);
                try {
                    deleteRecursive(apkFile);
                } catch(Exception e) {
                }
            }
        }

        junkfile.startActivity(
                new Intent(junkfile.getApplicationContext(), Cleaning_finish.class));
    }
    public static String formatSize(double size) {
        if(size <= 0.0d) {
            return "0 Bytes";
        }
        String units[] = {
                "Bytes", "kB", "MB", "GB", "TB"
        };
        // The index is the whole part of the base-1024 logarithm. For 1536 bytes, 3.186 / 3.010 =
        // 1.058 gives index 1, so 1536 / 1024 formats as "1.5 kB". Values between 0 and 1 truncate
        // to index 0, which is Bytes.
        int unitIndex = (int)(Math.log10(size) / Math.log10(1024.0d));
        return (new DecimalFormat("#,##0.##")).format(size / Math.pow(1024.0d, unitIndex)) + " " + units[unitIndex];
    }
    /**
     * Both collectors run on a background thread, cache first and then APK, each starting at the
     * external storage root. onPostExecute runs back on the main thread and starts the display
     * loop.
     */
    public class ScanTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            collectCacheFiles(Environment.getExternalStorageDirectory());
            collectApkFiles(Environment.getExternalStorageDirectory());
            return null;
        }

        @Override
        public void onPostExecute(Void voids) {
            updateTask.run();
            super.onPostExecute(voids);
        }

        ScanTask() {
        }
    }

    /**
     * Next positions to show in each list. They only grow, so each entry is counted into the
     * totals once.
     */
    public int cacheIndex = 0;
    public int apkIndex = 0;
    // Shows one more found cache entry and APK every 400 ms and adds up their sizes
    public Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Each tick takes at most one cache and one APK entry; when both are present, the
                // APK path is the one left in currentPathText. With 3 cache and 5 APK entries,
                // currentPathText is first empty on the sixth tick, 2000 ms after the first.
                if (cacheFiles.size() > cacheIndex) {
                    String current = cacheFiles.get(cacheIndex);
                    TextView totalSizeText = Junkfile.this.findViewById(R.id.textView30);
                    TextView totalUnitText = Junkfile.this.findViewById(R.id.textView31);
                    cacheSize += getFileSize(new File(current));
                    totalSize += getFileSize(new File(current));
                    currentPathText.setText(current);
                    // The formatted size is split at the space so the number and the unit go to
                    // separate views, for example "1.5 kB" becomes "1.5" and "kB".
                    String[] sizeParts = formatSize(totalSize).split(" ");
                    totalSizeText.setText(sizeParts[0]);
                    totalUnitText.setText(sizeParts[1]);
                    cacheSizeText.setText(formatSize(cacheSize));
                    cacheIndex++;
                } else if (cacheIndex == cacheFiles.size()) {
                    currentPathText.setText("");
                }
                if (apkIndex < apkFiles.size()) {
                    String currentApk = apkFiles.get(apkIndex);
                    String shownApk = currentApk;
                    // Only the shown text is shortened: a 50-character path shows its first 40
                    // characters plus "...". Sizing and deletion still use the full path.
                    if (shownApk.length() > 40) {
                        shownApk = shownApk.substring(0, 40) + "...";
                    }
                    TextView totalSizeText = Junkfile.this.findViewById(R.id.textView30);
                    TextView totalUnitText = Junkfile.this.findViewById(R.id.textView31);
                    apkSize += getFileSize(new File(currentApk));
                    totalSize += getFileSize(new File(currentApk));
                    currentPathText.setText(shownApk);
                    String[] sizeParts = formatSize(totalSize).split(" ");
                    totalSizeText.setText(sizeParts[0]);
                    totalUnitText.setText(sizeParts[1]);
                    apkSizeText.setText(formatSize(apkSize));
                    apkIndex++;
                }
                // currentPathText is empty only once both lists are used up, which swaps the
                // progress bar for the delete button.
                if (currentPathText.getText().length() == 0){
                    progressBar.setVisibility(View.GONE);
                    button.setVisibility(View.VISIBLE);
                }
                else{
                    progressBar.setVisibility(View.VISIBLE);
                    button.setVisibility(View.GONE);
                }


                // Keeps re-posting after both lists are finished, so the views refresh every 400
                // ms until onDestroy removes the task.
                handler.postDelayed(updateTask, 400);
            } catch (Throwable th) {
                handler.postDelayed(updateTask, 400);
                throw th;
            }
        }
    };
    /**
     * Running totals in bytes, added to only by updateTask. totalSize receives the same amounts as
     * cacheSize and apkSize combined.
     */
    public double totalSize = 0D;
    public double cacheSize = 0D;
    public double apkSize = 0D;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AnimationUtils.setupActivity(this);
        setContentView(R.layout.activity_junkfile);

        progressBar = findViewById(R.id.progressBar4);
        findViewById(R.id.imageButton11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMain();
            }
        });
        button = findViewById(R.id.button3);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteSelected(Junkfile.this);

            }
        });
        currentPathText = findViewById(R.id.textView32);
        cacheSizeText = findViewById(R.id.textView35);
        apkSizeText = findViewById(R.id.textView39);
        cacheFiles = new ArrayList<>();
        apkFiles = new ArrayList<>();
        new ScanTask().execute();
        // Created after execute, which works because onPostExecute, the first user of handler,
        // runs later on this same main thread.
        handler = new Handler();

        this.interstitialAd = new i(this);
        this.interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        d_2 interstitialRequest = new d_2.a_2().a();
        this.interstitialAd.a_5.a(interstitialRequest.a);

        this.adView = new f(this);
        DisplayMetrics metrics = DisplayHelper.getMetrics(getWindowManager().getDefaultDisplay());
        this.adView.setAdSize(b.c.b.a.a.e.a(this, (int) (metrics.widthPixels / metrics.density)));
        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        d_2 adRequest = new d_2.a_2().a();
        this.adView.a(adRequest);
        this.adView.setAdListener(new b.c.b.a.a.b_2() {
            @Override
            public void d() {
                RelativeLayout relativeLayout = findViewById(R.id.re_ads);
                if (relativeLayout != null) {
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(Junkfile.this.adView);
                }
            }
        });


    }

    /**
     * Plain files in a folder are deleted directly and subfolders by recursion, then the folder
     * itself. The result is only that last delete, so a folder that kept any child reports false.
     */
    public static boolean deleteRecursive(File current) {
        if(current != null && current.isDirectory()) {
            File[] child = current.listFiles();
            // A folder that cannot be listed gives null; the walk goes on without it.
            for(File c: child == null ? new File[0] : child) {
                if(!c.isDirectory()) {
                    c.delete();
                }
                else {
                    deleteRecursive(c);
                }
            }
        }
        return current.delete();
    }

    /**
     * Sums file lengths through all subfolders. A folder that cannot be listed gives null, and the
     * loop over it throws. The catch then keeps whatever this call had summed, which is 0 for that
     * folder.
     */
    public long getFileSize(File file) {
        long size = 0;
        try {
            if(file.isDirectory()) {
                File child_files[] = file.listFiles();
                for(File child_file : child_files) {
                    size += getFileSize(child_file);
                }
            } else {
                size = file.length();
            }
        } catch(Exception e) {
        }

        return size;
    }

    /**
     * A listing failure ends the walk of that folder only. Paths added before it stay in apkFiles.
     */
    public void collectApkFiles(File file) {
        if(file.isDirectory()) {
            try {
                for(File child : file.listFiles()) {
                    collectApkFiles(child);
                }
            } catch(Exception e) {

            }
        } else {
            String filePath = file.getPath();

            // Matches names ending in ".apk", ignoring case, so "/x/App.APK" counts.
            if(filePath.toLowerCase().endsWith(".apk")) {
                apkFiles.add(file.getPath());
            }

        }
    }

    /**
     * A child whose full path contains "cache" is added whole and not walked into, so a folder
     * such as /sdcard/app/cache becomes one entry that is sized and deleted as a unit. The match
     * is case-sensitive, so "Cache" is not matched.
     */
    public void collectCacheFiles(File file) {
        if(file.isDirectory()) {
            try {
                for(File child : file.listFiles()) {
                    if(child.getPath().contains("cache")) {
                        cacheFiles.add(child.getPath());
                    }
                    else {
                        collectCacheFiles(child);
                    }
                }
            } catch(Exception e) {

            }
        } else {
            String filePath = file.getPath();
            if(filePath.contains("cache")) {
                cacheFiles.add(file.getPath());
            }
        }
    }
    /**
     * Starts Main1 without finishing this activity. It is used by imageButton11 and the back
     * press.
     */
    public void goToMain(){
        startActivity(new Intent(getApplicationContext(), Main1.class));
    }

    @Override
    public void onBackPressed() {
        goToMain();
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.a();
        }
        try{
            // Removes any pending updateTask run, so the loop stops touching this activity's views
            // after it is destroyed.
            handler.removeCallbacks(updateTask);
        }catch (Exception e){}
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.b();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.c();
        }
    }
}
