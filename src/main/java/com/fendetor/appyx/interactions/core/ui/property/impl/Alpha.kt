/*
 * Animates opacity as a linearly interpolated Float and applies it through a graphics layer that
 * reads the current animated value.
 */
package com.fendetor.appyx.interactions.core.ui.property.impl

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import com.fendetor.appyx.interactions.core.ui.property.MotionProperty

class Alpha(initialValue: Float) : MotionProperty<Float>(Animatable(initialValue), ::lerp) {

    override val modifier = Modifier.graphicsLayer { alpha = value }
}
