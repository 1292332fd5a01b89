package app.crop

/** The crop's output: the whole rectangle, or the rectangle cut to the request's mask. */
enum class CropShape { Rectangle, Mask }

/** The mask of a plain rectangular crop. */
data object RectangleMask : CropSource

/** The file format a crop is written in; Auto takes it from the output's name. */
enum class OutputFormat { Auto, Jpeg, Png, Webp }
