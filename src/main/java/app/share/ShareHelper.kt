/*
 * Shares a bitmap image along with tag text. It saves the bitmap to a file on the IO dispatcher,
 * exposes the file through a FileProvider content URI, and builds an ACTION_SEND intent. The
 * hashtag text plus a share link is copied to the clipboard and also placed in every text extra.
 * The intent goes straight to targetPackage when one is given, and through a system chooser
 * otherwise.
 */
package app.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import links.shareLink

object ShareHelper {
    suspend fun shareImage(
        context: Context,
        bitmap: Bitmap,
        tags: Set<String>,
        targetPackage: String?
    ) {
        // Save the bitmap to storage for sharing
        val file = withContext(Dispatchers.IO) {
            // The result is cast to File, so any other return type throws ClassCastException.
            SaveBitmapToShare(context, bitmap, null).invokeSuspend(Unit) as java.io.File
        }
        val shareIntent: Intent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("image/jpeg") // Set MIME type for an image

        // Get a URI for the saved file using a FileProvider
        val imageUri: Uri? = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file,
        )


        // Receiving apps can open the content URI only with this read grant. The authority is the
        // package name plus .fileprovider, and getUriForFile throws IllegalArgumentException if no
        // matching provider covers the file.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)

        // An empty set gives an empty string. Example: {"Dark Mode",
        // "Clock"} becomes "#dark_mode #clock".
        val tag = tags.map {
            "#$it".replace(" ", "_").lowercase(Locale.getDefault())
        }.joinToString(" ")
        // The text is the tags, a space, then the link, so an empty tag set leaves a leading
        // space.
        val translateShareHashTags = "$tag ${context.packageName.shareLink("screen")}"
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText("text", translateShareHashTags)
        )

        // Add the share text to every text extra
        shareIntent.putExtra(Intent.EXTRA_TEXT, translateShareHashTags)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, translateShareHashTags)
        shareIntent.putExtra(Intent.EXTRA_TITLE, translateShareHashTags)
        shareIntent.putExtra(Intent.EXTRA_HTML_TEXT, translateShareHashTags)

        // When targetPackage is set the chooser is skipped; if that app is not installed,
        // startActivity throws ActivityNotFoundException.
        val chooserIntent =
            targetPackage?.let {
                shareIntent.setPackage(targetPackage)
                shareIntent
            } ?: Intent.createChooser(shareIntent, "Share")

        context.startActivity(chooserIntent)
    }

    /**
     * Callers can pass any of these package names as targetPackage to send the image straight to
     * that app.
     */
    val TARGET_PACKAGES = arrayListOf(
        "com.reddit.frontpage",
        "com.zhiliaoapp.musically",
        "com.instagram.android",
        "com.instagram.barcelona",
        "com.ss.android.ugc.trill",
        "com.tiktok.lite.go",
        "com.bd.nproject",
        "com.xingin.xhs",
        "com.pinterest",
        "com.twitter.android",
        "com.facebook.katana",
        "com.whatsapp",
        "org.telegram.messenger",
        "jp.naver.line.android",
        "com.snapchat.android",
        "com.linkedin.android",
        "com.tencent.mm",
        "com.tencent.mobileqq",
        "com.sina.weibo",
        "com.ss.android.ugc.aweme",
        "com.smile.gifmaker",
    )
}
