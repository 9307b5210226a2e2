/*
 * Feeds a pager with one page per category tab. updateData sets the tab list and counselor list,
 * and updateDataPromotionalAdd sets the promotions; each call runs notifyDataSetChanged, so the
 * pager rebuilds its pages. getCount and getPageTitle read tabNames, and getItem builds a fresh
 * FragmentCounselorListing for each position from the lists held at that moment. The two update
 * calls can come in either order: promotions not yet set reach the fragments as null.
 */
package com.edu.callmatez.Adapter;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.edu.callmatez.Fragment.Customer.FragmentCounselorListing;
import com.edu.callmatez.Model.CategoryModel;
import com.edu.callmatez.Model.CounselorModel;

import java.util.List;

/**
 * Pager with one fragment per category. Every fragment receives the full counselor list and the
 * promotions.
 */
public class CounselorTabAdapter extends FragmentStatePagerAdapter {

    private List<CategoryModel> tabNames;
    private List<CounselorModel> counselorModelList;
    private List<CounselorModel> promotinalAdds;


    /**
     * Passed unchanged to every page fragment, so messages from any tab reach the same handler.
     */
    private Handler baseHandler;


    /**
     * behavior goes straight to FragmentStatePagerAdapter, which uses it to choose how pages that
     * are not current move through their lifecycle.
     */
    public CounselorTabAdapter(FragmentManager fm, Handler baseHandler, int behavior) {
        super(fm, behavior);
        this.baseHandler = baseHandler;
    }

    /**
     * Both lists are kept by reference and replaced together, so tabs and counselors always come
     * from the same call.
     */
    public void updateData(List<CategoryModel> tabNames, List<CounselorModel> counselorModelList) {
        this.tabNames = tabNames;
        this.counselorModelList = counselorModelList;
        notifyDataSetChanged();
    }

    public void updateDataPromotionalAdd(List<CounselorModel> promotinalAdds) {
        this.promotinalAdds = promotinalAdds;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, so tabNames is non-null whenever this
        // runs.
        if (tabNames.size() > 0)
            return new FragmentCounselorListing(tabNames.get(position), counselorModelList, baseHandler, promotinalAdds);
        else return null;
    }

    @Override
    public int getCount() {
        return tabNames != null ? tabNames.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title is that category's categoryName.
        if (tabNames.size() > 0)
            return tabNames.get(position).categoryName;
        else return null;
    }

    public List<CounselorModel> getAllCounselors() {
        return counselorModelList;
    }

    public List<CategoryModel> getAllString() {
        return tabNames;
    }

    /**
     * POSITION_NONE makes every fragment rebuild on notifyDataSetChanged, so updated lists reach
     * the pages.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
