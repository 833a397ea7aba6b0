/*
 * Animates a Dp offset using the standard DpOffset converter and applies it as a graphics-layer
 * translation, converted to pixels with the current density when drawn.
 */
package com.fendetor.appyx.interactions.core.ui.property.impl.position

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.lerp
import com.fendetor.appyx.interactions.core.ui.property.MotionProperty

class PositionOffset(initialValue: DpOffset) :
    MotionProperty<DpOffset>(Animatable(initialValue, DpOffset.VectorConverter), ::lerp) {

    /**
     * Translation moves only what is drawn, so layout bounds and siblings stay where they are.
     */
    override val modifier = Modifier.graphicsLayer {
        translationX = value.x.toPx()
        translationY = value.y.toPx()
    }
}
