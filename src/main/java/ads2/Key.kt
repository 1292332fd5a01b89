package ads2

/** A key of the home list's ad requests (Single, Paired), held in AdRequestGate's per-tab sets. */
interface Key
