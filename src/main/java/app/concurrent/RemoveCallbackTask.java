package app.concurrent;

import tasks.Cancellable;
import tasks.DelayedTask;

public final class RemoveCallbackTask implements Cancellable {

   @Override
   public final void cancel() { owner.handler.removeCallbacks(task); }

   public RemoveCallbackTask(ClickAction owner, DelayedTask task) {
      this.owner = owner;
      this.task = task;
   }

   public final ClickAction owner;
   public final DelayedTask task;
}
