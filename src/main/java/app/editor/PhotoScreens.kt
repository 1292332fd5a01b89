/*
 * Builds Compose controls for editing a SimplePhotoList. None of them mutates the list; each
 * reports an edited copy through a callback. Data flows one way: editorContent reads the list from
 * the widget data state and hands it, with a setter, to each section. The sections build copies
 * with changed photos, order, interval or shape. The setter writes each copy back, which
 * recomposes every section with the new list. File work such as savePhoto, prepareData and
 * applyShape runs in coroutines while a LoadingDialog is shown, and it needs LocalWorkPath, which
 * editorContent provides. Picking is driven by an activity-scoped PhotoPickerViewModel bound to
 * callbacks built in photoLoaderContent.
 */
@file:JvmName("PhotoScreens")

package app.editor

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Column
import app.presets.BaseWidgetEditor
import app.widget.LocalWidgetDataState
import locals.LocalWidgetUid
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import common.LoadingDialog
import app.ui.LocalNavController
import common.LocalWorkPath
import common.photoStateSaver
import dialog.AppAlertDialog
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import photo.model.SimplePhotoItem as Photo
import photo.model.FileWithUri
import photo.model.PhotoShape
import photo.model.SimplePhotoList
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import androidx.lifecycle.viewmodel.compose.viewModel as koinViewModel
import bc.PickerConfig as PhotoPickerActions
import app.flow.FlowUtils
import bc.PhotoPickerViewModel
import selector.ShapeSelector
import shape.defaultPhotoShape
import com.google.android.gms.internal.play_billing.ActivityLookup
import viewmodel.PhotoListViewModel
import java.util.Locale
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

/** The delete dialog's OK button text (FilePickerCallback mode 0, the compiled dialog's content lambda). */
@JvmField
val photoItemContent: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }

/** The delete dialog's Cancel button text (FilePickerCallback mode 1). */
@JvmField
val photoLoaderContent: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }

/**
 * Confirmation dialog that stays open while simplePhotoItem holds a photo. OK hands that photo to
 * callback and then clears it, Cancel only clears it, and clearing the holder is what closes the
 * dialog.
 */
@Composable
fun SimplePhotoItem(simplePhotoItem: MutableState<Photo?>, callback: ValueCallback<Photo?>) {
    // The derived state is recomputed whenever simplePhotoItem.value changes, so the dialog's
    // visibility follows whether a photo is held, with no separate flag to keep in sync.
    val showDialog = remember { derivedStateOf { mutableStateOf(simplePhotoItem.value != null) } }
    if (!showDialog.value.value) {
        simplePhotoItem.value = null
    }

    AppAlertDialog(
        showDialog.value,
        confirmButton = {
            TextButton(onClick = {
                callback.onReceiveValue(simplePhotoItem.value)
                simplePhotoItem.value = null
            }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = { simplePhotoItem.value = null }) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        icon = { Icon(Icons.Filled.Delete, contentDescription = null) },
        title = { Text(simplePhotoItem.value?.origin?.file.orEmpty()) },
    )
}

/**
 * Row showing the current flipInterval. Tapping anywhere on it opens a menu of fixed intervals,
 * and a choice reports a copy of initData with only flipInterval replaced.
 */
@Composable
fun durationPickerContent(initData: SimplePhotoList, callback: (SimplePhotoList) -> Unit) {
    var showDropDown by remember { mutableStateOf(false) }
    var menuOffset by remember { mutableStateOf(DpOffset(0.dp, 0.dp)) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { showDropDown = true }
            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(2131820916), style = MaterialTheme.typography.labelLarge)
        Spacer(Modifier.weight(1f))
        // flipInterval is shown through formatDuration, so 2000 reads "2 s" and 1500 also reads "1
        // s".
        Text(formatDuration(initData.flipInterval.toLong()), modifier = Modifier, style = MaterialTheme.typography.labelLarge)
        val density = LocalDensity.current
        Icon(
            Icons.Filled.ArrowDropDown,
            contentDescription = null,
            // the menu opens under the arrow
            modifier = Modifier.size(40.dp).onGloballyPositioned { coordinates ->
                menuOffset = with(density) { DpOffset(coordinates.positionInParent().x.toDp(), 0.dp) }
            },
        )
    }
    // Remembered so the list is built once, giving 1000, 2000, 3000, 4000, 5000, 10000 and 15000
    // milliseconds.
    val timeList = remember {
        listOf(1.seconds, 2.seconds, 3.seconds, 4.seconds, 5.seconds, 10.seconds, 15.seconds)
            .map { it.toInt(DurationUnit.MILLISECONDS) }
    }
    DropdownMenu(
        expanded = showDropDown,
        onDismissRequest = { showDropDown = false },
        offset = menuOffset,
    ) {
        timeList.forEach { millis ->
            DropdownMenuItem(
                text = { Text(formatDuration(millis.toLong())) },
                onClick = {
                    callback(initData.copy(flipInterval = millis))
                    showDropDown = false
                },
            )
        }
    }
}

/**
 * Grid of photos from PhotoListViewModel that are not already in the edited list. Tapping one
 * copies it into the work folder with savePhoto and appends the saved item to the list.
 */
@Composable
fun photoListContent(simplePhotoList: SimplePhotoList, onDataChange: (SimplePhotoList) -> Unit) {
    val viewModel: PhotoListViewModel = koinViewModel()
    val photos = viewModel.photos.collectAsState()
    viewModel.loadPhotos()
    val gridState = rememberLazyGridState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The non-null assertion throws if no LocalWorkPath is provided; editorContent provides it
    // from the widget's uid.
    val workPath = LocalWorkPath.current!!
    // The click coroutine reads the newest list through this state rather than the one captured at
    // composition. Otherwise a second save finishing later would rebuild from a stale list and
    // drop the first addition.
    val currentList = rememberUpdatedState(simplePhotoList)
    val openDialog = remember { mutableStateOf(false) }
    if (openDialog.value) {
        LoadingDialog()
    }
    // Recomputed only when the loaded photos or the edited list change. With photos [a, b, c] and
    // list data [b], the grid shows [a, c].
    val data = remember { derivedStateOf { photos.value.filterNot { it in currentList.value.data } } }
    // Each time the offered set changes and is not empty, the grid jumps back to its first item.
    LaunchedEffect(data.value) {
        if (data.value.isNotEmpty()) {
            gridState.scrollToItem(0)
        }
    }
    LazyVerticalGrid(
        columns = GridCells.Adaptive(90.dp),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(data.value.size) { index ->
            val photo = data.value[index]
            PhotoThumbnail(photo, Modifier.clickable {
                scope.launch {
                    openDialog.value = true
                    val saved = savePhoto(context, workPath, photo)
                    onDataChange(currentList.value.copy(data = currentList.value.data + saved))
                    openDialog.value = false
                }
            })
        }
    }
}

@Composable
fun photoDataContent(currentData: SimplePhotoList, onDataChange: (SimplePhotoList) -> Unit) {
    val context = LocalContext.current
    // Uses the hosting activity's lifecycleScope when one is found. Imports launched there are not
    // cancelled when this composable leaves composition, unlike the fallback remembered scope.
    val lifecycleScope = (ActivityLookup.findActivity(context) as? ComponentActivity)?.lifecycleScope
    val workPath = LocalWorkPath.current!!
    val scope = rememberCoroutineScope()
    val openDialog = remember { mutableStateOf(false) }
    if (openDialog.value) {
        LoadingDialog()
    }
    val currentDataState = rememberUpdatedState(currentData)
    val photoList = remember { mutableStateListOf<Photo>() }
    // Keeps a local mutable mirror of the photos for drag feedback, reset whenever a new
    // currentData arrives from the parent.
    LaunchedEffect(currentData) {
        photoList.clear()
        photoList.addAll(currentData.data)
    }
    val reorderState = rememberReorderableLazyListState(
        onMove = { from, to -> photoList.add(to.index, photoList.removeAt(from.index)) },
        onDragEnd = { _, _ -> onDataChange(currentDataState.value.copy(data = photoList.toList())) },
    )
    // The hint text is shown only when there are at least two photos to reorder.
    if (currentData.data.size > 1) {
        Text(
            stringResource(2131820666),
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 10.dp),
            style = MaterialTheme.typography.labelSmall,
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Picked photos are passed through prepareData before being reported, with the loading
        // dialog shown for the duration.
        photoLoaderContent(currentData) { data ->
            (lifecycleScope ?: scope).launch {
                openDialog.value = true
                onDataChange(prepareData(context, workPath, data))
                openDialog.value = false
            }
        }
        // The photo awaiting delete confirmation is saved with photoStateSaver, so a pending
        // dialog survives configuration changes.
        val selectedPhoto = rememberSaveable(saver = photoStateSaver()) { mutableStateOf<Photo?>(null) }
        // filterNot drops every entry equal to the confirmed photo, so duplicates of it are all
        // removed at once.
        SimplePhotoItem(selectedPhoto, ValueCallback { photo ->
            onDataChange(currentData.copy(data = currentData.data.filterNot { it == photo }))
        })
        LazyRow(
            modifier = Modifier
                .weight(1f)
                .height(90.dp)
                .reorderable(reorderState)
                .detectReorderAfterLongPress(reorderState),
            state = reorderState.listState,
            contentPadding = PaddingValues(10.dp),
        ) {
            // Each photo is its own item key, and lazy list keys must be unique, so the list must
            // not hold two equal photos.
            items(photoList) { photo ->
                ReorderableItem(reorderState, key = photo) { dragging ->
                    ListItemContent(photo, currentData, selectedPhoto, 0).invoke(this, dragging, currentComposer, 0)
                }
            }
        }
    }
}

/**
 * Offers a mask shape selector only for square frames, and only when the current maskShape differs
 * from defaultPhotoShape(). A chosen shape is applied through applyShape while a loading dialog is
 * shown.
 */
@Composable
fun photoCategoryContent(currentData: SimplePhotoList, onDataChange: (SimplePhotoList) -> Unit) {
    val context = LocalContext.current
    val workPath = LocalWorkPath.current!!
    val scope = rememberCoroutineScope()
    val expanded = remember { mutableStateOf(false) }
    if (expanded.value) {
        LoadingDialog()
    }
    // shapes are only offered for square frames
    if (currentData.ratioX / currentData.ratioY == 1f) {
        val defaultShape = defaultPhotoShape()
        if (currentData.maskShape != defaultShape) {
            val photoShapes = PhotoShape.all()
            ShapeSelector(photoShapes, currentData.maskShape, null) { shape ->
                scope.launch {
                    expanded.value = true
                    onDataChange(applyShape(context, workPath, currentData, shape))
                    expanded.value = false
                }
            }
        }
    }
}

/**
 * Circular progress spinner drawn on a Surface.
 */
@Composable
fun loadingIndicatorContent() {
    Surface {
        CircularProgressIndicator()
    }
}

/**
 * Tappable image that starts the photo picker flow in PhotoPickerViewModel. The lambdas bound here
 * supply the current data, the system image picker, import, crop, a resume wait, a shape job and
 * the result callback.
 */
@Composable
fun photoLoaderContent(initData: SimplePhotoList, callback: (SimplePhotoList) -> Unit) {
    val context = LocalContext.current
    val applicationContext = context.applicationContext
    val lifecycleOwner = LocalLifecycleOwner.current
    val navController = LocalNavController.current
    val workPath = LocalWorkPath.current!!
    val resultHolder = remember { PickResultHolder() }
    // PickVisualMedia delivers a null Uri when the user backs out, and that value is forwarded to
    // resultHolder as it is.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        resultHolder.complete(uri)
    }
    DisposableEffect(resultHolder) {
        // Cancels the holder when it leaves composition, so a pick that is still pending does not
        // outlive this screen.
        onDispose { resultHolder.cancel() }
    }
    val pickImage = remember(resultHolder, launcher) {
        suspend {
            resultHolder.await {
                launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
    }
    val currentInitData = rememberUpdatedState(initData)
    val currentCallback = rememberUpdatedState(callback)
    // The cast fails if the context does not lead to a ComponentActivity. The view model is scoped
    // to that activity, so its loading state outlives this composable.
    val activity = ActivityLookup.findActivity(context) as ComponentActivity
    val viewModel by activity.viewModels<PhotoPickerViewModel>()
    if (viewModel.loading.collectAsState().value) {
        LoadingDialog()
    }
    // Rebuilt only when these keys change. initData and callback are read through updated states,
    // so new values reach the view model without rebuilding and rebinding the actions.
    val actions = remember(applicationContext, lifecycleOwner, navController, pickImage, workPath) {
        PhotoPickerActions(
            { currentInitData.value },
            { listOfNotNull(pickImage()?.let { uri -> Photo(FileWithUri("", uri.toString())) }) },
            { items -> items.map { importPhoto(applicationContext, workPath, Uri.parse(it.origin!!.uri)) } },
            { item, total -> FlowUtils.launchCrop(navController!!, cropRequest(applicationContext, workPath, item, total)) },
            { lifecycleOwner.lifecycle.withResumed { } },
            { item, total, uri -> coroutineScope { ImageShapeJob(total, uri, applicationContext, workPath, item)(this) } as? SimplePhotoList },
            { data -> currentCallback.value(data) },
            { },
        )
    }
    // DisposableEffect unbinds the old actions before binding new ones whenever viewModel or
    // actions change, and unbinds again on leaving composition.
    DisposableEffect(viewModel, actions) {
        viewModel.bind(actions)
        onDispose { viewModel.unbind() }
    }
    Image(
        painter = painterResource(2131233308),
        contentDescription = null,
        modifier = Modifier
            .size(70.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable { viewModel.pickPhotos() },
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground),
    )
}

/**
 * Shows only the largest nonzero unit and truncates the rest. For example, 90000 ms gives 90 s and
 * 1 min, and prints "1 m". Also, 1500 gives "1 s", 500 gives "500 ms", and 3600000 gives "1 h".
 */
fun formatDuration(ms: Long): String {
    val sec = ms / 1000
    val min = sec / 60
    val hrs = min / 60
    val secs = sec % 60
    val mins = min % 60

    return when {
        // Hours are not reduced modulo 24, so 90000000 ms prints "25 h".
        hrs > 0 -> String.format(Locale.getDefault(), "%d h", hrs)
        mins > 0 -> String.format(Locale.getDefault(), "%d m", mins)
        secs > 0 -> String.format(Locale.getDefault(), "%d s", secs)
        else -> String.format(Locale.getDefault(), "%d ms", ms)
    }
}

/**
 * The Simple Photo editor's options (PhotoEditorType's content) over the edited list, the working
 * copy of the widget's data: its photos with the picker (RenderDispatch 2), the shape (1), the
 * interval (4) and the device's photos to add (3); the widget's key names the work folder.
 */
val editorContent: @Composable BaseWidgetEditor<*>.() -> Unit = {
    val dataState = LocalWidgetDataState.current!!
    val list = dataState.value as SimplePhotoList
    val onDataChange: (SimplePhotoList) -> Unit = { dataState.value = it }
    CompositionLocalProvider(LocalWorkPath provides LocalWidgetUid.current) {
        Column {
            // Each section gets the same list and setter. A write from one section replaces
            // dataState's value, and every section recomposes with the new list.
            for (mode in listOf(2, 1, 4, 3)) RenderDispatch(list, onDataChange, 0, mode).invoke(currentComposer, 0)
        }
    }
}
