/*
 * Reuses the TV_KO_1060_Model layout and puts a 3D button in the first D row's third cell; the tab
 * order is the same three tabs.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_KO_1060_3D_Model extends TV_KO_1060_Model {
    public TV_KO_1060_3D_Model() {
        final int[] order = {TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION};
        tab_order = order.clone();
    }

    @Override
    protected void fill_Full_D_HotKeys() {
        // The parent's entries go in first, so the put that follows takes the place of whatever it
        // stored under full_d_1_3_holder.
        super.fill_Full_D_HotKeys();

        _associationTable.put(
                R.id.full_d_1_3_holder,
                new ItemDescription(new Command(
                        REMOCONCODE.REMOCON_3D, Integer
                        .valueOf(0), Integer.valueOf(13362)),
                        Integer.valueOf(0), Integer
                        .valueOf(R.drawable.btn_3d_action)));
    }
}
