/*
 * Builds coroutine dispatchers from the executors that a Firebase component container supplies,
 * with one factory per executor qualifier. create() looks up the Executor registered under the
 * qualifier that qualifierIndex picks and wraps it with asCoroutineDispatcher, so coroutines on
 * that dispatcher run their work on that executor. The four shared companion instances cover
 * indices 0 to 3.
 */
package app.executor

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * qualifierIndex picks the qualifier: 0 is Blocking, 1 is UiThread and 2 is Lightweight. Any other
 * value, including 3 or a negative number, falls through to Background.
 */
class ExecutorFactory(@JvmField val qualifierIndex: Int) : ComponentFactory<Any> {
    override fun create(componentContainer: ComponentContainer): Any {
        val executor: java.util.concurrent.Executor = when (qualifierIndex) {
            0 -> componentContainer.get(
                Qualified.qualified(
                    Blocking::class.java,
                    java.util.concurrent.Executor::class.java
                )
            ) as java.util.concurrent.Executor
            1 -> componentContainer.get(
                Qualified.qualified(
                    UiThread::class.java,
                    java.util.concurrent.Executor::class.java
                )
            ) as java.util.concurrent.Executor
            2 -> componentContainer.get(
                Qualified.qualified(
                    Lightweight::class.java,
                    java.util.concurrent.Executor::class.java
                )
            ) as java.util.concurrent.Executor
            else -> componentContainer.get(
                Qualified.qualified(
                    Background::class.java,
                    java.util.concurrent.Executor::class.java
                )
            ) as java.util.concurrent.Executor
        }
        // The dispatcher is returned as Any because the factory is declared as
        // ComponentFactory<Any>.
        return executor.asCoroutineDispatcher()
    }

    companion object {
        @JvmField
        val BLOCKING_FACTORY = ExecutorFactory(0)

        @JvmField
        val UI_FACTORY = ExecutorFactory(1)

        @JvmField
        val LIGHTWEIGHT_FACTORY = ExecutorFactory(2)

        @JvmField
        val BACKGROUND_FACTORY = ExecutorFactory(3)
    }
}
