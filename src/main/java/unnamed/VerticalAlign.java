/*
 * Vertical anchor options TextSprite uses to position its text.
 */
package unnamed;

public enum VerticalAlign
{
	Top, Center, Bottom;
}
