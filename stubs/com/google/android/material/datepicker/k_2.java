// Stand-in for Material's calendar of the date picker (its selector state is package-private in
// MaterialCalendar, named as its caller names it): e is the selector shown (1 days, 2 years), j(int) switches it.
package com.google.android.material.datepicker;

public class k_2 {
    public int e = 1;

    /** Shows the days (1) or the years (2). */
    public void j(int selector) {
        e = selector;
    }
}
