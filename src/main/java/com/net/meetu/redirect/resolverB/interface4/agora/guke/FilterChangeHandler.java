/*
 * Receives the chosen GPU camera filter type, turns it into a name through FilterNameMapper, and
 * stores that name in the fragment's remoteUserId field.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import com.net.meetu.redirect.resolverB.interface4.gl.FilterNameMapper;
import com.net.meetu.redirect.resolverB.interface4.gl.FilterSelector.FilterSelectListener;
import com.net.meetu.redirect.resolverB.interface4.gl.GPUCamImgOperator;

class FilterChangeHandler implements FilterSelectListener {
    final VideoCallFragment owner;

    FilterChangeHandler(VideoCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFilterSelected(GPUCamImgOperator.GPUImgFilterType filterType) {
        // Whatever the mapper returns replaces the previous remoteUserId; no view or camera state
        // is changed here.
        String remoteName = FilterNameMapper.getFilterName(filterType);
        owner.remoteUserId = remoteName;
    }
}
