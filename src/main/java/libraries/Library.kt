package libraries

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import licenses.License

/** One library of the licences page, as app/license LibraryMetadataParser reads it from the libraries' JSON. */
data class Library(
    val uniqueId: String,
    val artifactVersion: String?,
    val name: String,
    val description: String?,
    val website: String?,
    val developers: ImmutableList<Developer>,
    val organization: Organization?,
    val scm: Scm?,
    val licenses: ImmutableSet<License>,
    val funding: ImmutableSet<Funding>,
    val tag: String?,
)

/** A developer of a [Library]: name and organisation link. */
data class Developer(val name: String?, val organisationUrl: String?)

/** The organisation behind a [Library]. */
data class Organization(val name: String, val url: String?)

/** Where a [Library]'s source lives. */
data class Scm(val connection: String?, val developerConnection: String?, val url: String?)

/** One way to fund a [Library]: its platform and link. */
data class Funding(val platform: String, val url: String)
