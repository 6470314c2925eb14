package com.renteto.parents.x.wrapper;

/**
 * The parent's log-in state.
 */
public class AccountManager {

    /**
     * True while a parent is set in RenteToParent (after log-in or auto log-in).
     */
    public static boolean isLoggedIn() {
        return RenteToParent.getParentId() != null;
    }
}
