/*
 * A popup that lets the user filter orders by child, order status and lesson type, then hands the
 * picks to a FilterOkDelegate. Views are bound in onViewCreated, and the children grid adapter is
 * built on the first showAtLocation, so refresh needs that first show. Each show marks the status
 * tag matching RequestOrderStatusHolder.currentStatus and dims the activity, and the dismiss
 * listener undoes the dimming. Tag taps change both the marked look and the stored codes. Reset
 * clears only the look and sets a flag, which the next pick or OK turns into defaults. OK
 * dismisses the popup and calls the delegate.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.source.RequestOrderStatusHolder;
import com.renteto.parents.x.ui.mine.widget.adapter.OrderFilterChildrenAdapter;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class OrderStatusFilterPopupWindow extends BasePopupWindow {
    @Bind(R.id.childrenGrid)
    GridView childrenGrid;
    @Bind(R.id.childrenTag)
    TextView childrenTag;
    /**
     * Created in showAtLocation on the first show, and null before that.
     */
    private OrderFilterChildrenAdapter filterChildrenAdapter;
    @Bind(R.id.all) TextView all;
    @Bind(R.id.paying) TextView paying;
    @Bind(R.id.paid) TextView paid;
    @Bind(R.id.evaluation) TextView evaluation;
    @Bind(R.id.turned) TextView turned;
    @Bind(R.id.exited) TextView exited;
    @Bind(R.id.canceled) TextView canceled;
    @Bind(R.id.exiting) TextView exiting;
    @Bind(R.id.lesson) TextView lesson;
    @Bind(R.id.oto) TextView oto;
    @Bind(R.id.allLesson) TextView allLesson;
    /**
     * The grid listener toggles this by object identity. Null means no child filter.
     */
    private StudentsResponse.Student selectedChild;
    /**
     * Status code passed to onFilter. The code for each tag is set in onClick; for example, paid
     * is 1 and paying is 2.
     */
    private int selectedOrderStatus = 0;
    /**
     * 0 means all lessons, 1 the lesson tag and 2 the oto tag.
     */
    private int selectedLessonType = 0;
    /**
     * Set by reset and cleared by OK or by the next pick, which first sets all three filters to
     * defaults. While it is set, OK sends all three filters as defaults.
     */
    private boolean isResetReady = false;
    private FilterOkDelegate filterOkDelegate;
    /**
     * May be null or empty. In that case the first show hides the children tag and grid.
     */
    private List<StudentsResponse.Student> children;


    /**
     * Views are not touched here. They are bound later in onViewCreated.
     */
    public OrderStatusFilterPopupWindow(Activity fActivity, List<StudentsResponse.Student> children, FilterOkDelegate filterOkDelegate) {
        super(fActivity);
        this.children = children;
        this.filterOkDelegate = filterOkDelegate;
    }

    /**
     * A null or empty list is ignored, so the grid keeps its old children. This uses
     * filterChildrenAdapter, which exists only after the first showAtLocation.
     */
    public void refresh(List<StudentsResponse.Student> children) {
        if (children != null && children.size() != 0) {
            this.children = children;
            childrenTag.setVisibility(View.VISIBLE);
            childrenGrid.setVisibility(View.VISIBLE);
            filterChildrenAdapter.refresh(children);
        }
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_order_status_filter;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onViewCreated(View contentView) {
        ButterKnife.bind(this, contentView);
        childrenGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pending reset is applied first. After a reset, tapping the child that was
                // selected before therefore selects it again instead of clearing it, because
                // selectedChild is already null when compared.
                applyPendingReset();
                // Clicking the selected child again clears the selection
                if (selectedChild == filterChildrenAdapter.getItem(position)) selectedChild = null;
                else
                    selectedChild = filterChildrenAdapter.getItem(position);
                // The adapter marks the child passed in, and marks none when it is null.
                filterChildrenAdapter.setSelectedChildren(selectedChild);
            }
        });
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming from showAtLocation whenever the popup closes.
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The adapter check makes this setup run only on the first show. Later shows reuse the
        // adapter and rely on refresh for new children.
        if (childrenGrid.getAdapter()==null){
            if (children!=null&&children.size()!=0){
                childrenTag.setVisibility(View.VISIBLE);
                childrenGrid.setVisibility(View.VISIBLE);
            }else{
                childrenTag.setVisibility(View.GONE);
                childrenGrid.setVisibility(View.GONE);
            }
            filterChildrenAdapter = new OrderFilterChildrenAdapter(children);
            childrenGrid.setAdapter(filterChildrenAdapter);
        }
        // Unmarks status tags left from earlier picks before marking the one taken from the
        // holder.
        refreshAllToUnChecked();
        // Maps the shared current status code to its tag. A code with no case here, such as 5,
        // leaves every status tag unmarked.
        switch (RequestOrderStatusHolder.currentStatus) {
            case 0:
                all.setSelected(true);
                break;
            case 1:
                paid.setSelected(true);
                break;
            case 2:
                paying.setSelected(true);
                break;
            case 3:
                exited.setSelected(true);
                break;
            case 4:
                canceled.setSelected(true);
                break;
            case 6:
                exiting.setSelected(true);
                break;
            case 7:
                evaluation.setSelected(true);
                break;
            case 8:
                turned.setSelected(true);
                break;
        }
        // The stored status follows the holder, so a status picked without pressing OK is replaced
        // on the next show. The lesson type and child keep their values.
        selectedOrderStatus = RequestOrderStatusHolder.currentStatus;
        filterChildrenAdapter.setSelectedChildren(selectedChild);
        // Paired with becomeNormal in the dismiss listener.
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * One handler for every tag plus reset and OK. Status tags and lesson-type tags form two
     * groups, and a tap unmarks only the other tags of its own group.
     */
    @OnClick({R.id.ok, R.id.reset, R.id.all, R.id.paid, R.id.paying, R.id.evaluation, R.id.turned, R.id.exited, R.id.canceled, R.id.exiting, R.id.lesson, R.id.oto, R.id.allLesson})
    public void onClick(View view) {
        // Reset and OK skip this step so a reset stays pending until OK applies it.
        if (view.getId() != R.id.ok && view.getId() != R.id.reset) applyPendingReset();
        switch (view.getId()) {
            case R.id.all:
                refreshAllToUnChecked();
                all.setSelected(true);
                selectedOrderStatus = 0;
                break;
            case R.id.paying:
                refreshAllToUnChecked();
                paying.setSelected(true);
                selectedOrderStatus = 2;
                break;
            case R.id.paid:
                refreshAllToUnChecked();
                paid.setSelected(true);
                selectedOrderStatus = 1;
                break;
            case R.id.evaluation:
                refreshAllToUnChecked();
                evaluation.setSelected(true);
                selectedOrderStatus = 7;
                break;
            case R.id.turned:
                refreshAllToUnChecked();
                turned.setSelected(true);
                selectedOrderStatus = 8;
                break;
            case R.id.exited:
                refreshAllToUnChecked();
                exited.setSelected(true);
                selectedOrderStatus = 3;
                break;
            case R.id.canceled:
                refreshAllToUnChecked();
                canceled.setSelected(true);
                selectedOrderStatus = 4;
                break;
            case R.id.exiting:
                refreshAllToUnChecked();
                exiting.setSelected(true);
                selectedOrderStatus = 6;
                break;
            case R.id.lesson:
                refreshLessonTypeUnChecked();
                lesson.setSelected(true);
                selectedLessonType = 1;
                break;
            case R.id.oto:
                refreshLessonTypeUnChecked();
                oto.setSelected(true);
                selectedLessonType = 2;
                break;
            case R.id.allLesson:
                refreshLessonTypeUnChecked();
                allLesson.setSelected(true);
                selectedLessonType = 0;
                break;
            // launchFilter reads isResetReady before this line clears it, so these two lines must
            // stay in this order.
            case R.id.ok:
                launchFilter();
                isResetReady = false;
                break;
            case R.id.reset:
                // Only the visible marks are cleared here. The stored picks keep their values
                // until OK or the next pick, where isResetReady replaces them.
                filterChildrenAdapter.clearSelected();
                refreshAllToUnChecked();
                refreshLessonTypeUnChecked();
                isResetReady = true;
                break;
        }
    }

    /**
     * With a null delegate, nothing is dismissed or reported. A pending reset has still set the
     * stored picks to defaults by then.
     */
    private void launchFilter() {
        if (isResetReady){
            selectedOrderStatus=0;
            selectedLessonType =0;
            selectedChild=null;
        }
        // The popup is dismissed before the callback, so the delegate runs with the popup already
        // closed.
        if (filterOkDelegate != null) {
            dismiss();
            filterOkDelegate.onFilter(selectedChild, selectedOrderStatus, selectedLessonType);
        }
    }

    /**
     * Turns a pending reset into default values once, then clears the flag so later picks are
     * kept.
     */
    private void applyPendingReset() {
        if (isResetReady) {
            selectedOrderStatus = 0;
            selectedLessonType = 0;
            selectedChild = null;
            isResetReady = false;
        }
    }

    /**
     * Touches only the eight status tags and leaves the lesson-type tags as they are.
     */
    private void refreshAllToUnChecked() {
        all.setSelected(false);
        paid.setSelected(false);
        paying.setSelected(false);
        evaluation.setSelected(false);
        turned.setSelected(false);
        exited.setSelected(false);
        canceled.setSelected(false);
        exiting.setSelected(false);
    }

    private void refreshLessonTypeUnChecked() {
        oto.setSelected(false);
        lesson.setSelected(false);
        allLesson.setSelected(false);
    }

    /**
     * Replaces the delegate given to the constructor. After passing null, OK neither dismisses nor
     * reports.
     */
    public void setFilterOkDelegate(FilterOkDelegate filterOkDelegate) {
        this.filterOkDelegate = filterOkDelegate;
    }

    /**
     * Receives the child (null for all children), the status code and the lesson-type code chosen
     * in onClick.
     */
    public interface FilterOkDelegate {
        void onFilter(StudentsResponse.Student child, int status, int courseType);
    }
}
