package app.widget3

/** The frame widget's name, the folder FrameRenderer caches its files under: its renderer id (configId). */
val FrameConfig.name: String
    get() = configId
