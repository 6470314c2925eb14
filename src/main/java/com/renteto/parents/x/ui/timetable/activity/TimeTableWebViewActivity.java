/*
 * An empty class with no members or behaviour.
 */
package com.renteto.parents.x.ui.timetable.activity;

public class TimeTableWebViewActivity {
}
