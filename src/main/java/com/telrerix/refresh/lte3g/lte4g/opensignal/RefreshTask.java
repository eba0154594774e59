/*
 * A background loop that drives the Refresh screen. Each step posts a ProgressUpdater, sleeps 50
 * ms and increments the shared progress count. At 100 it enables Wi-Fi, waits 1 s, posts a toast
 * and opens Main1 with extra "sign" set to "1".
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import android.content.Intent;
import android.widget.Toast;

import com.shinelw.library.ColorArcProgressBar;
import com.telrerix.refresh.lte3g.lte4g.opensignal.pb_update_new.Main1;

public class RefreshTask implements Runnable{
    public final Refresh refresh;
    public final ColorArcProgressBar bar;

    public RefreshTask(Refresh refresh, ColorArcProgressBar bar){
        this.refresh=refresh;
        this.bar=bar;
    }
    @Override
    public void run() {
        Intent intent = null;
        while (true){


            // Exits once progress passes 100. Steps 0 through 100 make 101 posts, about 5 s of 50
            // ms sleeps, plus the 1 s wait at step 100.
            if (refresh.progress > 100) {




                break;
            }

            // Views may only be touched on the main thread, so the update is posted. The runnable
            // reads progress when it runs, not when it is posted.
            refresh.handler.post(new ProgressUpdater(this));

            try{
                Thread.sleep(50);
            }catch (Exception e){

            }
            // at 100% turn Wi-Fi on and go back to the main screen
            if(refresh.progress==100) {
                refresh.enableWifi();
                try{
                    Thread.sleep(1000);
                    // Toast needs a Looper thread, so it is shown from the main thread's handler.
                    refresh.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(refresh.getApplicationContext(), "Speed up success !", Toast.LENGTH_SHORT).show();
                        }
                    });
                }catch (Exception e){

                }
                intent=new Intent(refresh.getApplicationContext(), Main1.class);
                intent.putExtra("sign", "1");
                refresh.startActivity(intent);
            }
            refresh.progress++;
        }

    }
}
