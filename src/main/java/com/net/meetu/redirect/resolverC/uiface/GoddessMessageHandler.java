/*
 * Receives the ranking request's results on the fragment's handler and turns them into UI. For
 * what 100, the list in msg.obj replaces fragment.goddesses. When it is non-empty, entries 0 to 2
 * fill the three avatar slots and entries 3 to 9 become displayedGoddesses, which gets a new
 * GoddessAdapter before fitListHeight resizes the list. Any other code, and an empty list, leave
 * the views as they were; the fragment's views must already be inflated, since this writes to them
 * directly.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.adapter.GoddessAdapter;

import java.util.ArrayList;

class GoddessMessageHandler extends Handler {
    final GoddessListFragment fragment;

    GoddessMessageHandler(GoddessListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // msg.obj must be a non-null list, because its size is read on the next line.
                fragment.goddesses = (ArrayList) msg.obj;
                LogDetect.log(LogDetect.DataType.basicType, "01201---list", fragment.goddesses.size());
                // With zero entries the block is skipped, so the previous adapter and avatars
                // stay.
                if (fragment.goddesses.size() != 0) {
                    // A fresh list on each response, so rows never pile up across responses.
                    fragment.displayedGoddesses = new ArrayList<>();
                    for (int i = 0; i < fragment.goddesses.size(); i++) {
                        // Indices 3 to 9 go to the list, at most seven rows; e.g. 12 entries give
                        // indices 3 to 9, and entries 10 and 11 are dropped.
                        if (i > 2) {
                            if (i < 10) {
                                fragment.displayedGoddesses.add(fragment.goddesses.get(i));
                            }
                        } else if (i == 0) {
                            fragment.nameView1.setText(fragment.goddesses.get(0).getName());
                            fragment.infoView1.setText(fragment.goddesses.get(0).getInfo());
                            // A head picture containing "http" is used as a full URL; otherwise it
                            // is treated as a file name and prefixed with the server address, port
                            // 8090 and the headpic image path.
                            if (fragment.goddesses.get(0).getHeadPic().toString().contains("http")) {
                                ImageLoader.getInstance().displayImage(
                                        fragment.goddesses.get(0).getHeadPic().toString(),
                                        fragment.avatarView1);
                            } else {
                                ImageLoader.getInstance().displayImage(
                                        "http://" + Util.serverIP + ":8090/img/imgheadpic/"
                                                + fragment.goddesses.get(0).getHeadPic().toString(),
                                        fragment.avatarView1);
                            }
                        } else if (i == 1) {
                            fragment.nameView1.setText(fragment.goddesses.get(0).getName());
                            fragment.infoView1.setText(fragment.goddesses.get(0).getInfo());
                            fragment.nameView2.setText(fragment.goddesses.get(1).getName());
                            fragment.infoView2.setText(fragment.goddesses.get(1).getInfo());

                            if (fragment.goddesses.get(0).getHeadPic().toString().contains("http")) {
                                ImageLoader.getInstance().displayImage(
                                        fragment.goddesses.get(0).getHeadPic().toString(),
                                        fragment.avatarView1);
                            } else {
                                ImageLoader.getInstance().displayImage(
                                        "http://" + Util.serverIP + ":8090/img/imgheadpic/"
                                                + fragment.goddesses.get(0).getHeadPic().toString(),
                                        fragment.avatarView1);
                            }
                            if (fragment.goddesses.get(1).getHeadPic().toString().contains("http")) {
                                ImageLoader.getInstance().displayImage(
                                        fragment.goddesses.get(1).getHeadPic().toString(),
                                        fragment.avatarView2);
                            } else {
                                ImageLoader.getInstance().displayImage(
                                        "http://" + Util.serverIP + ":8090/img/imgheadpic/"
                                                + fragment.goddesses.get(1).getHeadPic().toString(),
                                        fragment.avatarView2);
                            }
                        } else {
                            fragment.nameView1.setText(fragment.goddesses.get(0).getName());
                            fragment.infoView1.setText(fragment.goddesses.get(0).getInfo());
                            fragment.nameView2.setText(fragment.goddesses.get(1).getName());
                            fragment.infoView2.setText(fragment.goddesses.get(1).getInfo());
                            fragment.nameView3.setText(fragment.goddesses.get(2).getName());
                            fragment.infoView3.setText(fragment.goddesses.get(2).getInfo());

                            if (fragment.goddesses.get(0).getHeadPic().toString().contains("http")) {
                                ImageLoader.getInstance().displayImage(
                                        fragment.goddesses.get(0).getHeadPic().toString(),
                                        fragment.avatarView1);
                            } else {
                                ImageLoader.getInstance().displayImage(
                                        "http://" + Util.serverIP + ":8090/img/imgheadpic/"
                                                + fragment.goddesses.get(0).getHeadPic().toString(),
                                        fragment.avatarView1);
                            }
                            if (fragment.goddesses.get(1).getHeadPic().toString().contains("http")) {
                                ImageLoader.getInstance().displayImage(
                                        fragment.goddesses.get(1).getHeadPic().toString(),
                                        fragment.avatarView2);
                            } else {
                                ImageLoader.getInstance().displayImage(
                                        "http://" + Util.serverIP + ":8090/img/imgheadpic/"
                                                + fragment.goddesses.get(1).getHeadPic().toString(),
                                        fragment.avatarView2);
                            }
                            if (fragment.goddesses.get(2).getHeadPic().toString().contains("http")) {
                                ImageLoader.getInstance().displayImage(
                                        fragment.goddesses.get(2).getHeadPic().toString(),
                                        fragment.avatarView3);
                            } else {
                                ImageLoader.getInstance().displayImage(
                                        "http://" + Util.serverIP + ":8090/img/imgheadpic/"
                                                + fragment.goddesses.get(2).getHeadPic().toString(),
                                        fragment.avatarView3);
                            }
                        }
                    }
                    // The adapter gets the fragment's context; fitListHeight runs after setAdapter
                    // because it reads rows from the adapter and returns early when none is set.
                    fragment.goddessAdapter = new GoddessAdapter(
                            fragment.displayedGoddesses,
                            fragment.getContext());
                    fragment.goddessListView.setAdapter(fragment.goddessAdapter);
                    fragment.fitListHeight(fragment.goddessListView);
                    // The break sits inside the non-empty branch; the empty case falls out of the
                    // switch with the same effect.
                    break;
                }
        }
    }
}
