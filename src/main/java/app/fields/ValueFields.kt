@file:JvmName("ValueFields")

package app.fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.values.FieldValue

/** The first value's text field: shows [value]'s first, gives each edit to [onChange]. */
@Composable
fun FirstValueField(value: FieldValue, onChange: (String) -> Unit) {
    OutlinedTextField(value.first, onChange, Modifier.fillMaxWidth())
}

/** The second value's text field: shows [value]'s second, gives each edit to [onChange]. */
@Composable
fun SecondValueField(value: FieldValue, onChange: (String) -> Unit) {
    OutlinedTextField(value.second, onChange, Modifier.fillMaxWidth())
}
