/*
 * Opens Personal_details_01198 for the row's profile, passing attrA as the "user_id" extra and
 * starting it from the adapter's context.
 */
package app.call.ui;

import android.content.Intent;
import android.view.View;

import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;

class ProfileClickListener implements View.OnClickListener {
    final BlacklistAdapter adapter;
    final int position;

    ProfileClickListener(BlacklistAdapter paramBlacklistAdapter, int paramInt) {
        this.adapter = paramBlacklistAdapter;
        this.position = paramInt;
    }

    public void onClick(View paramView) {
        Intent localIntent = new Intent();
        localIntent.setClass(adapter.context, Personal_details_01198.class);
        // The position was fixed when the listener was made, but the bean is read from the list at
        // click time.
        localIntent.putExtra("user_id", this.adapter.items.get(this.position)
                .getAttrA());
        adapter.context.startActivity(localIntent);
    }
}
