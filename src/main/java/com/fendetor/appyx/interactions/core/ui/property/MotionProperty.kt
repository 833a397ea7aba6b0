/*
 * Wraps a Compose Animatable so one visual property can animate, snap or interpolate toward
 * targets, with subclasses supplying the Modifier that renders the current value.
 */
package com.fendetor.appyx.interactions.core.ui.property

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.Modifier

abstract class MotionProperty<T>(
    private val animatable: Animatable<T, *>,
    private val lerp: (T, T, Float) -> T
) {

    class Target<T>(val value: T)

    val value: T
        get() = animatable.value

    abstract val modifier: Modifier

    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T>) {
        animatable.animateTo(targetValue, animationSpec)
    }

    suspend fun snapTo(targetValue: T) {
        animatable.snapTo(targetValue)
    }

    /**
     * Interpolation snaps straight to the lerped value without animating; for example, start 1,
     * end 0.5 and fraction 0.25 give 0.875.
     */
    suspend fun lerpTo(start: Target<T>, end: Target<T>, fraction: Float) {
        snapTo(lerp(start.value, end.value, fraction))
    }
}
