/*
 * Supplies an in-memory provider under the "AndroidKeyStore" name, which install registers in
 * java.security.Security. A KeyStore of that type resolves to Store, and an AES KeyGenerator from
 * the provider resolves to AesGenerator. Both use the one shared keys map, so a key generated
 * under a spec's alias is then returned by the store for that alias.
 */
package security

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Robolectric has no "AndroidKeyStore" provider: this one stands in for it in the tests only. Its
 * key store holds the secret keys in memory, and its AES key generator makes a plain AES key of the
 * spec's size and stores it under the spec's alias, as the real one does in the keystore.
 */
object FakeAndroidKeyStore {
    private const val NAME = "AndroidKeyStore"

    /**
     * Keyed by alias. Nothing here clears it, so keys persist for as long as this object's class
     * loader lives.
     */
    val keys = ConcurrentHashMap<String, Key>()

    /** Installs the provider, replacing one left by another class loader (another sandbox). */
    fun install() {
        val installed = Security.getProvider(NAME)
        // A Fake loaded by another class loader is a different class, so the comparison fails and
        // that provider is replaced. Our own Fake is kept, along with its keys.
        if (installed != null && installed.javaClass == Fake::class.java) return
        Security.removeProvider(NAME)
        Security.addProvider(Fake())
    }

    class Fake : Provider(NAME, "1.0", "AndroidKeyStore stand-in for tests") {
        init {
            // Security looks up "type.algorithm" and builds the named class by reflection, so
            // Store and AesGenerator need public no-argument constructors.
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * This is set only by the spec-taking engineInit. Generating a key before that call
         * throws, because the lateinit property is unset.
         */
        private lateinit var spec: KeyGenParameterSpec

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any other spec type, or null, makes this cast throw.
            spec = params as KeyGenParameterSpec
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")

        override fun engineGenerateKey(): SecretKey {
            // The key size comes from the spec in bits. For example, 256 gives a 32-byte AES key.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(spec.keySize) }.generateKey()
            // The key is stored before it is returned, so the store finds it under the alias. A
            // second key under the same alias replaces the first.
            keys[spec.keystoreAlias] = key
            return key
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored. An unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Copying the key set first means later changes to the map do not reach this enumeration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        /**
         * Every entry is a key entry, since certificate entries cannot be added.
         */
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Load and store do nothing, so the usual KeyStore.load(null) call succeeds, and the map
         * stays the only content.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
