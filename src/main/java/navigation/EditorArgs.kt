package navigation

/**
 * What an editor's state holds when it holds neither a kind's data nor a flag (app/editor3
 * StateProvider's last key hands it back); declared nowhere, written from that one caller, which
 * reads no member of it.
 */
class EditorArgs
