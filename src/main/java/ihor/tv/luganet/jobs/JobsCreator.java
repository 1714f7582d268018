package ihor.tv.luganet.jobs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobRequest;

import ihor.tv.luganet.App;
import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.utils.Constants;

import javax.inject.Inject;

/**
 * Makes the app's jobs for JobManager; registered in App.onCreate.
 */
public class JobsCreator implements JobCreator {

    @Inject
    DataManager mDataManager;

    public JobsCreator() {
        App.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        if (Constants.Remote.NOTIFICATION_TAG.equals(tag)) {
            return new NotificationJob();
        }
        return null;
    }

    /**
     * Schedules the job with the given tag to run once, exactly after delayMs.
     */
    public static void createNotification(String tag, long delayMs) {
        new JobRequest.Builder(tag)
                .setExact(delayMs)
                .build()
                .schedule();
    }
}
