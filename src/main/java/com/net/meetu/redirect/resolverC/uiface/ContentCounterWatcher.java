/*
 * Keeps a "n/120" character counter in maxNumText in step with the activity's input field:
 * onTextChanged copies the field length into count, and beforeTextChanged and afterTextChanged
 * write count into the label.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.text.Editable;
import android.text.TextWatcher;

class ContentCounterWatcher
    implements TextWatcher
{

    @Override
    public void afterTextChanged(Editable arg0)
    {
        activity.maxNumText.setText(count+"/120");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        activity.maxNumText.setText(this.count+"/120");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // count is refreshed only while it is below 120, so once a change brings it to 120 or more
        // it keeps that value and the label stops changing.
        if(this.count<120){
        this.count = activity.inputEdit.getText().length();
        }
    }

    final Aipeng_lianxikefu_01215 activity;
    int count;

    ContentCounterWatcher(Aipeng_lianxikefu_01215 aipeng_lianxikefu_01215)
    {
        this.activity = aipeng_lianxikefu_01215;
        count = 0;
    }
}
