package app.balloon

import app.thumbnail.PhotoFrame

/**
 * A photo frame's corner radius, which LambdaDispatcher kind 18 reads and PhotoFrame does not hold (the frames API sends
 * none): the frame image draws its own edge, so its photo keeps square corners. A guess.
 */
val PhotoFrame.cornerRadius: Float
    get() = 0f
