package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Stand-in for datatransport's upload JobService (not on the class path). DispatchRunnable calls
 * the platform's jobFinished on it; with no uploader here a job has nothing to do.
 */
public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        // Starts no upload, unlike the library's job, which returns true.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
