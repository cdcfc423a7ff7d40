/*
 * Coroutine exception handler that acts only on API 26 and 27, where it hands each exception to
 * the thread pre-handler returned by a reflectively found Thread method; on other API levels it
 * does nothing. The Method is resolved on first use and cached in a volatile field. In that field
 * the instance itself marks "not looked up yet" and null records that no usable method was found.
 */
package app.concurrent;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionForwarder extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

   @Override
   public void handleException(final CoroutineContext context, final Throwable exceptionCause) {
      // On API 26-27 the platform pre-handler is looked up reflectively (once) and given the exception.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
         Object o = _preHandler;
         Method method;
         // Any value other than the sentinel is a cached result, including null, so reflection
         // runs only until the first lookup completes.
         if (o != this) {
            method = (Method) o;
         } else {
            try {
               Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", (Class<?>[]) null);
               // Only a public static method is kept, because it is invoked below with a null
               // receiver.
               method = Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers()) ? declaredMethod : null;
            } catch (Throwable e) {
               method = null;
            }

            // Concurrent first calls may each do the lookup, but each stores an equal result.
            _preHandler = method;
         }

         Thread.UncaughtExceptionHandler preHandler = null;
         if (method != null) {
            // Exceptions from the call reach the caller, wrapped as unchecked.
            try {
               o = method.invoke(null, (Object[]) null);
            } catch (ReflectiveOperationException e) {
               throw new IllegalStateException(e);
            }
         } else {
            o = null;
         }

         // A null or non-handler return leaves preHandler null, so the exception is not forwarded.
         if (o instanceof Thread.UncaughtExceptionHandler) {
            preHandler = (Thread.UncaughtExceptionHandler) o;
         }

         if (preHandler != null) {
            preHandler.uncaughtException(Thread.currentThread(), exceptionCause);
         }
      }
   }

   public ExceptionForwarder() {
      super(CoroutineExceptionHandler.Key);
      // Seeds the cache with the sentinel that handleException checks for.
      _preHandler = (Object) this;
   }

   private volatile Object _preHandler;
}
