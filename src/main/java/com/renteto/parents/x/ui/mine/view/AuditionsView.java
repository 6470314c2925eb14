package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface AuditionsView extends BaseRefreshableView {

    /**
     * One page of auditions; refresh tells whether it replaces the list or is appended to it.
     */
    void fillAuditions(List<ParentAuditionsResponse.Result.Audition> auditions, boolean refresh);

    /**
     * An audition whose status changed (for example cancelled) somewhere in the app.
     */
    void refreshAuditionStatus(ParentAuditionsResponse.Result.Audition audition);
}
