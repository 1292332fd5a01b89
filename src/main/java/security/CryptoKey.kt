package security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * The app's AES key for its encrypted stores. It lives in the Android keystore, so it never leaves
 * the device and is lost with the app's data: what it sealed can then no longer be read.
 */
class CryptoKey private constructor(val key: SecretKey) {

    companion object {
        private const val PROVIDER = "AndroidKeyStore"

        /**
         * The key of this app, made on first use (256-bit, GCM, no padding, a fresh IV for each
         * encryption). Synchronized so that two stores opened together make only one key.
         */
        @JvmStatic
        @Synchronized
        fun forContext(context: Context): CryptoKey {
            val alias = context.packageName + ".datastore"
            val keyStore = KeyStore.getInstance(PROVIDER).apply { load(null) }
            val stored = keyStore.getKey(alias, null) as SecretKey?
            if (stored != null) {
                return CryptoKey(stored)
            }
            val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER)
            generator.init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build()
            )
            return CryptoKey(generator.generateKey())
        }
    }
}
