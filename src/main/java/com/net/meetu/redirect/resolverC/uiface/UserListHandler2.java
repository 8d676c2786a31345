/*
 * Handles messages for NearbyFragment, updating the fragment's shared profileList, adapter and
 * paging fields. Message 202 builds the banner header into emptyView, then starts a page-1
 * "sefujin" request. Message 203 delivers a Page: page 1 replaces the list and builds a new
 * adapter with that header, and later pages append. Messages 120, 130 and 140 carry
 * "flag#position" text and set one profile's attention flag, mirroring it in the "personal"
 * preferences. 2001 and 2002 answer say-hi attempts with toasts, and 2001 also sends a "sayhi"
 * request.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.Gravity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.TeamRequest;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.Page;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.net.meetu.redirect.resolverC.interface4.GlideImageLaoder;
import com.net.meetu.redirect.resolverC.interface4.NearbyPeopleAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

class UserListHandler2 extends Handler
{
    final NearbyFragment fragment;

    UserListHandler2(final NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(final Message obj) {
        switch (obj.what) {
            // obj is "flag#position", e.g. "1#3" for index 3. Text without "#", or a position past
            // the list end, is ignored, and the part after "#" must be a number. A flag containing
            // "1" stores 1 under "<userId>_attention" and marks the profile followed. Any other
            // flag only clears the mark and leaves the preferences as they were.
            case 120: {
                final String s = (String) obj.obj;
                Log.v("ATTETION", s);
                LogDetect.b(LogDetect.DataType.specialType, "是否已关注---Handler", s);
                if (!s.contains("#")) {
                    return;
                }
                final String[] split = s.split("#");
                final int int1 = Integer.parseInt(split[1]);
                Log.v("ATTETION", "pos:" + split[1]);
                if (int1 >= fragment.profileList.size()) {
                    return;
                }
                if (split[0].contains("1")) {
                    // Mode 0 is private; commit writes synchronously before the list is redrawn.
                    final SharedPreferences.Editor edit = fragment.context.getSharedPreferences("personal", 0).edit();
                    edit.putInt(((UserProfile) fragment.profileList.get(int1)).getUserId() + "_attention", 1);
                    edit.commit();
                    ((UserProfile) fragment.profileList.get(int1)).setAttention(true);
                    fragment.adapter.notifyDataSetChanged();
                    Log.v("ATTETION", "已关注 pos:" + split[1]);
                    return;
                }
                Log.v("ATTETION", "末关注 pos:" + split[1]);
                ((UserProfile) fragment.profileList.get(int1)).setAttention(false);
                fragment.adapter.notifyDataSetChanged();
                break;
            }
            case 203: {
                // Closes the loading dialog and stops the refresh indicator first, so both end
                // even when the page list is null.
                Util.getInstance().CloseLoadingDialog();
                final Page page = (Page) obj.obj;
                // Paging fields come from the Page first, so a null list below still leaves
                // pageIndex and pageCount updated.
                fragment.pageIndex = page.getPageNo();
                fragment.pageCount = page.getTotlePage();
                fragment.refreshLayout.setRefreshing(false);
                new ArrayList<>();
                if (page.getList() == null) {
                    Toast.makeText(fragment.getActivity(), R.string.net_con_fail, Toast.LENGTH_LONG).show();
                    Log.v("DEBUG_0", "77777777777777");
                    return;
                }
                // Page 1 replaces profileList and makes a new adapter in a one-column grid. Its
                // header is emptyView, the banner layout from case 202.
                if (fragment.pageIndex == 1) {
                    fragment.profileList = (ArrayList) page.getList();
                    fragment.adapter = new NearbyPeopleAdapter(null, fragment.context, false, fragment.profileList, fragment.handler);
                    fragment.adapter.setLoading(true);
                    // A pageCount of 0 or 1 marks the end at once; e.g. 3 leaves more to load.
                    if (fragment.pageCount != 1 && fragment.pageCount != 0) {
                        fragment.adapter.setReachedEnd(false);
                    } else {
                        fragment.adapter.setReachedEnd(true);
                    }
                    fragment.adapter.setHeaderView((View) fragment.emptyView);
                    fragment.layoutManager = new GridLayoutManager(fragment.context, 1);
                    fragment.recyclerView.setLayoutManager(fragment.layoutManager);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    fragment.recyclerView.addOnScrollListener(new AddressDismissListener(this));
                } else {
                    new ArrayList<>();
                    final List<UserProfile> userss = page.getList();
                    for (int i = 0; i < userss.size(); ++i) {
                        fragment.profileList.add(userss.get(i));
                    }
                    if (fragment.adapter != null) {
                        fragment.adapter.notifyDataSetChanged();
                        fragment.canLoadMore = true;
                        if (fragment.pageCount == fragment.pageIndex) {
                            fragment.adapter.setReachedEnd(true);
                        } else {
                            fragment.adapter.setReachedEnd(false);
                        }
                    }
                }
                // Runs checkAttentionAt for every index in the list after each page, earlier pages
                // included.
                if (fragment.profileList != null) {
                    for (int i = 0; i < fragment.profileList.size(); ++i) {
                        NearbyFragment.checkAttentionAt(fragment, i);
                    }
                }
                return;
            }
            case 202: {
                // obj is the banner profile list; null returns before the banner is built or the
                // first page load starts.
                fragment.nearbyProfiles = (ArrayList) obj.obj;
                if (fragment.nearbyProfiles == null) {
                    return;
                }
                final ArrayList<String> list = new ArrayList<>();
                // emptyView is inflated fresh each time and shows its tishici row; case 203 uses
                // it as the list header.
                fragment.emptyView = LayoutInflater.from(fragment.context).inflate(R.layout.activity_banner, null);
                final Banner banner = (Banner) fragment.emptyView.findViewById(R.id.header);
                ((LinearLayout) fragment.emptyView.findViewById(R.id.tishici)).setVisibility(View.VISIBLE);
                for (int j = 0; j < fragment.nearbyProfiles.size(); ++j) {
                    list.add(((UserProfile) fragment.nearbyProfiles.get(j)).getImageUrl());
                }
                banner.setImages(list);
                banner.setImageLoader(new GlideImageLaoder());
                banner.setBannerAnimation(com.youth.banner.Transformer.Default);
                banner.setDelayTime(3000);
                banner.setBackgroundColor(fragment.context.getResources().getColor(R.color.black));
                banner.setIndicatorGravity(6);
                banner.start();
                // Starts page 1 on a new thread. requestParams must hold at least two slots,
                // filled here with own user id and "1".
                fragment.actionType = "sefujin";
                fragment.requestParams[0] = Util.userid;
                fragment.pageIndex = 1;
                fragment.requestParams[1] = "" + fragment.pageIndex;
                fragment.request = new TeamRequest(fragment.actionType, fragment.requestParams, fragment.handler);
                fragment.loadThread = new Thread(fragment.request.taskRunner.get());
                fragment.loadThread.start();
                break;
            }
            // On success the follow is stored and a success toast is shown. A failure toast is
            // centred. An out-of-range position shows no toast but still refreshes the list.
            case 130: {
                final String s2 = (String) obj.obj;
                LogDetect.b(LogDetect.DataType.specialType, "关注---Handler", s2);
                if (!s2.contains("#")) {
                    return;
                }
                // Same "flag#position" form as case 120; the flag counts as success when it
                // contains "1".
                final String[] split2 = s2.split("#");
                final int int2 = Integer.parseInt(split2[1]);
                Log.v("ATTETION", "pos:" + split2[1]);
                if (int2 < fragment.profileList.size()) {
                    final Toast text;
                    if (split2[0].contains("1")) {
                        final SharedPreferences.Editor edit2 = fragment.context.getSharedPreferences("personal", 0).edit();
                        edit2.putInt(((UserProfile) fragment.profileList.get(int2)).getUserId() + "_attention", 1);
                        edit2.commit();
                        ((UserProfile) fragment.profileList.get(int2)).setAttention(true);
                        fragment.adapter.notifyDataSetChanged();
                        Log.v("ATTETION", "关注成功 pos:" + split2[1]);
                        text = Toast.makeText(fragment.context, R.string.attention_sucess, Toast.LENGTH_SHORT);
                    } else {
                        Log.v("ATTETION", "关注失败 pos:" + split2[1]);
                        text = Toast.makeText(fragment.context, R.string.attention_fail, Toast.LENGTH_SHORT);
                        text.setGravity(Gravity.CENTER, 0, 0);
                    }
                    text.show();
                }
                fragment.adapter.notifyDataSetChanged();
                break;
            }
            // Only a flag containing "1" at an in-range position acts: it stores 0 under
            // "<userId>_attention" and clears the mark. Anything else changes nothing and shows
            // nothing.
            case 140: {
                final String s3 = (String) obj.obj;
                Log.v("ATTETION", s3);
                LogDetect.b(LogDetect.DataType.specialType, "取消关注---Handler", s3);
                if (!s3.contains("#")) {
                    break;
                }
                final String[] split3 = s3.split("#");
                final int int3 = Integer.parseInt(split3[1]);
                Log.v("ATTETION", "pos:" + split3[1]);
                if (int3 >= fragment.profileList.size() || !split3[0].contains("1")) {
                    break;
                }
                final SharedPreferences.Editor edit3 = fragment.context.getSharedPreferences("personal", 0).edit();
                edit3.putInt(((UserProfile) fragment.profileList.get(int3)).getUserId() + "_attention", 0);
                edit3.commit();
                ((UserProfile) fragment.profileList.get(int3)).setAttention(false);
                fragment.adapter.notifyDataSetChanged();
                Log.v("ATTETION", "取消关注成功 pos:" + split3[1]);
                break;
            }
            case 2001: {
                // obj is a boxed Integer position, used with no range check, so it must index
                // profileList.
                final int intValue = (int) obj.obj;
                ((UserProfile) fragment.profileList.get(intValue)).setCanSayHi(false);
                final Toast text3 = Toast.makeText(fragment.context, R.string.hello_sucess, Toast.LENGTH_SHORT);
                text3.setGravity(Gravity.CENTER, 0, 0);
                text3.show();
                final String userId = ((UserProfile) fragment.profileList.get(intValue)).getUserId();
                fragment.actionType = "sayhi";
                // The request carries own user id, then the target's, and replaces
                // fragment.request and loadThread.
                fragment.request = new TeamRequest(fragment.actionType, new String[]{Util.userid, userId}, fragment.handler);
                (fragment.loadThread = new Thread(fragment.request.taskRunner.get())).start();
                break;
            }
            case 2002: {
                // Only a centred toast; no profile changes.
                final Toast text4 = Toast.makeText(fragment.context, R.string.hello_already, Toast.LENGTH_SHORT);
                text4.setGravity(Gravity.CENTER, 0, 0);
                text4.show();
                break;
            }
            default:
                break;
        }
    }

}
