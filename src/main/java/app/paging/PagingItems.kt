package app.paging

import androidx.paging.compose.LazyPagingItems

/** The home pages' paged items as the recovered grid contents name them: paging-compose's LazyPagingItems of any item. */
typealias PagingItems = LazyPagingItems<Any>
