/*
 * Disposable handle whose dispose passes the stored task to removeCallbacks on the owner's handler
 * field; both references are fixed at construction.
 */
package app.concurrent;

import kotlinx.coroutines.DisposableHandle;

public final class RemoveCallbackTask implements DisposableHandle {

   @Override
   public final void dispose() { owner.handler.removeCallbacks(task); }

   public RemoveCallbackTask(ClickAction owner, Runnable task) {
      this.owner = owner;
      this.task = task;
   }

   public final ClickAction owner;
   public final Runnable task;
}
