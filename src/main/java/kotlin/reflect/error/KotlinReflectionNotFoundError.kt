package kotlin.reflect.error

/**
 * Thrown when the Kotlin reflection implementation (`kotlin-reflect.jar`) is missing from the classpath.
 */
class KotlinReflectionNotFoundError : Error {

    /**
     * The no-argument form carries a fixed message telling the user to add kotlin-reflect.jar to
     * the classpath.
     */
    constructor() : super(
        "Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath"
    )

    constructor(message: String) : super(message)

    // The extra number is ignored; only the message is kept.
    constructor(message: String?, marker: Int) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)

}
