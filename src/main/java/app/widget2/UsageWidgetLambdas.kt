/*
 * Keeps two shared lambda instances as top-level fields of the UsageWidgets class.
 */
@file:JvmMultifileClass
@file:JvmName("UsageWidgets")

package app.widget2

import app.deviceinfo.ContentLambda
import app.theme.CoverTransition

val loadingLambda = CoverTransition(1)
val headerLambda = ContentLambda(8)
