package com.renteto.parents.x.wrapper.store;

import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.x.wrapper.utils.SpsActions;

/**
 * Stored choices of the app's start: the current child and whether the guide has been shown.
 */
public class CityManager {

    /**
     * The stored current child, or null when none is chosen.
     */
    public static LoginResponse.Result.Student getCurrentChild() {
        return SpsActions.getStudent();
    }

    /**
     * The guide pages are shown on the first boot only.
     */
    public static void setGuideShown() {
        SpsActions.markBooted();
    }
}
