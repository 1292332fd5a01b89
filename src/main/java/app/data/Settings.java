package app.data;

import Sa.WidgetData;

/**
 * Extends WidgetData with a palette that can be read and replaced.
 */
public interface Settings extends WidgetData {

    TwoTonePalette getValues();

    /**
     * Pairs with getValues: returns a Settings holding the given palette.
     */
    Settings withValues(TwoTonePalette values);

}
