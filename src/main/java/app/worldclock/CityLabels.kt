package app.worldclock

import android.icu.text.TimeZoneNames
import app.worldclock.TimeZoneTable.TIME_ZONES
import android.icu.util.TimeZone
import java.util.Locale

object CityLabels {

    /** zone id -> ISO 3166-1 alpha-2 region; fallback when ICU has no region for a zone. */
    val zoneCountryCodes: Map<String, String> = TIME_ZONES.associate { it.zoneId to it.countryCode } +
        mapOf(
            "Asia/Urumqi" to "CN",
        )

    fun pickCity(city: WorldClockCity, fallbackToZoneLabel: Boolean): WorldClockCity =
        if (fallbackToZoneLabel) city else WorldClockCity.EMPTY

    /**
     * City name (or zone label) prefixed with a Unicode flag for its region, when one is known.
     *
     * @param fallbackDisplayName label used when the city has neither a name nor a zone id
     */
    fun displayName(
        city: WorldClockCity,
        locale: Locale,
        fallbackDisplayName: String? = null,
    ): String {
        // A blank name counts as missing and falls through to the zone label.
        val rawName = city.name?.takeIf { it.isNotBlank() }
        val zoneId = city.zoneId
        val name = when {
            rawName != null -> rawName
            // Without an ICU exemplar, "America/New_York" becomes "New York".
            zoneId != null -> exemplarName(zoneId, locale) ?: zoneId.split("/").lastOrNull()?.replace("_", " ")
            fallbackDisplayName != null -> fallbackDisplayName
            else -> {
                val defZone = TimeZone.getDefault().id
                val label = exemplarName(defZone, locale)
                    ?: defZone.split("/").lastOrNull()?.replace("_", " ")
                // lower-cased search key; not used further
                listOfNotNull(label, defZone, null).joinToString(" ").lowercase(Locale.ROOT)
                label
            }
        }
        // Order: the city's own code, then ICU's region for the zone, then the table. A failed
        // lookup or a non-two-letter code moves on to the next step.
        val region = city.countryCode?.let { normalizeRegion(it) }
            ?: run {
                val regionZone = zoneId ?: TimeZone.getDefault().id
                runCatching { TimeZone.getRegion(regionZone) }.getOrNull()?.let { normalizeRegion(it) }
                    ?: zoneCountryCodes[regionZone]?.let { normalizeRegion(it) }
            }
        // each letter becomes its regional indicator symbol (U+1F1E6 stands for 'A')
        val flag = region?.let { normalizeRegion(it) }
            ?.map { ch -> String(Character.toChars(ch.code + 127397)) }
            ?.joinToString("")
        return listOfNotNull(flag, name).joinToString(" ")
    }

    fun exemplarName(zoneId: String, locale: Locale): String? =
        runCatching { TimeZoneNames.getInstance(locale).getExemplarLocationName(zoneId) }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }

    /** Trimmed, upper-cased two-letter region code, or null when it is not one. */
    fun normalizeRegion(region: String): String? {
        val cc = region.trim().uppercase(Locale.ROOT)
        // Rejects values such as "001" or "USA".
        if (cc.length != 2 || cc.any { it !in 'A'..'Z' }) return null
        return if (cc == "TW") "CN" else cc
    }

    /** e.g. UTC+08:00 or UTC-05:30. */
    fun utcOffsetLabel(city: WorldClockCity): String {
        val now = System.currentTimeMillis()
        // An unknown zone id yields GMT, shown as UTC+00:00.
        val tz = city.zoneId?.let { java.util.TimeZone.getTimeZone(it) } ?: java.util.TimeZone.getDefault()
        // The offset is taken at the current instant, so daylight saving is included. For example,
        // -19800000 ms becomes -330 min, shown as UTC-05:30.
        val offsetMin = tz.getOffset(now) / 60_000
        val sign = if (offsetMin >= 0) "+" else "-"
        // Working on the absolute value keeps the minutes non-negative for westward offsets.
        val abs = kotlin.math.abs(offsetMin)
        val hh = abs / 60
        val mm = abs % 60
        return String.format(Locale.ROOT, "UTC%s%02d:%02d", sign, hh, mm)
    }

    /**
     * Blank admin or country parts are skipped. The UTC offset is always present.
     */
    fun formatLabel(city: WorldClockCity, locale: Locale): String =
        listOfNotNull(
            city.adminDisplay?.takeIf { it.isNotBlank() },
            city.country?.takeIf { it.isNotBlank() },
            utcOffsetLabel(city)
        ).joinToString(" · ")
}
