/*
 * Lets the user set bookable time slots from a grid of ranges and pass the chosen ones to an
 * "appointadd" request. onCreateView reads the PersonInfo from the arguments. With slot minutes
 * "0" it builds an unselected 15-minute grid and leaves the controls live; otherwise it shows the
 * stored interval and stored slots, all selected, and locks every control. buildTimeSlots refills
 * the shared slotItems list and refreshAdapter puts a new adapter over it, so each rebuild is
 * followed by refreshAdapter. Save joins the selected ranges with commas and starts the request on
 * a new thread.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.net.meetu.redirect.resolverC.interface4.MyEditText;
import com.net.meetu.redirect.resolverC.interface4.TimeSlotAdapter2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AppointTimeFragment extends Fragment implements View.OnClickListener
{
    private View rootView;
    private Context context;

    TextView btnFifteenMin, btnThirtyMin, btnConfirm, btnSave;
    MyEditText customInput;
    TimeSlotAdapter2 timeSlotAdapter;
    private RecyclerView timeSlotList;
    private GridLayoutManager layoutManager;
    /**
     * Set to the comma-joined ranges right after save starts its thread, not on any reply.
     */
    String selectedSlots="";
    /**
     * Given to each TimeSlotAdapter2 and to the save request, so both post their messages to this
     * one handler.
     */
    private Handler handler = new MessageStateHandler(this);
    private PersonInfo appointInfo;
/**
 * onCreateView reads appointInfo from the arguments, where the PersonInfo constructor keeps it, so
 * the fragment that the fragment manager makes again after a restart has it too.
 */
public AppointTimeFragment(){}

    public AppointTimeFragment(PersonInfo appointInfo)
    {
        Bundle args = new Bundle();
        args.putSerializable("appointInfo", appointInfo);
        setArguments(args);
    }

    /**
     * The one list behind every adapter. buildTimeSlots clears and refills it in place, and save
     * sends only the items whose enabled flag is set.
     */
    ArrayList<StatusData> slotItems=new ArrayList<>();

    /**
     * Parses an "HH:mm" string, adds the minutes with Calendar and formats back to "HH:mm", so the
     * day part is lost and times wrap past midnight: "23:45" plus 15 gives "00:00". Text that does
     * not parse prints a stack trace and returns an empty string.
     */
    public static String addMinutes(String timeStr, int minutes) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date time = null;
        try {
            time = sdf.parse(timeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (time == null) return "";

        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        cal.add(Calendar.MINUTE, minutes);

        return sdf.format(cal.getTime());
    }

    /**
     * Step of the current grid, 15 until buildTimeSlots changes it; save sends it as the third
     * request parameter.
     */
    int intervalMinutes=15;
  /**
   * Makes a fresh adapter over slotItems instead of notifying the old one, so this is the step
   * that shows a rebuilt list. It needs timeSlotList, which only onCreateView sets.
   */
  public  void   refreshAdapter()
  {
      timeSlotAdapter =new TimeSlotAdapter2(handler,context,slotItems);
      // RecyclerView 初始化
      timeSlotList.setAdapter(timeSlotAdapter);


  }

    @Override
    public View onCreateView(final LayoutInflater localLayoutInflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this.getActivity();
        this.rootView = localLayoutInflater.inflate(R.layout.appoint_set1_01066, (ViewGroup) null);
        // appointInfo and its slot minutes must be non-null, since the branches below call equals
        // on them.
        this.appointInfo = (PersonInfo) getArguments().getSerializable("appointInfo");


        this.btnFifteenMin = (TextView) this.rootView.findViewById(R.id.shiwu);
        this.btnFifteenMin.setOnClickListener(this);
        this.btnThirtyMin = (TextView) this.rootView.findViewById(R.id.sanshi);
        this.btnThirtyMin.setOnClickListener(this);
        this.customInput = (MyEditText) this.rootView.findViewById(R.id.zidingyi);
        this.btnConfirm = (TextView) this.rootView.findViewById(R.id.queding);
        this.btnConfirm.setOnClickListener(this);
        this.btnSave = (TextView) this.rootView.findViewById(R.id.baocun);
        this.btnSave.setOnClickListener(this);
        this.timeSlotList = (RecyclerView) this.rootView.findViewById(R.id.theme_grre);
        this.layoutManager = new GridLayoutManager(this.context, 4);
        this.timeSlotList.setLayoutManager(this.layoutManager);
        this.timeSlotList.setItemAnimator(new DefaultItemAnimator());//添加动画


        //特殊处理 如果是默认值  重新赋值
        LogDetect.b(LogDetect.DataType.specialType,"---getdate--01182--",appointInfo.getSlotMinutes());

        // "0" means no stored interval: a 96-range 15-minute grid is built with nothing selected,
        // and the buttons keep their layout backgrounds and stay clickable.
        if (appointInfo.getSlotMinutes().equals("0")) //全天
        { buildTimeSlots(15);

        }
        else //特殊处理
        {
            // A stored 15 or 30 gives that button the yuanjiao_01066 background and the other
            // three yuanjiaow_01066.
            if(appointInfo.getSlotMinutes().equals("15"))
            {
                btnFifteenMin.setBackgroundResource(R.drawable.yuanjiao_01066);
                btnThirtyMin.setBackgroundResource(R.drawable.yuanjiaow_01066);
                btnConfirm.setBackgroundResource(R.drawable.yuanjiaow_01066);
                btnSave.setBackgroundResource(R.drawable.yuanjiaow_01066);
            }
            else  if(appointInfo.getSlotMinutes().equals("30"))
            {
                btnFifteenMin.setBackgroundResource(R.drawable.yuanjiaow_01066);
                btnThirtyMin.setBackgroundResource(R.drawable.yuanjiao_01066);
                btnConfirm.setBackgroundResource(R.drawable.yuanjiaow_01066);
                btnSave.setBackgroundResource(R.drawable.yuanjiaow_01066);
            }
            else
            {
                btnFifteenMin.setBackgroundResource(R.drawable.yuanjiaow_01066);
                btnThirtyMin.setBackgroundResource(R.drawable.yuanjiaow_01066);
                btnConfirm.setBackgroundResource(R.drawable.yuanjiaow_01066);
                btnSave.setBackgroundResource(R.drawable.yuanjiaow_01066);
                // Any other value is shown as a custom interval in the input, with no button
                // marked.
                customInput.setText(appointInfo.getSlotMinutes());


            }



            // Once an interval is stored the screen is read-only: the input takes no focus or
            // keys, and none of the four buttons responds to clicks.
            customInput.setEnabled(false);
            customInput.setFocusable(false);
            customInput.setKeyListener(null);

            btnFifteenMin.setClickable(false);
            btnThirtyMin.setClickable(false);


            btnConfirm.setClickable(false);
            btnSave.setClickable(false);
            // Stored slots are split on commas, the same form save builds, and each becomes a
            // selected item, so "08:00-08:15,08:15-08:30" gives two. An empty string still gives
            // one item with empty text.
            String[]data=appointInfo.getSlots().split(",");
            for(int i=0;i<data.length;i++)
            {
                StatusData  st=new StatusData();
                st.setMessage(data[i]);
                st.setEnabled(true);
                slotItems.add(st);

            }




        }


        refreshAdapter();


         return this.rootView;
    }

    /**
     * Sets intervalMinutes and refills slotItems with 1440 / stepMinutes chained ranges, integer
     * division dropping any rest. 15 gives 96 ranges ending "23:45-00:00", 30 gives 48, and 7
     * gives 205 whose last ends at "23:55". A step of 0 throws ArithmeticException, and a negative
     * step or one above 1440 leaves the list empty. The adapter is not touched.
     */
    public void buildTimeSlots(int stepMinutes) {
        intervalMinutes = stepMinutes;
        slotItems.clear();
        int totalSlots = 24 * 60 / stepMinutes;
        LogDetect.b(LogDetect.DataType.specialType,"---getdate--01182--",totalSlots);

        String current = "00:00";
        StatusData statusData;
        for (int i = 0; i < totalSlots; i++)
        {
            String next = addMinutes(current, stepMinutes);
            statusData=new StatusData();
            statusData.setMessage(current + "-" + next);
            // New ranges start unselected, so a rebuild drops any earlier choice.
            statusData.setEnabled(false);
            slotItems.add(statusData);

            current = next;
        }
        LogDetect.b(LogDetect.DataType.specialType,"---getdate--01182--",slotItems.size());
    }
    @Override
    public void onClick(final View view)
    {

        switch (view.getId()) {
                // Joins the texts of enabled items in list order. sum tells the first item from
                // the rest, so no leading comma appears, e.g. "00:00-00:15,00:30-00:45".
                case R.id.baocun:
                { String slot="";
                    int sum=0;
                    for (int i=0;i<slotItems.size();i++)
                    {

                        if(slotItems.get(i).isEnabled())
                        {
                            if(sum==0)
                            {
                                slot=slotItems.get(i).getMessage();
                            }
                            else
                            {
                                slot+=(","+slotItems.get(i).getMessage());
                            }

                            sum++;
                        }

                    }

                    if(sum==0)
                    {
                        Toast.makeText(context,"请选择可预约时间段",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // Order: own user id, the PersonInfo user id, the interval as text, then
                        // the joined ranges.
                        String[] sessionDeleteParams = new String[]{Util.userid,appointInfo.getUserId(),intervalMinutes+"",slot};
                        AppointRequest request = new AppointRequest("appointadd", sessionDeleteParams, this.handler);
                        new Thread(request.taskRunner.get()).start();
                        selectedSlots=slot;

                    }

                    break;
                }
                // The custom interval is trimmed before Integer.parseInt; input that is not a
                // whole number gets the prompt instead.
                case R.id.queding:
                {
                    String string = this.customInput.getText().toString().trim();
                    if (string.equals(""))
                    {
                        Toast.makeText(this.context, "请输入时间段", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        int parseInt;
                        try {
                            parseInt = Integer.parseInt(string);
                        } catch (NumberFormatException e) {
                            Toast.makeText(this.context, "请输入时间段", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // The parsed number goes straight to buildTimeSlots, so its rules on 0,
                        // negative and large steps hold here. The button backgrounds stay as they
                        // were.
                        buildTimeSlots(parseInt);
                        refreshAdapter();

                    }

                    break;
                }
                case R.id.sanshi:
                {
                    // Marks the 30-minute button, unmarks the 15-minute one and rebuilds a
                    // 48-range grid, clearing any selection.
                    this.btnThirtyMin.setBackgroundResource(R.drawable.yuanjiao_01066);
                    this.btnFifteenMin.setBackgroundResource(R.drawable.yuanjiaow_01066);
                    buildTimeSlots(30);
                    refreshAdapter();

                    break;
                }
                case R.id.shiwu:
                {
                    // Mirror of the 30-minute case, giving 96 ranges.
                    this.btnFifteenMin.setBackgroundResource(R.drawable.yuanjiao_01066);
                    this.btnThirtyMin.setBackgroundResource(R.drawable.yuanjiaow_01066);
                    buildTimeSlots(15);
                    refreshAdapter();

                    break;
                }

        }
    }
}
