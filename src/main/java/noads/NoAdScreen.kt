package noads

/** A screen over which no app-open ad shows. */
interface NoAdScreen
