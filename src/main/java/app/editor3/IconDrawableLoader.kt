package app.editor3

import app.imagecrop.DominantColorLoader as DrawableAnalysis

import android.content.Context

import androidx.compose.runtime.MutableState

import clock.material3.bean.ClockBg as M3ClockBg

import drawables.backgroundDrawableRes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconDrawableLoader(private val context: Context, private val iconName: String,
					private val loadingFlag: MutableState<Boolean>, private val styleState: MutableState<M3ClockBg>,
					private val progressState: MutableState<Double>): suspend (CoroutineScope) -> Unit
{
	// Shows the loading flag while the current background's drawable is analysed. If getDrawable
	// returns null, the !! throws and the flag is still cleared.
	override suspend fun invoke(scope: CoroutineScope)
	{
		ClockEditorBase.setLoading(loadingFlag, true)
		try
		{
			val id = backgroundDrawableRes(styleState.value)
			val drawable = context.getDrawable(id)!!
			// Only the analysis runs on the IO dispatcher; the result is assigned after resuming in
			// the caller's context.
			progressState.value = withContext(Dispatchers.IO) { DrawableAnalysis(context, iconName, drawable)() }
		}
		finally
		{
			ClockEditorBase.setLoading(loadingFlag, false)
		}
	}
}
