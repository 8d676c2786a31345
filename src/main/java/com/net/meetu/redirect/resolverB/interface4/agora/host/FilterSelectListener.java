/*
 * FilterChooser listener that passes the selected GPU image filter type straight to the static
 * FilterNameMapper.apply.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import com.net.meetu.redirect.resolverB.interface4.gl.FilterChooser;
import com.net.meetu.redirect.resolverB.interface4.gl.FilterNameMapper;
import com.net.meetu.redirect.resolverB.interface4.gl.GPUCamImgOperator;

class FilterSelectListener implements FilterChooser.OnFilterSelectedListener {

    final VideoCallFragment owner;

    FilterSelectListener(VideoCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFilterSelected(GPUCamImgOperator.GPUImgFilterType filterType) {
        FilterNameMapper.apply(filterType);
    }
}
