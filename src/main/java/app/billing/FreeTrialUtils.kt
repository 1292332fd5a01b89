package app.billing

import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.d2_2
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.SubscriptionOption
import configstate.RemoteConfigState
import app.option.Success
import outcomes.OutcomeFactory
import app.config.paywall.PaywallConfig
import serialization.AppJson

fun getFreeTrial(pkg: Package): SubscriptionOption? {
  RemoteConfigState.code
  val defaultConf = PaywallConfig()
  // Falls back to the default paywall config when the remote value is missing or cannot be parsed
  val confResult =
      try {
        val json = AppJson.instance
        val raw = C1_2.t().a("paywall")
        Success(json.parse(raw, d2_2.V(PaywallConfig.serializer())))
      } catch (t: Throwable) {
        OutcomeFactory.failureOf(t, t)
      }
  val v3Conf = (confResult.getOrNull() ?: defaultConf) as PaywallConfig
  // Returns null when the config disables trials, when the product has no subscription options, or
  // when it has no free-trial option.
  if (!v3Conf.freeTrial) return null
  return pkg.product.subscriptionOptions?.freeTrial
}
