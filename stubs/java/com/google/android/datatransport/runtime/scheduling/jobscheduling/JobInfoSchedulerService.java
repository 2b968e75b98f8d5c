// Stand-in for the Firebase datatransport JobInfoSchedulerService (not served): the JobService that
// runs scheduled uploads. Nothing is uploaded here, so a started job is finished at once;
// a(service, params) is the finish lambda R8 merged into DispatchRunnable (kind 11).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }

    public static void a(JobInfoSchedulerService service, JobParameters params) {
        service.jobFinished(params, false);
    }
}
