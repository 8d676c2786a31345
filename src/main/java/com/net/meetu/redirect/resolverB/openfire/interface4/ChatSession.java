/*
 * Process-wide static markers that ChatActivity_KF sets to the peer id on open and clears when
 * leaving.
 */
package com.net.meetu.redirect.resolverB.openfire.interface4;

/**
 * 当前打开的聊天：对方的 id（正在聊天时收到的消息直接记为已读）和会话 id。
 */
public class ChatSession {
    public static String currentChatUser = "";
    public static String currentChatId = "";
}
