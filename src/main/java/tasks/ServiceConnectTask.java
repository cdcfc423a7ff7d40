/*
 * Registers a pending task source with a shared service client and then hands the next task to the
 * client. Both steps run under the client's lock, so they are not interleaved with other code that
 * holds that lock. The source passed to the superclass receives any exception thrown here, while
 * taskSource is added to the client's pending list.
 */
package tasks;

import app.tasks.CompletionCallback;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceConnectTask extends TaskRunnable {
   public final ServiceClient client;
   public final TaskCompletionSource taskSource;
   public final TaskRunnable nextTask;

   public ServiceConnectTask(ServiceClient client, TaskCompletionSource source, TaskCompletionSource taskSource, TaskRunnable nextTask) {
      super(source);
      this.client = client;
      this.taskSource = taskSource;
      this.nextTask = nextTask;
   }

   @Override
   public final void execute() {
      synchronized (this.client.lock) {
         ServiceClient currentClient = this.client;
         TaskCompletionSource source = this.taskSource;
         currentClient.pendingSources.add(source);
         source.getTask().addOnCompleteListener(new CompletionCallback(currentClient, source, 17, false));
         // getAndIncrement returns the old count. The first call sees 0 and logs nothing; the
         // second sees 1 and logs.
         if (this.client.connectionCount.getAndIncrement() > 0) {
            this.client.logger.log("Already connected to the service.");
         }

         ServiceClient.submit(this.client, this.nextTask);
      }
   }
}
