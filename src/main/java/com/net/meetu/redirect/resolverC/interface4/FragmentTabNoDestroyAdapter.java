/*
 * Feeds a ViewPager with fragments from a caller-owned list, like a normal fragment pager, except
 * that pages scrolled out of range are not torn down. Replacing the list through setFragments
 * removes every old fragment in one committed transaction and runs it at once. It then installs
 * the new list and refreshes the pager.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

/**
 * Fragment页面适配器类
 */
public class FragmentTabNoDestroyAdapter extends  androidx.fragment.app.FragmentPagerAdapter {
    /**
     * fragment列表
     */
    private ArrayList<Fragment> fragments;
    private int savedIndex;
    private String savedTitle;
    androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * 构造函数
     * @param fm fragment管理中心
     * @param fragments fragment列表
     */
    public FragmentTabNoDestroyAdapter(androidx.fragment.app.FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        fragmentManager=fm;
    }

    @Override
    public  int getCount() {
        return fragments.size();
    }
    /*
     * 空实现，不调用父类方法，页面滑出时不销毁Fragment
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Because the base implementation is not called, the fragment is not detached from the
        // manager, so its view and state stay in place after the page leaves the pager's offscreen
        // window.
        ;
    }

    public void setFragments(ArrayList<Fragment> fragments) {

        if (this.fragments != null){
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            for(Fragment f:this.fragments){
                ft.remove(f);
            }
            ft.commit();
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
