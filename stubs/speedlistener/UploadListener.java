package speedlistener;

import speedreport.SpeedSample;

/**
 * Stand-in for the speed-test library's transfer listener (package speedlistener): a socket
 * calls it with progress samples, then either the finished sample of a good transfer or, when the
 * transfer failed, the end of the test.
 */
public interface UploadListener {
    void onUploadFinished(SpeedSample sample);

    void onUploadProgress(SpeedSample sample);

    void onTestComplete();
}
