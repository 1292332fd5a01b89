/*
 * Immutable, serializable record of how often and when the card and the dialog were last shown,
 * plus an eventReached flag that stops both from being shown again. The two display checks read
 * it. The copy helper and DisplayDataUpdateContinuation produce replacement records that are
 * stored in the Preference. Equality, hashing and the text form cover all seven fields.
 */
package app.preference;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class PreferenceRateDisplayData {
    public static final PreferenceRateDisplayDataCompanion Companion = new PreferenceRateDisplayDataCompanion();
    /**
     * Epoch milliseconds. The card check compares it with the current time and reduces it to a day
     * of year.
     */
    public final long cardLastDisplayTime;
    /**
     * Compared with the limit only when the last showing falls on today's day of year.
     */
    public final int cardDailyDisplayCount;
    public final int cardTotalDisplayCount;
    /**
     * Epoch milliseconds, used by the dialog check for the 60-second gap and the same-day test.
     */
    public final long dialogLastDisplayTime;
    public final int dialogDailyDisplayCount;
    public final int dialogTotalDisplayCount;
    /**
     * When true, both display checks return false before reading any other field.
     */
    public final boolean eventReached;

    /**
     * Deserialization constructor. seenFields holds one bit per field in declaration order, from
     * bit 0 for cardLastDisplayTime to bit 6 for eventReached.
     */
    public PreferenceRateDisplayData(int seenFields, long cardLastDisplayTime, int cardDailyDisplayCount, int cardTotalDisplayCount, long dialogLastDisplayTime, int dialogDailyDisplayCount, int dialogTotalDisplayCount, boolean eventReached) {
        // all seven fields are required in the serialized form
        if (127 != (seenFields & 0x7f)) {
            // Example: seenFields 0x3f lacks bit 6, eventReached, so a missing-field exception is
            // thrown here and no field is set.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 127, PreferenceRateDisplayDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cardLastDisplayTime = cardLastDisplayTime;
        this.cardDailyDisplayCount = cardDailyDisplayCount;
        this.cardTotalDisplayCount = cardTotalDisplayCount;
        this.dialogLastDisplayTime = dialogLastDisplayTime;
        this.dialogDailyDisplayCount = dialogDailyDisplayCount;
        this.dialogTotalDisplayCount = dialogTotalDisplayCount;
        this.eventReached = eventReached;
    }

    public PreferenceRateDisplayData(long cardLastDisplayTime, int cardDailyDisplayCount, int cardTotalDisplayCount, long dialogLastDisplayTime, int dialogDailyDisplayCount, int dialogTotalDisplayCount, boolean eventReached) {
        this.cardLastDisplayTime = cardLastDisplayTime;
        this.cardDailyDisplayCount = cardDailyDisplayCount;
        this.cardTotalDisplayCount = cardTotalDisplayCount;
        this.dialogLastDisplayTime = dialogLastDisplayTime;
        this.dialogDailyDisplayCount = dialogDailyDisplayCount;
        this.dialogTotalDisplayCount = dialogTotalDisplayCount;
        this.eventReached = eventReached;
    }

    /**
     * Each set bit of mask keeps the source value: 1, 2, 4, 8, 0x10 and 0x20 for the six timing
     * and count fields, and 0x40 for eventReached. A clear bit takes the argument instead.
     * Example: mask 0x3f keeps all six and sets eventReached to true.
     */
    public static PreferenceRateDisplayData copy$default(PreferenceRateDisplayData data, long cardLastDisplayTime, int cardDailyDisplayCount, int cardTotalDisplayCount, long dialogLastDisplayTime, int dialogDailyDisplayCount, int dialogTotalDisplayCount, int mask) {
        long newCardLastDisplayTime = (mask & 1) != 0 ? data.cardLastDisplayTime : cardLastDisplayTime;
        int newCardDailyDisplayCount = (mask & 2) != 0 ? data.cardDailyDisplayCount : cardDailyDisplayCount;
        int newCardTotalDisplayCount = (mask & 4) != 0 ? data.cardTotalDisplayCount : cardTotalDisplayCount;
        long newDialogLastDisplayTime = (mask & 8) != 0 ? data.dialogLastDisplayTime : dialogLastDisplayTime;
        int newDialogDailyDisplayCount = (mask & 0x10) != 0 ? data.dialogDailyDisplayCount : dialogDailyDisplayCount;
        int newDialogTotalDisplayCount = (mask & 0x20) != 0 ? data.dialogTotalDisplayCount : dialogTotalDisplayCount;
        // when not kept from the source, eventReached is always set
        boolean newEventReached = (mask & 0x40) != 0 ? data.eventReached : true;
        return new PreferenceRateDisplayData(newCardLastDisplayTime, newCardDailyDisplayCount, newCardTotalDisplayCount, newDialogLastDisplayTime, newDialogDailyDisplayCount, newDialogTotalDisplayCount, newEventReached);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferenceRateDisplayData)) {
            return false;
        }
        PreferenceRateDisplayData preferenceRateDisplayData = (PreferenceRateDisplayData) obj;
        // Fields are compared in declaration order, and the first difference returns false.
        return this.cardLastDisplayTime != preferenceRateDisplayData.cardLastDisplayTime ? false : this.cardDailyDisplayCount != preferenceRateDisplayData.cardDailyDisplayCount ? false : this.cardTotalDisplayCount != preferenceRateDisplayData.cardTotalDisplayCount ? false : this.dialogLastDisplayTime != preferenceRateDisplayData.dialogLastDisplayTime ? false : this.dialogDailyDisplayCount != preferenceRateDisplayData.dialogDailyDisplayCount ? false : this.dialogTotalDisplayCount != preferenceRateDisplayData.dialogTotalDisplayCount ? false : this.eventReached == preferenceRateDisplayData.eventReached;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with a multiplier of 31 and adds eventReached last, so equal
        // records always hash equal.
        return Boolean.hashCode(this.eventReached) + (((((Long.hashCode(this.cardLastDisplayTime) * 31 + Integer.hashCode(this.cardDailyDisplayCount)) * 31 + Integer.hashCode(this.cardTotalDisplayCount)) * 31 + Long.hashCode(this.dialogLastDisplayTime)) * 31 + Integer.hashCode(this.dialogDailyDisplayCount)) * 31 + Integer.hashCode(this.dialogTotalDisplayCount)) * 31;
    }

    @Override
    public String toString() {
        return "PreferenceRateDisplayData(cardLastDisplayTime=" + cardLastDisplayTime + ", cardDailyDisplayCount=" + cardDailyDisplayCount
                + ", cardTotalDisplayCount=" + cardTotalDisplayCount + ", dialogLastDisplayTime=" + dialogLastDisplayTime + ", dialogDailyDisplayCount=" + dialogDailyDisplayCount
                + ", dialogTotalDisplayCount=" + dialogTotalDisplayCount + ", eventReached=" + eventReached + ")";
    }
}
