/*
 * Value-change listener for a NumberPicker on the service chat activity;
 * ChatServicePhotoChargeClick reads the chosen value when it is clicked.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.widget.NumberPicker;

class ChatServiceNumberPickerListener implements NumberPicker.OnValueChangeListener {
    final ChatActivity_service service;

    ChatServiceNumberPickerListener(ChatActivity_service service) {
        this.service = service;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

    }
}
