/*
 * Pairs a JobService with the parameters of one running job, so that job can be finished later.
 */
package jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** A job that its service is running. */
public final class PendingJob {
    public final JobService service;
    public final JobParameters params;

    public PendingJob(JobService service, JobParameters params) {
        this.service = service;
        this.params = params;
    }

    public void finish(boolean reschedule) {
        // Passing true asks the job scheduler to run this job again; passing false ends it.
        service.jobFinished(params, reschedule);
    }
}
