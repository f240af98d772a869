package net.soulwolf.image.picturelib;

/**
 * Replacement for the PictureLib library: where pictures are picked from.
 */
public enum PictureFrom {
    GALLERY
}
