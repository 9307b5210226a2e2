/*
 * Orders counselors for display without changing the caller's list.
 */
package com.edu.callmatez.Utils;

import com.edu.callmatez.Model.CounselorModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortCounselor {

    /**
     * Returns a new list: online (filter status 10) first, then busy (20), then offline (100); within
     * each status, counselors who speak languageId come first. The sort is stable otherwise.
     */
    public static List<CounselorModel> sort(List<CounselorModel> counselors, int languageId) {
        List<CounselorModel> sorted = new ArrayList<>(counselors);
        Collections.sort(sorted, (counselor1, counselor2) -> {
            // Integer.compare orders by the raw status numbers, so the 10, 20, 100 order depends
            // on those values alone.
            int byStatus = Integer.compare(counselor1.counselorFilterStatus, counselor2.counselorFilterStatus);
            if (byStatus != 0) {
                return byStatus;
            }
            // Negating contains makes speakers compare as false, which Boolean.compare puts before
            // true. Example: with languageId 3, two online counselors with languages [3] and [5]
            // come out with the [3] counselor first.
            return Boolean.compare(!counselor1.counselorLangIds.contains(languageId), !counselor2.counselorLangIds.contains(languageId));
        });
        return sorted;
    }
}
