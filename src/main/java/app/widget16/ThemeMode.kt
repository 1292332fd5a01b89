package app.widget16

/**
 * The orientation a widget's placement is kept for: V portrait, H landscape.
 */
enum class ThemeMode {
    V,
    H,
}
