/*
 * Handles a tap on the delete control of an image pager by removing the image at the activity's
 * pageIndex from its imageUrls list. It then either returns to the album screen with result code
 * 111 or rebuilds the pager over the shorter list. The listener keeps no data of its own and reads
 * and writes the activity's fields (imageUrls, pageIndex, currentPosition, pager, indicator)
 * directly.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meyou.pro.R;

import java.util.ArrayList;

class DeleteImageClickListener implements View.OnClickListener {
    final BJImagePagerActivity activity;

    DeleteImageClickListener(BJImagePagerActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {

        ArrayList<String> myImageUrls = new ArrayList();
        int i = 0;
        // With a single image left, deleting it leaves nothing to show, so the activity finishes
        // at once with result code 111 and an empty "newpath" extra for the caller.
        if (this.activity.imageUrls.size() == 1) {
            Intent intent = new Intent(this.activity, personal_information_xiangce_01215.class);
            intent.putExtra("newpath", "");
            this.activity.setResult(111, intent);
            this.activity.finish();
        } else {
            // Copies every URL except the one at pageIndex into a new list; for example [a, b, c]
            // with pageIndex 1 gives [a, c].
            for (int z = 0; z < this.activity.imageUrls.size(); z++) {
                if (z != this.activity.pageIndex) {
                    myImageUrls.add(this.activity.imageUrls.get(z));
                }
            }
            // The size compared here is still the size before removal; with pageIndex 1 of three
            // images, currentPosition stays 1, which now points at the former third image.
            if (this.activity.pageIndex == this.activity.imageUrls.size()) {
                this.activity.currentPosition = this.activity.pageIndex - 1;
            } else {
                this.activity.currentPosition = this.activity.pageIndex;
            }
            // Clearing empties the old list object itself, so any other holder of that same
            // reference also sees it empty before the field is pointed at the new list.
            this.activity.imageUrls.clear();
            this.activity.imageUrls = myImageUrls;
            if (this.activity.imageUrls.size() == 0) {
                String oldpath = "";
                while (i < this.activity.imageUrls.size()) {
                    if (i == 0) {
                        oldpath = this.activity.imageUrls.get(i);
                    } else {
                        oldpath = oldpath + "," + this.activity.imageUrls.get(i);
                    }
                    i++;
                }
                Intent intent2 = new Intent(this.activity, personal_information_xiangce_01215.class);
                intent2.putExtra("newpath", oldpath);
                this.activity.setResult(111, intent2);
                this.activity.finish();
                return;
            }
            // A fresh adapter over the shortened list replaces the old one; the indicator is
            // formatted with 1 and the new page count, then the pager moves to currentPosition.
            this.activity.pager.setAdapter(this.activity.new ImagePagerAdapter(this.activity.getSupportFragmentManager(), this.activity.imageUrls));
            this.activity.indicator = (TextView) this.activity.findViewById(R.id.indicator);
            this.activity.indicator.setText(this.activity.getString(R.string.viewpager_indicator, new Object[]{Integer.valueOf(1), Integer.valueOf(this.activity.pager.getAdapter().getCount())}));
            this.activity.pager.setCurrentItem(this.activity.currentPosition);
        }
    }
}
