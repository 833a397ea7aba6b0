/*
 * Checks a five-property MutableUiState: snapping and spring animation must end exactly on the
 * back target, interpolation must land a quarter of the way, and the combined modifier must equal
 * the properties' modifiers chained in list order.
 */
package com.fendetor.appyx.components.spotlight.ui.stack3d

import androidx.compose.animation.core.spring
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.fendetor.appyx.interactions.core.ui.context.UiContext
import com.fendetor.appyx.interactions.core.ui.property.MotionProperty.Target
import com.fendetor.appyx.interactions.core.ui.property.impl.Alpha
import com.fendetor.appyx.interactions.core.ui.property.impl.Scale
import com.fendetor.appyx.interactions.core.ui.property.impl.ZIndex
import com.fendetor.appyx.interactions.core.ui.property.impl.position.PositionAlignment
import com.fendetor.appyx.interactions.core.ui.property.impl.position.PositionOffset
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MutableUiStateTest {

    /**
     * JUnit builds a new instance per test, so every test starts from these values, which equal
     * the front target.
     */
    val state = MutableUiState(
        UiContext(), PositionAlignment(BiasAlignment(0f, 0f)), PositionOffset(DpOffset.Zero),
        Scale(1f), Alpha(1f), ZIndex(1f)
    )
    val front = TargetUiState(
        Target(BiasAlignment(0f, 0f)), Target(DpOffset.Zero), Target(1f), Target(1f), Target(1f)
    )
    val back = TargetUiState(
        Target(BiasAlignment(-1f, 1f)), Target(DpOffset(8.dp, -8.dp)), Target(0.5f), Target(0.5f), Target(0f)
    )

    /**
     * Expected values follow motionProperties order: alignment, offset, scale, alpha, z-index.
     */
    fun assertValues(vararg expected: Any) =
        assertEquals(expected.toList(), state.motionProperties.map { it.value })

    fun assertAtBack() = assertValues(BiasAlignment(-1f, 1f), DpOffset(8.dp, -8.dp), 0.5f, 0.5f, 0f)

    @Test
    fun snapTo() = runBlocking {
        state.snapTo(back)
        assertAtBack()
    }

    @Test
    fun animateTo() = runBlocking {
        var frames = 0
        val clock = object : MonotonicFrameClock {
            // Each requested frame advances a fake clock by 16 ms, letting the spring settle
            // without a display while frames counts the calls.
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R) = onFrame(++frames * 16_000_000L)
        }
        withContext(clock) { state.animateTo(this, back, spring()) }
        assertAtBack()
        // More than one frame shows that the state animated rather than snapped.
        assertTrue(frames > 1)
    }

    @Test
    fun lerpTo() = runBlocking {
        // coroutineScope waits for any work lerpTo launches in this scope before the values are
        // checked.
        coroutineScope { state.lerpTo(this, front, back, 0.25f) }
        // A quarter of the way from front to back: bias 0 to -1 gives -0.25, 8 dp gives 2 dp, 1 to
        // 0.5 gives 0.875, and z-index 1 to 0 gives 0.75.
        assertValues(BiasAlignment(-0.25f, 0.25f), DpOffset(2.dp, -2.dp), 0.875f, 0.875f, 0.75f)
    }

    @Test
    fun combinedMotionPropertyModifier() {
        // reduce chains left to right, so the first property's modifier is outermost.
        val chained = state.motionProperties.map { it.modifier }.reduce(Modifier::then)
        assertEquals(chained, state.combinedMotionPropertyModifier)
    }
}
