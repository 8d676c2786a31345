/*
 * Opens the personal details screen when a call record's photo is tapped, passing the user id of
 * the item at the captured position as the "user_id" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;
import com.net.meetu.redirect.resolverC.getset.AccountData;

class PersonalClickListener implements View.OnClickListener {
    final int position;
    final CallRecordAdapter owner;

    PersonalClickListener(CallRecordAdapter callRecordAdapter, int p) {
        this.owner = callRecordAdapter;
        this.position = p;
    }

    public void onClick(View v) {
        // The item is looked up in the adapter's current list when the click happens, so a list
        // that has shrunk since binding can throw IndexOutOfBoundsException.
        this.owner.intent = new Intent();
        this.owner.intent.setClass(this.owner.context, Personal_details_01198.class);
        this.owner.intent.putExtra("user_id", ((AccountData) this.owner.items.get(this.position)).getUserId());

        this.owner.context.startActivity(this.owner.intent);
    }
}
