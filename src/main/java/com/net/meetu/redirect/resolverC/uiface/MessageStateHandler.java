/*
 * Handler for AppointTimeFragment that reacts to two message codes. Code 200 flips the enabled
 * flag of one time slot and redraws the list. Code 2000 highlights the interval button that
 * matches intervalMinutes and locks every input and button. It then rebuilds slotItems from the
 * comma-separated selectedSlots, with every slot enabled. Any other code is ignored.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverC.getset.StatusData;

/**
 * 预约时间页面的消息处理
 */
class MessageStateHandler extends Handler {
    private final AppointTimeFragment stateOwner;

    MessageStateHandler(AppointTimeFragment stateOwner) {
        this.stateOwner = stateOwner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 200://选中事件
                // obj must hold a boxed Integer within the bounds of slotItems; the cast unboxes
                // it, so a null obj throws a NullPointerException.
                int position = (int) msg.obj;
                // Each 200 message toggles the flag, so two taps on the same row restore the
                // original state.
                if (((StatusData) stateOwner.slotItems.get(position)).isEnabled()) {
                    ((StatusData) stateOwner.slotItems.get(position)).setEnabled(false);
                } else {
                    ((StatusData) stateOwner.slotItems.get(position)).setEnabled(true);
                }
                //通知UI更新
                stateOwner.timeSlotAdapter.notifyDataSetChanged();
                break;
            case 2000:
                // String concatenation turns intervalMinutes into text, so this branch matches
                // exactly the text 15; for 15, btnFifteenMin gets yuanjiao_01066 and the other
                // three buttons get yuanjiaow_01066.
                if (("" + stateOwner.intervalMinutes).equals("15")) {
                    stateOwner.btnFifteenMin.setBackgroundResource(R.drawable.yuanjiao_01066);
                    stateOwner.btnThirtyMin.setBackgroundResource(R.drawable.yuanjiaow_01066);
                    stateOwner.btnConfirm.setBackgroundResource(R.drawable.yuanjiaow_01066);
                    stateOwner.btnSave.setBackgroundResource(R.drawable.yuanjiaow_01066);
                } else if (("" + stateOwner.intervalMinutes).equals("30")) {
                    stateOwner.btnFifteenMin.setBackgroundResource(R.drawable.yuanjiaow_01066);
                    stateOwner.btnThirtyMin.setBackgroundResource(R.drawable.yuanjiao_01066);
                    stateOwner.btnConfirm.setBackgroundResource(R.drawable.yuanjiaow_01066);
                    stateOwner.btnSave.setBackgroundResource(R.drawable.yuanjiaow_01066);
                } else {
                    stateOwner.btnFifteenMin.setBackgroundResource(R.drawable.yuanjiaow_01066);
                    stateOwner.btnThirtyMin.setBackgroundResource(R.drawable.yuanjiaow_01066);
                    stateOwner.btnConfirm.setBackgroundResource(R.drawable.yuanjiaow_01066);
                    stateOwner.btnSave.setBackgroundResource(R.drawable.yuanjiaow_01066);
                    stateOwner.customInput.setText("" + stateOwner.intervalMinutes);
                }
                // Disabling the field, removing focus and clearing its key listener together stop
                // both tapping and typing, so after a 2000 message the interval can no longer be
                // edited.
                stateOwner.customInput.setEnabled(false);
                stateOwner.customInput.setFocusable(false);
                stateOwner.customInput.setKeyListener(null);
                stateOwner.btnFifteenMin.setClickable(false);
                stateOwner.btnThirtyMin.setClickable(false);
                stateOwner.btnConfirm.setClickable(false);
                stateOwner.btnSave.setClickable(false);
                // Splitting on commas turns, for example, 09:00,09:15 into two slot codes;
                // trailing empty pieces are dropped by split, and a null selectedSlots throws
                // before the list is cleared.
                final String[] temp = stateOwner.selectedSlots.split(",");
                // The list is cleared first, so toggles made through earlier 200 messages do not
                // survive the rebuild.
                stateOwner.slotItems.clear();
                for (int i = 0; i < temp.length; i++) {
                    final StatusData object = new StatusData();
                    object.setCode(temp[i]);
                    object.setEnabled(true);
                    stateOwner.slotItems.add(object);
                }
                stateOwner.refreshAdapter();
                break;
        }
    }
}
