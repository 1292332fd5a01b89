/*
 * Attaches one DataStore of Vip to any Context, persisted through VipDataStoreSerializer.
 */
package app.serializer

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

val Context.vipDataStore: DataStore<Vip> by dataStore(
    fileName = "x.pb",
    serializer = VipDataStoreSerializer
)
