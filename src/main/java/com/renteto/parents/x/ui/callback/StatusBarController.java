/*
 * Single callback telling the implementer to switch into dark mode.
 */
package com.renteto.parents.x.ui.callback;

public interface StatusBarController {
    void toDarkMode();
}
