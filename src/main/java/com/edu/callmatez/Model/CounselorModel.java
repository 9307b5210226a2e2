/*
 * Describes one counselor: profile text, language data, category, per-minute coin price, rating,
 * status strings and optional promotional content. Equality and hashing both rest only on regNo,
 * so the same registration number means the same counselor in sets and maps, whatever the other
 * fields hold. All fields are public and mutable.
 */
package com.edu.callmatez.Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class CounselorModel implements Serializable {


    public long counselorId;
    public String employeeId;
    public String counselorName;
    public String counselorTitle;
    public String counselorImage;
    public String primaryLang;
    public String about_counselor;
    public String qualification;
    public int counselorDeviceStatus;
    public String jobType;
    public long lastUpdatedTimeMillisonds;
    /**
     * Starts as an empty list rather than null, so callers can add ids without a null check.
     */
    public ArrayList<Integer> counselorLangIds = new ArrayList<>();
    public String sencondaryLangs;
    public String category;
    public int perMinuteCoin;
    public int counselorFilterStatus;
    public long userId;
    public String regNo;
    public long cateId;
    public float rating;
    /**
     * False for a plain counselor entry; when true, promotinalDis and promotinalLink carry the
     * promotional content.
     */
    public boolean isPromtionalAdd = false;
    public String promotinalDis;
    public String promotinalLink;
    public String conselorStatus;
    public String firebaseStatus;

    /**
     * Lists every field except firebaseStatus.
     */
    @Override
    public String toString() {
        return "CounselorModel{" +
                "counselorId=" + counselorId +
                ", employeeId='" + employeeId + '\'' +
                ", counselorName='" + counselorName + '\'' +
                ", counselorTitle='" + counselorTitle + '\'' +
                ", counselorImage='" + counselorImage + '\'' +
                ", primaryLang='" + primaryLang + '\'' +
                ", about_counselor='" + about_counselor + '\'' +
                ", qualification='" + qualification + '\'' +
                ", counselorDeviceStatus=" + counselorDeviceStatus +
                ", jobType='" + jobType + '\'' +
                ", lastUpdatedTimeMillisonds=" + lastUpdatedTimeMillisonds +
                ", counselorLangIds=" + counselorLangIds +
                ", sencondaryLangs='" + sencondaryLangs + '\'' +
                ", category='" + category + '\'' +
                ", perMinuteCoin=" + perMinuteCoin +
                ", counselorFilterStatus=" + counselorFilterStatus +
                ", userId=" + userId +
                ", regNo='" + regNo + '\'' +
                ", cateId=" + cateId +
                ", rating=" + rating +
                ", isPromtionalAdd=" + isPromtionalAdd +
                ", promotinalDis='" + promotinalDis + '\'' +
                ", promotinalLink='" + promotinalLink + '\'' +
                ", conselorStatus='" + conselorStatus + '\'' +
                '}';
    }

    /**
     * Same reference is equal; a different runtime class never is. Otherwise only regNo is
     * compared with Objects.equals, so two instances whose regNo is null also compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        CounselorModel that = (CounselorModel) obj;
        return Objects.equals(regNo, that.regNo);
    }


    /**
     * Uses regNo alone, matching equals; a null regNo still hashes without error.
     */
    @Override
    public int hashCode() {
        return Objects.hash(regNo);
    }
}
