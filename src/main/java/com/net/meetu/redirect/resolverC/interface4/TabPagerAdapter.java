/*
 * Supplies fragments from a list to a ViewPager by index. getCount and getItem read the current
 * list. setFragments first removes every fragment of the old list from the FragmentManager in one
 * transaction and runs it at once, then swaps in the new list and calls notifyDataSetChanged.
 */
package com.net.meetu.redirect.resolverC.interface4;

import androidx.fragment.app.Fragment;

import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

/**
 * Fragment 页面适配器
 */
   public  class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter
      {
        private ArrayList<Fragment> fragments;
        private String title;
        private int position;
        androidx.fragment.app.FragmentManager fragmentManager;

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fm,  ArrayList<Fragment> fragments)
        {
            super(fm);
            this.fragments = fragments;
            this.fragmentManager=fm;
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }



        public void setFragments(ArrayList<Fragment> fragments){
            // When the current list is null, nothing is removed and the new list is simply stored.
            if(this.fragments != null){
                androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                for(Fragment f:this.fragments){
                    ft.remove(f);
                }
                // executePendingTransactions makes the removals finish before
                // notifyDataSetChanged. FragmentPagerAdapter looks for an existing fragment in the
                // manager by tag and reattaches it instead of calling getItem, so the old
                // fragments would otherwise still show.
                ft.commit();
                fragmentManager.executePendingTransactions();
            }
            this.fragments = fragments;
            this.notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position)
        {
            // Logs the fragment being handed out and returns the same element of the current list.
            LogDetect.log(LogDetect.DataType.specialType, "fragment---------", fragments.get(position));
            return fragments.get(position);
        }
    }
