package app.widget12

import android.content.Context
import app.core3.AppScope
import app.presets.ColorPreset
import app.widget12.RendererSetup
import app.widget7.WidgetContentDefinition
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * A singleton registry of the available [WidgetContentDefinition] implementations and their
 * [RendererSetup]s, with lookups by renderer idx, setup type and renderer class.
 */
object RendererRegistry {
    val renderersByIdx = ConcurrentHashMap<String, WidgetContentDefinition>()
    val specsById = ConcurrentHashMap<String, RendererSetup>()
    val specsByRendererClass = ConcurrentHashMap<Class<*>, RendererSetup>()
    var job: Job? = null
    @JvmStatic lateinit var appContext: Context
    lateinit var unlockedAllActiveFlow: StateFlow<Boolean>
    @JvmField var initialized = false
    var forceRefresh = false
    @JvmField var unlocked = false

    init {
        // The default color preset is always registered.
        val colorPresetSpec = ColorPreset.defaultPreset
        specsById[colorPresetSpec.widgetType] = colorPresetSpec
    }

    /**
     * Registers each renderer of [module] together with its setup. Throws if a different
     * renderer class is already registered under the same idx.
     */
    fun registerRenderers(module: HashMap<WidgetContentDefinition, RendererSetup>) {
        // Each entry is stored as it is visited, so entries handled before a clash stay
        // registered. HashMap order is unspecified.
        for ((renderer, spec) in module) {
            val existingContent = renderersByIdx[renderer.configId]
            // Registering the same class again under its idx is allowed and replaces the stored
            // instance.
            if (existingContent != null && existingContent::class.java != renderer::class.java) {
                throw IllegalStateException("Duplicate renderer idx '${renderer.configId}': ${existingContent::class.java.name} and ${renderer::class.java.name}")
            }
            renderersByIdx[renderer.configId] = renderer
            // A later spec with the same widgetType overwrites the earlier one, including the
            // default preset.
            specsById[spec.widgetType] = spec
            specsByRendererClass[renderer::class.java] = spec
        }
    }

    /**
     * Retrieves a registered [WidgetContentDefinition] by its idx, or null if there is none.
     */
    fun getRenderer(id: String): WidgetContentDefinition? = renderersByIdx[id]

    /**
     * Follows [flow], whether everything is unlocked, from now on: [initialized] holds its latest
     * value. A flow followed before is dropped.
     */
    fun observe(flow: StateFlow<Boolean>) {
        unlockedAllActiveFlow = flow
        job?.cancel()
        job = AppScope.SHARED_INSTANCE.launch(block = FlowObserver(flow))
    }
}
