/*
 * Receives selections from a PickView and stores the chosen text in owner.textB, but only for type
 * 1; any other type value is ignored.
 */
package com.net.meetu.redirect.resolverA.uiface;

import com.net.meetu.redirect.resolverA.interface4.PickView;

// 自定义 OnSelectListener 实现类
class PickViewListener implements PickView.OnSelectListener {

    final Perfect_data_01198 owner;

    /**
     * Selects which picker this listener serves; the caller sets it at construction.
     */
    final int type;

    PickViewListener(Perfect_data_01198 owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onSelect(String text) {
        // 根据type参数判断选中的文本ID
        switch (type) {
            case 1:
                owner.textB = text;
                break;
        }
    }
}
