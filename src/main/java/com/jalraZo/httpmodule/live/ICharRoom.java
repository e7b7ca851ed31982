/*
 * Socket.io endpoint and event names shared by chat room implementations.
 */
package com.jalraZo.httpmodule.live;

public interface ICharRoom {
    String URL = "http://192.168.0.172:2388/chatroom";
    String  JOIN = "join";
    String  CHAT = "chat";

    void join(String roomId);

    void sendChart(String msg);

    void exitRoom();
}
