package app.frameset

/** The frame renderers' styles (app/frame/render FrameBitmapRenderer's, declared nowhere), each caching its files under its folder. */
enum class FrameStyle(val folderName: String) {
    IPOD("ipod"),
}
