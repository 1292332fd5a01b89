package app.widget.support

/** Union-find over int labels, with path compression; [capacity] is the starting size of its table. */
class DisjointSet(capacity: Int) {
    private val parent = HashMap<Int, Int>(capacity)

    fun makeSet(label: Int) {
        parent[label] = label
    }

    fun find(label: Int): Int {
        val up = parent.getValue(label)
        if (up == label) return label
        return find(up).also { parent[label] = it }
    }

    /** Joins the sets of [a] and [b] under the smaller root. */
    fun union(a: Int, b: Int) {
        val rootA = find(a)
        val rootB = find(b)
        if (rootA < rootB) parent[rootB] = rootA else if (rootB < rootA) parent[rootA] = rootB
    }
}
