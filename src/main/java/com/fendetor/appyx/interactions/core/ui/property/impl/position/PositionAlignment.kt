/*
 * Animates where an item sits within its parent's space: Animatable runs both biases as one 2D
 * vector, lerpTo interpolates each bias separately, and the layout modifier places the child by
 * the current alignment.
 */
package com.fendetor.appyx.interactions.core.ui.property.impl.position

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.lerp
import com.fendetor.appyx.interactions.core.ui.property.MotionProperty

class PositionAlignment(initialValue: BiasAlignment) : MotionProperty<BiasAlignment>(
    Animatable(
        initialValue,
        TwoWayConverter(
            { AnimationVector2D(it.horizontalBias, it.verticalBias) },
            { BiasAlignment(it.v1, it.v2) }
        )
    ),
    { start, end, fraction ->
        BiasAlignment(
            lerp(start.horizontalBias, end.horizontalBias, fraction),
            lerp(start.verticalBias, end.verticalBias, fraction)
        )
    }
) {

    override val modifier = Modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
        layout(constraints.maxWidth, constraints.maxHeight) {
            val size = IntSize(placeable.width, placeable.height)
            val space = IntSize(constraints.maxWidth, constraints.maxHeight)
            // In 100 px of width, a 40 px child lands at x 0 for bias -1, at 30 for bias 0 and at
            // 60 for bias 1; right-to-left layouts mirror the horizontal bias.
            placeable.place(value.align(size, space, layoutDirection))
        }
    }
}
