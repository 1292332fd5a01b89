package app.serializer

import androidx.datastore.core.Serializer
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import app.result.ResultUtils
import app.widget12.RendererRegistry
import com.google.firebase.crashlytics.FirebaseCrashlytics
import json.JsonConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import logging.LogConfig
import security.CryptoKey
import java.io.InputStream
import java.io.OutputStream
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlin.reflect.KClass

/**
 * The app's DataStore serializer for [type]: its JSON (the app's Json), sealed with AES/GCM under
 * the app's keystore key. A file holds the 12-byte IV, then the ciphertext with its tag.
 */
@OptIn(InternalSerializationApi::class)
abstract class EncryptedSerializer<T : Any>(private val type: KClass<T>) : Serializer<T> {

    override suspend fun readFrom(input: InputStream): T =
        input.use { stream ->
            val result: LoadResult<T> = try {
                val json = JsonConfig.json
                val serializer = type.serializer()
                val bytes = stream.readBytes()
                val cryptoKey = CryptoKey.forContext(RendererRegistry.appContext)
                // copyOfRange throws on input shorter than 12 bytes, which ends as a Failure.
                val iv = bytes.copyOfRange(0, 12)
                val encrypted = bytes.copyOfRange(12, bytes.size)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, cryptoKey.key, GCMParameterSpec(128, iv))
                // A wrong key or altered bytes throw here, which also ends as a Failure.
                val text = String(cipher.doFinal(encrypted))
                // Decrypted text is logged only while at least one log tree is planted.
                if (LogConfig.trees.isNotEmpty()) {
                    LogConfig.logger.debug(text)
                }
                Success(json.decodeFromString(serializer, text))
            } catch (error: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(error)
                Failure(error)
            }
            if (result is Failure && LogConfig.trees.isNotEmpty()) {
                LogConfig.logger.debug((result.error as Throwable).stackTraceToString())
            }
            // Any read, decrypt or decode error yields defaultValue instead of throwing.
            when (result) {
                is Success -> result.value
                is Failure -> defaultValue
            }
        }

    override suspend fun writeTo(t: T, output: OutputStream) {
        val encrypted = try {
            val bytes = JsonConfig.json.encodeToString(type.serializer(), t).toByteArray()
            val cryptoKey = CryptoKey.forContext(RendererRegistry.appContext)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No IV is passed, so the cipher makes one; it is stored in front of the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, cryptoKey.key)
            val iv = cipher.iv
            Success(iv + cipher.doFinal(bytes))
        } catch (error: Throwable) {
            ResultUtils.failure(error)
        }
        // A failed encryption is recorded, then thrown: nothing is written.
        val data = when (encrypted) {
            is Success -> encrypted.value
            is Failure -> {
                FirebaseCrashlytics.getInstance().recordException(encrypted.error as Throwable)
                throw encrypted.error
            }
        }
        val written = try {
            output.use { it.write(data) }
            Success(Unit)
        } catch (error: Throwable) {
            ResultUtils.failure(error)
        }
        if (written is Failure) {
            FirebaseCrashlytics.getInstance().recordException(written.error as Throwable)
            throw written.error as Throwable
        }
    }
}
