package app.animation

/**
 * The transition a photo tab card hands its widget's drawing (PhotoDetail's, ComposeContentLambda's
 * transition; its compiled type is not recovered). Written from its callers: it carries nothing,
 * and the cards draw without it.
 */
class PhotoAction
