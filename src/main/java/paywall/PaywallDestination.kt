package paywall

/** The paywall as a destination: no interstitial shows over it. */
interface PaywallDestination
