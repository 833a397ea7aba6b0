/*
 * Holds the animatable UI state of one element in a spotlight 3D stack, built from five motion
 * properties: alignment, offset, scale, alpha and z-index. The same five properties are passed to
 * the base class as its motion list, and their modifiers are chained into one Modifier for the
 * element. A TargetUiState drives them in three ways. animateTo springs every property
 * concurrently and suspends until all five finish. snapTo sets each one immediately, in turn.
 * lerpTo interpolates each one between two targets at a fraction, without waiting for the result.
 */
package com.fendetor.appyx.components.spotlight.ui.stack3d

import androidx.compose.animation.core.spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.Modifier
import com.fendetor.appyx.interactions.core.ui.context.UiContext
import com.fendetor.appyx.interactions.core.ui.property.impl.Alpha
import com.fendetor.appyx.interactions.core.ui.property.impl.Scale
import com.fendetor.appyx.interactions.core.ui.property.impl.ZIndex
import com.fendetor.appyx.interactions.core.ui.property.impl.position.PositionAlignment
import com.fendetor.appyx.interactions.core.ui.property.impl.position.PositionOffset
import com.fendetor.appyx.interactions.core.ui.state.BaseMutableUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class MutableUiState(
    uiContext: UiContext,
    val positionAlignment: PositionAlignment,
    val positionOffset: PositionOffset,
    val scale: Scale,
    val alpha: Alpha,
    val zIndex: ZIndex,
) : BaseMutableUiState<TargetUiState>(
    uiContext = uiContext,
    motionProperties = listOf(
        positionAlignment,
        positionOffset,
        scale,
        alpha,
        zIndex,
    ),
) {

    /**
     * Built once at construction, so it reuses the same property instances that the three drive
     * methods update. The chain order sets the order in which the property modifiers are applied.
     */
    override val combinedMotionPropertyModifier: Modifier =
        Modifier
            .then(positionAlignment.modifier)
            .then(positionOffset.modifier)
            .then(scale.modifier)
            .then(alpha.modifier)
            .then(zIndex.modifier)

    override suspend fun animateTo(
        scope: CoroutineScope,
        target: TargetUiState,
        springSpec: SpringSpec<Float>
    ) {
        // Each property animates in its own async child of the caller's scope, so the five springs
        // run at the same time. awaitAll suspends until every one completes, and it throws if any
        // of them fails.
        listOf(
            scope.async {
                // dampingRatio and stiffness are copied from the Float spec into a fresh spring
                // for this property's own value type, so one spec configures every property.
                positionAlignment.animateTo(
                    targetValue = target.positionAlignment.value,
                    animationSpec = spring(
                        dampingRatio = springSpec.dampingRatio,
                        stiffness = springSpec.stiffness
                    )
                )
            },
            scope.async {
                positionOffset.animateTo(
                    targetValue = target.positionOffset.value,
                    animationSpec = spring(
                        dampingRatio = springSpec.dampingRatio,
                        stiffness = springSpec.stiffness
                    )
                )
            },
            scope.async {
                scale.animateTo(
                    targetValue = target.scale.value,
                    animationSpec = spring(
                        dampingRatio = springSpec.dampingRatio,
                        stiffness = springSpec.stiffness
                    )
                )
            },
            scope.async {
                alpha.animateTo(
                    targetValue = target.alpha.value,
                    animationSpec = spring(
                        dampingRatio = springSpec.dampingRatio,
                        stiffness = springSpec.stiffness
                    )
                )
            },
            scope.async {
                zIndex.animateTo(
                    targetValue = target.zIndex.value,
                    animationSpec = spring(
                        dampingRatio = springSpec.dampingRatio,
                        stiffness = springSpec.stiffness
                    )
                )
            }
        ).awaitAll()
    }

    /**
     * Steps run one after another with no animation, and each target is read from the
     * corresponding property value of the target state.
     */
    override suspend fun snapTo(target: TargetUiState) {
        positionAlignment.snapTo(target.positionAlignment.value)
        positionOffset.snapTo(target.positionOffset.value)
        scale.snapTo(target.scale.value)
        alpha.snapTo(target.alpha.value)
        zIndex.snapTo(target.zIndex.value)
    }

    override fun lerpTo(
        scope: CoroutineScope,
        start: TargetUiState,
        end: TargetUiState,
        fraction: Float
    ) {
        // The launch is not awaited, so lerpTo returns before any property has changed.
        scope.launch {
            // Unlike animateTo, these calls run sequentially in one coroutine. They receive the
            // start and end property objects rather than their values.
            positionAlignment.lerpTo(
                start.positionAlignment,
                end.positionAlignment,
                fraction
            )
            positionOffset.lerpTo(
                start.positionOffset,
                end.positionOffset,
                fraction
            )
            scale.lerpTo(
                start.scale,
                end.scale,
                fraction
            )
            alpha.lerpTo(
                start.alpha,
                end.alpha,
                fraction
            )
            zIndex.lerpTo(
                start.zIndex,
                end.zIndex,
                fraction
            )
        }
    }
}
