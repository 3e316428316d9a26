/*
 * Horizontal alignment choices; PictureSprite passes Center when it centers its label.
 */
package unnamed;

public enum Alignment {Left, Center, Right};
