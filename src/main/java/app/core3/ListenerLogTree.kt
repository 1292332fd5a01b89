package app.core3

class ListenerLogTree : Tree() {
    override fun log(message: String) {
        // The message is ignored; this only walks the registry items while holding the registry's
        // monitor.
        synchronized(ListenerRegistry.instance) {
            for (obj in (ListenerRegistry.instance.items as java.util.ArrayList<Any>)) {
                obj.javaClass
            }
        }
    }
}
