package com.google.android.gms.internal.ads

import android.util.LruCache

/**
 * App helper that R8 placed in a Play services package: a cache that holds at most [maxSize]
 * entries and drops the least recently used one to make room (app/core3 ResponseCache keeps one of
 * ten).
 */
class SizedCache<K : Any, V : Any>(maxSize: Int) : LruCache<K, V>(maxSize)
