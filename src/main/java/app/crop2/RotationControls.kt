/*
 * Compose controls for choosing a rotation angle: a slider over -180 to 180 degrees, outlined
 * buttons for cancel, rotate left 90°, reset and rotate right 90°, and a filled Done button.
 * RotationScreen puts them in a bar at the bottom with a horizontal slider. RotationPanel stands
 * them at the right edge with a vertical slider and the buttons in a column. The angle is hoisted:
 * callers pass rotationDegrees in and get every change through the callbacks. Both slider forms go
 * through RotationSliderField, which owns a remembered SliderState, and VerticalSlider, which
 * turns the horizontal Slider on its side.
 */
@file:JvmName("RotationControls")

package app.crop2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.RotateLeft
import androidx.compose.material.icons.automirrored.filled.RotateRight
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * Several constants alias others (ItemSpacing, MinTouchSize, PanelSpacing), so changing
 * SmallPadding, SmallIconSize or OuterPadding also changes them.
 */
val OuterPadding = 16.dp
val SmallPadding = 12.dp
val ItemSpacing = SmallPadding
val ContainerWidth = 152.dp
val ControlHeight = 132.dp
val IconBoxSize = 64.dp
val SmallIconSize = 48.dp
val MinTouchSize = SmallIconSize
val PanelSpacing = OuterPadding
val TinySpacing = 8.dp
/**
 * Value range handed to every SliderState here, symmetric about 0 so the slider's middle is no
 * rotation.
 */
val RotationRange = -180f..180f
val ButtonBorderColor = Color.White.copy(alpha = 0.72f)

@Composable
fun HorizontalRotationSlider(
    modifier: Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit
) {
    // The constraints scope supplies maxWidth, which becomes the length of the vertical field
    // below.
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The vertical slider is laid on its side so that it spans the available width
        RotationSliderField(
            modifier = Modifier
                .rotate(-90f)
                .requiredHeight(maxWidth),
            value = value,
            onValueChange = onValueChange,
            onValueChangeFinished = onValueChangeFinished
        )
    }
}

@Composable
fun RotationBottomBar(
    modifier: Modifier = Modifier,
    rotationDegrees: Float,
    onRotationChange: (Float) -> Unit,
    onRotationChangeFinished: () -> Unit,
    onCancel: () -> Unit,
    onRotateLeft: () -> Unit,
    onResetRotation: () -> Unit,
    onRotateRight: () -> Unit,
    onDone: () -> Unit
) {
    // The bar has a fixed 132dp height. The 8dp gap between the slider and the button row is
    // centred vertically inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(ControlHeight),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically)
    ) {
        HorizontalRotationSlider(
            modifier = Modifier.fillMaxWidth().height(IconBoxSize),
            value = rotationDegrees,
            onValueChange = onRotationChange,
            onValueChangeFinished = onRotationChangeFinished
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LabeledIconButton(
                icon = Icons.AutoMirrored.Filled.Undo,
                contentDescription = "Cancel",
                onClick = onCancel
            )
            // The two equal-weight spacers split the leftover width, keeping Cancel at the left,
            // Done at the right and the rotate group centred between them.
            Spacer(modifier = Modifier.weight(1f))
            RotateRow(
                onRotateLeft = onRotateLeft,
                onResetRotation = onResetRotation,
                onRotateRight = onRotateRight
            )
            Spacer(modifier = Modifier.weight(1f))
            DoneButton(
                onClick = onDone
            )
        }
    }
}

@Composable
fun RotationScreen(
    rotationDegrees: Float,
    onRotationChange: (Float) -> Unit,
    onRotationChangeFinished: () -> Unit,
    onCancel: () -> Unit,
    onRotateLeft: () -> Unit,
    onReset: () -> Unit,
    onRotateRight: () -> Unit,
    onDone: () -> Unit
) {
    // zIndex raises this column above siblings in the same parent. navigationBarsPadding keeps the
    // bar clear of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(10f)
            .navigationBarsPadding()
            .padding(horizontal = OuterPadding, vertical = SmallPadding)
    ) {
        // Takes all free height so the bar sits at the bottom.
        Spacer(modifier = Modifier.weight(1f))

        RotationBottomBar(
            rotationDegrees = rotationDegrees,
            onRotationChange = onRotationChange,
            onRotationChangeFinished = onRotationChangeFinished,
            onCancel = onCancel,
            onRotateLeft = onRotateLeft,
            onResetRotation = onReset,
            onRotateRight = onRotateRight,
            onDone = onDone
        )
    }
}

@Composable
fun DoneButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // scale only enlarges what is drawn by 40%. The measured size that the surrounding row
    // arranges by stays unscaled.
    FilledIconButton(
        onClick = onClick,
        modifier = modifier.scale(1.4f),
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = Color.White,
            contentColor = Color.Black
        )
    ) {
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = "Done"
        )
    }
}

/**
 * Horizontal arrangement of the shared three buttons for the bottom bar, with 8dp gaps.
 */
@Composable
fun RotateRow(
    onRotateLeft: () -> Unit,
    onResetRotation: () -> Unit,
    onRotateRight: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(TinySpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RotateButtons(
            onRotateLeft = onRotateLeft,
            onResetRotation = onResetRotation,
            onRotateRight = onRotateRight
        )
    }
}

@Composable
fun LabeledIconButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // White content and a 1dp translucent-white border. contentDescription is what accessibility
    // services read for the icon.
    OutlinedIconButton(
        onClick = onClick,
        modifier = modifier,
        colors = IconButtonDefaults.outlinedIconButtonColors(
            contentColor = Color.White
        ),
        border = BorderStroke(1.dp, ButtonBorderColor)
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription
        )
    }
}

@Composable
fun RotationSlider(
    modifier: Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit
) {
    // Unlike HorizontalRotationSlider, no turn is applied here. The field simply takes the box's
    // full available height.
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        RotationSliderField(
            modifier = Modifier.height(maxHeight),
            value = value,
            onValueChange = onValueChange,
            onValueChangeFinished = onValueChangeFinished
        )
    }
}

@Composable
fun RotationFullLayout(
    modifier: Modifier,
    rotationDegrees: Float,
    onRotationChange: (Float) -> Unit,
    onRotationChangeFinished: () -> Unit,
    onCancel: () -> Unit,
    onRotateLeft: () -> Unit,
    onResetRotation: () -> Unit,
    onRotateRight: () -> Unit,
    onDone: () -> Unit
) {
    // The children take 64 + 12 + 48 = 124dp. With the default start arrangement inside the 152dp
    // width RotationPanel gives, the rest is left empty at the end.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RotationSlider(
            modifier = Modifier
                .width(IconBoxSize)
                .fillMaxHeight(),
            value = rotationDegrees,
            onValueChange = onRotationChange,
            onValueChangeFinished = onRotationChangeFinished
        )
        // Same Cancel, rotate group, Done order as the bottom bar, stacked vertically. The
        // weighted spacers push Cancel to the top and Done to the bottom.
        Column(
            modifier = Modifier
                .width(SmallIconSize)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LabeledIconButton(
                icon = Icons.AutoMirrored.Filled.Undo,
                contentDescription = "Cancel",
                onClick = onCancel
            )
            Spacer(modifier = Modifier.weight(1f))
            RotateColumn(
                onRotateLeft = onRotateLeft,
                onResetRotation = onResetRotation,
                onRotateRight = onRotateRight
            )
            Spacer(modifier = Modifier.weight(1f))
            DoneButton(
                onClick = onDone
            )
        }
    }
}

@Composable
fun RotationPanel(
    rotationDegrees: Float,
    onRotationChange: (Float) -> Unit,
    onRotationChangeFinished: () -> Unit,
    onCancel: () -> Unit,
    onRotateLeft: () -> Unit,
    onReset: () -> Unit,
    onRotateRight: () -> Unit,
    onDone: () -> Unit
) {
    // spacedBy with Alignment.End adds PanelSpacing between the weighted spacer and the panel. The
    // panel is pushed against the right padding.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(10f)
            .navigationBarsPadding()
            .padding(horizontal = OuterPadding, vertical = SmallPadding),
        horizontalArrangement = Arrangement.spacedBy(PanelSpacing, Alignment.End)
    ) {
        Spacer(modifier = Modifier.weight(1f))
        RotationFullLayout(
            modifier = Modifier
                .width(ContainerWidth)
                .fillMaxHeight(),
            rotationDegrees = rotationDegrees,
            onRotationChange = onRotationChange,
            onRotationChangeFinished = onRotationChangeFinished,
            onCancel = onCancel,
            onRotateLeft = onRotateLeft,
            onResetRotation = onReset,
            onRotateRight = onRotateRight,
            onDone = onDone
        )
    }
}

/**
 * The three buttons are emitted with no container of their own. RotateRow or RotateColumn decides
 * whether they line up across or down.
 */
@Composable
fun RotateButtons(
    onRotateLeft: () -> Unit,
    onResetRotation: () -> Unit,
    onRotateRight: () -> Unit,
) {
    LabeledIconButton(
        icon = Icons.AutoMirrored.Filled.RotateLeft,
        contentDescription = "Rotate left 90°",
        onClick = onRotateLeft
    )
    LabeledIconButton(
        icon = Icons.Filled.RestartAlt,
        contentDescription = "Reset",
        onClick = onResetRotation
    )
    LabeledIconButton(
        icon = Icons.AutoMirrored.Filled.RotateRight,
        contentDescription = "Rotate right 90°",
        onClick = onRotateRight
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RotationSliderField(
    modifier: Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit
) {
    // remember has no keys, so these constructor arguments count only on the first composition.
    // Later values reach the state through the assignments below.
    val sliderState = remember {
        SliderState(
            value = value,
            onValueChangeFinished = onValueChangeFinished,
            valueRange = RotationRange
        )
    }
    // Keep the remembered state in sync with the latest value and callbacks
    sliderState.value = value
    // Callbacks are reassigned each time so that a drag calls the caller's latest lambdas rather
    // than those captured when the state was first created.
    sliderState.onValueChange = onValueChange
    sliderState.onValueChangeFinished = onValueChangeFinished

    // The field's width is fixed at 64dp, and the vertical slider fills whatever height the
    // caller's modifier gives it.
    Box(
        modifier = modifier.width(IconBoxSize),
        contentAlignment = Alignment.Center
    ) {
        // reverseDirection true places -180 at the bottom and 180 at the top.
        VerticalSlider(
            state = sliderState,
            modifier = Modifier.fillMaxHeight(),
            reverseDirection = true,
            colors = sliderColors()
        )
    }
}

/**
 * Vertical arrangement of the shared three buttons for the side panel, centred across its 48dp
 * column.
 */
@Composable
fun RotateColumn(
    onRotateLeft: () -> Unit,
    onResetRotation: () -> Unit,
    onRotateRight: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(TinySpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RotateButtons(
            onRotateLeft = onRotateLeft,
            onResetRotation = onResetRotation,
            onRotateRight = onRotateRight
        )
    }
}

/**
 * Active and inactive track and ticks share one translucent white, so the track does not show a
 * filled side. Only the solid thumb marks the value.
 */
@Composable
fun sliderColors(): SliderColors = SliderDefaults.colors(
    thumbColor = Color.White,
    activeTrackColor = Color.White.copy(alpha = 0.32f),
    activeTickColor = Color.White.copy(alpha = 0.32f),
    inactiveTrackColor = Color.White.copy(alpha = 0.32f),
    inactiveTickColor = Color.White.copy(alpha = 0.32f)
)

/**
 * material3 1.4 keeps its VerticalSlider internal: its Slider laid on its side, the start of the
 * range at the bottom ([reverseDirection]) or at the top.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerticalSlider(state: SliderState, modifier: Modifier, reverseDirection: Boolean, colors: SliderColors) {
    // The layout step hands the Slider swapped constraints, measuring it as a horizontal bar whose
    // length is the available height. The graphicsLayer then rotates the drawn result about its
    // centre: -90° (counter-clockwise) puts the range start at the bottom, 90° at the top. Because
    // the rotation comes after layout, the size reported to the parent is the swapped one.
    Slider(
        state = state,
        colors = colors,
        modifier = modifier
            .layout { measurable, constraints ->
                val placeable = measurable.measure(Constraints(constraints.minHeight, constraints.maxHeight, constraints.minWidth, constraints.maxWidth))
                // Reports width and height swapped, so the parent reserves an upright strip, e.g.
                // a 300×48 slider occupies 48×300.
                layout(placeable.height, placeable.width) {
                    // Offsets the unrotated bar so its centre matches the strip's centre, the
                    // pivot of the rotation. For 300×48: x = (48 - 300) / 2 = -126 and y = (300 -
                    // 48) / 2 = 126, putting its centre at (24, 150), the middle of the 48×300
                    // box.
                    placeable.place((placeable.height - placeable.width) / 2, (placeable.width - placeable.height) / 2)
                }
            }
            .graphicsLayer { rotationZ = if (reverseDirection) -90f else 90f },
    )
}
