/*
 * Turns a user list delivered with msg.what 100 into the UserListFragment display. The first three
 * users fill three fixed slots of name, detail and avatar views. The next seven go into
 * filteredList, which backs a new RichAdapter on owner.listView, and the list height is then
 * recomputed from its rows. Avatar values containing "http" are loaded as given, and others are
 * appended to a path on Util.serverIP, port 8090. Other message codes are ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import app.adapter.RichAdapter;

class ListDataMessageHandler extends Handler {
    final UserListFragment owner;
    
    ListDataMessageHandler(UserListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // The list replaces owner.userList before any check, and its size is logged. Only an
            // empty list is tested below.
            case 100:
               owner.userList = (ArrayList) msg.obj;
                LogDetect.b(LogDetect.DataType.basicType, "01201" + "---list1", owner.userList.size());

                // An empty list changes nothing: the slots and the adapter keep what they showed
                // before.
                if (owner.userList.size() != 0) {
                   // A fresh filteredList on each message keeps entries from an earlier result out
                   // of the new adapter.
                   owner.filteredList = new ArrayList<>();
                    // Example with 12 users: i 0 to 2 fill the slots, i 3 to 9 add 7 users to
                    // filteredList, and i 10 and 11 are skipped, though the loop still visits
                    // them.
                    for (int i = 0; i < owner.userList.size(); i++) {
                        if (i <= 2) {
                            // Each pass with i up to 2 rebinds every slot from 1 to i+1, so after
                            // the loop the slots hold users 0 to min(size, 3) - 1. With three
                            // users, slot 1 is set three times. With fewer than three users, the
                            // remaining slots are not touched here.
                            if (i == 0) {
                                // 加载第一个用户数据
                               owner. name1.setText(owner.userList.get(0).getName());
                               owner. detail1.setText(owner.userList.get(0).getDetail());
                                if ((owner.userList.get(0).getAvatar()).toString().contains("http")) {
                                    ImageLoader.getInstance().displayImage(
                                            (owner.userList.get(0).getAvatar()).toString(),
                                           owner. avatar1);
                                } else {
                                    ImageLoader.getInstance().displayImage(
                                            "http://" + Util.serverIP + ":8090/img/imgheadpic/"
                                                    + (owner.userList.get(0).getAvatar()).toString(),
                                           owner. avatar1);
                                }
                            } else if (i == 1) {
                                // 加载两个用户数据
                               owner. name1.setText(owner.userList.get(0).getName());
                               // Slot 1 is rebound here as well, so it shows user 0 whichever
                               // branch runs last.
                               owner. detail1.setText(owner.userList.get(0).getDetail());
                               owner. name2.setText(owner.userList.get(1).getName());
                               owner. detail2.setText(owner.userList.get(1).getDetail());

                                // 头像
                                if ((owner.userList.get(0).getAvatar()).toString().contains("http")) {
                                    ImageLoader.getInstance().displayImage(
                                            (owner.userList.get(0).getAvatar()).toString(),
                                           owner. avatar1);
                                } else {
                                    ImageLoader.getInstance().displayImage(
                                            "http://" + Util.serverIP + ":8090/img/imgheadpic/"
                                                    + (owner.userList.get(0).getAvatar()).toString(),
                                           owner. avatar1);
                                }

                                if ((owner.userList.get(1).getAvatar()).toString().contains("http")) {
                                    ImageLoader.getInstance().displayImage(
                                            (owner.userList.get(1).getAvatar()).toString(),
                                           owner. avatar2);
                                } else {
                                    ImageLoader.getInstance().displayImage(
                                            "http://" + Util.serverIP + ":8090/img/imgheadpic/"
                                                    + (owner.userList.get(1).getAvatar()).toString(),
                                           owner. avatar2);
                                }

                            } else if (i == 2) {
                                // 加载三个用户数据
                               owner. name1.setText(owner.userList.get(0).getName());
                               owner. detail1.setText(owner.userList.get(0).getDetail());
                               owner. name2.setText(owner.userList.get(1).getName());
                               owner. detail2.setText(owner.userList.get(1).getDetail());
                               owner. name3.setText(owner.userList.get(2).getName());
                               owner. detail3.setText(owner.userList.get(2).getDetail());

                                // 加载三个头像
                                if ((owner.userList.get(0).getAvatar()).toString().contains("http")) {
                                    ImageLoader.getInstance().displayImage(
                                            (owner.userList.get(0).getAvatar()).toString(),
                                           owner. avatar1);
                                } else {
                                    ImageLoader.getInstance().displayImage(
                                            "http://" + Util.serverIP + ":8090/img/imgheadpic/"
                                                    + (owner.userList.get(0).getAvatar()).toString(),
                                           owner. avatar1);
                                }
                                if ((owner.userList.get(1).getAvatar()).toString().contains("http")) {
                                    ImageLoader.getInstance().displayImage(
                                            (owner.userList.get(1).getAvatar()).toString(),
                                           owner. avatar2);
                                } else {
                                    ImageLoader.getInstance().displayImage(
                                            "http://" + Util.serverIP + ":8090/img/imgheadpic/"
                                                    + (owner.userList.get(1).getAvatar()).toString(),
                                           owner. avatar2);
                                }

                                // Slot 3 is filled only once the loop reaches i equal to 2, that
                                // is, with at least three users.
                                if ((owner.userList.get(2).getAvatar()).toString().contains("http")) {
                                    ImageLoader.getInstance().displayImage(
                                            (owner.userList.get(2).getAvatar()).toString(),
                                           owner. avatar3);
                                } else {
                                    ImageLoader.getInstance().displayImage(
                                            "http://" + Util.serverIP + ":8090/img/imgheadpic/"
                                                    + (owner.userList.get(2).getAvatar()).toString(),
                                           owner. avatar3);
                                }
                            }
                        } else if (i > 2 && i < 10) {
                            // 第4到第10个用户加入filteredList
                           owner. filteredList.add(owner.userList.get(i));
                        }
                    }
                    
                   // The adapter is stored in owner.emptyView and receives only the users from
                   // index 3 to 9, never the three shown in the slots.
                   owner. emptyView = new RichAdapter(owner.filteredList, owner.getHostContext());
                    // The adapter must be set before the height pass below, because that pass
                    // measures the rows the adapter supplies.
                    owner.listView.setAdapter(owner.emptyView);
                    
                    // 根据子项重新计算列表高度
                    owner.setListViewHeightBasedOnChildren(owner.listView);

                }
                break;
        }
    }
}
