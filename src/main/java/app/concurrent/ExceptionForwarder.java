package app.concurrent;

import coroutine.AbstractExceptionHandler;
import coroutine.SkinSaveListener;
import coroutine.UnlockRunnable;

import android.os.Build;

import tasks.ExceptionKey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ExceptionForwarder extends AbstractExceptionHandler implements UnlockRunnable {

   @Override
   public void dispatchUncaught(final SkinSaveListener context, final Throwable exceptionCause) throws IllegalAccessException, InvocationTargetException {
      // On API 26-27 the platform pre-handler is looked up reflectively (once) and given the exception.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
         Object o = _preHandler;
         Method method;
         // Any value other than the marker is a cached result, possibly null.
         if (o != this) {
            method = (Method) o;
         } else {
            try {
               Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", (Class<?>[]) null);
               // Kept only if public and static, since it is invoked with no receiver.
               method = Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers()) ? declaredMethod : null;
            } catch (Throwable e) {
               // Failures are cached as null too, so the lookup is not retried.
               method = null;
            }

            _preHandler = method;
         }

         Thread.UncaughtExceptionHandler preHandler = null;
         if (method != null) {
            // Exceptions from the call are not caught and reach the caller.
            o = method.invoke(null, (Object[]) null);
         } else {
            o = null;
         }

         // A null or non-handler result is ignored.
         if (o instanceof Thread.UncaughtExceptionHandler) {
            preHandler = (Thread.UncaughtExceptionHandler) o;
         }

         if (preHandler != null) {
            preHandler.uncaughtException(Thread.currentThread(), exceptionCause);
         }
      }
   }

   public ExceptionForwarder() {
      super(ExceptionKey.key);
      // this marks the pre-handler method as not yet looked up; after lookup the field holds the
      // Method or null.
      _preHandler = (Object) this;
   }

   /**
    * Volatile so a lookup cached by one thread is seen by others; concurrent first calls may each
    * do the lookup.
    */
   private volatile Object _preHandler;
}
