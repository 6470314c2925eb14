/*
 * Fills the timetable calendar. One request fetches the days that have classes in a month; these
 * are grouped into a year, month and dates map and turned into Calendar marks for the shown month.
 * Another request fetches the lessons for one selected day. dateMaps is shared state:
 * loadTimeTableOpenDate clears and refills it, and generateMonthMarkedDate reads it and returns
 * early while it is empty, so marks appear only after a load has answered. lastSelectedDate holds
 * the most recent day shown or loaded and is the fallback when no showDate is given.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.TimeTableOpenDateParams;
import com.renteto.parents.api.params.TimeTableParams;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.TimeTableOpenDateResponse;
import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.x.ui.timetable.view.TimeTableView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeTablePresenter extends BasePresenter<TimeTableView> {
	private static final String TAG = "TimeTablePresenter";
	/**
	 * Starts as the current time; it is replaced by generateMonthMarkedDate and loadTimeTable.
	 */
	private Date lastSelectedDate;
	/**
	 * Keys are the year and month parts of the server strings. Lookups use the zero-padded parts
	 * produced by format, so a date written without padding would be stored under a key that is
	 * never read.
	 */
	private Map<String, Map<String, List<String>>> dateMaps;
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Month-only pattern for the currentMonth request field.
	 */
	private final SimpleDateFormat formatNET = new SimpleDateFormat("yyyy-MM");

	public TimeTablePresenter() {
		this.lastSelectedDate = new Date();
		this.dateMaps = new HashMap<>();
	}


	/***
	 * 加载课表Flag
	 */
	public void loadTimeTableOpenDate(StudentsResponse.Student student, String currentMonth,final Date showDate) {
		// Old marks and the map are cleared before the request, so a failed load leaves the
		// calendar unmarked rather than showing earlier data.
		getView().clearMarkedTimeTable();
		dateMaps.clear();
		addSubscription(
				RequestClient.loadTimeTableOpenDate(
						new TimeTableOpenDateParams.Builder()
								.parentId(RenteToParent.getParentId())
								.studentId(student == null ? null : student.id)
								.currentMonth(currentMonth)
								.pageInfo(1, 10000)
								.builderWithDefaultMerchantId()
				)
						.subscribe(new SimpleResponseObserver<TimeTableOpenDateResponse>() {
							@Override
							public void onResponse(TimeTableOpenDateResponse response) {
								sorted(response.result.data);
                                // With no showDate, the month of lastSelectedDate is redrawn.
                                if (showDate==null)
                                    generateMonthMarkedDate(lastSelectedDate);
                                else
                                    generateMonthMarkedDate(showDate);
							}

                            @Override
                            public void onResponseFail(String message) {

                            }

							@Override
							public void onResponseStatusFail(String code, String message) {
							}
						})
		);
	}

    /**
	 * 将 "yyyy-MM-dd" 格式的日期按年、月归类：
	 * dateMaps[年][月] 存储该月中有课程的日期
	 */
	private boolean sorted(List<String>  dates){

		// Null or empty input leaves dateMaps untouched and returns false.
		if (dates == null || dates.size() == 0)
			return false;

		for (String date : dates) {
			String[] strs = date.split("-");
			// Strings that do not split into exactly three parts are skipped; duplicates are added
			// again.
			if (strs != null && strs.length == 3){
				String YY = strs[0];
				String MM = strs[1];
				if (dateMaps.containsKey(YY)) {
					if (!dateMaps.get(YY).containsKey(MM)) {
						dateMaps.get(YY).put(MM, new ArrayList<String>());
					}
				} else {
					dateMaps.put(YY, new HashMap<String, List<String>>());
					dateMaps.get(YY).put(MM, new ArrayList<String>());
				}
				dateMaps.get(YY).get(MM).add(date);
			}
		}

		return true;
	}


	/**
	 * 生成某月的数据
	 */
	public void generateMonthMarkedDate(Date date) {
		// While nothing is loaded, nothing is drawn and lastSelectedDate stays as it was.
		if (date == null
				|| dateMaps == null
				|| dateMaps.isEmpty()
				) {
			return;
		}
		this.lastSelectedDate = date;
		String dateStr = format.format(date);
		String[] str = dateStr.split("-");
		String currentYear = str[0];
		String currentMonth = str[1];

		ArrayList<Calendar> timeTableCellList = new ArrayList<>();
		try {
			// A year with no entry makes this lookup throw; the outer catch then leaves the list
			// empty and the month is shown with no marks.
			List<String> dates = dateMaps.get(currentYear).get(currentMonth);
			if (dates == null || dates.size() == 0)  {
				getView().displayCalendarTimeTableMarks(date,timeTableCellList);
			}

			for(String d : dates){
				Calendar calendar = (Calendar) Calendar.getInstance().clone();
				try{
					// A date that fails to parse is skipped and the rest are still marked.
					calendar.setTime(format.parse(d));
					timeTableCellList.add(calendar);
				}catch (ParseException ex){

				}
			}
		} catch (Exception e) {
		}

		if(isViewAttaching()){
			getView().displayCalendarTimeTableMarks(date,timeTableCellList);
		}
	}


	/***
	 * 加载日程表数据
	 */
	public void loadTimeTable(StudentsResponse.Student student, Date date) {
		this.lastSelectedDate = date;
		addSubscription(
				RequestClient.loadTimeTable(
						new TimeTableParams.Builder()
								.parentId(RenteToParent.getParentId())
								.openDate(dateStr(date))
								.currentMonth(dateNetStr(date))
								.studentId(student == null ? null : student.id)
								.builderWithDefaultMerchantId()
				)
						.subscribe(new SimpleResponseObserver<TimeTableResponse>() {
							@Override
							public void onResponse(TimeTableResponse response) {
								// A missing result or an empty data list shows the empty-timetable
								// tip instead of the lesson list.
								if (response.result == null || response.result.data.size() == 0)
									getView().displayEmptyTimeTableTip();
								else {
									getView().displayChildTimeTable(response.result.data);
								}
							}

                            @Override
                            public void onResponseFail(String message) {

                            }

							@Override
							public void onResponseStatusFail(String code, String message) {
							}
						})
		);
	}

	/**
	 * Returns null instead of throwing when formatting fails.
	 */
	private String dateStr(Date date) {
		try {
			return format.format(date);
		} catch (Exception e) {

		}
		return null;
	}

	private String dateNetStr(Date date) {
		try {
			return formatNET.format(date);
		} catch (Exception e) {

		}
		return null;
	}




}
