/*
 * Posts UserApi results to an Android Handler. Each sendResult method passes its String array to
 * one UserApi method and sends the returned value as the obj of a Message whose what equals the
 * number in the method's name. Unlike the other handlers, nothing is logged and no checked
 * exception is declared. Any runtime failure in the api call propagates to the caller and no
 * message is sent. One api instance, created in the constructor, is shared by every method.
 */
package app.data.handler;

import android.os.Handler;

import app.data.api.UserApi;

public class MessageDispatcher {

    UserApi api = null;

    public MessageDispatcher(){
        api = new UserApi();
    }

    public void  sendResult205(String[] strings, Handler handler){

        // The api call is evaluated as an argument before obtainMessage runs, so it finishes on
        // the calling thread before anything is queued for the handler.
        handler.sendMessage(handler.obtainMessage(
                205, api.bindPhone(strings)));
    }

    public void  sendResult299(String[] strings, Handler handler){

        handler.sendMessage(handler.obtainMessage(299, api.addToBlacklist(strings)));
    }

    public void  sendResult206(String[] strings, Handler handler){

        handler.sendMessage(handler.obtainMessage(206, api.changeWechatOrQq(strings)));
    }

    public void  sendResult202(String[] strings, Handler handler){

        handler.sendMessage(handler.obtainMessage(202, api.changeUserStatus(strings)));
    }

    public void  sendResult211(String[] strings, Handler handler){

        handler.sendMessage(handler.obtainMessage(211, api.submitFcm(strings)));
    }
    public void  sendResult204(String[] strings, Handler handler){

        handler.sendMessage(handler.obtainMessage(204, api.getMessageInfo(strings)));
    }


    public void  sendResult209(String[] strings, Handler handler){

        handler.sendMessage(handler.obtainMessage(209, api.checkRenzheng(strings)));
    }

    public void  sendResult208(String[] strings, Handler handler){

        handler.sendMessage(handler.obtainMessage(208, api.submitRenzheng(strings)));
    }

    public void  sendResult210(String[] strings, Handler handler){

        handler.sendMessage(handler.obtainMessage(210, api.getBlacklist(strings)));
    }


    public void  sendResult207(String[] strings, Handler handler){

        handler.sendMessage(handler.obtainMessage(207, api.getRenzhengList(strings)));
    }


    public void  sendResult201(String[] strings, Handler handler){

        handler.sendMessage(handler.obtainMessage(201, api.getSystemSetList(strings)));
    }

    public void  sendResult203(String[] strings, Handler handler){

        handler.sendMessage(handler.obtainMessage(203, api.getNearbyList(strings)));
    }

}
