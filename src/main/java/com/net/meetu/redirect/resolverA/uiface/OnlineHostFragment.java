/*
 * Builds the view, attaches the list and toggle listeners, and starts a background search for the
 * current Util.userid. The fragment instance itself is passed to QiangliaoSearchRunnable,
 * QiangliaoHandler, OneOnOneRequestListener and ToggleImageClickListener, which reach its fields
 * through it. parseHosts turns a JSON array reply into Qiuliao_01160 objects.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.Qiuliao_01160;
import com.net.meetu.redirect.resolverA.interface4.ChatListAdapter;

import app.network.UiFaceApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢聊大厅：列出男用户的求聊（find_qiangliao），点一条去抢（isone_on_one），抢到后进入主播端通话；
 * 开关图标控制是否接单。pageFlag 由通话页在通话结束时置 1，回到本页时重新加载列表。
 */
public class OnlineHostFragment extends Fragment {
    /**
     * Static, so one flag is shared by every instance and can be set from outside the fragment. A
     * value of 1 marks the list as stale.
     */
    public static int pageFlag;

    Context context;
    List<Qiuliao_01160> hostList;
    Qiuliao_01160 selectedHost;
    int selectedIndex;
    /**
     * Created with the fragment, so it exists before onCreateView starts the first search.
     */
    QiangliaoHandler refreshHandler = new QiangliaoHandler(this);
    ChatListAdapter adapter;
    ListView listView;
    View emptyView;
    boolean enabled = true;
    UiFaceApi taskHelper = new UiFaceApi();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View rootView = inflater.inflate(R.layout.qiangliao_hall_01196, container, false);
        listView = (ListView) rootView.findViewById(R.id.listview);
        emptyView = rootView.findViewById(R.id.empty);
        listView.setOnItemClickListener(new OneOnOneRequestListener(this));
        ImageView toggle = (ImageView) rootView.findViewById(R.id.toggle);
        toggle.setOnClickListener(new ToggleImageClickListener(this, toggle));
        loadHosts();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading so that setting it once causes exactly one reload.
        // The first load happens in onCreateView, not here.
        if (pageFlag == 1) {
            pageFlag = 0;
            loadHosts();
        }
    }

    private void loadHosts() {
        // Util.userid is read at call time, so each reload uses its current value.
        new Thread(new QiangliaoSearchRunnable(this, new String[]{Util.userid})).start();
    }

    /**
     * Every element must contain all six fields. One bad element, or a body that is not an array,
     * makes the whole result null and drops the items already parsed. "[]" gives an empty list.
     */
    List<Qiuliao_01160> parseHosts(String json) {
        List<Qiuliao_01160> list = new ArrayList<Qiuliao_01160>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                Qiuliao_01160 q = new Qiuliao_01160();
                q.setId(o.getString("id"));
                q.setUser_id(o.getString("user_id"));
                q.setType(o.getString("type"));
                q.setNickname(o.getString("nickname"));
                q.setUser_photo(o.getString("user_photo"));
                q.setPrice(o.getString("price"));
                list.add(q);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }
}
