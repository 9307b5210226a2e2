/*
 * Holds one rating entry: score, date, channel name, review text and customer name.
 */
package com.edu.callmatez.Model;

import java.io.Serializable;

public class RatingModel implements Serializable {
    /**
     * A boxed Integer, so it can be null; toString then prints "null" rather than failing.
     */
    public Integer rating;
    public String date, channelName, review;
    public String customerName;

    @Override
    public String toString() {
        return "RatingModel{" +
                "rating=" + rating +
                ", date='" + date + '\'' +
                ", channelName='" + channelName + '\'' +
                ", review='" + review + '\'' +
                ", customerName='" + customerName + '\'' +
                '}';
    }
}
