package licenses

/** One open-source licence of the licences page, as LambdaDispatcher kind 11 reads it from JSON. */
data class License(
    val name: String,
    val url: String,
    val year: String,
    val licenseId: String,
    val licenseText: String,
    val sectionTitle: String,
)
