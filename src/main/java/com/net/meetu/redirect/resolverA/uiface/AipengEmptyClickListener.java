/*
 * Click listener bound to an Aipeng_fragement_01198 whose onClick body is empty, so a click on its
 * view starts no action.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.view.View;

class AipengEmptyClickListener implements View.OnClickListener {final Aipeng_fragement_01198 fragment;AipengEmptyClickListener(Aipeng_fragement_01198 paramaipeng_fragement_01198) {
this.fragment = paramaipeng_fragement_01198;
}




public void onClick(View paramView) {
}
}
