/*
 * Wraps one ParentAuditionsResponse audition entry in a public mutable field, stored exactly as it
 * is passed to the constructor.
 */
package com.renteto.parents.x.event.rx;

import com.renteto.parents.api.response.ParentAuditionsResponse;

/**
 * 试听状态改变的事件
 */
public class AuditionStatusChangedEvent {
    public ParentAuditionsResponse.Result.Audition audition;

    public AuditionStatusChangedEvent(ParentAuditionsResponse.Result.Audition audition) {
        this.audition = audition;
    }
}
