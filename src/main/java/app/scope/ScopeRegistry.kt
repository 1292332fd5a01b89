package app.scope

import app.widget7.RendererContext
import app.widget7.getPreviewViewCache
import java.util.concurrent.ConcurrentHashMap

/** The renderer scopes by id: the per-widget RendererContext cache (PlayerEditorLambda reads it). */
object ScopeRegistry {
    val scopes: ConcurrentHashMap<Int, RendererContext> get() = RendererContext.CACHE
}

/** The renderer scope of [id], made on first use. */
fun scopeFor(id: Int): RendererContext = getPreviewViewCache(id)

/** The value under [key] in this scope, made by [factory] and kept when there is none. */
fun RendererContext.getOrCreate(key: String, factory: () -> Any): Any = getOrPut(key, factory)
