package hashing

import java.security.MessageDigest

/** A cache key for this string (written from app/noise NoiseBitmapCache's call): its SHA-256 in hex. */
fun String.hashKey(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
