package splash

/** The splash as a destination: no interstitial shows over it. */
interface SplashDestination
