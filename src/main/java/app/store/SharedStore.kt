package app.store

/** The one store that app/shared2 SharedInstances makes when it is first loaded; no caller reads more of it. */
class SharedStore
