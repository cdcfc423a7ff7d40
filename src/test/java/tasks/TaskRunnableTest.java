/*
 * Runs two anonymous TaskRunnable subclasses under Robolectric. In the first, execute sets a
 * result on the completion source given to the constructor. In the second, execute throws. The
 * test checks that run leaves the first task holding its result and hands the thrown exception to
 * the second source's task.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskRunnableTest {

    @Test
    public void taskRunsToItsResultAndAFailureReachesTheSource() {
        TaskCompletionSource done = new TaskCompletionSource();
        new TaskRunnable(done) {
            @Override
            public void execute() {
                getCompletionSource().setResult("ok");
            }
        }.run();
        // Task.getResult throws on a task that has not completed, so this line also shows that run
        // finished the task before returning.
        assertEquals("ok", done.getTask().getResult());

        TaskCompletionSource failed = new TaskCompletionSource();
        IllegalStateException error = new IllegalStateException("no service");
        new TaskRunnable(failed) {
            @Override
            public void execute() {
                throw error;
            }
        }.run();
        // assertSame requires the task to hold the very exception object that was thrown, not a
        // wrapper or a copy.
        assertSame(error, failed.getTask().getException());
    }
}
