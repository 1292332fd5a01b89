package shape

import photo.model.PhotoShape

/** The shape a new photo list starts with (SimplePhotoList's default): the first of the photo shapes. */
fun defaultPhotoShape(): PhotoShape = PhotoShape.all().first()
