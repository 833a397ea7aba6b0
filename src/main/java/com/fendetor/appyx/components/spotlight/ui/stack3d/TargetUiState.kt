/*
 * Bundles one target value for each of an item's five motion properties (alignment, offset, scale,
 * alpha and z-index), describing where the item should settle.
 */
package com.fendetor.appyx.components.spotlight.ui.stack3d

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.DpOffset
import com.fendetor.appyx.interactions.core.ui.property.MotionProperty.Target

class TargetUiState(
    val positionAlignment: Target<BiasAlignment>,
    val positionOffset: Target<DpOffset>,
    val scale: Target<Float>,
    val alpha: Target<Float>,
    val zIndex: Target<Float>,
)
