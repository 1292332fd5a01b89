package app.widget3

import java.io.File

/** Reads a widget file whole (WidgetFileLoader.load's call, declared nowhere): its bytes, none when it is missing. */
internal fun readWidgetFile(file: File): ByteArray = if (file.isFile) file.readBytes() else ByteArray(0)
