/*
 * Runs off the UI thread to fetch the fragment's recommendation list as JSON text. It turns each
 * array element into a GiftItem marked selected and appends it to the fragment's recommendList.
 * When the whole array is parsed, it posts AipengRefreshTask to the UI thread.
 */
package com.net.meetu.redirect.resolverA.uiface;

import java.io.IOException;

import com.net.meetu.redirect.resolverA.getset.GiftItem;

import org.json.JSONArray;
import org.json.JSONException;

class AipengLoadTask implements Runnable {
    final Aipeng_fragement_01198 fragment;
    JSONArray jsonArray;

    AipengLoadTask(Aipeng_fragement_01198 fragment) {
        this.fragment = fragment;
        jsonArray = null;
    }

    @Override
    public void run() {
        try {
            String content = fragment.fetchRecommendList();
            jsonArray = new JSONArray(content);
            for (int i = 0; i < jsonArray.length(); i++) {
                GiftItem recommendPeople = new GiftItem();
                recommendPeople.setUserPhoto(jsonArray.getJSONObject(i)
                        .getString("user_photo"));
                recommendPeople.setNickname(jsonArray.getJSONObject(i)
                        .getString("nickname"));
                recommendPeople.setId(jsonArray.getJSONObject(i)
                        .getString("id"));
                // Every loaded entry starts selected, so the first tap handled by
                // AipengItemClickListener clears it.
                recommendPeople.setSelected(true);
                fragment.recommendList.add(recommendPeople);
            }
            // The refresh is posted only after the loop ends. On an IOException or JSONException
            // nothing is posted, and any items appended before the failing element stay in
            // recommendList.
            fragment.runOnUiThread(new AipengRefreshTask(this));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
