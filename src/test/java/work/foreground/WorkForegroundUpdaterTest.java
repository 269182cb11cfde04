/*
 * Robolectric tests of WorkForegroundUpdater.setForegroundAsync against a WorkDatabase. work
 * inserts a WorkSpec in a chosen state, and a recording ForegroundProcessor collects the ids moved
 * to the foreground. Each test then checks the returned future, the recorded ids and the service
 * intent the context started. Running work succeeds, while an id with no row or finished work
 * fails the future with IllegalStateException and starts nothing.
 */
package work.foreground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkForegroundUpdaterTest {

    final Application context = RuntimeEnvironment.getApplication();
    final WorkDatabase database = WorkDatabase.create(context, Executors.newSingleThreadExecutor(), true);
    final List<String> movedToForeground = new ArrayList<>();
    /**
     * Records each id handed to startForeground. stopForeground does nothing because the tests
     * only look at starts.
     */
    final WorkForegroundUpdater updater = new WorkForegroundUpdater(database, new ForegroundProcessor() {
        @Override
        public void startForeground(String workSpecId, ForegroundInfo foregroundInfo) {
            movedToForeground.add(workSpecId);
        }

        @Override
        public void stopForeground(String workSpecId) {
        }
    }, new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()));
    final ForegroundInfo info = new ForegroundInfo(1, new Notification());

    /**
     * Gives each spec a fresh random id and inserts it directly with the requested state.
     */
    UUID work(WorkInfo.State state) {
        UUID id = UUID.randomUUID();
        WorkSpec spec = new WorkSpec(id.toString(), "work.Worker");
        spec.state = state;
        database.workSpecDao().insertWorkSpec(spec);
        return id;
    }

    /**
     * The future must fail with an IllegalStateException as its cause. A success fails the test,
     * and waiting past ten seconds throws TimeoutException out of this method.
     */
    void assertFails(Future<?> future) throws Exception {
        try {
            future.get(10, TimeUnit.SECONDS);
            fail("the future succeeded");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }

    @Test
    public void runningWorkMovesToTheForegroundAndNotifiesTheService() throws Exception {
        UUID id = work(WorkInfo.State.RUNNING);
        // A successful update completes the future with null.
        assertNull(updater.setForegroundAsync(context, id, info).get(10, TimeUnit.SECONDS));
        assertEquals(List.of(id.toString()), movedToForeground);
        Intent service = shadowOf(context).getNextStartedService();
        assertEquals(SystemForegroundService.class.getName(), service.getComponent().getClassName());
        // The notification reaches SystemForegroundService as a service start with the
        // ACTION_NOTIFY action.
        assertEquals("ACTION_NOTIFY", service.getAction());
    }

    @Test
    public void missingOrFinishedWorkFailsTheFuture() throws Exception {
        assertFails(updater.setForegroundAsync(context, UUID.randomUUID(), info));
        assertFails(updater.setForegroundAsync(context, work(WorkInfo.State.SUCCEEDED), info));
        assertTrue(movedToForeground.isEmpty());
        assertNull(shadowOf(context).getNextStartedService());
    }
}
