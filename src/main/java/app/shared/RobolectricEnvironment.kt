package app.shared

/** What TestEnvironment.environment holds when the device's build fingerprint names Robolectric. */
class RobolectricEnvironment
