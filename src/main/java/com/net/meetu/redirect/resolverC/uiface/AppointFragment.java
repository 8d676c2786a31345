/*
 * Lets the user choose time slots on another user's schedule for one date and submit them.
 * onCreateView builds the slot list from the appointment's comma-separated times and queries that
 * day's bookings. AppointMessageHandler receives every reply and message 200, sets each slot's
 * status or selection and calls updateAdapter. onClick joins the enabled slots into selectedTimes
 * and sends them, and a later reply opens showPayDialog. The handler reads timeSlots,
 * selectedTimes, appointment and the views, so onCreateView must run before any message is
 * handled.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppointRequest;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.PersonInfo;
import com.net.meetu.redirect.resolverC.getset.StatusData;
import com.net.meetu.redirect.resolverC.interface4.TimeSlotAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Picks up to three time slots for the given appointment and submits them. Without an
 * appointment, onCreateView shows only the empty text.
 */
public class AppointFragment extends Fragment implements View.OnClickListener{

    private View rootView;
    private EditText inputEdit;
    TimeSlotAdapter adapter;
    private RecyclerView timeRecycler;
    private TextView titleText;
    private TextView subtitleText;
    private TextView timeText;
    String selectedTimes="";



    /**
     * Given to every AppointRequest and to each TimeSlotAdapter, so both post their messages to
     * the same place.
     */
    Handler handler = new AppointMessageHandler(this);

    PersonInfo appointment;


    public AppointFragment(){

    }
    public AppointFragment(PersonInfo appointment){
        // Kept in the arguments, where onCreateView reads it, so the fragment made again after a
        // restart has it too.
        Bundle args = new Bundle();
        args.putSerializable("appointment", appointment);
        setArguments(args);
    }

    Context context;
    TextView saveButton;
    private TextView emptyText;
    PopupWindow popupWindow;

    /**
     * One entry per grid cell; the handler toggles isEnabled and sets status on these entries, and
     * onClick reads isEnabled to build selectedTimes.
     */
    ArrayList<StatusData> timeSlots = new ArrayList<>();
    private GridLayoutManager layoutManager;

    private int slotMinutes = 15; //每段时间的分钟数，默认为15分钟


    //将时间向后推移相应分钟数,如10：00 + 60分钟 = 11：00
    public static String addMinutes(String time,int minutes)
    {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            date = format.parse(time);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if(date == null)
        {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        return format.format(calendar.getTime());
    }
    public void updateAdapter(){
        // A new adapter replaces the old one instead of being notified, so the grid is rebound to
        // the current timeSlots after the handler has reset every status.
        adapter =new TimeSlotAdapter(handler,context,timeSlots);
        timeRecycler.setAdapter(adapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();

        rootView = inflater.inflate(R.layout.appoint_set2_01066,null);
        timeRecycler = (RecyclerView) rootView.findViewById(R.id.theme_grre);
        saveButton = (TextView) rootView.findViewById(R.id.baocun);
        saveButton.setOnClickListener(this);

        layoutManager = new GridLayoutManager(context, 4);

        timeRecycler.setLayoutManager(layoutManager);
        timeRecycler.setItemAnimator(new DefaultItemAnimator());

        emptyText = (TextView) rootView.findViewById(R.id.noappoint);
        // Null when the fragment was built with a null appointment; that case shows only the empty
        // text and sends no request.
        appointment = (PersonInfo) getArguments().getSerializable("appointment");

        if (appointment == null) {
            timeRecycler.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            return rootView;
        }

        // When the flag is not "0", times is split on commas and each part becomes a disabled
        // entry with status 0 until the server reply sets its real status; with "0" the grid is
        // hidden, but the booking query below still runs.
        if (!appointment.getAppointFlag().equals("0")){

            String times [] = appointment.getTimes().split(",");

            for (int i = 0 ; i < times.length;i++){
                StatusData data =new StatusData();
                data.setMessage(times[i]);
                data.setStatus(0);
                data.setEnabled(false);
                timeSlots.add(data);
            }
        }else{            timeRecycler.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);

        }        String[] params = new String[3];
        // Queries the bookings for the appointment's user on its date; the handler compares the
        // returned times with each slot's text to mark taken slots.
        params[0] = Util.userid; 
        params[1] = appointment.getUserId();
        params[2] = appointment.getDate();
        AppointRequest appoint = new AppointRequest("search_user_appointinfo", params, handler);
        Thread loadThread = new Thread(appoint.taskRunner.get());
        loadThread.start();

        return rootView;
    }

    /**
     * Shows a centred pay popup anchored to view. The first line states totle plus process, so
     * totle 100 and process 10 show 110, and the second line gives each amount apart. Confirming
     * hands times to AppointClickListener, and the window behind is dimmed to alpha 0.4 while the
     * popup is up.
     */
    public void showPayDialog(View view,String times,int totle,int process) {

        // 一个自定义的布局，作为显示的内容
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.appoint_pay_01066, null);

        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView look = (TextView) contentView.findViewById(R.id.look);
        TextView text1 = (TextView) contentView.findViewById(R.id.title1);
        text1.setText("预约Ta需要先支付"+(totle+process)+"金币");
        TextView text2 = (TextView) contentView.findViewById(R.id.title2);
        text2.setText("(预约失败或对方违约，预约费"+totle+"金币全部返还，手续费"+process+"金币不返还)");
        cancel.setOnClickListener(new DismissClickListener6(this));
        look.setOnClickListener(new AppointClickListener(this, times));

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        //popupWindow 背景处理
        final WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.4f;
        ((Activity) context).getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
        //获取屏幕宽度
        WindowManager wm = (WindowManager) ((Activity) context).getSystemService(context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int w = screenWidth / 2 ;
        int halfPopupWidth = popupWindow.getWidth()/2;
        //设置依附的布局
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        //设置消失监听
        popupWindow.setOnDismissListener(new PopupDismissListener5(this));

    }

    /**
     * Rebuilds timeSlots as a day split into time_range-minute slots, each starting where the
     * previous one ended. With 15 this gives 96 slots from "00:00-00:15" to "23:45-00:00"; with 50
     * it gives 28 slots and the last 40 minutes get none. A time_range of 0 throws
     * ArithmeticException, and the grid is not rebound here.
     */
    public void buildTimeSlots(int time_range) {
        slotMinutes = time_range;
        timeSlots.clear();

        //一天共1440分钟，按分钟数依次生成时间段
        int time_slot_count = 1440 / time_range;
        String beginTime = "00:00";
        for (int i = 0; i < time_slot_count; i++) {
            String endTime = addMinutes(beginTime, time_range);

            StatusData model = new StatusData();
            model.setMessage(beginTime + "-" + endTime);
            model.setEnabled(false);

            timeSlots.add(model);
            beginTime = endTime;
        }


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
	

	
	

	@Override
	public void onClick(View v) {
		
		switch(v.getId()){

		case R.id.baocun:
			// Collects the enabled slots in list order, joined by commas: if the second and fifth
			// entries are enabled, selectedTimes becomes their two texts separated by a comma. It
			// stays in the field because the handler passes it to showPayDialog when the price
			// reply arrives.
			int count = 0;
			for (int i=0; i<timeSlots.size(); i++) {

				if (timeSlots.get(i).isEnabled()) {
					if (count==0){
						selectedTimes= timeSlots.get(i).getMessage();
					}else{
						selectedTimes= selectedTimes+","+timeSlots.get(i).getMessage();
					}
					count++;	
				}
			}
			// With nothing enabled no request is sent and selectedTimes keeps its earlier value.
			if (count == 0) {
				Toast.makeText(context, "请选择可预约时间段", Toast.LENGTH_SHORT).show();
				break;
			}
			LogDetect.log(LogDetect.DataType.specialType, "--UsersManage_01182--sefujin:--",Util.userid+appointment.getUserId()+appointment.getDate()+appointment.getAppointFlag()+selectedTimes);
							// Sends both ids, the date, the appointment flag and the chosen times
							// under "appointupbf"; the reply comes back through handler.
							String[] params = new String[6];
							params[0] = Util.userid; 
							params[1] = appointment.getUserId();
							params[2] = appointment.getDate();
							params[3] = appointment.getAppointFlag();
							params[4] = selectedTimes;
					params[5] = "0";
							AppointRequest appoint = new AppointRequest("appointupbf", params, handler);
							Thread loadThread = new Thread(appoint.taskRunner.get());
							loadThread.start();

            break;


        default:
            break;
  	    }
	}	
	
}
