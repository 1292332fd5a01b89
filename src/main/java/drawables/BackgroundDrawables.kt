package drawables

import clock.material3.bean.ClockBg

/** The drawable of an M3 clock background, as ClockBg.ENTRIES lists it (the editors' background loaders); declared nowhere, written from them. */
fun backgroundDrawableRes(bg: ClockBg): Int = ClockBg.ENTRIES.value.getValue(bg.id).first
