/*
 * Encrypted serializer for Preference; each read of defaultValue builds a new Preference().
 */
package app.core3

import app.serializer.EncryptedSerializer
import app.preference.Preference

internal object PreferenceSerializer : EncryptedSerializer<Preference>(Preference::class) {
  override val defaultValue: Preference
    get() = Preference()
}
