package app.core3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import app.preference.Preference

/** DataStore 扩展（整个应用只创建一个实例） */
// No migrations: the recovered code passed app/picker2 SwitchLambda(15), whose kind 15 gives an empty list.
val Context.preferenceDataStore: DataStore<Preference> by
    dataStore("preference.pb", PreferenceSerializer)
