/*
 * Builds two fixed lists once, at class initialization. listOf returns read-only lists that keep
 * their given order. DEFAULT_REGIONS holds three WorldClockCity constants, and TIME_ZONES holds 30
 * popular cities. Each popular city pairs an IANA time zone ID with an ISO 3166-1 alpha-2 country
 * code.
 */
package app.worldclock;

import kotlin.collections.CollectionsKt;
import java.util.List;

public abstract class TimeZoneTable {

    public static final List<WorldClockCity> DEFAULT_REGIONS;
    public static final List<WorldClockPopularCity> TIME_ZONES;

    static {
        // Index 0 is WorldClockCity.EMPTY, followed by LONDON and NEW_YORK, so code that reads
        // this list by position sees the empty city first.
        DEFAULT_REGIONS = CollectionsKt.listOf(new WorldClockCity[]{WorldClockCity.EMPTY, WorldClockCity.LONDON, WorldClockCity.NEW_YORK});
        // Every zone ID here is distinct, but country codes repeat: US appears four times and CA
        // and AU twice each. The country code therefore cannot serve as a unique key.
        TIME_ZONES = CollectionsKt.listOf(new WorldClockPopularCity[]{new WorldClockPopularCity("Asia/Shanghai", "CN"), new WorldClockPopularCity("Europe/London", "GB"), new WorldClockPopularCity("Europe/Paris", "FR"), new WorldClockPopularCity("Asia/Tokyo", "JP"), new WorldClockPopularCity("Pacific/Honolulu", "US"), new WorldClockPopularCity("America/New_York", "US"), new WorldClockPopularCity("America/Los_Angeles", "US"), new WorldClockPopularCity("America/Chicago", "US"), new WorldClockPopularCity("America/Toronto", "CA"), new WorldClockPopularCity("America/Vancouver", "CA"), new WorldClockPopularCity("America/Mexico_City", "MX"), new WorldClockPopularCity("America/Sao_Paulo", "BR"), new WorldClockPopularCity("America/Argentina/Buenos_Aires", "AR"), new WorldClockPopularCity("Australia/Sydney", "AU"), new WorldClockPopularCity("Australia/Melbourne", "AU"), new WorldClockPopularCity("Asia/Singapore", "SG"), new WorldClockPopularCity("Asia/Hong_Kong", "HK"), new WorldClockPopularCity("Asia/Taipei", "TW"), new WorldClockPopularCity("Asia/Seoul", "KR"), new WorldClockPopularCity("Asia/Bangkok", "TH"), new WorldClockPopularCity("Asia/Dubai", "AE"), new WorldClockPopularCity("Asia/Kolkata", "IN"), new WorldClockPopularCity("Europe/Berlin", "DE"), new WorldClockPopularCity("Europe/Rome", "IT"), new WorldClockPopularCity("Europe/Madrid", "ES"), new WorldClockPopularCity("Europe/Amsterdam", "NL"), new WorldClockPopularCity("Europe/Istanbul", "TR"), new WorldClockPopularCity("Africa/Cairo", "EG"), new WorldClockPopularCity("Europe/Moscow", "RU"), new WorldClockPopularCity("Africa/Johannesburg", "ZA")});
    }
}
