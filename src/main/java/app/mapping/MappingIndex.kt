package app.mapping

import app.util.generateId
import formats.MappingFormat
import records.MappingRecord

/**
 * Набор записей с индексом по ключу «тип:условие:имя».
 * Два индекса равны, если совпадает их [instanceId].
 */
class MappingIndex {
    val instanceId: String = generateId()

    val seenKeys = mutableSetOf<String>()

    /** key → Mapping */
    val entriesByKey = mutableMapOf<String, MappingRecord>()

    val pendingKeys = mutableSetOf<String>()

    val items = mutableListOf<Any>()

    /** Добавляет/обновляет запись по ключу */
    fun addMapping(mapping: MappingRecord) {
        val data = mapping.data
        // A null condition leaves the middle part empty, so the key has two adjacent colons. A
        // record with an equal key replaces the earlier one.
        val key = "${MappingFormat.format(data.type)}:${data.condition?.value ?: ""}:${data.name}"
        entriesByKey[key] = mapping
    }

    /**
     * Contents are ignored: two indexes with identical entries are equal only if they share
     * instanceId.
     */
    override fun equals(other: Any?) = other is MappingIndex && instanceId == other.instanceId

    override fun hashCode() = instanceId.hashCode()
}
