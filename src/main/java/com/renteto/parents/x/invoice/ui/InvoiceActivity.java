/*
 * Collects an invoice request (a child, the courses to invoice, a header, the phone from
 * RenteToParent.phone() and an email) and submits it through the presenter. The child and courses
 * come back from picker screens through onActivityResult. The presenter prefills the form from the
 * last invoice through fillLastInvoicedInformation and reports success through setSuccessResult.
 * Choosing a different child clears the chosen courses, because the course picker is opened for
 * one student id. Input is checked when the confirm button is pressed, not by disabling the
 * button. After a confirmed submit, a timer blocks further submits for 600 one-second ticks.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.api.response.LastInvoicedInformationResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.Activities;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.presenter.InvoicePresenter;
import com.renteto.parents.x.invoice.utils.InternalUtils;
import com.renteto.parents.x.invoice.view.InvoiceView;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class InvoiceActivity extends BaseMvpActivity<InvoiceView, InvoicePresenter>
        implements InvoiceView {
    private TextView childName;
    private TextView invoicePhone;
    private RadioButton personal;
    private TextView coursesName;
    private TextView totalCoins;
    private TextView invoiceHeader;
    private XEditText email;
    private Button invoiceOk;
    /**
     * The chosen child. It is set from the child picker as a clone or from the last invoice, and
     * stays null until either happens.
     */
    private StudentsResponse.Student student;
    /**
     * Courses returned by the course picker. The whole list is replaced on each pick and emptied
     * when the child changes.
     */
    private ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> invoiceCourses;
    /**
     * Submit gate. A submit starts only while this is true; it is set false when a submit starts
     * and back to true by the handler once the countdown ends.
     */
    private boolean isSubmit = true;
    /**
     * Remaining one-second ticks of the resubmit block; 600 ticks is ten minutes, matching the
     * toast shown on a blocked submit.
     */
    private int countDown = 600;

    Timer timer;
    TimerTask task;
    /**
     * The no-argument Handler binds to the Looper of the thread creating the activity, so this
     * runs there while the timer thread only decrements countDown and posts what=1. Once countDown
     * falls below 1 (after 600 ticks), it reopens submission, stops the timer and task, and resets
     * the counter for the next submit.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (countDown < 1) {
                    isSubmit = true;
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (task != null) {
                        task.cancel();
                    }
                    countDown = 600;
                }
            }
        }
    };

    public static void startFrom(Activity activity) {
        activity.startActivity(new Intent(activity, InvoiceActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected InvoicePresenter createPresenter() {
        return new InvoicePresenter();
    }

    @Override
    protected void onViewCreated() {
        childName = (TextView) findViewById(R.id.childName);
        invoicePhone = (TextView) findViewById(R.id.invoicePhone);
        personal = (RadioButton) findViewById(R.id.personal);
        coursesName = (TextView) findViewById(R.id.coursesName);
        totalCoins = (TextView) findViewById(R.id.totalCoins);
        invoiceHeader = (TextView) findViewById(R.id.invoiceHeader);
        email = (XEditText) findViewById(R.id.email);
        invoiceOk = (Button) findViewById(R.id.invoiceOk);
        findViewById(R.id.childSelector).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyChildrenActivity.startForResultFrom(visitActivity(), true, student);
            }
        });
        findViewById(R.id.courseSelector).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Courses are listed per student id, so a child must be chosen first.
                if (isStudentSelected()) {
                    InvoiceCoursesActivity.startFrom(visitActivity(), student.id);
                } else {
                    toastMsg(R.string.toast_invoice_child_empty);
                }
            }
        });
        email.setOnTextChangeListener(new XEditText.OnTextChangeListenerImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                // The button state is recomputed after every email edit.
                refreshInvoiceButtonStatus();
            }
        });
        invoiceOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitInvoice();
            }
        });
        // The submit later reads the phone back from this TextView.
        invoicePhone.setText(RenteToParent.phone());
        refreshInvoiceButtonStatus();
        // 获取上次开票资料
        _presenter.loadLastInvoicedInformation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is paired with its own success result code. Any other combination,
        // such as a picker closed without a choice, leaves the form unchanged.
        if (requestCode == Constants.REQUEST_CODE_SELECTED_CHILD && resultCode == Constants.RESULT_CODE_SELECTED_CHILD_SUCCESS) {
            refreshSelectedChildInformation(data);
        } else if (requestCode == Constants.REQUEST_CODE_SELECT_INVOICE_COURSES && resultCode == Constants.RESULT_CODE_INVOICE_COURSES_SELECTED_SUCCESS) {
            refreshSelectedCourseInformation(data);
        }
    }

    private void refreshSelectedChildInformation(Intent data) {
        if (data != null) {
            StudentsResponse.Student selectedChild = data.getParcelableExtra("SELECTED_CHILD");
            if (selectedChild != null) {
                // Picking the same child again (same id) keeps the chosen courses; only a new id
                // replaces the student and clears them. If cloning throws, the failure is only
                // logged and the previous student stays.
                if (student == null || !selectedChild.id.equals(student.id)) {
                    try {
                        student = selectedChild.clone();
                        fillStudentInformation();
                        clearLastInvoiceCoursesInformation();
                        refreshInvoiceButtonStatus();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void fillStudentInformation() {
        if (student != null) {
            // The header is reset to the child's name, overwriting any header loaded from the last
            // invoice.
            invoiceHeader.setText(student.name);
            childName.setText(student.name);
        }
    }

    private void clearLastInvoiceCoursesInformation() {
        coursesName.setText("");
        if (invoiceCourses != null) {
            // The list is emptied in place rather than set to null, so the next step sees an empty
            // list and blanks the total.
            invoiceCourses.clear();
        }
        reComputeAndFillCoursesCoins();
    }

    private void reComputeAndFillCoursesCoins() {
        if (invoiceCourses == null || invoiceCourses.size() == 0) {
            totalCoins.setText("");
        } else {
            // A non-empty list shows the summed amount formatted through the text_invoice_coins
            // resource.
            totalCoins.setText(getString(R.string.text_invoice_coins, totalCoins()));
        }
    }

    private String totalCoins() {
        float coins = 0;
        // Adds each amount as converted by DataConverter.toFloat and formats the sum with
        // String.valueOf, so amounts converting to 12.5 and 7.5 give "20.0".
        for (InvoiceCoursesResponse.Result.InvoiceCourse invoiceCourse : invoiceCourses) {
            coins += DataConverter.toFloat(invoiceCourse.amount);
        }
        return String.valueOf(coins);
    }

    private void refreshSelectedCourseInformation(Intent data) {
        if (data != null) {
            invoiceCourses = data.getParcelableArrayListExtra("INVOICE_COURSES");
            fillSelectedCoursesNames();
            reComputeAndFillCoursesCoins();
        }
    }

    private void fillSelectedCoursesNames() {
        // An empty or null list leaves the previous course text in place.
        if (invoiceCourses != null && invoiceCourses.size() != 0) {
            StringBuilder names = new StringBuilder();
            for (InvoiceCoursesResponse.Result.InvoiceCourse invoiceCourse : invoiceCourses) {
                // Joins names with "、" and then drops the trailing one, so courses A and B show as
                // "A、B".
                names.append(invoiceCourse.goods_name).append("、");
            }
            if (names.length() > 0 && names.toString().endsWith("、")) {
                names.deleteCharAt(names.length() - 1);
            }
            coursesName.setText(names.toString());
        }
    }

    /**
     * The non-short-circuit | evaluates every operand, but the literal true makes the result true
     * regardless of the others.
     */
    private void refreshInvoiceButtonStatus() {
        // 按钮始终可用，具体校验在提交时进行
        boolean invoiceButtonEnable = isStudentSelected()
                |
                true
                |
                !TextUtils.isEmpty(email.getNonSeparatorText())
                |
                !isCoursesSelected()
                |
                !isLegalCoins();
        invoiceOk.setEnabled(invoiceButtonEnable);
    }

    private boolean isStudentSelected() {
        return student != null;
    }

    private boolean isEmailAddress(String emailAddress) {
        return InternalUtils.isEmail(emailAddress);
    }

    private boolean isCoursesSelected() {
        return invoiceCourses != null && invoiceCourses.size() != 0;
    }

    private boolean isLegalCoins() {
        // No courses means no legal total.
        if (invoiceCourses == null || invoiceCourses.size() == 0) return false;
        float coinsCount = 0;
        for (InvoiceCoursesResponse.Result.InvoiceCourse invoiceCourse : invoiceCourses) {
            coinsCount += DataConverter.toFloat(invoiceCourse.amount);
        }
        // The total is scaled to hundredths and truncated: 0.004 becomes 0.4, then 0, giving
        // false, while 0.5 becomes 50, giving true. Totals under one hundredth therefore count as
        // zero.
        return ((int) (coinsCount * 100)) > 0;//100分
    }

    private void commitInvoice() {
        // A non-null message means a check failed; the confirm dialog opens only when every check
        // passes.
        String errorMsg = verifyErrorMsg();
        if (errorMsg != null) {
            toastMsg(errorMsg);
        } else {
            displayInvoiceTipDialog();
        }
    }

    /**
     * Checks run in a fixed order and return the first failure's message: student, header, empty
     * email, email format, then courses. Null means all passed. The email is checked without
     * separators, the same form that is submitted.
     */
    private String verifyErrorMsg() {
        if (!isStudentSelected()) {
            return getString(R.string.toast_empty_invoice_student);
        }
        if (!isLegalInvoiceHeader()) {
            return getString(R.string.toast_empty_invoice_header);
        }
        if (TextUtils.isEmpty(email.getNonSeparatorText())) {
            return getString(R.string.toast_empty_invoice_email);
        }
        if (!isEmailAddress(email.getNonSeparatorText())) {
            return getString(R.string.toast_error_format_email);
        }
        if (!isCoursesSelected()) {
            return getString(R.string.toast_empty_invoice_courses);
        }
        return null;
    }

    private boolean isLegalInvoiceHeader() {
        // A header of only whitespace counts as empty.
        return !TextUtils.isEmpty(invoiceHeader.getText().toString().trim());
    }

    private void displayInvoiceTipDialog() {
        // The dialog text includes the separator-free email so it can be confirmed before anything
        // is sent.
        InternalUtils.displayInvoiceTipDialog(visitActivity(), new SimpleTipDialog.SimpleRightClickDelegate() {
            @Override
            public void onRightClick(DialogInterface dialog) {
                dialog.dismiss();
                // The gate closes and the timer starts before the request is sent. Any second
                // confirm within 600 ticks therefore gets the toast, whatever the request's
                // outcome.
                if (isSubmit) {
                    isSubmit = false;
                    timer = new Timer();
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            countDown--;
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    };
                    // The first tick comes after 1000 ms and then every 1000 ms, each lowering
                    // countDown by one on the timer thread.
                    timer.schedule(task, 1000, 1000);
                    _presenter.invoice("2",
                            student.id,
                            invoiceHeader.getText().toString(),
                            invoicePhone.getText().toString(),
                            email.getNonSeparatorText(), invoiceCourses);
                } else {
                    toastMsg("发票正在打印，请10分钟后到【开票记录】查看或重新开票");
                }

            }
        }, getString(R.string.dialog_content_msg_confirm_email, email.getNonSeparatorText()));
    }

    @Override
    public void fillLastInvoicedInformation(LastInvoicedInformationResponse lastInvoiced) {
        // Builds a new student holding only the id and name from the last invoice, so the course
        // picker can open without a child being chosen.
        student = new StudentsResponse.Student();
        student.id = lastInvoiced.result.student_id;
        student.name = lastInvoiced.result.student_name;
        email.setText(lastInvoiced.result.email);
        childName.setText(student.name);
        // An empty saved invoice title falls back to the student's name.
        invoiceHeader.setText(TextUtils.isEmpty(lastInvoiced.result.invoice_title) ? lastInvoiced.result.student_name : lastInvoiced.result.invoice_title);
    }

    @Override
    public void setSuccessResult(String orderNo, String invoiceCode) {
        // The invoice code is passed before the order number, the reverse of this method's
        // parameters. Finishing afterwards closes this form.
        InvoiceSuccessActivity.startFrom(visitActivity(), invoiceCode, orderNo);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Activities.getInstance().remove(this);
        ButterKnife.unbind(this);
        // Timer.cancel stops the timer thread, so no further countdown messages are posted after
        // the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
