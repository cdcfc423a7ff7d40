package tasks;

import app.remote.ServiceConnectionManager;
import app.tasks.CompletionCallback;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceConnectTask extends TaskRunnable {
   public final ServiceConnectionManager client;
   public final TaskCompletionSource taskSource;
   public final TaskRunnable nextTask;

   public ServiceConnectTask(ServiceConnectionManager client, TaskCompletionSource source, TaskCompletionSource taskSource, TaskRunnable nextTask) {
      super(source);
      this.client = client;
      this.taskSource = taskSource;
      this.nextTask = nextTask;
   }

   @Override
   public final void execute() {
      synchronized (this.client.lock) {
         ServiceConnectionManager currentClient = this.client;
         TaskCompletionSource source = this.taskSource;
         currentClient.completionSources.add(source);
         source.getTask().addOnCompleteListener(new CompletionCallback(currentClient, source, 2, false));
         if (this.client.bindCount.getAndIncrement() > 0) {
            this.client.logger.debug("Already connected to the service.");
         }

         ServiceConnectionManager.scheduleTask(this.client, this.nextTask);
      }
   }
}
