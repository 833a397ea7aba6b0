/*
 * Animates drawing order as a Float and applies it during placement with a layout modifier.
 */
package com.fendetor.appyx.interactions.core.ui.property.impl

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.util.lerp
import com.fendetor.appyx.interactions.core.ui.property.MotionProperty

class ZIndex(initialValue: Float) : MotionProperty<Float>(Animatable(initialValue), ::lerp) {

    override val modifier = Modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) {
            // Size and position are left unchanged and only the z-index varies, so higher values
            // draw above siblings.
            placeable.place(0, 0, zIndex = value)
        }
    }
}
