package app.compose.styles

/** The look of a chart card (ChartCard); the code names only the default one. */
enum class CardStyles { Default }
