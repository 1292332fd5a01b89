/*
 * Marker interface with no members, implemented here by DrawableResource.
 */
package app.crop;

public interface CropSource {
}
