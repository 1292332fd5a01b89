package app.io

import java.io.File
import java.io.InputStream

/** Copies the rest of this stream into [file] (replacing what it held); the number of bytes copied. */
fun InputStream.copyTo(file: File): Long = file.outputStream().use { copyTo(it) }
