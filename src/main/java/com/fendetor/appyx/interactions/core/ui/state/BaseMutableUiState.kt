/*
 * Sets out what a mutable UI state must provide over its list of motion properties: spring
 * animation, an immediate snap and interpolation between two targets, plus one modifier combining
 * every property.
 */
package com.fendetor.appyx.interactions.core.ui.state

import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.Modifier
import com.fendetor.appyx.interactions.core.ui.context.UiContext
import com.fendetor.appyx.interactions.core.ui.property.MotionProperty
import kotlinx.coroutines.CoroutineScope

/**
 * TargetUiState here is a type parameter, not the stack3d class of that name.
 */
abstract class BaseMutableUiState<TargetUiState>(
    val uiContext: UiContext,
    val motionProperties: List<MotionProperty<*>>
) {

    abstract val combinedMotionPropertyModifier: Modifier

    abstract suspend fun animateTo(
        scope: CoroutineScope,
        target: TargetUiState,
        springSpec: SpringSpec<Float>
    )

    abstract suspend fun snapTo(target: TargetUiState)

    abstract fun lerpTo(
        scope: CoroutineScope,
        start: TargetUiState,
        end: TargetUiState,
        fraction: Float
    )
}
