package app.concurrent;

import android.os.Handler;

/**
 * Runs work through a Handler; delayed tasks are posted to, and removed from, this handler.
 */
public final class ClickAction {
   public final Handler handler;

   public ClickAction(Handler handler) {
      this.handler = handler;
   }
}
