/*
 * Holds one page's capital letter, small letter and spelling word as read from the parallel string
 * arrays, with read-only getters.
 */
package com.edu.kids.abcd;

public class ABCDItem {
    String capital;
    String small;
    String spelling;

    public ABCDItem(String capital, String small, String spelling) {
        this.capital = capital;
        this.small = small;
        this.spelling = spelling;
    }

    public String getCapital() {
        return capital;
    }

    public String getSmall() {
        return small;
    }

    public String getSpelling() {
        return spelling;
    }
}
