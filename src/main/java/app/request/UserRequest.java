/*
 * Wraps each user-account call by posting the given parameters as a form to UiFaceApi, with the
 * endpoint chosen by its mode2 value. The withdrawal call returns the raw reply string. Each of
 * the four searches passes its reply to a matching ResponseParser method and returns the resulting
 * list of Bill rows. The client and parser are created once in the constructor and shared by every
 * call. Each method blocks until postForm returns.
 */
package app.request;

import app.model.Bill;
import app.network.UiFaceApi;
import app.invite.query.ResponseParser;

import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

public class UserRequest {

    ResponseParser parser = null;
    UiFaceApi client = null;

    public UserRequest() {
        LogDetect.b(LogDetect.DataType.specialType, "wode_01198: ", "UsersManage_01198A");
        this.client = new UiFaceApi();
        this.parser = new ResponseParser();
    }

    public String withdraw(String param[])
    {
        // This is the only call whose reply is not parsed. The string goes back unchanged, and
        // UserHandler forwards it as the object of message 130.
        String s = this.client.postForm("memberD01198?mode=A-user-add&mode2=cash_withdrawal", param);
        LogDetect.b(LogDetect.DataType.specialType, "cash_withdrawal_01198:json:", s);
        return s;
    }

    public ArrayList<Bill> searchInvited(String param[])
    {
        String s = this.client.postForm("memberD01198?mode=A-user-search&mode2=search_invited", param);
        LogDetect.b(LogDetect.DataType.specialType, "search_invited_01198:json:", s);
        // The mode2 value and the parser method must stay paired, for example search_invited with
        // parseInviteUsers. Changing one side alone would hand the reply to a parser meant for
        // another list.
        ArrayList<Bill> mblist = this.parser.parseInviteUsers(s);
        LogDetect.b(LogDetect.DataType.specialType, "search_invited_01198:mblist:", mblist);
        return  mblist;
    }

    public ArrayList<Bill> searchPopularize(String param[])
    {
        String s = this.client.postForm("memberD01198?mode=A-user-search&mode2=search_popularize", param);
        LogDetect.b(LogDetect.DataType.specialType, "search_popularize_01198:json:", s);
        ArrayList<Bill> mblist = this.parser.parsePromotionInfo(s);
        LogDetect.b(LogDetect.DataType.specialType, "search_popularize_01198:mblist:", mblist);
        return  mblist;
    }

    public ArrayList<Bill> searchRewardDetails(String param[])
    {
        String s = this.client.postForm("memberD01198?mode=A-user-search&mode2=search_reward_details", param);
        LogDetect.b(LogDetect.DataType.specialType, "search_reward_details_01198:json:", s);
        ArrayList<Bill> mblist = this.parser.parseRewardDetails(s);
        LogDetect.b(LogDetect.DataType.specialType, "search_reward_details_01198:mblist:", mblist);
        return  mblist;
    }

    public ArrayList<Bill> searchWithdrawalRecord(String param[])
    {
        String s = this.client.postForm("memberD01198?mode=A-user-search&mode2=search_withdrawal_record", param);
        LogDetect.b(LogDetect.DataType.specialType, "search_withdrawal_record_01198:json:", s);
        // search_withdrawal_record replies are parsed by parseShareCashRecords. The names differ,
        // so keep this pairing when renaming either side.
        ArrayList<Bill> mblist = this.parser.parseShareCashRecords(s);
        LogDetect.b(LogDetect.DataType.specialType, "search_withdrawal_record_01198:mblist:", mblist);
        return  mblist;
    }

}
