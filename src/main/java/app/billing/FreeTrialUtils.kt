/*
 * Returns the package's free-trial subscription option, but only when the "paywall" remote config
 * enables free trials.
 */
package app.billing

import app.option.Failure
import app.option.getOrNull
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import json.JsonConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.SubscriptionOption
import app.option.Success
import app.config.paywall.PaywallConfig

fun getFreeTrial(pkg: Package): SubscriptionOption? {
  val defaultConf = PaywallConfig()
  // Falls back to the default paywall config when the remote value is missing or cannot be parsed
  val confResult =
      try {
        val json = JsonConfig.json
        val raw = FirebaseRemoteConfig.getInstance().getString("paywall")
        Success(json.decodeFromString((PaywallConfig.Companion.serializer() as KSerializer<PaywallConfig>).nullable, raw))
      } catch (t: Throwable) {
        Failure(t)
      }
  // The default PaywallConfig is used when decoding throws. Because the serializer is nullable, it
  // is also used when the remote JSON decodes to null.
  val v3Conf = (confResult.getOrNull() ?: defaultConf) as PaywallConfig
  if (!v3Conf.freeTrial) return null
  // Even when trials are enabled, the result is null if the product has no subscription options or
  // no free-trial option.
  return pkg.product.subscriptionOptions?.freeTrial
}
