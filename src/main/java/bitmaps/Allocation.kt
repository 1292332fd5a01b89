package bitmaps

import android.graphics.Bitmap

/** The bitmap as the blur takes it (app/ui/avatar Cover hands it to Toolkit.blur): itself when ARGB_8888, else an ARGB_8888 copy. */
fun Bitmap.toAllocation(): Bitmap = if (config == Bitmap.Config.ARGB_8888) this else copy(Bitmap.Config.ARGB_8888, true)
