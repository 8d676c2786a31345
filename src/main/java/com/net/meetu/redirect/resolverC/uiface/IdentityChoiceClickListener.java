/*
 * Click handler for the two identity choices in a RecommendFragment3 popup: it closes the popup
 * and then opens one of two verification screens, chosen by the int given at construction.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Identity_approve_01196;
import com.net.meetu.redirect.resolverB.uiface.renzheng_nvshen_01182;

class IdentityChoiceClickListener
    implements View.OnClickListener
{

    @Override
	public void onClick(View v)
    {
        dialog.popupWindow.dismiss();
        // choiceType 0 opens renzheng_nvshen_01182 and any other value opens
        // Identity_approve_01196; either Intent is stored in the fragment's launchIntent field
        // before starting it.
        if (choiceType == 0)
        {
            dialog.launchIntent = new Intent();
            dialog.launchIntent.setClass(dialog.context, renzheng_nvshen_01182.class);
            dialog.startActivity(dialog.launchIntent);
        } else
        {
            dialog.launchIntent = new Intent();
            dialog.launchIntent.setClass(dialog.context, Identity_approve_01196.class);
            dialog.startActivity(dialog.launchIntent);
        }
    }

    final RecommendFragment3 dialog;
    final int choiceType;

    IdentityChoiceClickListener(RecommendFragment3 recommendfragment3, int i)
    {
        super();
        dialog = recommendfragment3;
        choiceType = i;
    }
}
