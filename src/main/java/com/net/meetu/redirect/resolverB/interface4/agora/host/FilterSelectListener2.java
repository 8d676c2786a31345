package com.net.meetu.redirect.resolverB.interface4.agora.host;

import com.net.meetu.redirect.resolverB.interface4.gl.FilterNameMapper;
import com.net.meetu.redirect.resolverB.interface4.gl.FilterSelector;
import com.net.meetu.redirect.resolverB.interface4.gl.GPUCamImgOperator;

/**
 * Receives a filter choice from FilterSelector, turns the GPU filter type into its name through
 * FilterNameMapper, and stores that name in the owner's filterName field.
 */
class FilterSelectListener2 implements FilterSelector.FilterSelectListener
{
final MeiyanSet_zhubo owner;

FilterSelectListener2(MeiyanSet_zhubo owner) 
{
	this.owner=owner;
}
@Override
public void onFilterSelected(GPUCamImgOperator.GPUImgFilterType paramGPUImgFilterType)
{
	String curFilterName=FilterNameMapper.getFilterName(paramGPUImgFilterType);
	owner.filterName=curFilterName;
}

}
