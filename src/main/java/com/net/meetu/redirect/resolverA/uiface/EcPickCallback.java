/*
 * Stores each value the PickView reports in the owning fragment's selectedAidou, overwriting the
 * previous one, so only the latest stop is kept.
 */
package com.net.meetu.redirect.resolverA.uiface;

import com.net.meetu.redirect.resolverA.interface4.PickView;

/**
 * Keeps the amount the picker stops on; AidouConfirmClick copies it into the label.
 */
class EcPickCallback implements PickView.OnSelectListener {

    final ChatSettingsFragment owner;

    EcPickCallback(ChatSettingsFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onSelect(String text) {
        owner.selectedAidou = text;
    }
}
