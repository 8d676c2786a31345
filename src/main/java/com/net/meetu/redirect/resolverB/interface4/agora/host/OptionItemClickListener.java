/*
 * Handles taps in the option list. It looks up the tapped OptionItem in the owner's optionList by
 * data_index, records the item's directory (or an empty path) as the owner's optionPath, and makes
 * that index the adapter's selectedIndex.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

import com.net.meetu.redirect.resolverB.interface4.gl.OptionAdapter;
import com.net.meetu.redirect.resolverB.interface4.gl.OptionItem;

class OptionItemClickListener extends OptionAdapter.OnItemClickListener 
{

final MeiyanSet_zhubo owner;
OptionItemClickListener(MeiyanSet_zhubo owner)
{
	this.owner=owner;
}

@Override
public void onItemClick(View view, int view_type, int data_index,	int floating_area_width) 
{
	OptionItem et=owner.optionList.get(data_index);
	String name=et.name;
	String dir=et.dir;
	// The "无" entry clears optionPath and selects itself. Other entries store their directory
	// in optionPath and select themselves.
	if(name.equals("无")){
		owner.optionPath = "";
		owner.optionAdapter.selectedIndex=data_index;
	}else{
		owner.optionPath = dir;
		owner.optionAdapter.selectedIndex=data_index;
	}
	// Only the "无" entry also marks the tapped view itself as selected. notifyDataSetChanged then
	// asks the adapter to redraw every item.
	if(name.equals("无"))view.setSelected(true);
	owner.optionAdapter.notifyDataSetChanged();
}

}
