/*
 * Builds on TV_KO_1060_5550_Model and overrides both hot-key hooks without calling super, so the
 * parent's versions of these two methods do not run for this class. fill_Full_B is inherited, so
 * the channel and volume entries are still removed after the base B row is filled. The B row
 * differs from the parent's only in its first button, which sends contents with the CONTENT_ko
 * label instead of the app command. The D grid entries, as written, match the parent's one for
 * one.
 */
package com.samsung.newremoteTV.autoLayouting.Model.TV_Model;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.Command;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_KO_1060_5500_630_Model extends TV_KO_1060_5550_Model {
    /**
     * Java runs the parent constructors first, so this assignment is the last write to tab_order
     * and sets the final value.
     */
    public TV_KO_1060_5500_630_Model() {
        final int[] order = {TAB_CH_VOL, TAB_FULL, TAB_NAVIGATION};
        tab_order = order.clone();
    }

    /**
     * Fills the three B-row buttons with contents, menu and guide, all with Korean label strings
     * and btn_02_action. Menu and guide pass 13362 to Command; contents does not.
     */
    @Override
    protected void fill_Full_B_HotKeys() {
        _associationTable.put(
                R.id.control_full_b_1,
                new ItemDescription(new Command(
                        REMOCONCODE.REMOCON_CONTENTS, Integer.valueOf(0)),
                        Integer.valueOf(R.string.string_CONTENT_ko),
                        Integer.valueOf(R.drawable.btn_02_action)));
        _associationTable.put(
                R.id.control_full_b_2,
                new ItemDescription(new Command(
                        REMOCONCODE.REMOCON_MENU, Integer
                        .valueOf(0),
                        Integer.valueOf(13362)), Integer
                        .valueOf(R.string.string_Menu_ko),
                        Integer.valueOf(R.drawable.btn_02_action)));
        _associationTable.put(
                R.id.control_full_b_3,
                new ItemDescription(new Command(
                        REMOCONCODE.REMOCON_GUIDE,
                        Integer.valueOf(0),
                        Integer.valueOf(13362)), Integer
                        .valueOf(R.string.string_Guide_ko),
                        Integer.valueOf(R.drawable.btn_02_action)));
    }

    /**
     * Lays out the D grid row by row: e-manual, caption and SRS, then picture size, MTS and
     * picture mode. Only e-manual passes 13362 to Command. Any change made here must also be made
     * in the parent if the two grids are meant to stay the same.
     */
    @Override
    protected void fill_Full_D_HotKeys() {

        _associationTable
                .put(R.id.full_d_1_1_holder, new ItemDescription(new Command(
                        REMOCONCODE.REMOCON_E_MANUAL,
                        Integer.valueOf(0),
                        Integer.valueOf(13362)), Integer
                        .valueOf(R.string.string_E_Manual_ko), Integer
                        .valueOf(R.drawable.btn_02_action)));
        _associationTable.put(
                R.id.full_d_1_2_holder,
                new ItemDescription(new Command(
                        REMOCONCODE.REMOCON_CAPTION, Integer
                        .valueOf(0)), Integer.valueOf(R.string.string_CC_ko),
                        Integer.valueOf(R.drawable.btn_02_action)));
        _associationTable.put(
                R.id.full_d_1_3_holder,
                new ItemDescription(new Command(
                        REMOCONCODE.REMOCON_SRS, Integer
                        .valueOf(0)),
                        Integer.valueOf(R.string.string_SRS),
                        Integer.valueOf(R.drawable.btn_02_action)));

        _associationTable.put(
                R.id.full_d_2_1_holder,
                new ItemDescription(new Command(
                        REMOCONCODE.REMOCON_PSIZE, Integer
                        .valueOf(0)), Integer.valueOf(R.string.string_P_Size_ko),
                        Integer.valueOf(R.drawable.btn_02_action)));

        _associationTable.put(
                R.id.full_d_2_2_holder,
                new ItemDescription(new Command(
                        REMOCONCODE.REMOCON_MTS, Integer
                        .valueOf(0)),
                        Integer.valueOf(R.string.string_MTS_ko),
                        Integer.valueOf(R.drawable.btn_02_action)));

        _associationTable.put(
                R.id.full_d_2_3_holder,
                new ItemDescription(new Command(
                        REMOCONCODE.REMOCON_PICTURE_MODE,
                        Integer.valueOf(0)),
                        Integer.valueOf(R.string.string_P_Mode_ko),
                        Integer.valueOf(R.drawable.btn_02_action)));
    }
}
