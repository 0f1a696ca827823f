/*
 * Runs DispatchTask with three kinds of target to show that its int argument, not the target's
 * type, picks the action. Kind 0 with an EventScheduler hands every stored record to the callback
 * while holding the store's monitor. Kind 1 with a PendingJob ends the JobService job without a
 * reschedule. Kind 7 with a ConnectionHolder fails the client with error code 4. RuntimeFactory is
 * also checked: it must build a RuntimeWorker holding exactly the instances its seven providers
 * return, and a new worker on each get().
 */
package app.runtime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import app.persistence.EventStore;
import clock.Clock;
import config.RuntimeConfig;
import di.InstanceProvider;
import event.EventRecord;
import jobs.PendingJob;
import store.Store;
import support.ConnectionClient;
import support.ConnectionHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    /**
     * A minimal JobService so Robolectric can create the service and its shadow can record finish
     * and reschedule state. onStartJob returning true means the job stays running until it is
     * finished explicitly.
     */
    public static class Job extends JobService {
        public boolean onStartJob(JobParameters params) {
            return true;
        }

        public boolean onStopJob(JobParameters params) {
            return false;
        }
    }

    @Test
    public void storedRecordsReachTheListenerUnderTheStoreLock() {
        Store store = new Store();
        store.records.add(new EventRecord());
        store.records.add(new EventRecord());
        List<EventRecord> seen = new ArrayList<>();
        // Runnable::run executes any handed task on the calling thread, so delivery completes
        // before run() returns and the assertions can follow at once.
        EventScheduler scheduler = new EventScheduler(Runnable::run, new Clock(), (event, value) -> {
            // Holds only if the scheduler delivers each record inside a block synchronized on the
            // store object itself.
            assertTrue(Thread.holdsLock(store));
            seen.add(event);
        }, store);
        new DispatchTask(scheduler, 0).run();
        // Both records must arrive in stored order, with none skipped or repeated.
        assertEquals(store.records, seen);
    }

    @Test
    public void pendingJobFinishesWithoutReschedule() {
        Job service = Robolectric.setupService(Job.class);
        // The parameters are null, so kind 1 must finish the job through the service alone.
        new DispatchTask(new PendingJob(service, null), 1).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void otherKindsFailTheConnection() {
        ConnectionClient client = new ConnectionClient();
        ConnectionHolder holder = new ConnectionHolder(client);
        new DispatchTask(holder, 7).run();
        // Kind 7 is not the scheduler or job branch, and the client must end up with a result
        // carrying error code 4.
        assertEquals(4, client.result.getErrorCode());
        // Kind 0 casts its target to the scheduler type whatever object is passed, so a holder
        // there throws ClassCastException.
        assertThrows(ClassCastException.class, () -> new DispatchTask(holder, 0).run());
    }

    @Test
    public void factoryBuildsANewWorkerFromItsProviders() {
        Context context = RuntimeEnvironment.getApplication();
        RuntimeConfig config = new RuntimeConfig();
        Clock clock = new Clock();
        EventCallback callback = (event, value) -> { };
        Executor executor = Runnable::run;
        Store store = new Store();
        EventStore events = new EventStore(context, null);
        InstanceProvider<Context> contexts = () -> context;
        // Each dependency comes through its own provider lambda, so get() must call every provider
        // to obtain the exact instances checked below.
        RuntimeFactory factory = new RuntimeFactory(contexts, () -> config, () -> clock, () -> callback, () -> executor, () -> store, () -> events);
        RuntimeWorker worker = (RuntimeWorker) factory.get();
        assertSame(context, worker.context);
        assertSame(config, worker.config);
        assertSame(clock, worker.clock);
        assertSame(callback, worker.callback);
        assertSame(executor, worker.executor);
        assertSame(store, worker.store);
        assertSame(events, worker.eventStore);
        // A second get() gives another worker, so the factory caches nothing between calls.
        assertNotSame(worker, factory.get());
    }
}
