package app.api

import app.data.DataSource
import app.holder.StateHolder
import json.JsonConfig
import java.io.File
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The frames API's Koin modules, as app/palette/ui DispatchLambda kinds 23 to 26 register them
 * (both merged files are out of the build): the HTTP cache, the client with ErrorInterceptor, the
 * Retrofit on BaseUrlHolder's URL with the app's Json and the ApiService it makes (LambdaDispatcher
 * kinds 17 to 20), then DataSource (16), StateHolder (22) and AppPrefs (21), each a single.
 */
val frameApiModules: List<Module> = listOf(
    module {
        // 10 MiB: a guess, the recovered call carries no size
        single { Cache(File(androidContext().cacheDir, "http_cache"), 10L * 1024 * 1024) }
        single { OkHttpClient.Builder().cache(get<Cache>()).addInterceptor(ErrorInterceptor(0)).build() }
        single {
            Retrofit.Builder().baseUrl(requireNotNull(BaseUrlHolder.baseUrl.value) { "baseUrl == null" }).client(get())
                .addConverterFactory(JsonConfig.json.asConverterFactory("application/json".toMediaType())).build()
        }
        single { get<Retrofit>().create(ApiService::class.java) }
    },
    module { single { DataSource(get(), get()) } },
    module { single { StateHolder(get()) } },
    module { single { AppPrefs(androidContext()) } },
)
