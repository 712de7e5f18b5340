/*
 * Course data shared by API responses and the local database. The id, title and local price come
 * from the constructor or the server, while sortOrder and isMyCourse start at 0 and false, and
 * CourseModel or its callers set them.
 */
package com.veltaren.android.dao.model;

public class Course {

    private Long id;
    private String title;
    private String localPriceCurrencyCode;
    /**
     * Boxed, so a missing price stays null instead of becoming 0.
     */
    private Long localPriceAmountMicros;
    private int sortOrder;
    private boolean isMyCourse;

    public Course(Long id, String title, String localPriceCurrencyCode, Long localPriceAmountMicros) {
        this.id = id;
        this.title = title;
        this.localPriceCurrencyCode = localPriceCurrencyCode;
        this.localPriceAmountMicros = localPriceAmountMicros;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLocalPriceCurrencyCode() {
        return localPriceCurrencyCode;
    }

    public Long getLocalPriceAmountMicros() {
        return localPriceAmountMicros;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isMyCourse() {
        return isMyCourse;
    }

    public void setIsMyCourse(boolean isMyCourse) {
        this.isMyCourse = isMyCourse;
    }
}
