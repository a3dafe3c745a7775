/*
 * An empty class in the SModel group, with no fields or methods of its own.
 */
package love.hot.salmanphotos.model.SModel;

public class Owner {
}
