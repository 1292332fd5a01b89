package app.core3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataMigration
import androidx.datastore.dataStore
import app.picker2.SwitchLambda
import app.preference.Preference

/** DataStore 扩展（整个应用只创建一个实例） */
val Context.preferenceDataStore: DataStore<Preference> by
    dataStore("preference.pb", PreferenceSerializer, produceMigrations = SwitchLambda(15) as (Context) -> List<DataMigration<Preference>>)
