package hex

/** Two lowercase hex digits for each byte value, packed as (first shl 8) or second, as Utils.writeLongBitsToBytes reads them. */
object HexTable {
    @JvmField
    val byteToHexDigits: IntArray = IntArray(256) { ("0123456789abcdef"[it shr 4].code shl 8) or "0123456789abcdef"[it and 15].code }
}
