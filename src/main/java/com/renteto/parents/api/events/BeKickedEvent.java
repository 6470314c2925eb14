/*
 * Event object holding a BeKickedException.KickedType and a kick-time string that starts empty
 * rather than null.
 */
package com.renteto.parents.api.events;

import com.renteto.parents.api.exceptions.BeKickedException;

public class BeKickedEvent {

    public BeKickedException.KickedType type;
    public String beKickedTime="";

    public BeKickedEvent(BeKickedException.KickedType type) {
        this.type = type;
    }
}
