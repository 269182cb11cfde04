/*
 * Moves running work into the foreground. setForegroundAsync queues a task on the TaskExecutor's
 * background thread, which looks up the WorkSpec by the UUID's string form, rejects work that is
 * missing or finished, tells the ForegroundProcessor to start foreground and then starts the
 * service with SystemForegroundDispatcher's notify intent. The returned future completes with
 * null, or with whatever was thrown.
 */
package work.foreground;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

import java.util.UUID;

/**
 * A {@link ForegroundUpdater} that moves running work into the foreground and starts the
 * foreground service for it.
 */
public class WorkForegroundUpdater implements ForegroundUpdater {

    private static final String TAG = Logger.tagWithPrefix("WMFgUpdater");

    final ForegroundProcessor processor;
    final WorkSpecDao workSpecDao;
    private final TaskExecutor taskExecutor;

    /**
     * Creates an instance of {@link WorkForegroundUpdater}.
     *
     * @param workDatabase  the {@link WorkDatabase}
     * @param processor     the {@link ForegroundProcessor}
     * @param workTaskExecutor the {@link TaskExecutor}
     */
    public WorkForegroundUpdater(
            @NonNull WorkDatabase workDatabase,
            @NonNull ForegroundProcessor processor,
            @NonNull TaskExecutor workTaskExecutor) {

        this.processor = processor;
        taskExecutor = workTaskExecutor;
        // The DAO is taken once from the database here and reused for every call.
        workSpecDao = workDatabase.workSpecDao();
    }

    @NonNull
    @Override
    public ListenableFuture setForegroundAsync(
            @NonNull final Context context,
            @NonNull final UUID id,
            @NonNull final ForegroundInfo foregroundInfo) {

        // Completed only by the background task, so waiting on it covers the lookup and the
        // service start.
        final SettableFuture<Void> foundFuture = SettableFuture.create();
        taskExecutor.executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the caller cancelled before the task ran, the steps are skipped; the
                    // later set(null) then has no effect because the future is already done.
                    if (!foundFuture.isCancelled()) {
                        String workSpecId = id.toString();
                        WorkSpec workSpec = workSpecDao.getWorkSpec(workSpecId);

                        // Both a missing row and a finished state fail the future with this
                        // exception, and no service is started.
                        if (workSpec == null || workSpec.state.isFinished()) {
                            throw new IllegalStateException(
                                    "Calls to setForegroundAsync() must complete before a "
                                            + "ListenableWorker signals completion of work by "
                                            + "returning an instance of Result.");
                        }

                        // Any exception from these calls reaches the catch below and fails the
                        // future rather than escaping the background thread.
                        processor.startForeground(workSpecId, foregroundInfo);
                        Intent intent = SystemForegroundDispatcher.createNotifyIntent(context, workSpecId, foregroundInfo);
                        context.startService(intent);
                    }
                    foundFuture.set(null);
                } catch (Throwable throwable) {
                    // Catching Throwable delivers Errors as well as exceptions to whoever waits on
                    // the future.
                    foundFuture.setException(throwable);
                }
            }
        });
        return foundFuture;
    }
}
