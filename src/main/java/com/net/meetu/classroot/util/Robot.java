/*
 * Drives a scripted chat from a RobotBean configuration. Init loads robotg.json from the app's
 * files directory, or the bundled asset when that file is missing or empty, and records each chat
 * config's highest message number. OnRobotTick and ask_anser read that shared static state and
 * return JSON strings. Both return null unless Util.robotswith is 1 and a config is loaded, and
 * OnRobotTick also waits for InitFinish. CanUpdate compares OnlineVersion with LocalVersion to
 * decide whether a downloaded config is wanted, and the Gson helpers return null on any parse or
 * read failure.
 */
package com.net.meetu.classroot.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.AssetManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.net.meetu.classroot.util.bean.RobotBean;
import com.net.meetu.classroot.util.bean.RobotBean.chatconfBean;
import com.net.meetu.classroot.util.bean.RobotBean.datainfoBean;
import com.net.meetu.net.push.fcm.PushNotifier;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class Robot {
	/**
	 * Once true, CanUpdate always answers false; this class only reads it.
	 */
	public static boolean HasDealUpdate = false;
	public static int LocalVersion=100;  //如果<服务器返回版本号，就要去更新
	/**
	 * Compared with LocalVersion in CanUpdate; at its initial 0 it can never exceed 100, so no
	 * update is requested.
	 */
	public static int OnlineVersion=0;
	/**
	 * Set at the end of Init even when loading failed, so it means Init ran, not that m_gRobot is
	 * usable.
	 */
	public static boolean InitFinish=false;
	public static RobotBean m_gRobot=null;
	/**
	 * Number of chat configs; OnRobotTick scans keys "1" up to this count, so a config key above
	 * it is never scanned.
	 */
	public static int m_gRobotSize=0;
	public static Context mApplicationCntx;
	/**
	 * Day-only format used to tell whether the stored robotday and now fall on different calendar
	 * days.
	 */
	private static SimpleDateFormat daydf = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Counts how often the next-day unlock was deferred; it is never reset, so after two deferrals
	 * every later qualifying tick may unlock.
	 */
	private static int iFirstCount = 0;
	/**
	 * A local robotg.json with content blocks an update, so a config written once is kept; only
	 * without it does OnlineVersion > LocalVersion decide.
	 */
	public static boolean CanUpdate(Context context){
		Log.v("FCMPUSH", "OnRobotTick CanUpdate satrt !");
		if(HasDealUpdate)
		{
			Log.v("FCMPUSH", "OnRobotTick CanUpdate 11111 !");
			return false;
		}
		String filePath = context.getFilesDir().getPath()+"/"+"robotg.json";
		File f = new File(filePath);
        if (f.exists()&&f.length()>0) 
		{
        	Log.v("FCMPUSH", "OnRobotTick CanUpdate 222222 !");
        	return false;
		}
		if(Robot.OnlineVersion > Robot.LocalVersion)
		{
			Log.v("FCMPUSH", "OnRobotTick CanUpdate END !");
			return true;
		}
		Log.v("FCMPUSH", "OnRobotTick CanUpdate 33333 !");
		return false;
	}
	/**
	 * Must run before OnRobotTick, which also needs the application context stored here for
	 * SharedPreferences.
	 */
	public static void Init(Context context)
	{
		mApplicationCntx = context.getApplicationContext();
		String filePath = context.getFilesDir().getPath()+"/"+"robotg.json";
		File f = new File(filePath);
		RobotBean robotg = null;
        // A zero-length file counts as absent, so the bundled asset is used instead.
        if (f.exists()&&f.length()>0) 
		{
	        Log.v("FCMPUSH", "OnRobotTick Init  1111111   !"+filePath);
	        robotg = getJson(context, filePath);
		}else
		{
			Log.v("FCMPUSH", "OnRobotTick Init  22222222222222   !"+"asert");
			robotg = getAssertJson(context, "robotg.json");
		}
        m_gRobot = robotg;
        Log.v("FCMPUSH", "OnRobotTick Init  33333333   ! "+"");
       
        String info = "";
        if(m_gRobot!=null)
		{
        	Log.v("FCMPUSH", "OnRobotTick Init  444444444   !0k");
			m_gRobotSize = m_gRobot.getChatconf().size();
			HashMap<String,RobotBean.chatconfBean> chatconf= m_gRobot.getChatconf();
			for (Entry<String, RobotBean.chatconfBean> bean: chatconf.entrySet())            
			{
               chatconfBean chatconfbean = bean.getValue();
               HashMap<String,datainfoBean> datainfo = chatconfbean.getData();
               // The highest numeric key in the config's data map becomes its dmindex, the upper
               // bound of the message walk in OnRobotTick; an empty map gives 0, and a non-numeric
               // key throws NumberFormatException out of Init, leaving InitFinish false.
               int maxdm = 0;
               for(String key: datainfo.keySet()){  
            	   int tmp = Integer.parseInt(key);
            	   maxdm = Math.max(maxdm, tmp);
         	   }  
               bean.getValue().setDmindex(maxdm);
            }
			info = "OnRobotTick Init  444444444   m_gRobotSize!"+m_gRobotSize;
		}
        else
        {
        	info = "OnRobotTick Init  5555555555555   !END";
        }
        Log.v("FCMPUSH", info);
        InitFinish=true;
        Log.v("FCMPUSH", "OnRobotTick Init InitFinish="+InitFinish);
	}
	/**
	 * params[0] is the current config key, params[1] the millisecond time of the previous push,
	 * params[2] the reply records; params[1] is parsed even on a first contact, so it must always
	 * be numeric.
	 */
	public static String OnRobotTick(String[] params)
	{
		Date now = new Date(); 
		long inow = now.getTime();
		Log.v("ROBOT", "inow="+inow);
		Log.v("FCMPUSH", "OnRobotTick Start InitFinish="+InitFinish);
		if(!InitFinish)
		{
			Log.v("FCMPUSH", "OnRobotTick InitFinish not!");
			return null;
		}
		String mString=null;
		if(Util.robotswith==1 && m_gRobot !=null && m_gRobotSize>0)
		{
			Log.v("FCMPUSH", "OnRobotTick begin !");
			ArrayList<Object> mlData = new ArrayList<Object>();
			String chatindex = params[0];
			HashMap<String,RobotBean.chatconfBean> chatconf= m_gRobot.getChatconf();
			HashMap<String,RobotBean.chatinfoBean> chatinfo = m_gRobot.getChatinfo();
			// An unknown config key, including "0", is handled as a first contact.
			if(!chatconf.containsKey(chatindex)) {
				chatindex = "0";
			}
			{
				long prevtime = Long.parseLong(params[1]);
				long inowtime = inow;
				String stat = String.valueOf(inowtime);
				if(chatindex.equals("0")) // 如果是第一次
				{
					// A first contact always opens config "1" with chatinfo key "<advid>_1", which
					// must exist, and stamps robotday so the next-day rule counts from now.
					RobotBean.chatconfBean beanconf = chatconf.get("1");
					HashMap<String,datainfoBean> datainfo = beanconf.getData();
					RobotBean.girlinfoBean girlinfo = beanconf.getGirl();
					RobotBean.chatinfoBean chatinfoBean = chatinfo.get(beanconf.getAdvid()+"_"+1);
					ArrayList<Object> mlDataTmp = new ArrayList<Object>();
					Map<String,Object> data_prev = new HashMap<String, Object>();
					data_prev.put("content", chatinfoBean.getContent());
					data_prev.put("seconds", chatinfoBean.getSeconds());
					data_prev.put("msgindex", chatinfoBean.getMsgindex());
					data_prev.put("msgtype", chatinfoBean.getMsgtype());
					data_prev.put("ntype", chatinfoBean.getNtype());
					data_prev.put("askstr",chatinfoBean.getAskstr());
					data_prev.put("titleid", chatinfoBean.getVid()); // 穿短视频
					data_prev.put("zhuboid", girlinfo.getId());
					data_prev.put("zhuboname", girlinfo.getName());
					data_prev.put("zhubophoto", girlinfo.getPhoto());
					data_prev.put("expire", 0);//有效标准
					data_prev.put("chatindex", 1);
					data_prev.put("time", inow);
					mlDataTmp.add(data_prev);
					String sResult = "";
					if(mlDataTmp.size()>0)
					{
						sResult = JSON.toJSONString(mlDataTmp);
						Map<String,Object> dataMap = new HashMap<String, Object>();
						dataMap.put("retcode", 200);
						dataMap.put("word", sResult);
						dataMap.put("advindex", 1);
						dataMap.put("nowtime", inow);
					    mlData.add(dataMap);
					}
					
					Log.v("ROBOT", data_prev.get("titleid")+"_"+data_prev.get("msgindex")+"===="+data_prev.get("time"));
				    
					sResult = JSON.toJSONString(mlData);
					Log.v("FCMPUSH", "OnRobotTick end !"+sResult);
					SharedPreferences prefs2 = mApplicationCntx.getSharedPreferences("activity", 0);
					Editor edit= prefs2.edit();
					// robotday in the "activity" preferences is the day marker the next-day check
					// compares against.
					edit.putLong("robotday", inow);
					edit.commit();
					return sResult;
				}
				int ichatindex = Integer.parseInt(chatindex);
				long inow_prev = inowtime-prevtime; // 收到推送的时间间隔
				RobotBean.chatconfBean beanconf = chatconf.get(String.valueOf(ichatindex));
				// Chattime values are compared as seconds: differences are multiplied by 1000
				// before being set against the millisecond gap.
				long iprevtime = beanconf.getChattime();
				// mapchatmsg maps config key to last answered message number (0 when just
				// unlocked), mapchatmsg_time maps config key to the millisecond time that number
				// counts from, mapchatmsg_td maps advid string to config key.
				Map<String,Integer> mapchatmsg = new HashMap<String,Integer>();
				Map<String,Long> mapchatmsg_time = new HashMap<String,Long>();
				Map<String,String> mapchatmsg_td = new HashMap<String,String>();
				for(int i=1; i<=m_gRobotSize; i++)
				{ //通过chatindex ，确定下一个可用的主播
					String stridx = String.valueOf(i);
					if(!chatconf.containsKey(stridx))
						continue;
					RobotBean.chatconfBean beanconf_ = chatconf.get(stridx);
					if(i>=(ichatindex+1))// 是否滤下个主播
					{
						if((beanconf_.getChattime()-iprevtime)*1000<=inow_prev)//如果可以直接滤下个
						{
							mapchatmsg.put(stridx,(int) 0);
							long ibeantime = beanconf_.getChattime();
							// The start time is when the config became due, not now: with chattime
							// 0 for the current config, 60 for the next and a 90000 ms gap, 60000
							// <= 90000 unlocks it with time prevtime + 60000.
							mapchatmsg_time.put(stridx, (ibeantime-iprevtime)*1000+prevtime);
						}
						else // 隔一天的玩法 
						{
							// A config that is not yet due ends the scan unless the unread count
							// is exactly 2, so later configs are not considered either.
							if(PushNotifier.getUnreadCount() != 2)
								break;
							SharedPreferences prefs2 = mApplicationCntx.getSharedPreferences("activity", 0);
							long currentday = prefs2.getLong("robotday", inow);
							String strnow = daydf.format(new Date(inow));
							String strcur = daydf.format(new Date(currentday));
							Log.v("FCMPUSH", "strnow:"+strnow);
							Log.v("FCMPUSH", "strcur:"+strcur);
							// Only a config flagged nextday 1, checked on a calendar day other
							// than robotday, can unlock this way, and the first two such chances
							// are skipped through iFirstCount.
							if(!strcur.equals(strnow)&&beanconf_.getNextday() == 1)
							{
								if (iFirstCount < 2) {
									iFirstCount++;
									break;
								} else {
								
									// Unlocks only when the previous config is unlocked or is the
									// current one, so configs open one at a time, timed from now;
									// robotday is reset so the next one waits for another day
									// change.
									if ((null != mapchatmsg.get(String.valueOf((i - 1))))
											|| (i - 1) == ichatindex) {
										mapchatmsg.put(stridx, (int) 0);
										mapchatmsg_time.put(stridx, inow);
										mapchatmsg_td.put("" + beanconf_.getAdvid(),
												stridx);
										Log.v("FCMPUSH", "chatindex:" + stridx);
										SharedPreferences s = mApplicationCntx
												.getSharedPreferences("activity", 0);
										s.edit().putLong("robotday", inow).commit();
										break;
									}
									
								}
							}
						}
					}
					
					// Each config reached before the scan stops gets its advid mapped, so reply
					// records for earlier configs can be resolved.
					mapchatmsg_td.put(""+beanconf_.getAdvid(), stridx);
				}
				String msg = params[2];
				String[] responseArry = msg.split("卍"); // 转成数组
				for(int i=0;i<responseArry.length;i++)
				{
					// Each valid record has four '#'-separated fields: an advid, the last message
					// number and its millisecond time in fields two to four; other lengths are
					// ignored, and a record overrides a just-unlocked entry for the same config.
					String[] tmseconds  = responseArry[i].split("#");
					if(tmseconds.length == 4)   // 如果数组有效
					{
						// An advid missing from mapchatmsg_td yields a null key, which the
						// chatconf check below skips.
						mapchatmsg.put(mapchatmsg_td.get(tmseconds[1]), Integer.parseInt(tmseconds[2])); // 上次用户的回复
						mapchatmsg_time.put(mapchatmsg_td.get(tmseconds[1]), Long.parseLong(tmseconds[3]));	// 上次用户回复的时间
					}
				}
				
				ArrayList<Map<String,Object>> dataresponse = new ArrayList<Map<String,Object>>();
				ArrayList<Object> mlDataTmp = new ArrayList<Object>();
				Map<String,Integer> maxresendmsg = new HashMap<String,Integer>();
				Iterator iter = mapchatmsg.entrySet().iterator(); 
				ArrayList<String> listshowmsg = new ArrayList<String>();
				// For each config, advances from the last message as far as elapsed time allows,
				// collecting advid_msgindex keys in listshowmsg and the furthest number reached
				// per advid in maxresendmsg.
				while (iter.hasNext()) 
				{ 
					Map.Entry entry = (Map.Entry) iter.next(); 
					String key = (String)entry.getKey(); 
					String val = String.valueOf(entry.getValue()); //问句
					
					if(!chatconf.containsKey(key))
						continue;
					beanconf = chatconf.get(key);
					HashMap<String,datainfoBean> datainfo = beanconf.getData();
					int maxmsg = beanconf.getDmindex();
					
					if(datainfo.containsKey(val))
					{
						RobotBean.datainfoBean data1 = datainfo.get(val);
						int iNo = data1.getTime(); 
						long iNow_cursecond = inow-mapchatmsg_time.get(key); //上次回复问题以后，到现在过了多少毫秒
						int iindex = Integer.parseInt(val)+1;// 下一条要去回复了
						for(int i=iindex;i<=maxmsg;i++)  // 滤到哪条了
						{
							String iindexlow = String.valueOf(i-1);
							String stridx = String.valueOf(i);
							datainfoBean datanow = datainfo.get(iindexlow);
							datainfoBean datanext = datainfo.get(stridx);
							// A positive next value jumps the walk to that message number instead
							// of the following one.
							if(datanow.getNext()>0)
							{
								stridx = String.valueOf(datanow.getNext());
								datanext = datainfo.get(stridx); 
								i = datanow.getNext();
							}
							
							if(datanow.getNtype()==1)// 不能再滤了，如果当前是结束型
							{
								break;
							}
							if(datanext==null) // 没有下一条
							{
								break;
							}
							
							// Delays count from the last answered message's time: with iNo 10, a
							// next message at 40 and 35000 ms elapsed, 35000 >= 30000, so it is
							// shown and the walk continues.
							if(datanow.getNtype()==0 &&(iNow_cursecond>=((datanext.getTime()-iNo)*1000)))// 如果上次不是结束型，则可以滤/// 时间*1000
							{
								maxresendmsg.put(""+beanconf.getAdvid(), i);  // 下次再发消息时，从哪里开始
								listshowmsg.add(beanconf.getAdvid()+"_"+stridx);
								if(datanext.getNtype()==1)
									break;
							}  
							else  //不再滤了
							{
								break;
							}
							
						}
					}  
					else
					{
						if(val.equals("0")) // 上次它也没有回复
						{
							listshowmsg.add(beanconf.getAdvid()+"_1");  // 默认继续回复从1开始
	                    }else
	                    {
	                        int iindex = Integer.parseInt(val)+1;	//  需要回复了
	                        String stridx = String.valueOf(iindex);
	                       if(!datainfo.containsKey(stridx))
	                            continue;
	                        datainfoBean datanext = datainfo.get(stridx);
	                      if(datanext == null)
	                        	continue;
	                        long inow_secondnow = inow-mapchatmsg_time.get(key);
	                        // Here the delay is the next message's own time, not a difference from
	                        // the last one.
	                        if(inow_secondnow>=(datanext.getTime()*1000))// 如果可以继续滤
	                        {
	                        	maxresendmsg.put(""+beanconf.getAdvid(), iindex);
	                            listshowmsg.add(beanconf.getAdvid()+"_"+stridx);
	                        }
	                    }
					}
				}
				
				// An empty list yields a single retcode 500 entry instead of messages.
				if(!listshowmsg.isEmpty())
				{
					Map<String,Object> data_prev;
					for(int i=0,count=listshowmsg.size();i<count;++i)
					{
						RobotBean.chatinfoBean chatbean = chatinfo.get(listshowmsg.get(i));
						data_prev = new HashMap<String, Object>();
						data_prev.put("content", chatbean.getContent());
						data_prev.put("seconds", chatbean.getSeconds());
						data_prev.put("msgindex", chatbean.getMsgindex());
						data_prev.put("msgtype", chatbean.getMsgtype());
						data_prev.put("ntype", chatbean.getNtype());
						data_prev.put("askstr",chatbean.getAskstr());
						data_prev.put("titleid", chatbean.getVid()); // 穿短视频
						
						// The message's vid is looked up as an advid in mapchatmsg_td, so it must
						// match the advid of a scanned config.
						beanconf = chatconf.get(mapchatmsg_td.get(""+chatbean.getVid()));
						RobotBean.girlinfoBean girlinfo = beanconf.getGirl();
						data_prev.put("zhuboid", girlinfo.getId());
						data_prev.put("zhuboname", girlinfo.getName());
						data_prev.put("zhubophoto", girlinfo.getPhoto());
						data_prev.put("chatindex", mapchatmsg_td.get(""+chatbean.getVid()));
						
						int current_td = 0;
						Integer acttd_str = mapchatmsg.get(mapchatmsg_td.get(""+chatbean.getVid()));
						// After a real reply, the timestamp is that reply's time plus the gap
						// between configured times: last message 3 at 20, this message 5 at 50 and
						// reply time L give L + 30000.
						if(acttd_str!=null&&acttd_str>0)
						{
							current_td = mapchatmsg.get(mapchatmsg_td.get(""+chatbean.getVid()));
							datainfoBean data1 = beanconf.getData().get(""+current_td);
							int current_time = 0;
							if(data1!=null)
								current_time = data1.getTime(); 
							RobotBean.datainfoBean data = beanconf.getData().get(""+chatbean.getMsgindex());
							int stime = data.getTime()-current_time;
							long lOrgTime = mapchatmsg_time.get(mapchatmsg_td.get(""+chatbean.getVid()));
							lOrgTime = stime*1000 + lOrgTime;
							
							data_prev.put("time", lOrgTime);
							
							// Messages before the furthest one reached get expire 1; the furthest
							// keeps 0.
							if(chatbean.getMsgindex()<maxresendmsg.get(""+chatbean.getVid()))
								data_prev.put("expire", 1);//过期标准
							else 
								data_prev.put("expire", 0);//有效标准
						}
						else 
						{
						
							// Just-unlocked configs keep their stored start time unchanged.
							data_prev.put("time", (long) mapchatmsg_time.get(mapchatmsg_td.get(""+chatbean.getVid())));
							data_prev.put("expire", 0);//有效标准
						}
						
						Log.v("ROBOT", data_prev.get("titleid")+"_"+data_prev.get("msgindex")+"===="+inow);
					    mlDataTmp.add(data_prev);
					}
					
					
					if(mlDataTmp.size()>0)
					{
						String sResult = JSON.toJSONString(mlDataTmp);
						Map<String,Object> dataMap = new HashMap<String, Object>();
						dataMap.put("retcode", 200);
						dataMap.put("word", sResult);
						dataMap.put("advindex", 1);
						dataMap.put("nowtime", inow);
						dataresponse.add(dataMap);
					}
				}
				else
				{
					Map<String,Object> dataMap = new HashMap<String, Object>();
					dataMap.put("retcode", 500);
					dataresponse.add(dataMap);
				}
				
				
				String sResult = JSON.toJSONString(dataresponse);
				mString = sResult;
				Log.v("FCMPUSH", "OnRobotTick end 2!"+mString);
			}
		}
		Log.v("FCMPUSH", "OnRobotTick EEEE !");
		return mString;
	}
	/**
	 * params[0] is the config key, params[1] the current message number, params[2] 1 for yes and
	 * any other number for no; params[2] is parsed before any lookup, so a non-numeric value
	 * throws.
	 */
	public static String ask_anser(String[] params)
	{
		String mString=null;
		if(Util.robotswith==1 && m_gRobot !=null)
		{
			ArrayList<Map<String,Object>> dataresponse = new ArrayList<Map<String,Object>>();
			HashMap<String,RobotBean.chatconfBean> chatconf = m_gRobot.getChatconf();
			HashMap<String,RobotBean.chatinfoBean> chatinfo = m_gRobot.getChatinfo();
			String chatindex = params[0];
			String nowmsgindex = params[1];
			int selyes = Integer.parseInt(params[2]);
			Map<String,Object> dataMap = new HashMap<String, Object>();
			int nExit = 500;
			if(chatconf.containsKey(chatindex))
			{
				RobotBean.chatconfBean beanconf = chatconf.get(chatindex);
				HashMap<String,datainfoBean> datainfo = beanconf.getData();
				if(datainfo.containsKey(nowmsgindex))
				{
					RobotBean.datainfoBean data = datainfo.get(nowmsgindex);
					int nextmsgindex = 2;
					int nexttype = 0;
					// Yes follows the message's yes link with ntype 11, no its no link with ntype
					// 12.
					if(selyes == 1){
						nextmsgindex = data.getYes();
						nexttype = 11;
					}
					else{
						nextmsgindex = data.getNo();
						nexttype = 12;
					}
					Date now = new Date(); 
					long inow = now.getTime();
					ArrayList<Object> mlData = new ArrayList<Object>();
					RobotBean.girlinfoBean girl = beanconf.getGirl();
					dataMap.put("zhuboid", girl.getId());
					dataMap.put("zhuboname", girl.getName());
					dataMap.put("zhubophoto", girl.getPhoto());
					int iidx = nextmsgindex-1;//在0-1标记的，现场数据从1-1标示；
					dataMap.put("nextmsgindex",iidx);
					dataMap.put("retcode", 200);
					
					Map<String,Object> data_prev = new HashMap<String, Object>();
					// The content is the next message number itself, not a message text.
					data_prev.put("content", String.valueOf(nextmsgindex));
					data_prev.put("seconds", 0);
					data_prev.put("msgindex", iidx); // 发送留言编号从0开始
					data_prev.put("msgtype", 0);
					data_prev.put("ntype", nexttype);
					data_prev.put("askstr","");
					data_prev.put("titleid", beanconf.getAdvid()); // 穿短视频
					mlData.add(data_prev);
					
					String sResult = JSON.toJSONString(mlData);
					
					dataMap.put("word", sResult);
					dataMap.put("nowtime", String.valueOf(inow));
					dataresponse.add(dataMap);
					
					mString = JSON.toJSONString(dataresponse);
					return mString;
				}
				
			}
			// An unknown config key or message number falls through to a single retcode 500 entry.
			dataMap.put("retcode", nExit);
			dataresponse.add(dataMap);
			mString = JSON.toJSONString(dataresponse);
		}
		return mString;
	}
    

    

    /**
     * Any failure, including a missing asset, is printed and yields null, which Init keeps as no
     * config.
     */
    static RobotBean getAssertJson(Context context, String fileName) {
    	Gson gson = new Gson();
    	RobotBean robot = null;
    	try {
    		AssetManager am = context.getAssets();
    		InputStream inputStream = am.open(fileName);
    		BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
    		robot = gson.fromJson(rd, RobotBean.class);
    	} catch (IOException e) {
    		e.printStackTrace();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	return robot;
    }
    
    
/**
 * fileName is a full path here, not an asset name; failures yield null the same way.
 */
static 	RobotBean getJson(Context context, String fileName) {
		
		Gson gson = new Gson();
		RobotBean robot = null;
		try {
			FileInputStream mFileIn = new FileInputStream(fileName);
			BufferedReader rd = new BufferedReader(new InputStreamReader(mFileIn));
			robot = gson.fromJson(rd, RobotBean.class);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return robot;
	}

 /**
  * Malformed JSON is printed and yields null.
  */
 static   RobotBean parseData(String jsonString) {
    	Gson gson = new Gson();
    	RobotBean robot = null;
    	try {
			robot = gson.fromJson(jsonString, RobotBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return robot;
    }
    
  /**
   * Like getJson, but reads through a FileReader.
   */
  static  RobotBean parseDataFromPath(String path) {
    	RobotBean robot = null;
    	try {
    		Gson gson = new Gson();
    		FileReader f = new FileReader(path);
    		robot = gson.fromJson(f, RobotBean.class);
    	}
    	catch (Exception e) {
			e.printStackTrace();
			
		}
    	return robot;
    }
  
  
}
