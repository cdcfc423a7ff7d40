/*
 * Base class for units of work whose failures are forwarded to an optional TaskCompletionSource.
 * run calls the subclass's execute and routes any Exception it throws to setError.
 */
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {
   private final TaskCompletionSource completionSource;

   public TaskRunnable() {
      this.completionSource = null;
   }

   public TaskRunnable(TaskCompletionSource source) {
      this.completionSource = source;
   }

   public void setError(Exception exception) {
      TaskCompletionSource source = this.completionSource;
      if (source != null) {
         // trySetException leaves an already completed task unchanged, so a late failure cannot
         // overwrite an earlier result. When no source was given, the exception is not reported
         // anywhere.
         source.trySetException(exception);
      }

   }

   public abstract void execute();

   public final TaskCompletionSource getCompletionSource() {
      return this.completionSource;
   }

   @Override
   public final void run() {
      // Any failure of the task is reported through the completion source
      try {
         this.execute();
      } catch (Exception e) {
         this.setError(e);
      }
   }
}
