/*
 * Chat room client over a socket.io socket. Builder points socket.io at the app's shared OkHttp
 * client, creates the socket for the interface URL and collects one listener per event name;
 * builde() then constructs CharRoom, which registers those listeners and connects. join and
 * sendChart emit the join and chat events, and exitRoom disconnects and drops every listener.
 */
package com.jalraZo.httpmodule.live;

import android.content.Context;
import android.util.Log;

import com.jalraZo.httpmodule.OkHttpClient;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class CharRoom implements ICharRoom {
    private Builder builder;


    private CharRoom(Builder builder){
        this.builder = builder;
        Socket mSocket = builder.mSocket;
        // Listeners are attached before connect so events arriving right after the connection
        // opens are not missed.
        addListener(mSocket,builder.listeners);
        mSocket.on("error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {

            }
        });
        builder.mSocket.connect();
        // connect() does not wait for the handshake, so this log can show false even when the
        // connection later succeeds.
        Log.e("long",Boolean.toString(builder.mSocket.connected()));


    }

    private void addListener(Socket mSocket, HashMap<String, Emitter.Listener> listeners){
        for (Map.Entry<String, Emitter.Listener> listener : listeners.entrySet()){
            mSocket.on(listener.getKey(),listener.getValue());
        }
    }

    @Override
    public void join(String roomId) {
       if (checkNull(builder.mSocket))
           builder.mSocket.emit(JOIN,roomId);
    }

    @Override
    public void sendChart(String msg) {
        if (checkNull(builder.mSocket))
            builder.mSocket.emit(CHAT,msg);
    }

    @Override
    public void exitRoom() {
        if (checkNull(builder.mSocket)) {
            builder.mSocket.disconnect();
            // off() with no arguments removes all listeners, so reconnecting this socket would
            // need them added again.
            builder.mSocket.off();
        }

    }

    /**
     * 判空
     *
     */
    private boolean checkNull(Object o) {
        return o != null ? true : false;
    }

    public static class Builder{
        private Socket mSocket;
        private Context context;
        private okhttp3.OkHttpClient okHttpClient = OkHttpClient.getInstance().getHttpClient();
        private HashMap<String, Emitter.Listener> listeners;

        public Builder(Context context){
            try{
                // This default is static in IO, so it also applies to any socket created later in
                // the process.
                IO.setDefaultOkHttpCallFactory(new Call.Factory() {
                    @Override
                    public Call newCall(Request request) {
                        return okHttpClient.newCall(request);
                    }
                });
                mSocket = IO.socket(URL);
            }catch (URISyntaxException e){
                e.printStackTrace();
            }
            listeners = new HashMap<>();
            this.context = context;
        }

        public Builder setContext(Context context){
            this.context = context;
            return this;
        }

        public Builder addListener(String event, Emitter.Listener listener){
            listeners.put(event,listener);
            return this;
        }

        public CharRoom builde(){
            return new CharRoom(this);
        }
    }
}
