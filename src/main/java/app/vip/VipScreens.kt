package app.vip

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.util.Date

/** What the VIP card shows of the mirror's "unlock_all" (VipDataCollector); all null when it holds none. */
data class VipInfo(
    val isLifetime: Boolean,
    val startTime: Long?,
    val expiryTime: Long?,
    val productId: String?,
    val subscriptionId: String?,
)

/** A small title over its text. */
@Composable
fun TitledText(title: String, text: String) {
    Column(Modifier.padding(horizontal = 24.dp, vertical = 12.dp)) {
        Text(title, style = MaterialTheme.typography.labelLarge)
        Text(text, style = MaterialTheme.typography.bodyLarge)
    }
}

/** [time] as the locale's short date; empty when there is none. */
fun formatDate(time: Long?, context: Context): String =
    time?.let { DateFormat.getDateFormat(context).format(Date(it)) }.orEmpty()

/**
 * The VIP status card: while "unlock_all" is active and not expired (a guess: the recovered code
 * does not say what picks the card's kind), the active membership with its purchase and expiry
 * dates; otherwise the not-activated prompt.
 */
@Composable
fun VipInfoCard(context: Context, info: VipInfo) {
    val active = info.startTime != null && (info.expiryTime == null || info.expiryTime > System.currentTimeMillis())
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        VipCardLambda(if (active) 0 else 1, info)(this)
        if (active) {
            VipRowLambda(0, context, info)(this)
            if (info.expiryTime != null) VipRowLambda(1, context, info)(this)
        }
    }
}

/** The VIP page: the card of the VIP mirror's status, kept up to date while it shows. */
@Composable
fun VipScreen() {
    val context = LocalContext.current
    val vipState = remember { mutableStateOf<VipInfo?>(null) }
    LaunchedEffect(Unit) { VipDataLoader(context, vipState).load(this) }
    vipState.value?.let { VipInfoCard(context, it) }
}
