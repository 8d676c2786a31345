/*
 * Supplies a ViewPager with fragments from a caller-owned list, one page per entry in list order.
 * getCount and getItem read the list directly. setFragments swaps the list: it removes the old
 * fragments from the fragment manager in one transaction, then installs the new list and tells the
 * pager to refresh.
 */
package com.net.meetu.redirect.resolverC.interface4;

import androidx.fragment.app.Fragment;

import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

public class FragmentTabAdapter  extends  androidx.fragment.app.FragmentPagerAdapter {
    private ArrayList<Fragment> fragments; //fragment列表
    private int savedIndex;
    private String savedTitle;
    androidx.fragment.app.FragmentManager fragmentManager;

    /**
     * 构造函数
     * @param fm fragment管理中心
     * @param fragments fragment列表
     */
    public FragmentTabAdapter(androidx.fragment.app.FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        fragmentManager=fm;
    }

    @Override
    public  int getCount() {
        return fragments.size();
    }

    public void setFragments(ArrayList<Fragment> fragments) {

        if (this.fragments != null){
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            for(Fragment f:this.fragments){
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal at once rather than later, so the old fragments are gone before
            // notifyDataSetChanged makes the pager ask for pages from the new list.
            fragmentManager.executePendingTransactions();
        }

        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public  Fragment getItem(int position) {
        LogDetect.log(LogDetect.DataType.specialType,"fragment---------",fragments.get(position));
        return fragments.get(position);
    }

}
