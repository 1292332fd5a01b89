package app.crop

/** Which way the crop screen's rotate buttons turn the image by a quarter: [Left] to the lower multiple of 90, [Right] to the higher. */
enum class RotationDirection { Left, Right }
