package app.compose5

import android.content.Context
import android.net.Uri

/** The android.resource Uri of the app's resource [resId], which a launcher's ImageView loads. */
fun resourceUri(context: Context, resId: Int): Uri = Uri.parse("android.resource://${context.packageName}/$resId")
