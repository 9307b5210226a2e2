/*
 * Holds one category with its id and name, plus two UI flags.
 */
package com.edu.callmatez.Model;

import java.io.Serializable;

public class CategoryModel implements Serializable {
    public long cateId;
    public String categoryName;
    /**
     * New instances default to isAll true and isSelected false.
     */
    public boolean isAll=true;
    public boolean isSelected=false;

    @Override
    public String toString() {
        return "CategoryModel{" +
                "cateId=" + cateId +
                ", categoryName='" + categoryName + '\'' +
                ", isAll=" + isAll +
                ", isSelected=" + isSelected +
                '}';
    }
}
