/*
 * Fetches update information for users: searchUsers sends its parameters in one postForm call to
 * member107A with mode A-user-search and mode2 check_update. It returns whatever UpdateInfoParser
 * makes of the reply string. Both helpers are created once in the constructor and reused.
 */
package com.net.meetu.redirect.resolverA.core;

import java.util.ArrayList;

import app.network.UiFaceApi;

import com.net.meetu.redirect.resolverA.getset.UpdateInfo;
import com.net.meetu.redirect.resolverA.interface4.UpdateInfoParser;

public class UserSearchClient {
    UpdateInfoParser interface4Client = null;
    UiFaceApi requestClient = null;

    public UserSearchClient() {
        requestClient = new UiFaceApi();
        interface4Client = new UpdateInfoParser();
    }

    public ArrayList<UpdateInfo> searchUsers(String[] params) {
        String result = requestClient.postForm("member107A?mode=A-user-search&mode2=check_update", params);
        ArrayList<UpdateInfo> users = interface4Client.parse(result);
        return users;
    }
}
