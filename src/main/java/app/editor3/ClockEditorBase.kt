/*
 * Builds the photo clock editor screen. renderEditor restores a saved config from the widget's
 * settings and splits it into separately saved field states. It then combines those states back
 * into one derived config and hands them all to the scaffold and its content. A one-time
 * LaunchedEffect runs LoadConfigEffect against the same states. A shared loading flag, which the
 * loaders toggle through setLoading, shows an overlay above the scaffold.
 */
package app.editor3

import presets.PresetLambda as HostAction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext

import callbacks.CallbackAction

import common.SettingsStateInit
import common.StateAction

import defaults.DefaultAction

import editor.BaseEditor

import navigation.EditorCallback

import scaffold.EditorScaffold

import common.LoadingDialog as LoadingOverlay
import app.widget.LocalWidgetData as LocalSettingsSource
import locals.LocalWidgetUid as LocalWidgetName
import uistate.stateSaver

import startup.registerAction

import state.StateInitializer

import app.widget14.ScreenLambda as WidgetHost

abstract class ClockEditorBase(appContext: WidgetHost, context: HostAction,
								preview: () -> Any?):
	BaseEditor("Photo Clock Editor", appContext, PhotoClockSpec), EditorController
{
	val context: () -> Unit = context
	val topBarFactory: () -> Unit = DefaultAction(15)
	val layoutFactory: () -> Unit = CallbackAction(26)
	val preview: () -> Any? = preview
	val optionsFactory: () -> Unit = CallbackAction(1)

	// Runs once per instance, at construction, before any rendering.
	init{ registerAction(DefaultAction(13)) }

	@Composable override fun renderEditor() {
		val context = LocalContext.current
		val settingsSource = LocalSettingsSource.current
		BaseEditor.BaseEffects()
		// Throws if the composition provides no widget name.
		val widgetName = LocalWidgetName.current!!
		// Uses plain remember rather than rememberSaveable, so after activity recreation the flag
		// starts as false again.
		val loading = remember { mutableStateOf(false) }
		// Every field and derived state below takes config in its initializer, so config has to be
		// created first.
		val config = rememberSaveable(init = SettingsStateInit(settingsSource, 6))
		val configField5 = rememberSaveable(stateSaver = stateSaver(), init = ConfigFieldInit(config, 5))
		val configField6 = rememberSaveable(stateSaver = stateSaver(), init = ConfigFieldInit(config, 6))
		val configDerived26 = rememberSaveable(stateSaver = stateSaver(), init = StateInitializer(config, 26))
		val configDerived27 = rememberSaveable(stateSaver = stateSaver(), init = StateInitializer(config, 27))
		val configDerived28 = rememberSaveable(stateSaver = stateSaver(), init = StateInitializer(config, 28))
		val derivedFromField27 = remember { derivedStateOf(StateInitializer(configDerived27, 29)) }
		val configField0 = rememberSaveable(stateSaver = stateSaver(), init = ConfigFieldInit(config, 0))
		val configField1 = rememberSaveable(stateSaver = stateSaver(), init = ConfigFieldInit(config, 1))
		val configField2 = rememberSaveable(stateSaver = stateSaver(), init = ConfigFieldInit(config, 2))
		val configField4 = rememberSaveable(stateSaver = stateSaver(), init = ConfigFieldInit(config, 4))
		// derivedStateOf recomputes only when a state it reads changes, so an edit to any single
		// field flows into the combined config.
		val derivedConfig = remember {
			derivedStateOf(DerivedConfig(derivedFromField27, configDerived26, configField4, configField0, config,
					configField1, configField6, configField2, configDerived28, configField5))
		}
		// The constant key true starts the effect once when this enters composition, and
		// recomposition does not restart it.
		LaunchedEffect(true, LoadConfigEffect(context, widgetName, config, loading, derivedConfig, configField0))
		EditorScaffold(this, StateAction(derivedConfig, 6), EditorCallback(this, 5),
				WidgetEditorContent(configDerived27, configField6, configField1, configField2, configDerived26,
						configDerived28, this, configField5, derivedConfig, context, widgetName, configField0, loading))
		// Drawn after the scaffold, so the overlay sits above it while loading is true.
		if (loading.value) {
			LoadingOverlay()
		}
	}


	companion object {
		@JvmStatic
		fun setLoading(state: MutableState<Boolean>, value: Boolean) { state.value = value }
	}
}
