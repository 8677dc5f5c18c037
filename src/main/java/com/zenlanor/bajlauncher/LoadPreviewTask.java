package com.zenlanor.bajlauncher;

import android.os.AsyncTask;
import android.os.Process;

/**
 * Loads the previews of one page on a worker thread, at a priority the pager can change while it
 * runs, then hands them to the page on the UI thread.
 */
final class LoadPreviewTask extends AsyncTask<PreviewRequest, Void, PreviewRequest> {
    final int page;
    final PreviewTaskType type;
    private volatile int threadPriority;

    LoadPreviewTask(int page, PreviewTaskType type) {
        this.page = page;
        this.type = type;
    }

    void setThreadPriority(int priority) {
        threadPriority = priority;
    }

    /** Applies the priority last set to the worker thread running the task. */
    void syncThreadPriority() {
        Process.setThreadPriority(threadPriority);
    }

    @Override
    protected PreviewRequest doInBackground(PreviewRequest... requests) {
        PreviewRequest request = requests[0];
        request.backgroundStep.run(this, request);
        return request;
    }

    @Override
    protected void onPostExecute(PreviewRequest request) {
        request.postStep.run(this, request);
    }

    @Override
    protected void onCancelled(PreviewRequest request) {
        if (request != null) {
            request.cleanup(true);
        }
    }
}
