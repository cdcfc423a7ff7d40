package app.executor

import app.components.ComponentFactory
import app.components.Dependency
import app.container.ComponentContainer
import app.dispatch.SchedulingExecutor
import app.qualifiers.BackgroundQualifier
import app.qualifiers.BlockingQualifier
import app.qualifiers.LightweightQualifier
import app.qualifiers.UiQualifier

class ExecutorFactory(@JvmField val qualifierIndex: Int) : ComponentFactory {
    override fun create(componentContainer: ComponentContainer): Any {
        val executor: java.util.concurrent.Executor = when (qualifierIndex) {
            0 -> componentContainer.get(
                Dependency(
                    BlockingQualifier::class.java,
                    java.util.concurrent.Executor::class.java
                )
            ) as java.util.concurrent.Executor
            1 -> componentContainer.get(
                Dependency(
                    UiQualifier::class.java,
                    java.util.concurrent.Executor::class.java
                )
            ) as java.util.concurrent.Executor
            2 -> componentContainer.get(
                Dependency(
                    LightweightQualifier::class.java,
                    java.util.concurrent.Executor::class.java
                )
            ) as java.util.concurrent.Executor
            else -> componentContainer.get(
                Dependency(
                    BackgroundQualifier::class.java,
                    java.util.concurrent.Executor::class.java
                )
            ) as java.util.concurrent.Executor
        }
        return SchedulingExecutor(executor)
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
