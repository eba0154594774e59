/*
 * A Runnable posted to the main thread that copies the Refresh activity's progress count onto its
 * arc progress bar.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

public class ProgressUpdater implements Runnable{
    public final RefreshTask task;
    public ProgressUpdater(RefreshTask task){
        this.task=task;
    }
    @Override
    public void run() {
        task.bar.setCurrentValues(task.refresh.progress);
    }

}
