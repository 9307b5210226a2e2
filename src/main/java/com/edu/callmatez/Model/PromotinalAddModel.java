/*
 * Holds one promotional entry with its id, title, description and link, all public and mutable.
 */
package com.edu.callmatez.Model;

import java.io.Serializable;

public class PromotinalAddModel implements Serializable {
    public long promotinalAddId;
    public String promotinalAddTitle;
    public String promotinalAddDescription;
    public String promotinalAddLink;

    @Override
    public String toString() {
        return "PromotinalAddModel{" +
                "promotinalAddId=" + promotinalAddId +
                ", promotinalAddTitle='" + promotinalAddTitle + '\'' +
                ", promotinalAddDescription='" + promotinalAddDescription + '\'' +
                ", promotinalAddLink='" + promotinalAddLink + '\'' +
                '}';
    }
}
