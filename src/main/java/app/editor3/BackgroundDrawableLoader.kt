/*
 * Turns the selected clock background into a drawable, runs DrawableAnalysis on it and stores the
 * resulting Double in progressState, with loadingFlag set around the work; as a suspend lambda it
 * can be launched from a composable.
 */
package app.editor3

import app.imagecrop.DominantColorLoader as DrawableAnalysis

import android.content.Context

import androidx.compose.runtime.MutableState

import clock.material3.bean.ClockBg as M3ClockBg

import drawables.backgroundDrawableRes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundDrawableLoader(private val context: Context, private val iconName: String,
					private val loadingFlag: MutableState<Boolean>, private val styleState: MutableState<M3ClockBg>,
					private val progressState: MutableState<Double>): suspend (CoroutineScope) -> Unit
{
	// Sets the loading flag, analyses the selected background's drawable, then clears it, also
	// after a throw.
	override suspend fun invoke(scope: CoroutineScope)
	{
		ClockEditorBase.setLoading(loadingFlag, true)
		try
		{
			val id = backgroundDrawableRes(styleState.value)
			val drawable = context.getDrawable(id)!!
			// The analysis runs on the IO dispatcher, and progressState is written only after
			// withContext returns to the caller's context.
			progressState.value = withContext(Dispatchers.IO) { DrawableAnalysis(context, iconName, drawable)() }
		}
		finally
		{
			ClockEditorBase.setLoading(loadingFlag, false)
		}
	}
}
