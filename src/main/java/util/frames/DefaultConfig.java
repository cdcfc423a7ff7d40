/*
 * Holds a shared default DrawerController and a mutable static current one that stays null until
 * assigned.
 */
package util.frames;

import drawer.DrawerController;

public abstract class DefaultConfig
{
    public static final DrawerController DEFAULT = new DrawerController(null, null, null, 12);
      public static DrawerController current;
}
